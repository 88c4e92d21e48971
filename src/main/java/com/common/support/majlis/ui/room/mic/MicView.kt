/*
 * One seat in a voice room's mic row: setData takes a MicBean and draws the seat as empty, locked
 * or taken, and clicks become option popups or calls to the handler lambdas the owner sets.
 * setData compares the previous bean with the new one to choose between a reset, a redraw of the
 * user block, a sound-animation update and a magic-card update. Clicks are routed by two facts:
 * whether the current user counts as a manager, and whether the seat has a user. Unlock is the one
 * action that calls MicEngine directly. init(activity) must run before the unlock option or a
 * frame emoji is used, and destroy stops running animations.
 */
package com.common.support.majlis.ui.room.mic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.MagicCardStateModel
import com.common.support.majlis.core.data.notification.SendMicEmojiModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.mic.MicEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.engine.roomuser.RoomUserEngine
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRoomMicItemBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.widget.RoomOperationBean
import com.common.support.majlis.ui.room.widget.RoomOperationPopupWindow
import com.common.support.majlis.ui.utils.AnimUtil
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.common.support.utils.string
import com.common.support.utils.dimenFloat

import ijiami_majlis.s.s.s

class MicView : ConstraintLayout {
    private val logTag = ""

    /**
     * Read from the number XML attribute, or -1 when absent; labels show num + 1, so an unset seat
     * reads "0".
     */
    var num = -1      // mic操作方位号,0开始
    /**
     * Last applied bean, null before the first setData and after reset; setData treats it as the
     * old state when diffing.
     */
    private var micBean: MicBean? = null

    /**
     * Set only by init; the unlock popup option and showFrameAnim read it, so using them before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * Lazy, so the room engine is looked up on first use rather than when the view is inflated.
     */
    private val roomEngine: RoomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val roleEngine: RoleEngine by lazy { roomEngine.childRoleEngine }
    private val roomUserEngine: RoomUserEngine by lazy { roomEngine.childUserEngine }
    private val micEngine: MicEngine by lazy { roomEngine.childMicEngine }
    private val binding = MajlisRoomMicItemBinding.inflate(LayoutInflater.from(context), this) // 内容布局
    var changeMicHandler: ((Boolean, Int) -> Unit)? = null   // true-换麦，manager; false-换麦，非manager
    /**
     * Each handler receives this seat's num; when a handler is null, its menu option does nothing.
     */
    var lockMicHandler: ((Int) -> Unit)? = null
    var unlockMicHandler: ((Int) -> Unit)? = null
    var takeMicHandler: ((Int) -> Unit)? = null
    var unlockAndOnMicHandler: ((Int) -> Unit)? = null
    var downMicHandler: ((Int) -> Unit)? = null
    var showBusinessCardHandler: ((RoomUserBean) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // num must be read before initView, because the initial label is built from it.
        val obtainAttributes = context.obtainStyledAttributes(attrs, R.styleable.MicView)
        num = obtainAttributes.getInt(R.styleable.MicView_number, -1)
        obtainAttributes.recycle()
        initView()
        initEvent()
    }

    private fun initView() {
        binding.apply {
            tvName.text = "${num + 1}"
            ivSilence.rotationYRtlIf180Else0()
        }
    }

    private fun initEvent() {
        unifiedClick(500L) {
            // 1. 若房间已销毁，不响应
            if (!MajlisCoreEngine.isRoomExists) return@unifiedClick
            // The room owner always counts as a manager; a room manager counts only when the
            // room's canAdminLockMic is set.
            val isManager = roleEngine.isRoomOwner() || (roleEngine.isRoomManager() && roomEngine.roomInfo.canAdminLockMic)
            val userInfo = micBean?.userInfo

            // Four branches cover every combination of the manager flag and occupancy.
            when {
                // 2. 管理员点击空麦位
                isManager && userInfo == null -> managerClickEmptyMic()
                // 3. 管理员点击占用麦位
                isManager && userInfo != null -> managerClickTakenMic()
                // 4. 非管理员点击空麦位
                !isManager && userInfo == null -> nonManagerClickEmptyMic()
                // 5. 非管理员点击占用麦位
                !isManager && userInfo != null -> nonManagerClickTakenMic()
            }
        }

        setOnLongClickListener {
            val userInfo = micBean?.userInfo
            // 占用状态长按@
            if (userInfo == null) return@setOnLongClickListener false
            // Returning false on an empty seat or on a failed conversion leaves the long press
            // unconsumed; true consumes it after the @ event is published.
            val bindAtBean = userInfo.convertToTinyEntity() ?: return@setOnLongClickListener false
            NotificationPublisher.publishNotification(NotificationEvent.ROOM_AT_USER, bindAtBean)
            return@setOnLongClickListener true
        }
    }

