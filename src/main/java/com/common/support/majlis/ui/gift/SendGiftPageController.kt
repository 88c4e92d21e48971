/*
 * Drives the gift panel's paged tabs: a ViewPager2 of gift pages with a row of tab labels and
 * highlight backgrounds. The ROOM scene shows three tabs (classic, member, royal) and other scenes
 * show two (classic, royal). Tab taps go through changePage and swipes go through the page-change
 * callback, and both end in notifyTabChange so the highlighted tab follows the visible page.
 * update jumps to the page holding a given gift and refreshes it, and destroy tears down the pager
 * before the adapter.
 */
package com.common.support.majlis.ui.gift

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisViewSendGiftBinding
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.utils.color
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * 页面切换控制器
 */
internal class SendGiftPageController(
    private val activity: Activity,
    private val binding: MajlisViewSendGiftBinding,
    private val scene: TrackCommonScene,
    private val onItemClick: (BaseGiftViewGroup) -> Unit,
    private val isSelectedGift: (Long) -> Boolean,
    private val setDismissListener: ((() -> Unit) -> Unit),
    private var onFirstGiftVisible: ((ViewGroup) -> Unit)? = null,
) {

    /**
     * Built on first access, which is initView during init, so the adapter receives whatever
     * onFirstGiftVisible holds at construction.
     */
    private val adapter by lazy {
        SendGiftViewPagerAdapter(
            activity,
            scene,
            onItemClick,
            isSelectedGift,
            setDismissListener,
            onFirstGiftVisible,
        )
    }

    private val tabCount = if (scene == TrackCommonScene.ROOM) 3 else 2

    /**
     * Index-aligned with pager positions: in non-ROOM scenes index 1 is the royal tab, not the
     * member one.
     */
    private val tabBgs: List<View> =
        if (scene == TrackCommonScene.ROOM)
            listOf(binding.viewClassicTabBg, binding.viewMemberTabBg, binding.viewRoyalTabBg)
        else
            listOf(binding.viewClassicTabBg, binding.viewRoyalTabBg)

    private val tabTvs: List<TextView> =
        if (scene == TrackCommonScene.ROOM)
            listOf(binding.tvClassicTab, binding.tvMemberTab, binding.tvRoyalTab)
        else
            listOf(binding.tvClassicTab, binding.tvRoyalTab)

    init {
        initView()
        initEvent()
    }

    private fun initView() {
        if (isRtlLayout()) binding.viewPager.layoutDirection = View.LAYOUT_DIRECTION_RTL
        binding.viewPager.adapter = adapter
        // Keeps every non-visible page alive, e.g. ROOM gives 3 - 1 = 2 and other scenes give 1,
        // so switching tabs never rebuilds a page.
        binding.viewPager.offscreenPageLimit = tabCount - 1
        tabTvs.forEach {
            it.visible()
        }
    }

    private fun initEvent() {
        // The list index doubles as the page index, so tab order must match the adapter's page
        // order.
        tabTvs.forEachIndexed { index, view ->
            view.unifiedClick(checkDisconnect = false) { changePage(index) }
        }

        // Swipes do not go through changePage, so the tab styling is refreshed here instead.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                notifyTabChange(position)
            }
        })
    }

    fun initPages(
        classicGifts: List<GiftModel>,
        memberGifts: List<GiftModel>,
        vipGifts: List<GiftModel>,
    ) {
        // All three lists are passed in every scene; the adapter decides what to show for the
        // scene it was given.
        adapter.setDataAndNotify(classicGifts, memberGifts, vipGifts)
    }

    /**
     * 切换页面至
     */
    fun changePage(index: Int) {
        // Out-of-range indices, such as 2 in a two-tab scene, are ignored.
        if (index !in 0 until tabCount) return
        // Skipping the current page avoids a redundant restyle and page set.
        if (binding.viewPager.currentItem == index) return
        // Styling is applied before the switch so the tab changes at once; the jump is not
        // animated.
        notifyTabChange(index)
        binding.viewPager.setCurrentItem(index, false)
    }

    /**
     * tab正在切换中
     */
    private fun notifyTabChange(pageIndex: Int) {
        // Only the background at pageIndex is shown, and the others are gone, not just invisible,
        // so they take no space.
        tabBgs.forEachIndexed { index, view ->
            if (pageIndex == index) {
                view.visible()
            } else {
                view.gone()
            }
        }

        tabTvs.forEachIndexed { index, view ->
            if (pageIndex == index) {
                view.setTextColor(color(R.color.majlis_FFFFFFFF))
            } else {
                view.setTextColor(color(R.color.majlis_FF317DBB))
            }
        }
    }

    fun update(giftId: Long) {
        // A zero id is treated as no gift and leaves the pager untouched.
        if (giftId == 0L) {
            return
        }
        // A null result means no page holds the gift, so nothing moves.
        adapter.updateSelectedGiftAndNotify(giftId)?.let { pageIndex ->
            changePage(pageIndex)
            adapter.updateSelectedGiftPosition()
            // The true payload requests a partial rebind of that page rather than a full rebind.
            adapter.notifyItemChanged(pageIndex, true)
        }
    }

    /**
     * 更行子页面数据
     */
    fun notifyDataChanged(pageIndex: Int) {
        adapter.notifyItemChanged(pageIndex)
    }

    fun destroy() {
        // Pager views are cleared before the adapter releases its own resources.
        binding.viewPager.removeAllViews()
        adapter.destroy()
    }

    fun destroyOnDismiss() {
        adapter.destroyOnDismiss()
    }
}
