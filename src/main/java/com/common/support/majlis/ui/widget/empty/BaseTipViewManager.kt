package com.common.support.majlis.ui.widget.empty

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.common.support.majlis.ui.widget.empty.bean.TipContentBean
import com.common.support.majlis.ui.widget.empty.utils.ErrorImageAndTxtUtils
import com.common.support.majlis.ui.widget.empty.utils.ErrorViewUtils
import com.common.support.utils.widget.removeSelfFromParent

import java.lang.ref.WeakReference

/**
 * Holds where an empty / error tip view goes (an activity's content, a fragment's root or a
 * container) and how far from the top; subclasses make and fill the view.
 */
abstract class BaseTipViewManager private constructor(
    private val activityRef: WeakReference<Activity>?,
    private val fragmentRef: WeakReference<Fragment>?,
    private val groupRef: WeakReference<ViewGroup>?
) {
    constructor(instance: Activity) : this(WeakReference(instance), null, null)
    constructor(instance: ViewGroup) : this(null, null, WeakReference(instance))
    constructor(instance: Fragment) : this(null, WeakReference(instance), null)

    private var topHeight = 0
    private var tipView: View? = null

    /** Gets the tip config code of the clicked tip. */
    var onTipViewClickListener: ((Int) -> Unit)? = null

    fun getContext(): Context? =
        activityRef?.get() ?: fragmentRef?.get()?.context ?: groupRef?.get()?.context

    fun getTopHeight(): Int = topHeight

    protected fun setTopHeight(topHeight: Int) {
        this.topHeight = topHeight
    }

    open fun getTipContentBean(tipConfig: Int): TipContentBean? =
        ErrorImageAndTxtUtils.getTipContentBean(tipConfig)

    /** Puts [view] into the place this manager was made for, [topHeight] below its top. */
    protected fun addTipView(view: View) {
        if (tipView === view && view.parent != null) return
        view.removeSelfFromParent()
        tipView = view
        activityRef?.get()?.let { ErrorViewUtils.addErrorLayout(it, view, topHeight) }
        fragmentRef?.get()?.let { ErrorViewUtils.addErrorLayout(it, view, topHeight) }
        groupRef?.get()?.let { ErrorViewUtils.addErrorLayout(it, view, topHeight) }
    }

    open fun onDestroy() {
        tipView?.removeSelfFromParent()
        tipView = null
        onTipViewClickListener = null
    }

    abstract fun changeViewLayoutParams()
    abstract fun showTipView()
    abstract fun showTipView(tipConfig: Int)
    abstract fun showTipView(tipConfig: Int, tipContentBean: TipContentBean?)
    abstract fun hideTipView()
}