    fun init(activity: AppCompatActivity) {
        this.activity = activity
    }

    /**
     * Three cases. Empty to empty only updates the lock look. Anything to empty resets first.
     * Anything to taken updates sound and magic card, and redraws the user block only when needed.
     */
    fun setData(newBean: MicBean) {
        // 刷新UI新麦位信息bean
        val oldUserInfo = micBean?.userInfo
        val newUserInfo = newBean.userInfo

        // 两个bean都无用户，则只可能锁 or 解锁
        if (oldUserInfo == null && newUserInfo == null) {
            micBean = newBean
            showEmptyView(newBean.isLocked)
            return
        }

        // 新bean无用户，则只可能下麦 or 锁麦
        if (newUserInfo == null) {
            // reset sets micBean to null, so the new bean must be assigned after it and not
            // before.
            reset()
            micBean = newBean
            showEmptyView(newBean.isLocked)
            return
        }

        // 新bean有用户，则只可能上麦、开始/结束说话、魔法卡
        val oldBean = micBean
        micBean = newBean
        showSoundView(newBean)
        showMagicCardView(oldBean, newBean)
        // Speaking-state updates arrive with an unchanged user, so skipping showTakenView avoids
        // reloading the avatar and rank views on each of them.
        if (oldUserInfo == null || isUserViewChange(oldUserInfo, newUserInfo)) {
            // 原麦位是空麦 or 麦位用户信息改变才刷新用户视图
            showTakenView(newUserInfo)
        }
    }

    private fun showMagicCardView(oldBean: MicBean?, newBean: MicBean) {
        logD(logTag) { "${s.d(byteArrayOf(), "")}$oldBean${s.d(byteArrayOf(), "")}$newBean" }
        // A missing card maps to id 0. 0 to 5 shows the card, 5 to 7 or 5 to 5 calls
        // showMagicCard, 5 to 0 hides it, and 0 to 0 does nothing.
        val oldMagicCardId = oldBean?.userInfo?.magicCard?.id ?: 0
        val newMagicCardId = newBean.userInfo?.magicCard?.id ?: 0
        if (oldMagicCardId == 0 && newMagicCardId != 0) {
            logD(logTag) { "${s.d(byteArrayOf(), "")}${newBean.micNum}${s.d(byteArrayOf(), "")}${newBean.userInfo?.showId}${s.d(byteArrayOf(), "")}${newBean.userInfo?.magicCard?.expireDuration}${s.d(byteArrayOf(), "")}${newBean.userInfo?.magicCard}" }
            newBean.userInfo?.magicCard?.let { showMagicCard(it) }
        } else if (oldMagicCardId != 0 && newMagicCardId != 0) {
            logD(logTag) { "${s.d(byteArrayOf(), "")}${newBean.micNum}${s.d(byteArrayOf(), "")}${newBean.userInfo?.showId}${s.d(byteArrayOf(), "")}${newBean.userInfo?.magicCard?.expireDuration}${s.d(byteArrayOf(), "")}${newBean.userInfo?.magicCard}" }
            newBean.userInfo?.magicCard?.let { showMagicCard(it) }
        } else if (oldMagicCardId != 0) {
            logD(logTag) { "${s.d(byteArrayOf(), "")}${newBean.micNum}${s.d(byteArrayOf(), "")}${newBean.userInfo?.showId}${s.d(byteArrayOf(), "")}${newBean.userInfo?.magicCard?.expireDuration}${s.d(byteArrayOf(), "")}${newBean.userInfo?.magicCard}" }
            hideMagicCardView()
        }
    }

    private fun hideMagicCardView() {
        logD(logTag) { "${s.d(byteArrayOf(), "")}$num" }
        binding.ivMagicCard.clearAndHide()
    }

