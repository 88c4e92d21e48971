/*
 * Base for a broadcast notification that slides its content across the screen and then leaves.
 * getRootView runs the subclass's initViewAndData and then returns its root view. Subclasses are
 * expected to call initAnim from initViewAndData: it measures the content, sets the animation
 * duration and builds the animator. That duration is also what getShowDuration reports. onShow and
 * cancel need initAnim to have run first, or the lateinit animator throws. The class also gives
 * subclasses helpers to open a web page or switch rooms.
 */
package com.common.support.majlis.ui.room.broadcast

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.ScreenUtils
import com.common.support.utils.ToastUtils
import ijiami_majlis.s.s.s

@Suppress("SameParameterValue")
internal abstract class BaseNotificationViewHolder(private val activity: FragmentActivity) : RoomNotificationViewHolder {

    /**
     * 屏幕宽度
     */
    private var screenWidth = ScreenUtils.getAppScreenWidth()

    /**
     * 内容宽度
     */
    private var contentWidth = 0

    /**
     * 内容动画时长
     */
    private var contentAnimDuration = 0L

    /**
     * 内容动画比率
     */
    private val contentAnimRate: Double = 4.6

    /**
     * 内容动画
     */
    private lateinit var contentAnim: ObjectAnimator

    protected abstract fun getRootViewInternal(): View

    override fun onShow() {
        contentAnim.start()
    }

    override fun cancel() {
        contentAnim.cancel()
    }

    /**
     * Final, so a subclass can't return its view without initViewAndData running first; each call
     * runs initialisation again.
     */
    final override fun getRootView(): View = run {
        initViewAndData()
        getRootViewInternal()
    }

    /**
     * Stays 0 until initAnim has run.
     */
    override fun getShowDuration(): Long {
        return contentAnimDuration
    }

    protected fun initAnim(contentView: ViewGroup) {
        contentWidth = getLayoutWidth(contentView)
        // The content travels the screen width plus its own width at 4.6 ms per pixel, for example
        // (1080 + 900) × 4.6 = 9108 ms.
        contentAnimDuration = ((screenWidth + contentWidth) * contentAnimRate).toLong()
        contentAnim = createContentAnim(contentView, contentAnimDuration)
    }

    private fun createContentAnim(contentView: ViewGroup, animDuration: Long): ObjectAnimator {
        // In RTL the value runs from -screenWidth to contentWidth, and in LTR from screenWidth to
        // -contentWidth, so the two directions mirror each other.
        val contentAnim = if (isRtlLayout()) {
            ObjectAnimator.ofFloat(
                contentView, s.d(byteArrayOf(), ""),
                -screenWidth.toFloat(), contentWidth.toFloat()
            )
        } else {
            ObjectAnimator.ofFloat(
                contentView, s.d(byteArrayOf(), ""),
                screenWidth.toFloat(), -contentWidth.toFloat()
            )
        }
        // A linear interpolator keeps the speed constant for the whole run.
        contentAnim.interpolator = LinearInterpolator()
        contentAnim.duration = animDuration
        return contentAnim
    }

    /**
     * UNSPECIFIED specs give the content's natural width, not limited by any parent, so long text
     * keeps its full measured width.
     */
    private fun getLayoutWidth(viewGroup: View): Int {
        viewGroup.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return viewGroup.measuredWidth
    }

    protected fun jumpToWeb(targetUrl: String) {
        MajlisWebActivity.start(activity, targetUrl)
    }

    /**
     * 打开房间页面
     */
    protected fun openRoomPage(targetRoomId: Long, currentRoomId: Long) {
        // Same room only shows a toast; otherwise the room opens only after the user confirms the
        // dialog.
        if (targetRoomId == currentRoomId) {
            ToastUtils.safeShowToast(
                activity.getString(R.string.majlis_room_horn_already_in_room)
            )
        } else {
            TipsDialog.Builder()
                .setContentRes(R.string.majlis_room_horn_jump_tip)
                .setOkCancelBtn({
                    JumpUtil.openRoomPage(activity, targetRoomId)
                })
                .buildAndShow(activity)
        }
    }
}
