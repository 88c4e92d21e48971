/*
 * Provides the bottom navigation bar of the main tab screen, with hall, messages and me tabs plus
 * a back button. The selected tab is never stored here; every read goes to the host activity's
 * currentTabPosition. A tab click records a tracking event. If that tab is already selected, the
 * handler returns. Otherwise it runs the hide hook, asks the activity to switch pages, then
 * refreshes the icons and labels from the position it reads again. initBottomNavEvent must be
 * called to wire the clicks and draw the first selection.
 */
package com.common.support.majlis.ui.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.utils.showUnread
import com.common.support.majlis.ui.databinding.MajlisLayoutMainTabBottomViewBinding
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.maintab.MainTabCallback
import com.common.support.majlis.ui.room.MainTabBottomViewHandler
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class MainTabBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), MainTabBottomViewHandler, View.OnClickListener {

    /**
     * Passing this as the parent attaches the inflated layout directly into this ConstraintLayout.
     */
    val binding = MajlisLayoutMainTabBottomViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The safe cast makes a page switch a no-op when the context is not a MainTabActivity.
     */
    val setShowedViewPager : (position: Int) -> Unit = { position ->
        (context as? MainTabActivity)?.setShowedViewPager(position)
    }

    /**
     * This hard cast means any read throws unless the view's context is a MainTabActivity.
     */
    val curSelectNavPosition: Int get() = (context as MainTabActivity).currentTabPosition


    override fun showUnread(unread: Int) {
        binding.tvUnread.showUnread(unread)
    }


    override fun ivPointVisibleIfElseGone(show: Boolean) {
        binding.ivPoint.run { if(show) visible() else gone() }
    }


    /**
     * syncText 保证展示文案的时候同步方向
     */
    override fun syncText() {
        // Copying the configuration's layout direction first means the labels and relayout below
        // follow the current RTL or LTR setting.
        layoutDirection = resources.configuration.layoutDirection
        binding.tvBottomHall.setTextWithTypeface(context.getString(R.string.majlis_main_tab_hall))
        binding.tvBottomMsg.setTextWithTypeface(context.getString(R.string.majlis_main_tab_msg))
        binding.tvBottomMe.setTextWithTypeface(context.getString(R.string.majlis_main_tab_me))
        // These views are re-measured so their positions update under the new direction.
        binding.flBottomBack.requestLayout()
        binding.ivBottomHall.requestLayout()
        binding.ivBottomMsg.requestLayout()
        binding.ivBottomMe.requestLayout()
    }


    /**
     * initBottomNavEvent 底部导航条点击事件
     */
    override fun initBottomNavEvent() {
        binding.flBottomHall.setOnClickListener(this)
        binding.clBottomMsg.setOnClickListener(this)
        binding.clBottomMe.setOnClickListener(this)
        binding.flBottomBack.setOnClickListener(this)
        // Runs once after wiring so the current tab is highlighted before any click.
        bottomNavShowAnim()
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.flBottomHall -> {
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_CHAT_TAB)
                // Tracking runs before this check, so tapping the selected tab is still recorded
                // but switches nothing.
                if (curSelectNavPosition == 0) return
                bottomNavHideAnim()
                // The next call reads curSelectNavPosition again. For example, tapping messages
                // from 0: hide sees 0, the pager is set to 1, and the messages icon is highlighted
                // only if the activity reports 1 by then.
                setShowedViewPager.invoke(0)
                bottomNavShowAnim()
            }
            binding.clBottomMsg -> {
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_SOCIAL_TAB)
                if (curSelectNavPosition == 1) return
                bottomNavHideAnim()
                setShowedViewPager.invoke(1)
                bottomNavShowAnim()
            }
            binding.clBottomMe -> {
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_TAB)
                if (curSelectNavPosition == 2) return
                bottomNavHideAnim()
                setShowedViewPager.invoke(2)
                bottomNavShowAnim()
            }
            // The back button delegates to the host's exit through MainTabCallback.
            binding.flBottomBack -> (context as MainTabCallback?)?.exit()
        }
    }



    /**
     * bottomNavHideAnim 底部导航隐藏时需要做的逻辑
     */
    override fun bottomNavHideAnim() {
        // Every branch is empty, so hiding currently changes nothing for any position.
        when (curSelectNavPosition) {
            0 -> {
            }

            1 -> {
            }

            2 -> {
            }
        }
    }


    /**
     * bottomNavShowAnim 底部导航显示时需要做的逻辑
     */
    override fun bottomNavShowAnim() {
        // Labels are set first, then exactly one icon is selected for positions 0 to 2. Any other
        // position leaves the icons unchanged.
        bottomNavShowText()
        when (curSelectNavPosition) {
            0 -> {
                binding.ivBottomHall.isSelected = true
                binding.ivBottomMsg.isSelected = false
                binding.ivBottomMe.isSelected = false
            }

            1 -> {
                binding.ivBottomMsg.isSelected = true
                binding.ivBottomHall.isSelected = false
                binding.ivBottomMe.isSelected = false
            }

            2 -> {
                binding.ivBottomMe.isSelected = true
                binding.ivBottomMsg.isSelected = false
                binding.ivBottomHall.isSelected = false
            }
        }
    }

    /**
     * Only the selected tab shows its label; the other labels are gone, so inactive tabs show only
     * their icons.
     */
    private fun bottomNavShowText() {
        when (curSelectNavPosition) {
            0 -> {
                binding.tvBottomHall.visible()
                binding.tvBottomMsg.gone()
                binding.tvBottomMe.gone()
            }

            1 -> {
                binding.tvBottomMsg.visible()
                binding.tvBottomHall.gone()
                binding.tvBottomMe.gone()
            }

            2 -> {
                binding.tvBottomMe.visible()
                binding.tvBottomMsg.gone()
                binding.tvBottomHall.gone()
            }
        }
    }

}