    private fun showMagicCard(magicCard: MagicCardStateModel) {
        logD(logTag) { "${s.d(byteArrayOf(), "")}$num${s.d(byteArrayOf(), "")}${magicCard.id}" }
        // Showing the same visible card again is skipped, so a repeat of id 5 does not restart it.
        if (!binding.ivMagicCard.isVisible || binding.ivMagicCard.magicCardId != magicCard.id) {
            binding.ivMagicCard.show(magicCard)
        }
    }

    /**
     * Both checks report false while no bean is set.
     */
    fun isLocked() = micBean?.isLocked == true
    fun isTaken() = micBean?.isTaken() == true

    // 麦位映射的用户发生改变
    private fun isUserViewChange(old: RoomUserBean, new: RoomUserBean): Boolean {
        // Only these fields are compared; a change in any other RoomUserBean field leaves the user
        // block as it was.
        return old.id != new.id
            || old.avatarUrl != new.avatarUrl
            || old.nickname != new.nickname
            || old.isSilenceByMe != new.isSilenceByMe
            || old.vipLevel != new.vipLevel
            || old.avatarFrameInfo != new.avatarFrameInfo
            || old.dailyContributeRanking != new.dailyContributeRanking
            || old.weeklyContributeRanking != new.weeklyContributeRanking
    }

    // 显示麦位说话/音符效果
    private fun showSoundView(bean: MicBean) {
        // The animation runs only when the user is speaking and isSilenceByMe is exactly false; a
        // null userInfo makes the comparison false, so the animation stops.
        if (bean.isSaying() && bean.userInfo?.isSilenceByMe == false) playSound(bean)
        else stopSound()
    }

    // 显示占位状态View
    private fun showTakenView(userInfo: RoomUserBean) {
        binding.apply {
            // isInvisible hides the mic icon but keeps its layout space.
            ivMic.isInvisible = true
            // 显示占位用户信息
            ivLocked.isVisible = false
            ivMicBg.setImageDrawable(null)
            ivAvatar.visible()
            ivAvatarFrame.visible()
            ImageUtil.setUserAvatar(ivAvatar, userInfo.avatarUrl, placeholderId = R.drawable.majlis_ic_user_avatar_room)
            ImageUtil.showUserAvatarFrameIfHad(ivAvatar, ivAvatarFrame, userInfo.avatarFrameInfo)

            ivSilence.isVisible = userInfo.isSilenceByMe
            if (ivSilence.isVisible) {
                // Comparing ids with the current room user picks the self-silence icon for your
                // own seat and the other icon for everyone else.
                ivSilence.setImageResource(if (roomUserEngine.userInfo.id == userInfo.id) R.drawable.majlis_ic_room_mic_silence_self else R.drawable.majlis_ic_room_mic_silence)
            }
            tvName.text = userInfo.nickname

            // vip等级
            val vipLevel = userInfo.vipLevel
            // Levels below VipLevelConstants.minLevel() clear and hide the badge, so a stale badge
            // from a previous user does not remain.
            if (vipLevel >= VipLevelConstants.minLevel()) {
                ivVip.visible()
                VipUtils.showVipIcon(ivVip, vipLevel, true)
            } else {
                ivVip.clear()
                ivVip.gone()
            }

            // 周&日榜
            layoutRank.visible()
            layoutRank.init()
            layoutRank.addContributeRankingView(
                userInfo.dailyContributeRanking,
                userInfo.weeklyContributeRanking,
                0.6923077f,
                0.7361111f,
            )
        }

    }

    // 显示空麦位View
    private fun showEmptyView(isLocked: Boolean) {
        // Avatar and name are not touched here: an empty-to-empty update never drew them, and a
        // taken-to-empty update has already run reset.
        binding.apply {
            ivLocked.isVisible = isLocked
            // A locked seat hides the mic icon and shows the lock instead; an unlocked seat does
            // the reverse.
            ivMic.isInvisible = isLocked
            ivVip.clear()
            ivVip.gone()
            layoutRank.gone()
            ivAvatarFrame.clear()
            ivAvatarFrame.gone()
        }
    }

