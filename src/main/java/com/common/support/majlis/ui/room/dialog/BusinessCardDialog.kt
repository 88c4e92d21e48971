/*
 * Shows a bottom-sheet profile card for one room user and turns its buttons into room actions. The
 * companion's buildAndShow checks a shared AtomicBoolean, sets it, and queries the user through
 * activity.request, passing the result to BusinessCardShowAction or failures to
 * BusinessCardFailAction. Once the view exists, the dialog reads the mic silence state, fills
 * avatar, ID, role and mark layouts, and shows management controls based on whether the current
 * user is owner or manager. It then wires click handlers and subscribes to mic, forbid and logout
 * flows filtered to this user. The fields isOnMic, micNum, isForbidden and isSilenceByMe mirror
 * the bean and are updated before the refresh methods redraw their icons.
 */
package com.common.support.majlis.ui.room.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.databinding.DialogRoomBusinessCardBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.avatarframe.AvatarFrameDialogManager
import com.common.support.majlis.ui.room.magic.MagicCardDialogManager
import com.common.support.majlis.ui.room.member.InviteMemberDialog
import com.common.support.majlis.ui.room.member.SetRoleDialog
import com.common.support.majlis.ui.room.membergroup.widget.MemberLevelMarkView
import com.common.support.majlis.ui.room.profile.GameUserInfoBaseUiController
import com.common.support.majlis.ui.room.profile.ProfileCardGameUserInfoUiController
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.report.ReportModel
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.user.utils.UserInfoUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.runOnUiThread
import com.common.support.utils.safeToLong
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.ScreenUtils
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setHeight
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import java.util.concurrent.atomic.AtomicBoolean

