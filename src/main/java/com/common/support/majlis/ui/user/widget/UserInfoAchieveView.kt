/*
 * Renders the achievement section of a user profile: a VIP level icon, gold/silver/copper medal
 * counts with three worn-medal slots, and a four-column gift wall. The host calls initObserver,
 * initRequest and initData; initData stores the profile's UserInfoBasicModel, which the gift-item
 * callback, the medal click and prepareGotoSendGift all read and which makes them return early
 * while it is still null. Tapping a gift opens GiftWallUserDialog; sending from it asks the user
 * engine which room the profile user is in, then opens that room with gift parameters or falls
 * back to a chat page. The medal red dot is only wired up for the user's own profile.
 */
package com.common.support.majlis.ui.user.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.common.support.majlis.core.data.request.GiftWallModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UserRedDotType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.databinding.MajlisUserinfoAchieveBinding
import com.common.support.majlis.ui.databinding.MajlisUserinfoItemBadgeBinding
import com.common.support.majlis.ui.databinding.MajlisUserinfoItemBadgeItemBinding
import com.common.support.majlis.ui.databinding.MajlisUserinfoItemGiftBinding
import com.common.support.majlis.ui.databinding.MajlisUserinfoItemVipBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.gift.widget.GiftWallUserDialog
import com.common.support.majlis.ui.global.MajlisUIGlobalWebData
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.user.UserInfoViewModel
import com.common.support.majlis.ui.user.utils.UserInfoUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.DP
import com.common.support.utils.string
import com.common.support.utils.ToastUtils
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.invokeAfterVisible
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.resize
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UserInfoAchieveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val userEngine by lazy { MajlisCoreEngine.userEngine }

    private val configEngine by lazy { MajlisCoreEngine.configEngine }

    private val trackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }

    /**
     * Inflating with this as the parent attaches the layout to the view itself, and the binding is
     * bound to the returned root.
     */
    private val binding = MajlisUserinfoAchieveBinding.bind(View.inflate(context, R.layout.majlis_userinfo_achieve, this))

    /**
     * The click callback reads userInfoBasicModel when it fires, so gift taps are ignored until
     * initData has stored a model.
     */
    private val giftWallAdapter =
        UserInfoGiftAdapter(context) { view: View, item: GiftWallModel ->
            val context = context as FragmentActivity? ?: return@UserInfoGiftAdapter
            val userInfoBasicModel = userInfoBasicModel ?: return@UserInfoGiftAdapter
            val id = userInfoBasicModel.id
            view.isEnabled = true

            // The third argument is true only when the shown profile belongs to the logged-in
            // user.
            GiftWallUserDialog.buildAndShow(context, item, id == userEngine.getMyUserId()) { dialog: GiftWallUserDialog, data: GiftWallModel ->
                if (data.takeOff) {
                    ToastUtils.safeShowToast(R.string.majlis_userinfo_gift_takeoff_tip.string())
                } else {
                    prepareGotoSendGift(dialog, data)
                    trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_SEND_GIFT)
                }
            }
        }

    /**
     * Falls back to 0 when there is no room engine or no room info; prepareGotoSendGift requires a
     * room id above 0, so 0 never counts as a match.
     */
    private val currentRoomId: Long get() = MajlisCoreEngine.getRoomEngine()?.roomInfo?.roomId ?: 0L

    private var userInfoBasicModel: UserInfoBasicModel? = null

    /**
     * VIP level changes from the view model re-render the icon at any time, while the medal
     * red-dot flow is only observed on the user's own profile.
     */
    fun initObserver(lifecycleOwner: LifecycleOwner, viewModel: UserInfoViewModel, isSelf: Boolean) {
        lifecycleOwner.observe(viewModel.vipLevelData) {
            initVipData(binding.includeVip, it)
        }
        if (isSelf) {
            lifecycleOwner.observe(userEngine.medalNewDotFlow()) {
                showMedalNewDot(it)
            }
        }
    }

    private fun showMedalNewDot(show: Boolean) {
        // invisible rather than gone keeps the dot's space in the layout, so the badge row does
        // not shift when the dot toggles.
        binding.includeBadge.ivPoint.run { if (show) visible() else invisible() }
    }

    /**
     * Fetches the red-dot state once for the own profile and feeds its medal flag into the same
     * dot view that the flow in initObserver drives.
     */
    fun initRequest(lifecycleOwner: LifecycleOwner, isSelf: Boolean) {
        if (isSelf) {
            UserInfoUtils.requestMyDotInfo(lifecycleOwner.lifecycleScope, true) {
                showMedalNewDot(it.showMedalNewDot)
            }
        }
    }

    /**
     * totalModel is read once per call; when it is null, medal counts stay hidden, the three badge
     * slots show placeholders and the gift wall is empty.
     */
    fun initData(lifecycleOwner: LifecycleOwner, viewModel: UserInfoViewModel, isSelf: Boolean) {
        val totalModel = viewModel.totalModel
        this.userInfoBasicModel = totalModel?.userInfo
        //vip
        binding.groupVip.invokeAfterVisible(isSelf) { group ->
            val vipLevel = userInfoBasicModel?.vipLevel ?: 0L
            binding.root.unifiedClick {
                group.context.startActivity(Intent(group.context, VipMainActivity::class.java))
                if (isSelf) {
                    trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_VIP)
                }
            }
            initVipData(binding.includeVip, vipLevel)
        }

        //勋章
        initBadgesData(binding.includeBadge, lifecycleOwner, viewModel, isSelf)

        //礼物墙
        initGiftData(binding.includeGift, viewModel)
    }


    /**
     * For example, vipLevel 3 draws the level icon at 24dp, while 0 or a negative level resizes
     * the view to 26dp and shows the unlock drawable.
     */
    private fun initVipData(binding: MajlisUserinfoItemVipBinding, vipLevel: Long) {
        if (vipLevel > 0) {
            VipUtils.showVipIconLevelWithSize(binding.ivVip, vipLevel, 24f.DP)
        } else {
            binding.ivVip.run { resize(26.DP, 26.DP) }
            binding.ivVip.setImageResource(R.drawable.majlis_ic_vip_unlock)
        }
    }

    private fun initBadgesData(
        binding: MajlisUserinfoItemBadgeBinding,
        lifeOwner: LifecycleOwner,
        viewModel: UserInfoViewModel,
        isSelf: Boolean
    ) {
        binding.root.unifiedClick {
            // The red dot is cleared on the server only when it is currently shown on the own
            // profile, which avoids a request for every tap.
            if (isSelf && binding.ivPoint.isVisible) {
                UserInfoUtils.requestClickRedDotInfo(lifeOwner.lifecycleScope, UserRedDotType.MEDAL)
            }
            // The medal URL is built in a main-scope coroutine and gets id 0 for the own profile,
            // or the profile's id otherwise; the tracking event below fires without waiting for
            // it.
            MainScope().launch {
                val model = userInfoBasicModel ?: return@launch
                val medalUrl = configEngine.getH5UrlConfig().run {
                    MajlisUIGlobalWebData.medalUrl(medalUrl, if (model.id == userEngine.getMyUserId()) 0L else model.id)
                }
                MajlisWebActivity.Builder(context, medalUrl).start()
            }
            if (isSelf) {
                trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_MY_MEDAL)
            } else {
                trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_ME_MEDAL)
            }
        }
        // Each count defaults to 0, and its text view is only filled and shown when the count is
        // above 0.
        val userMedal = viewModel.totalModel?.userInfo?.userMedal
        (userMedal?.goldNum ?: 0L).let { goldNum ->
            binding.tvGold.invokeAfterVisible(goldNum > 0) {
                it.text = "${goldNum}"
            }
        }

        (userMedal?.silverNum ?: 0L).let { silverNum ->
            binding.tvSilver.invokeAfterVisible(silverNum > 0) {
                it.text = "${silverNum}"
            }
        }

        (userMedal?.copperNum ?: 0L).let { copperNum ->
            binding.tvCopper.invokeAfterVisible(copperNum > 0) {
                it.text = "${copperNum}"
            }
        }

        // initData may run more than once, so old badge views are removed; without this each call
        // would append three more slots.
        if (binding.llBadgeItem.childCount != 0) {
            binding.llBadgeItem.removeAllViews()
        }

        // Plain let (not ?.let) runs even when the list is null, which still yields three empty
        // slots.
        userMedal?.wearModelList.let { sList ->
            // 固定三个位置，按佩戴位置 seat（从 1 开始）填充
            val wearList = arrayListOf<UserInfoMedalWearModel?>(null, null, null)
            wearList.indices.forEach { index ->
                val seat = index + 1
                // Only the first model with a matching seat is used, and seats outside 1..3 are
                // dropped; for example seats [2, 5] give [null, seat-2 model, null].
                wearList[index] = sList?.firstOrNull {
                    val field = it.seat
                    field == seat
                }
            }

            wearList.forEachIndexed { index, model ->
                MajlisUserinfoItemBadgeItemBinding.bind(View.inflate(this.context, R.layout.majlis_userinfo_item_badge_item, null)).run {
                    // -2 is WRAP_CONTENT for both width and height, and every slot gets a 7.5dp
                    // start margin.
                    binding.llBadgeItem.addView(this.root, LayoutParams(-2, -2).apply {
                        marginStart = 7.5f.DP.toInt()
                    })
                    // A rank of 0 (or an empty slot) hides the title, though its text is still
                    // set.
                    val rank: Long = model?.rank ?: 0L
                    tvBadgeTitle.also {
                        if (rank > 0) {
                            it.visible()
                        } else {
                            it.gone()
                        }
                    }.text = rank.toString().let {
                        context.getString(R.string.majlis_common_no_point, it)
                    }
                    // A missing model or icon passes an empty string together with the placeholder
                    // drawable.
                    ImageUtil.setImage(
                        ivBadge, model?.icon ?: "", R.drawable.majlis_ic_userinfo_badge_placeholder
                    )
                }
            }


        }
    }

    private fun initGiftData(binding: MajlisUserinfoItemGiftBinding, viewModel: UserInfoViewModel) {
        binding.root.interceptClick()
        binding.rvGift.run {
            isFocusable = false
            disableAllAnimation()
            // The grid has four columns and refuses vertical scrolling, so it does not scroll on
            // its own.
            layoutManager = object : GridLayoutManager(context, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = giftWallAdapter
        }

        // A null gift wall list is replaced by an empty one, which clears the adapter.
        giftWallAdapter.setData(viewModel.totalModel?.giftWallList.orEmpty())
    }

    /**
     * 对方在当前所在房间时进房送礼，否则进入与对方的私聊页
     */
    private fun prepareGotoSendGift(dialog: GiftWallUserDialog, data: GiftWallModel) {
        val context = this.context as FragmentActivity? ?: return
        val userInfo = userInfoBasicModel ?: return
        // request runs the online-room lookup and hands its result, which may be null, to the
        // callback.
        context.request({
            userEngine.requestUserOnlineRoom(userInfo.id)
        }) {
            // A null result becomes 0 and therefore leads to the chat branch.
            val roomId = it ?: 0L
            // For example, an online room of 1001 while the viewer is in room 1001 opens the room,
            // while 1001 against a current room of 0 opens the chat.
            if (roomId > 0L && roomId == currentRoomId) {
                dialog.dismissAllowingStateLossSafely()
                val finalGiftModel = SendGiftParamModel(
                    BottomUserModel(userInfo.createFriendEntity()), data.giftId, from = SendGiftFromType.OTHER
                )
                // The extras bundle carries a true boolean under one key and the
                // SendGiftParamModel, built from the profile user and gift id, under another.
                JumpUtil.openRoomPage(context, roomId, extraData = Bundle().apply {
                    putBoolean(s.d(byteArrayOf(), ""), true)
                    putParcelable(s.d(byteArrayOf(), ""), finalGiftModel)
                })
                NotificationPublisher.publishNotification(NotificationEvent.DISMISS_ALL_DIALOG, Unit)
            } else {
                // The chat path receives the selected gift model as well as the friend entity.
                ChatDetailActivity.startAndClearTop(context, ChatConvType.SINGLE.value, userInfo.createFriendEntity(), data)
            }
        }
    }
}