    // 重置成空麦位状态
    fun reset() {
        // Returns the seat to its unlocked empty look: free background, seat-number label, and no
        // emoji, sound, VIP, rank, frame or magic card.
        micBean = null
        binding.apply {
            ivMic.isVisible = true
            ivMicBg.setImageResource(R.drawable.majlis_ic_room_mic_bg_free)
            ivAvatar.setImageResource(0)
            ivAvatar.isVisible = false
            ivLocked.isVisible = false
            ivSilence.isVisible = false
            tvName.text = "${num + 1}"
        }
        hideEmojiView()
        binding.viewSound.cancelAnimator()

        binding.ivVip.clear()
        binding.ivVip.gone()
        binding.layoutRank.gone()
        binding.ivAvatarFrame.clear()
        binding.ivMagicCard.clearAndHide()
        binding.ivAvatarFrame.gone()
    }

    fun destroy() {
        // Only views that are currently visible are cleared; any exception is printed and not
        // rethrown.
        try {
            if (binding.ivEmoji.isVisible) binding.ivEmoji.clear()
            if (binding.ivMagicCard.isVisible) binding.ivMagicCard.clearAndHide()
            binding.viewSound.cancelAnimator()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun playSound(bean: MicBean) {
        binding.viewSound.startSonicAnimator()
    }

    private fun stopSound() {
        binding.viewSound.cancelAnimator()
    }

    // 管理员点击空麦位
    private fun managerClickEmptyMic() {
        // On a locked seat the first option is change if you are already on a mic, otherwise
        // unlock-and-take; the second option unlocks the seat.
        if (micBean?.isLocked == true) {
            showOptionPopup(
                if (roomUserEngine.userInfo.isOnMic) R.string.majlis_mic_change to { changeMicHandler?.invoke(true, num) }
                else R.string.majlis_mic_take to { unlockAndOnMicHandler?.invoke(num) },
                R.string.majlis_mic_unlock to {
                    // The second lambda given to request restores the free look locally: mic icon
                    // shown, free background, lock hidden.
                    activity.request({ micEngine.unlockMic(num) }, {
                        binding.ivMic.isVisible = true
                        binding.ivMicBg.setImageResource(R.drawable.majlis_ic_room_mic_bg_free)
                        binding.ivLocked.isVisible = false
                    })
                })
        } else {
            // On an unlocked seat the first option is change or take, and the second locks the
            // seat.
            showOptionPopup(
                if (roomUserEngine.userInfo.isOnMic) R.string.majlis_mic_change to { changeMicHandler?.invoke(true, num) }
                else R.string.majlis_mic_take to { takeMicHandler?.invoke(num) },
                R.string.majlis_mic_lock to { lockMicHandler?.invoke(num) })
        }
    }

    // 管理员点击占用麦位
    private fun managerClickTakenMic() {
        val user = micBean?.userInfo
        // Your own seat offers leave and profile; anyone else's seat opens their business card
        // without a menu.
        if (user != null && user.id == roomUserEngine.userInfo.id) {
            // 自己占着麦，可以下麦。其他人不可
            showOptionPopup(
                R.string.majlis_mic_leave to { downMicHandler?.invoke(num) },
                R.string.majlis_mic_open_my_profile to { micBean?.userInfo?.let { showBusinessCardHandler?.invoke(it) } })
        } else {
            micBean?.userInfo?.let { showBusinessCardHandler?.invoke(it) }
        }
    }

    // 非管理员点击空麦位
    private fun nonManagerClickEmptyMic() {
        // The order of checks matters: a locked seat wins over a forbidden user. For example, a
        // forbidden user who is on a mic and taps a locked seat gets the locked toast, not a seat
        // change.
        when {
            micBean?.isLocked == true -> ToastUtils.safeShowToast(string(R.string.majlis_mic_locked))
            roomUserEngine.userInfo.isForbidden -> ToastUtils.safeShowToast(string(R.string.majlis_business_card_been_forbid))
            roomUserEngine.userInfo.isOnMic -> changeMicHandler?.invoke(false, num)
            else -> takeMicHandler?.invoke(num)
        }
    }

    // 非管理员点击占用麦位
    private fun nonManagerClickTakenMic() {
        val user = micBean?.userInfo
        if (user != null && user.id == roomUserEngine.userInfo.id) {
            // 自己占着麦，可以下麦。其他人不可
            showOptionPopup(
                R.string.majlis_mic_leave to { downMicHandler?.invoke(num) },
                R.string.majlis_mic_open_my_profile to { micBean?.userInfo?.let { showBusinessCardHandler?.invoke(it) } })
        } else {
            micBean?.userInfo?.let { showBusinessCardHandler?.invoke(it) }
        }
    }

    // 弹出麦位操作菜单
    private fun showOptionPopup(vararg options: Pair<Int, () -> Unit>) {
        // Each pair becomes a RoomOperationBean with 0, the resolved string, the 16 text-size
        // dimension and the action; the popup is anchored to the name label.
        RoomOperationPopupWindow(
            context,
            options.map {
                RoomOperationBean(
                    0,
                    string(it.first),
                    dimenFloat(R.dimen.majlis_text_size_16),
                    it.second
                )
            }).show(binding.tvName)
    }

    fun showEmoji(bean: SendMicEmojiModel) {
        binding.ivEmoji.isVisible = true
        // Clearing the tag makes any pending delayed hide from an earlier frame emoji fail its tag
        // check, so it cannot hide this new emoji.
        binding.ivEmoji.setTag(R.id.iv_emoji, null)
        try {
            // A result emoji plays a frame animation and then a result image; any other emoji
            // plays an animation file. A failure in either is reported to customExceptionEngine
            // and is not rethrown.
            if (bean.hasResult()) showFrameAnim(bean) else showEmojiSVGAAnim(bean)
        } catch (ex: Throwable) {
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(CustomExceptionType.CRASH, s.d(byteArrayOf(), ""), ex.message.toString())
        }
    }

    private fun isReachVipLevelLimit(): Boolean {
        val vipLevel = MajlisCoreEngine.userEngine.childVipEngine.vipLevel
        return vipLevel >= 3L
    }

    private fun showFrameAnim(bean: SendMicEmojiModel) {
        val anim = AnimUtil.getEmojiFrameAnim(bean.emojiId)
        // A resource id of 0 means there is nothing to play, so the method returns early.
        if (anim == 0) return
        val res = ImageUtil.getEmojiResultRes(bean.emojiId, bean.resultNumber)
        if (res == 0) return
        // When the frame animation finishes, and only if the activity is still alive, the result
        // image is shown and the tag is stamped with the current time.
        val drawable = MicEmojiAnimationDrawable(activity, anim) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                binding.ivEmoji.setImageResource(res)
                val flag = System.currentTimeMillis()
                binding.ivEmoji.setTag(R.id.iv_emoji, flag)
                // After 1000 ms the emoji is hidden only if the tag still holds this timestamp; a
                // newer showEmoji has replaced or cleared the tag by then, so this stale hide is
                // skipped.
                binding.ivEmoji.postDelayed({
                    if (binding.ivEmoji.getTag(R.id.iv_emoji) == flag) hideEmojiView()
                }, 1000)
            }
        }

        // Any frame animation still running is stopped before its drawable is replaced.
        if (binding.ivEmoji.drawable is MicEmojiAnimationDrawable) {
            (binding.ivEmoji.drawable as? MicEmojiAnimationDrawable)?.stop()
        }
        binding.ivEmoji.setImageDrawable(drawable)
        drawable.start()
    }

    private fun showEmojiSVGAAnim(bean: SendMicEmojiModel) {
        if (binding.ivEmoji.drawable is MicEmojiAnimationDrawable) {
            (binding.ivEmoji.drawable as? MicEmojiAnimationDrawable)?.stop()
        }
        val configEngine = MajlisCoreEngine.configEngine
        // The path is found in two steps: emojiId maps to a special resource key, and that key
        // maps to a URL.
        val emojiSpecialKey = configEngine.getEmojiSpecialResourceKey(bean.emojiId)
        val path = configEngine.getSpecialResourceUrlDirectly(emojiSpecialKey, false)
        // The animation plays with repeatCount 2, and the view hides itself when playback
        // completes.
        binding.ivEmoji.setAnimation(path, repeatCount = 2, onCompleteAction = {
            hideEmojiView()
        })
    }

    private fun hideEmojiView() {
        // The emoji is cleared before it is hidden, so a reused view does not keep the old image.
        binding.ivEmoji.clear()
        binding.ivEmoji.isVisible = false
    }
}
