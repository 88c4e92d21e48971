/*
 * One view serves as both the refresh header and the load-more footer for every
 * SmartRefreshLayout, through MajlisRefreshComponent. The spinner shows when the layout starts its
 * animation and hides on finish, or when the state returns to None. Once setNoMoreData(true)
 * arrives, the spinner stays hidden and the "no more" line shows until the flag is cleared.
 */
package com.common.support.majlis.ui.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import com.common.support.majlis.ui.databinding.LayoutSimpleRefreshHeaderBinding
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The SDK's refresh header and load-more footer: a spinner while loading, a "no more" line
 * when the list has ended.
 */
class SimpleRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SimpleComponent(context, attrs, 0), RefreshHeader, RefreshFooter {

    private val binding = LayoutSimpleRefreshHeaderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Blocks onStartAnimator from showing the spinner after the list has ended.
     */
    private var noMoreData = false

    init {
        // the layout's children carry no RelativeLayout rules: centre them
        gravity = Gravity.CENTER
        binding.pBarRefresh.invisible()
        binding.tvNoMore.gone()
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        if (noMoreData) return
        binding.pBarRefresh.visible()
    }

    /**
     * Returning 0 lets the layout close at once, with no delay after finishing.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        binding.pBarRefresh.invisible()
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Also hides the spinner when the layout goes back to None without reaching onFinish.
        if (newState == RefreshState.None) binding.pBarRefresh.invisible()
    }

    /**
     * Returning true tells the layout that this footer shows the no-more state itself.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        if (noMoreData) {
            binding.pBarRefresh.invisible()
            binding.tvNoMore.visible()
        } else {
            binding.tvNoMore.gone()
        }
        return true
    }

    companion object {
        /**
         * Clears the layout's no-more flag, so pulling up loads pages again.
         */
        fun resetNoMore(refreshLayout: SmartRefreshLayout) {
            refreshLayout.resetNoMoreData()
        }
    }
}