class BusinessCardDialog() :
    BaseBottomAnimDialogFragment<DialogRoomBusinessCardBinding>() {

    companion object {
        /**
         * Shared by every instance. While it is true, buildAndShow returns without querying, so a
         * second tap cannot start a second lookup until something resets it to false.
         */
        internal val isOpening = AtomicBoolean(false)

        fun buildAndShow(
            activity: FragmentActivity,
            userId: Long,
            onShowOtherDialog: (() -> Unit)? = null
        ) {
            // Returns without effect when there is no room or a card is already being opened. The
            // lifecycle observer and the flag are set only after this check passes.
            if (!MajlisCoreEngine.isRoomExists() || isOpening.get()) return
            activity.lifecycle.addObserver(BusinessCardDismissObserver())
            isOpening.set(true)

            // Runs the user query for the current room engine. Success goes to the show action and
            // failure to BusinessCardFailAction. A null callback is replaced by an empty lambda,
            // so the show action always gets a non-null function.
            activity.request(
                BusinessCardUserInfoQuery(MajlisCoreEngine.requireRoomEngine(), userId),
                BusinessCardShowAction(activity, onShowOtherDialog ?: {}),
                BusinessCardFailAction
            )
        }
    }

    private val magicCardDialogManager by lazy {
        MagicCardDialogManager(hostActivity)
    }

    private val trackEventEngine by lazy {
        MajlisCoreEngine.trackEventEngine
    }

    private lateinit var avatarFrameDialogManager: AvatarFrameDialogManager

    /**
     * Set only by the secondary constructor. The no-arg constructor leaves this and userInfo
     * uninitialized, which isInitialized reports.
     */
    internal lateinit var hostActivity: FragmentActivity
    internal lateinit var userInfo: RoomUserBean
    private var onShowOtherDialog: (() -> Unit)? = null
    /**
     * These fields copy the bean's state at construction and are rewritten by the mic and forbid
     * flow handlers. The refresh methods read these fields rather than the bean.
     */
    internal var isOnMic = false
    internal var isSilenceByMe = false
    /**
     * Starts at -1. The down-mic handler sets it and the bean's micNum to -999.
     */
    internal var micNum = -1
    internal var isForbidden = false

    /**
     * The constructor used for normal display. It snapshots the mic and forbid state from the bean
     * and creates the avatar frame manager, which needs the host activity.
     */
    constructor(activity: FragmentActivity, userInfo: RoomUserBean, onShowOtherDialog: (() -> Unit)? = null) : this() {
        this.hostActivity = activity
        this.userInfo = userInfo
        this.isOnMic = userInfo.isOnMic
        this.micNum = userInfo.micNum
        this.isForbidden = userInfo.isForbidden
        this.onShowOtherDialog = onShowOtherDialog
        avatarFrameDialogManager = AvatarFrameDialogManager(hostActivity)
    }

    override fun openBlurEffect(): Nothing? = null

    /**
     * True only when the secondary constructor ran, because that is the only place hostActivity is
     * assigned.
     */
    override fun isInitialized(): Boolean = this::hostActivity.isInitialized

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRoomBusinessCardBinding {
        return DialogRoomBusinessCardBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the room engine is already gone, the dialog dismisses itself and skips all setup, so
        // no views are filled or listeners attached.
        val roomEngine = MajlisCoreEngine.roomEngine ?: return dismissAllowingStateLossSafely()
        initData(roomEngine)
        initView(roomEngine)
        initEvent(roomEngine)
        initObserve(roomEngine)
    }

    override fun onStart() {
        super.onStart()
        // Re-reads the silence state each time the dialog starts. This makes a change made while
        // the dialog was stopped show up when it becomes visible again.
        val roomEngine = MajlisCoreEngine.roomEngine ?: return
        initData(roomEngine)
        refreshSilenceImage()
    }

    private fun initData(roomEngine: RoomEngine) {
        // Looks for the mic seat holding this user. If the user is on no seat, nothing matches and
        // isSilenceByMe keeps its previous value.
        roomEngine.childMicEngine.micList
            .find { it.userInfo?.id == userInfo.id }
            ?.userInfo
            ?.let { isSilenceByMe = it.isSilenceByMe }
    }

    private fun initObserve(roomEngine: RoomEngine) {
        val micEngine = roomEngine.childMicEngine
        observe(roomEngine.childMemberGroupEngine.memberGroupNameChangeFlow()) {
            // Updates the group name only if the level view was added to layoutInfo. Otherwise the
            // null-safe call does nothing.
            binding.layoutInfo.findViewById<MemberLevelMarkView>(com.common.support.majlis.ui.R.id.majlis_room_member_level_view)?.updateGroupName(it)
        }
        observe(micEngine.userOnMicFlow()) { model ->
            if (model.mic.userInfo?.id != userInfo.id) {
                return@observe
            }
            runOnUiThread {
                val userInfo = userInfo
                // Updates both the shared bean and the dialog's own fields. Taking a seat also
                // clears isForbidden, then the marks, magic card button and all three icons are
                // redrawn.
                userInfo.isOnMic = true
                userInfo.micNum = model.mic.micNum
                this.isOnMic = true
                micNum = model.mic.micNum
                isForbidden = false
                initInfoMarkLayout(roomEngine)
                binding.groupMagicCard.visible()
                refreshMicView()
                refreshForbiddenView()
                refreshSilenceImage()
            }
        }
        observe(micEngine.userDownMicFlow()) { model ->
            if (model.user.id != userInfo.id) {
                return@observe
            }
            runOnUiThread {
                userInfo.isOnMic = false
                // Uses -999 as the "no seat" value for both the bean and the field. isForbidden is
                // left as it was.
                userInfo.micNum = -999
                isOnMic = false
                micNum = -999
                initInfoMarkLayout(roomEngine)
                binding.groupMagicCard.gone()
                refreshMicView()
                refreshForbiddenView()
                refreshSilenceImage()
            }
        }
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DISMISS_ALL_DIALOG)) {
            // Dismisses only while a dialog window exists, so a fragment with no window ignores
            // the broadcast.
            if (dialog != null) {
                dismissAllowingStateLossSafely()
            }
        }
        observe(roomEngine.childUserEngine.roomForbidFlow()) {
            if (it.targetUser.id != userInfo.id) {
                return@observe
            }
            runOnUiThread {
                // Copies the new forbid state into the bean, then into the field that
                // refreshForbiddenView reads.
                userInfo.isForbidden = it.isForbid
                isForbidden = userInfo.isForbidden
                refreshForbiddenView()
            }
        }
        observe(roomEngine.userLogoutRoomFlow()) {
            if (it.user.id != userInfo.id) {
                return@observe
            }
            runOnUiThread {
                dismissAllowingStateLossSafely()
            }
        }
        // A seat change alters only the seat number and the marks that show it. The mic, forbid
        // and silence icons keep their state.
        observe(micEngine.toggleMicNumFlow()) {
            if (it.user.id != userInfo.id) {
                return@observe
            }
            runOnUiThread {
                userInfo.micNum = it.newMicNum
                micNum = it.newMicNum
                initInfoMarkLayout(roomEngine)
            }
        }
    }

    private fun initView(roomEngine: RoomEngine) = with(binding) {
        showDecoration()

        // The controller is built only for its effect on includeGameInfo and is not kept. It is
        // skipped when the user has no game info.
        userInfo.gameInfoModel?.also {
            ProfileCardGameUserInfoUiController(
                includeGameInfo,
                it,
                GameUserInfoBaseUiController.GameUserInfoTheme.IN_ROOM
            )
        }

        ivSilence.rotationYRtlIf180Else0()
        // The custom frame is shown only when frame info exists and reports itself effective.
        // Otherwise the default frame is shown.
        if (userInfo.avatarFrameInfo != null && userInfo.avatarFrameInfo!!.isEffective()) {
            ivAvatarFrameDefault.gone()
            ivAvatarFrame.visible()
            ivAvatarFrame.setFrame(userInfo.avatarFrameInfo)
        } else {
            ivAvatarFrameDefault.visible()
            ivAvatarFrame.gone()
        }

        ImageUtil.setUserAvatar(ivAvatar, userInfo.avatarUrl)
        tvUserName.text = userInfo.nickname

        initHonorMarkLayout()

        // With a premium ID level, the plain text is emptied and the numeric showId, converted
        // with safeToLong, is drawn by ivPremiumId. Otherwise formatted text is shown.
        if (userInfo.uniqueIdLevelType != UniqueIdLevelType.NONE) {
            ivPremiumId.visible()
            tvUserId.visible()
            tvUserId.text = ""
            ivPremiumId.setUniqueId(userInfo.showId.safeToLong(), userInfo.uniqueIdLevelType)
        } else {
            ivPremiumId.gone()
            tvUserId.visible()
            tvUserId.text = UserInfoUtils.getShowIdText(resources, userInfo.showId)
        }

        ivOfficial.setVisibility(if (userInfo.isOfficial) View.VISIBLE else View.GONE)

        val roleRes = ImageUtil.getBusinessCardUserRoleTypeRes(userInfo.roomRole)
        // A positive resource means the role has a badge. Only then are the label text and color
        // from getRoomRoleStringRes applied.
        if (roleRes > 0) {
            ivUserRole.visible()
            tvUserRole.visible()
            val (textRes, textColorRes) = getRoomRoleStringRes(userInfo.roomRole)
            tvUserRole.text = string(textRes)
            tvUserRole.setTextColor(color(textColorRes))
            ivUserRole.setBackgroundResource(roleRes)
            ivUserRole.rotationYRtlIf180Else0()
        }

        initInfoMarkLayout(roomEngine)

        refreshSilenceImage()

        if (userInfo.isOnMic) groupMagicCard.visible() else groupMagicCard.gone()

        // Action controls appear only on another user's card. An owner gets set-role, mic, forbid
        // and kick for anyone. A manager gets mic, forbid and kick only for targets that are
        // neither owner nor manager. Other viewers get none of these.
        if (userInfo.id != MajlisConfig.userId) {
            groupGift.visible()

            val roleEngine = roomEngine.childRoleEngine
            if (roleEngine.isRoomOwner()) {
                groupSetRole.visible()
                groupMic.visible()
                groupForbid.visible()
                groupKickRoom.visible()
                ivKickRoom.rotationYRtlIf180Else0()
                viewDotLine.visible()
            } else if (roleEngine.isRoomManager()) {
                if (userInfo.roomRole != RoomRoleType.OWNER && userInfo.roomRole != RoomRoleType.MANAGER) {
                    groupMic.visible()
                    groupForbid.visible()
                    groupKickRoom.visible()
                    ivKickRoom.rotationYRtlIf180Else0()
                    viewDotLine.visible()
                    refreshForbiddenView()
                }
            }

            // The relation lookup is asynchronous, so the friend button is configured later in
            // showFriendView.
            requestUserRelation()
            // These refreshes only change icons whose control is visible. They must therefore run
            // after the visibility choices above.
            refreshMicView()
            refreshForbiddenView()
        } else {
            // On one's own card, the friend, gift, mention and report entries are hidden.
            groupFriend.gone()
            groupGift.gone()
            ivAt.gone()
            ivReport.gone()
        }
    }

    private fun showDecoration() {
        // The decoration scales with screen width, and multiplication comes before division to
        // limit integer rounding. For a 1080 px wide screen, height is 288*1080/750 = 414 and the
        // top margin is 414*176/288 = 253.
        val decorateHeight = 288 * ScreenUtils.getAppScreenWidth() / 750
        val decorateTopMargin = decorateHeight * 176 / 288

        binding.ivDecoration.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // A negative top margin lifts the decoration 253 px in the example above the card's
            // top edge, so it overlaps the area above the card.
            topMargin = -decorateTopMargin
        }
        binding.ivDecoration.setHeight(decorateHeight)

        //装饰
        ImageUtil.showUserDecorateIfHad(
            userInfo.decorateInfo,
            binding.ivDecoration,
            startTimer = true
        )
    }

    internal fun refreshMicView() {
        with(binding) {
            // Shows the kick-from-mic icon when the user is seated and the invite icon otherwise.
            // It does nothing while the mic control is hidden.
            if (groupMic.visibility == View.VISIBLE) {
                ivMic.setImageResource(
                    if (isOnMic) R.drawable.majlis_ic_room_business_card_kick_mic
                    else R.drawable.majlis_ic_room_business_card_invite_mic
                )
            }
        }
    }

    /**
     * Rebuilt from userInfo and the room's member group name at setup and on each mic or
     * seat-change event, so the marks follow the current seat state.
     */
    private fun initInfoMarkLayout(roomEngine: RoomEngine) {
        binding.layoutInfo.apply {
            init(getDP(4))
            addMemberLevelView(userInfo, roomEngine.roomInfo.memberGroupName)
            addLevelView(userInfo.level)
            addSexView(userInfo.sex)
        }
    }

    private fun initHonorMarkLayout() {
        binding.layoutHonor.apply {
            init(getDP(4))
            addContributeRankingView(userInfo.dailyContributeRanking, userInfo.weeklyContributeRanking)
            addVipIconLevelView(userInfo.vipLevel, getDP(26f))
            addMedalView(userInfo.userMedal, customDividerWidthInPx = getDP(2))
            // The honor row is made visible only when at least one mark was added. Otherwise it
            // keeps its layout visibility.
            if (childCount > 0) {
                visible()
            }
        }
    }

    /**
     * Maps a role to a pair of string resource and color resource. Roles other than owner, manager
     * and member map to 0 to 0.
     */
    private fun getRoomRoleStringRes(roleType: RoomRoleType): Pair<Int, Int> {
        return when (roleType) {
            RoomRoleType.OWNER -> R.string.majlis_member_host to R.color.majlis_FF4D3006
            RoomRoleType.MANAGER -> R.string.majlis_member_admin to R.color.majlis_FF2E073C
            RoomRoleType.MEMBER -> R.string.majlis_member_member to R.color.majlis_FF093A57
            else -> 0 to 0
        }
    }

    private fun requestUserRelation() {
        // Queries the relation with the target user. Only UserRelationType.FRIEND counts as a
        // friend; any other result shows the add-friend form.
        hostActivity.request({
            MajlisCoreEngine.userEngine.childFriendEngine.queryRelation(userInfo.id)
        }, {
            val isFriend = it == UserRelationType.FRIEND
            showFriendView(isFriend)
        })
    }

    internal fun refreshForbiddenView() = with(binding) {
        // Swaps the icon only while ivForbid is visible: the forbidden image when isForbidden is
        // set, and the not-forbidden image otherwise.
        if (ivForbid.visibility == View.VISIBLE) {
            if (isForbidden) {
                ivForbid.setImageResource(R.drawable.majlis_ic_room_business_card_forbidden)
            } else {
                ivForbid.setImageResource(R.drawable.majlis_ic_room_business_card_not_forbidden)
            }
        }
    }

    internal fun refreshSilenceImage() = with(binding) {
        // The silence toggle appears only for a seated user who is not the current user. The icon
        // reflects the local isSilenceByMe flag.
        ivSilence.setVisibility(if (isOnMic && userInfo.id != MajlisConfig.userId) View.VISIBLE else View.GONE)
        if (ivSilence.visibility == View.VISIBLE) {
            if (isSilenceByMe) {
                ivSilence.setImageResource(R.drawable.majlis_ic_room_business_card_no_sound)
            } else {
                ivSilence.setImageResource(R.drawable.majlis_ic_room_business_card_have_sound)
            }
        }
    }

    private fun initEvent(roomEngine: RoomEngine) = with(binding) {
        // Most handlers below call dismiss first and then open the next screen or dialog, so this
        // card is closed before the follow-up appears.
        viewEmpty.unifiedClick { dismiss() }

        ivAvatar.unifiedClick {
            dismiss()
            UserInfoActivity.start(hostActivity, userInfo.id)
        }

        ivReport.unifiedClick {
            dismiss()
            ReportDialog.show(
                hostActivity,
                ReportType.USER,
                ReportModel(
                    id = userInfo.id,
                    image = userInfo.avatarUrl,
                    name = userInfo.nickname
                )
            )
        }

        ivSilence.unifiedClick {
            // Toggles the current flag. changeSilenceState applies it to the engine and redraws
            // the icon.
            val isSilence = !isSilenceByMe
            changeSilenceState(roomEngine, isSilence)
        }

        ivAt.unifiedClick {
            dismiss()
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_USER_INFO_CARD_CLICK_AT)
            // Asks the room UI, through a notification, to insert a mention of this user as a
            // compact entity.
            NotificationPublisher.publishNotification(
                NotificationEvent.ROOM_AT_USER, userInfo.convertToTinyEntity()
            )
        }

        viewAvatarFrameBg.unifiedClick {
            dismiss()
            avatarFrameDialogManager.showDialog(BottomUserModel(userInfo))
            // Runs after the next dialog is requested, so the caller learns another dialog
            // replaced this card.
            onShowOtherDialog?.invoke()
            // 埋点
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_BACKPACK_AVATAR_FRAME_SEND_CLICK)
        }

        viewMagicCardBg.unifiedClick {
            dismiss()
            // 埋点
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_MAGIC_CARD_OPEN)
            magicCardDialogManager.showDialog(BottomUserModel(userInfo))
            onShowOtherDialog?.invoke()
            // 埋点
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_BACKPACK_AVATAR_FRAME_SEND_CLICK)
        }

        viewGiftBg.unifiedClick {
            dismiss()
            // The gift dialog is opened through a notification carrying the target user and the
            // profile-card source, not by a direct call.
            NotificationPublisher.publishNotification(
                NotificationEvent.SHOW_SEND_GIFT_DIALOG,
                SendGiftParamModel(BottomUserModel(userInfo), from = SendGiftFromType.USER_PROFILE_CARD)
            )
            MajlisCoreEngine.trackEventEngine.trackGiftVisitEvent(TrackVisitEventType.GIFT_DIALOG_OPEN, TrackGiftSource.USER_CARD)
            onShowOtherDialog?.invoke()
        }

        viewSetRole.unifiedClick {
            dismiss()

            // Members and managers go to SetRoleDialog with their current role. Anyone else, such
            // as a non-member, gets InviteMemberDialog.
            if (userInfo.roomRole == RoomRoleType.MEMBER || userInfo.roomRole == RoomRoleType.MANAGER) {
                SetRoleDialog(
                    userInfo.id,
                    userInfo.nickname,
                    userInfo.roomRole
                ).show(parentFragmentManager)
            } else {
                InviteMemberDialog(
                    userInfo.id,
                    userInfo.nickname,
                ).show(parentFragmentManager)
            }
        }

        viewMic.unifiedClick {
            dismiss()
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_USER_INFO_CARD_CLICK_INVITE_MIC)

            // isOnMic is read when the click happens. A seated user gets the kick-down
            // confirmation and action, others get the invite confirmation and action.
            if (isOnMic) {
                TipsDialog.Builder()
                    .setContentRes(R.string.majlis_business_card_down_mic_tip)
                    .setOkCancelBtn(KickDownMicRequestAction(this@BusinessCardDialog, roomEngine))
                    .buildAndShow(hostActivity)
            } else {
                TipsDialog.Builder()
                    .setContentRes(R.string.majlis_business_card_invite_mic_tip)
                    .setOkCancelBtn(InviteOnMicRequestAction(this@BusinessCardDialog, roomEngine))
                    .buildAndShow(hostActivity)
            }
        }

        viewForbid.unifiedClick {
            dismiss()

            // The same pattern as the mic button: the confirmation text and action depend on
            // isForbidden at click time.
            if (isForbidden) {
                TipsDialog.Builder()
                    .setContentRes(R.string.majlis_business_card_cancel_forbid_tip)
                    .setOkCancelBtn(BusinessCardCancelForbidClick(this@BusinessCardDialog, roomEngine, binding))
                    .buildAndShow(hostActivity)
            } else if (!isForbidden) {
                TipsDialog.Builder()
                    .setContentRes(R.string.majlis_business_card_forbid_tip)
                    .setOkCancelBtn(BusinessCardForbidClick(this@BusinessCardDialog, roomEngine, binding))
                    .buildAndShow(hostActivity)
            }
        }

        viewKickRoom.unifiedClick {
            dismiss()
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_USER_INFO_CARD_CLICK_KICK)
            // After confirmation, the kick request runs on the host activity. Both handlers hold a
            // reference to this dialog.
            TipsDialog.Builder()
                .setContentRes(R.string.majlis_business_card_kick_tip)
                .setOkCancelBtn({
                    hostActivity.request(
                        BusinessCardKickOutRequest(roomEngine, this@BusinessCardDialog),
                        KickSuccessHandler(this@BusinessCardDialog),
                        KickFailHandler(this@BusinessCardDialog)
                    )
                })
                .buildAndShow(hostActivity)
        }

        tvUserId.unifiedClick {
            // Shows a toast only when the returned service is a ClipboardManager. The clip is
            // labeled with the package name and holds showId as text.
            val clipboardManager = hostActivity.getSystemService(s.d(byteArrayOf(), ""))
            if (clipboardManager is ClipboardManager) {
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(hostActivity.packageName, userInfo.showId.toString())
                )
                toastRes(R.string.majlis_business_card_copied)
            }
        }
    }

    /**
     * Calls the engine to turn the user's voice off or on, then updates the local flag and icon
     * unconditionally, since the engine calls return nothing here.
     */
    internal fun changeSilenceState(roomEngine: RoomEngine, isSilence: Boolean) {
        if (isSilence) {
            roomEngine.childMicEngine.turnOffUserVoice(userInfo.id)
        } else {
            roomEngine.childMicEngine.turnOnUserVoice(userInfo.id)
        }
        isSilenceByMe = isSilence
        refreshSilenceImage()
    }

    /**
     * Called once the relation is known. The icon, label and click listener are all set here, so
     * the friend entry has no handler before this runs.
     */
    private fun showFriendView(isFriend: Boolean) = with(binding) {
        groupFriend.visible()
        ivFriendIcon.setImageResource(
            if (isFriend) {
                R.drawable.majlis_ic_businesscard_send_message
            } else {
                R.drawable.majlis_ic_businesscard_add_friend
            }
        )
        tvFriend.text = hostActivity.resources.getString(
            if (isFriend) {
                R.string.majlis_business_card_send_message
            } else {
                R.string.majlis_business_card_add_friend
            }
        )
        viewFriendBg.unifiedClick {
            dismiss()
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.BUSINESS_CARD_CLICK_ADD_FRIEND)

            // isFriend is captured from the relation result. Friends open a chat, and anyone else
            // gets a friend request.
            if (isFriend) {
                gotoChatPage()
            } else {
                requestAddFriend()
            }
        }
    }

    private fun requestAddFriend() {
        // Stops if the fragment is no longer attached to an activity. A frozen wallet shows a tip
        // instead of sending the request.
        val ctx = activity ?: return
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(ctx)
            return
        }
        hostActivity.request(
            { MajlisCoreEngine.userEngine.childFriendEngine.addFriend(userInfo.id) },
            AddFriendSuccessHandler,
            ApplyFriendFailForwarder()
        )
    }

    private fun gotoChatPage() {
        // Opens a one-to-one chat, passing the single conversation type value and a FriendModel
        // built from this user.
        ChatDetailActivity.start(hostActivity, ChatConvType.SINGLE.value, FriendModel(userInfo))
    }
}
