/*
 * Sets item spacing in a RecyclerView according to layout direction. getItemOffsets picks the
 * vertical or horizontal hook for linear and staggered grid layout managers, and subclasses fill
 * outRect there. The offsets come from six values that Builder collects and passes through init
 * after it creates the subclass by reflection. Any value left unset stays NONE.
 */
package com.common.support.majlis.uikit.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class BaseItemDecoration : RecyclerView.ItemDecoration() {

    protected val logTag = this.javaClass.simpleName ?: ""

    /**
     * NONE marks a value the builder never set.
     */
    protected var leftRight: Int = NONE
    protected var topBottom: Int = NONE
    protected var left: Int = NONE
    protected var top: Int = NONE
    protected var right: Int = NONE
    protected var bottom: Int = NONE

    /**
     * 由 builder 构建后注入参数
     */
    fun init(
            leftRight: Int,
            topBottom: Int,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
    ) {
        this.leftRight = leftRight
        this.topBottom = topBottom
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    /**
     * A GridLayoutManager counts as a LinearLayoutManager here, because it extends that class. Any
     * other manager, or no manager, leaves outRect untouched.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager ?: return
        if (manager is LinearLayoutManager) {
            if (manager.orientation == LinearLayoutManager.VERTICAL) {
                getItemOffsetsVertical(manager, outRect, view, parent, state)
            } else {
                getItemOffsetsHorizontal(manager, outRect, view, parent, state)
            }
        } else if (manager is StaggeredGridLayoutManager) {
            // The LinearLayoutManager constant works here because both managers share the VERTICAL
            // value from RecyclerView.
            if (manager.orientation == LinearLayoutManager.VERTICAL) {
                getItemOffsetsVertical(manager, outRect, view, parent, state)
            } else {
                getItemOffsetsHorizontal(manager, outRect, view, parent, state)
            }
        }
    }

    abstract fun getItemOffsetsVertical(
            manager: RecyclerView.LayoutManager,
            outRect: Rect, view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    )

    abstract fun getItemOffsetsHorizontal(
            manager: RecyclerView.LayoutManager,
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    )

    /**
     * clazz is instantiated by reflection, so T needs an accessible no-argument constructor, or
     * build throws. Each setter returns the builder so calls can be chained.
     */
    open class Builder<T : BaseItemDecoration> constructor(private val clazz: Class<T>) {
        private var leftRight: Int = NONE
        private var topBottom: Int = NONE
        private var left: Int = NONE
        private var top: Int = NONE
        private var right: Int = NONE
        private var bottom: Int = NONE

        fun leftRight(leftRight: Int): Builder<T> {
            this.leftRight = leftRight
            return this
        }

        fun topBottom(topBottom: Int): Builder<T> {
            this.topBottom = topBottom
            return this
        }

        fun left(left: Int): Builder<T> {
            this.left = left
            return this
        }

        fun top(top: Int): Builder<T> {
            this.top = top
            return this
        }

        fun right(right: Int): Builder<T> {
            this.right = right
            return this
        }

        fun bottom(bottom: Int): Builder<T> {
            this.bottom = bottom
            return this
        }

        fun build(): T {
            // newInstance calls the no-argument constructor, so subclasses get their spacing only
            // from init, not from constructor arguments.
            val decoration = clazz.newInstance()
            decoration.init(leftRight, topBottom, left, top, right, bottom)
            return decoration
        }

    }

    companion object {

        /**
         * This is the value for unset spacing, so a real spacing of -1 cannot be told apart from
         * it.
         */
        const val NONE = -1

    }

}
