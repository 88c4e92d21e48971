/*
 * Provides the shared frame for a user's chat message row. The base class inflates the user item
 * layout, swaps its placeholder content view for the binding each subclass returns from
 * createContentView, and offers update helpers that fill the avatar, frame, name, role, official
 * and badge rows from a RoomUserTinyModel. Subclasses call showUserData to bind a message; this
 * also plays a one-shot background flash and wires the avatar tap and long-press. Move
 * interception starts from getMoveIntercepted, is forced on while a dialog shows, and returns to
 * that default on dismiss.
 */
package com.common.support.majlis.ui.room.msg.view

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackExposureEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgUserBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.msg.widget.UserMsgRootLayout
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

abstract class UserMsgViewGroup<T : ViewBinding>(
    private val activity: AppCompatActivity,
) : UserMsgRootLayout(activity) {
    private val binding: MajlisRecyclerItemRoomMsgUserBinding
    /**
     * Binding built by the subclass; its root sits inside binding.root in place of the removed
     * viewContent placeholder.
     */
    protected val contentBinding: T
    private val alphaAnimation: ObjectAnimator

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val inflater = LayoutInflater.from(activity)
        binding = MajlisRecyclerItemRoomMsgUserBinding.inflate(inflater, this, true)
        // The placeholder's layout params are saved before it is removed, so the subclass view is
        // added with the same sizing and position rules. The new view also gets the placeholder's
        // id, R.id.view_content, so anything else in the layout that refers to that id finds it.
        val layoutParams = binding.viewContent.layoutParams
        binding.root.removeView(binding.viewContent)
        this.contentBinding = createContentView(inflater).also {
            it.root.id = R.id.view_content
            binding.root.addView(it.root, layoutParams)
        }

        binding.root.setMoveListener(this)
        binding.viewBg.rotationYRtlIf180Else0()
        // Flashes viewBg through the values 0, 1 and 0 of one float property over 500 ms;
        // showUserData starts it and onDetachedFromWindow cancels it.
        alphaAnimation = ObjectAnimator.ofFloat(binding.viewBg, s.d(byteArrayOf(), ""), 0f, 1f, 0f).apply {
            duration = 500
        }
        // The initial state comes from the overridable getMoveIntercepted, which is the same value
        // the DIALOG_DISMISS observer restores.
        setMoveIntercepted(getMoveIntercepted())
        // Block moving while a dialog is showing, restore the default once it is dismissed
        activity.observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DIALOG_SHOWING)) {
            setMoveIntercepted(true)
        }
        activity.observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DIALOG_DISMISS)) {
            setMoveIntercepted(getMoveIntercepted())
        }
    }

    fun trackClickReplyButton() {
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_REPLY_BUTTON)
    }

    /**
     * Exposure counterpart of trackClickReplyButton: called on a Boolean, it logs
     * ROOM_REPLY_BUTTON only when the receiver is true, so false.trackClickReplyButton() logs
     * nothing.
     */
    fun Boolean.trackClickReplyButton() {
        if (this) {
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackExposureEventType.ROOM_REPLY_BUTTON)
        }
    }

    abstract fun createContentView(inflater: LayoutInflater): T

    fun updateUserName(user: RoomUserTinyModel) {
        binding.tvName.setText(user.nickname)
    }

    fun updateAvatar(user: RoomUserTinyModel) {
        ImageUtil.setUserAvatar(binding.ivAvatar, user.avatarUrl,
            placeholderId = R.drawable.majlis_ic_user_avatar_room
        )
    }

    fun updateRoleView(user: RoomUserTinyModel) {
        val mark = binding.llRole
        mark.init(0)
        mark.addOwnerAndAdminRoleView(user.roomRole, 16f / 18f)
        // If addOwnerAndAdminRoleView added no child, childCount is 0 and the whole role row is
        // GONE instead of leaving empty space.
        mark.visibility = if (mark.childCount > 0) View.VISIBLE else View.GONE
    }

    fun updateMarkLayout(user: RoomUserTinyModel) {
        val mark = binding.llMarkBottom
        mark.init(4.getDP())
        // Badges are appended in this order: contribution ranking, VIP level, premium id, medal.
        // Unlike the role and official rows, this row's visibility is not changed here.
        mark.addContributeRankingView(user.dailyContributeRanking, user.weeklyContributeRanking,
            11f / 13f, 10f / 12f)
        mark.addVipIconLevelView(user.vipLevel, 17f.getDP())
        mark.addPremiumIdView(user.uniqueIdLevelType)
        mark.addMedalView(user.userMedal, 12f / 16f, 10f / 13f, 1.getDP())
    }

    fun updateOfficialLayout(user: RoomUserTinyModel) {
        val mark = binding.llMark
        mark.init(4.getDP())
        mark.addOfficialView(user.isOfficial)
        mark.visibility = if (mark.childCount > 0) View.VISIBLE else View.GONE
    }

    fun updateAvatarFrame(user: RoomUserTinyModel) {
        ImageUtil.showUserAvatarFrameIfHad(binding.ivAvatar, binding.ivAvatarFrame, user.avatarFrameInfo)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels only when viewBg is visible and the flash is started or running, so a row
        // detached mid-flash stops animating.
        if (binding.viewBg.isVisible && alphaAnimation.run { isStarted || isRunning }) {
            alphaAnimation.cancel()
        }
    }

    /**
     * The default true keeps moves intercepted; a subclass that returns false lets them through,
     * except while a dialog is showing.
     */
    open fun getMoveIntercepted(): Boolean = true

    protected fun setMoveIntercepted(moveIntercepted: Boolean) {
        binding.root.setMoveIntercepted(moveIntercepted)
    }

    protected fun showUserData(data: RoomUserMsgModel) {
        val user = data.srcUser
        binding.viewBg.run {
            if (data.showBgAnim) visible() else gone()
        }
        // showBgAnim is consumed here: setting it to false means a later bind of the same model,
        // such as a list rebind, shows no background and plays no flash. Cancelling first makes a
        // repeated start run from the beginning.
        if (data.showBgAnim) {
            data.showBgAnim = false
            if (alphaAnimation.run { isStarted || isRunning }) alphaAnimation.cancel()
            alphaAnimation.start()
        }
        binding.run {
            updateAvatar(user)
            // A tap opens the business card dialog for this user's id.
            ivAvatar.unifiedClick {
                BusinessCardDialog.buildAndShow(activity, user.id)
            }
            ivAvatar.setOnLongClickListener {
                // A long-press on another user's avatar publishes ROOM_AT_USER with that user and
                // consumes the event. On the current user's own avatar it returns false, so the
                // press is not consumed.
                if (user.id != MajlisConfig.userId) {
                    NotificationPublisher.publishNotification(NotificationEvent.ROOM_AT_USER, user)
                    true
                } else {
                    false
                }
            }
            updateAvatarFrame(user)
            updateRoleView(user)
            updateOfficialLayout(user)
            updateUserName(user)
            updateMarkLayout(user)
        }
    }
}
