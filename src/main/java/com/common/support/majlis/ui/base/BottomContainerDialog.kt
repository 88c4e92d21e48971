/*
 * Hosts a caller-supplied ViewGroup inside a bottom-animated dialog, pinned full width to the
 * bottom of the binding's ConstraintLayout root. The view is detached from any former parent
 * before it is inserted, and detached again in onDestroyView. A positive fixedHeight sets the
 * dialog height and enables tap-outside dismissal, while the hosted view consumes its own taps.
 * changeView swaps the hosted view and needs the binding to exist already.
 */
package com.common.support.majlis.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.ui.databinding.MajlisDialogBottomContainerBinding
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.removeSelfFromParent

import ijiami_majlis.s.s.s

class BottomContainerDialog : BaseBottomAnimDialogFragment<MajlisDialogBottomContainerBinding> {

    /**
     * With this constructor rootView stays null, so the container is shown empty.
     */
    constructor()

    // 限定固定高度
    constructor(rootView: ViewGroup, fixedHeight: Int = 0) : this() {
        this.rootView = rootView
        this.fixedHeight = fixedHeight
    }

    private var rootView: ViewGroup? = null
    /**
     * Zero, the default, makes getHeightInPx return 0 and skips both click handlers.
     */
    private var fixedHeight = 0

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisDialogBottomContainerBinding {
        binding = MajlisDialogBottomContainerBinding.inflate(inflater, container, false)
        if (fixedHeight > 0) binding.root.unifiedClick { dismissSafely() } // 点空白关闭逻辑
        rootView?.let {
            it.removeSelfFromParent()
            if (fixedHeight > 0) it.unifiedClick { } // 消费内容区域点击，避免触发关闭
            addView(it)
        }
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView?.removeSelfFromParent()
    }

    override fun openBlurEffect(): Nothing? = null

    /**
     * 限定固定高度
     */
    override fun getHeightInPx(): Int = fixedHeight

    private fun addView(rootView: ViewGroup) {
        logD(logTag) { s.d(byteArrayOf(), "") }
        with(binding.root) {
            addView(rootView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            })
        }
    }

    fun changeView(newRootView: ViewGroup) {
        logD(logTag) { s.d(byteArrayOf(), "") }
        if (fixedHeight > 0) newRootView.unifiedClick { } // 消费内容区域点击，避免触发关闭
        // Only the current view is removed from the container before the new one is added and
        // recorded.
        rootView?.let { binding.root.removeView(it) }
        addView(newRootView)
        rootView = newRootView
    }
}
