/*
 * Shows the current room's profile card and lets a viewer follow, unfollow, join or leave its
 * member group. The card shows avatar, name, ID, level progress, club stats and announcement. On
 * each resume the shared view model fetches room info, and every non-null result fills
 * profileEntity and the follow and join flags, then redraws the views and binds click handlers.
 * Live room-info changes, and join or remove events for the current user, update single views in
 * place without a refetch. The fields joined, followed and dues are the shared state read by
 * setFollowView and setJoinMemberView, so every writer updates them before calling those methods.
 */
package com.common.support.majlis.ui.room.profile

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.text.buildSpannedString
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.common.support.effect.feature.EffectGradientOrientationMode
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.RoomExpInfoModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.config.ConfigEngine
import com.common.support.majlis.core.engine.profile.ProfileEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.JoinRoomFromType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.type.TrackMemberGroupJoinEntranceType
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.FragmentRoomProfileBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.membergroup.MemberGroupJoinDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupNonownerDialog
import com.common.support.majlis.ui.room.setting.RoomSettingActivity
import com.common.support.majlis.ui.user.utils.UserInfoUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.VerticalImageSpan
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.UrlUtils
import com.common.support.utils.color
import com.common.support.utils.copyPlainText
import com.common.support.utils.getDP
import com.common.support.utils.safeToLong
import com.common.support.utils.catchException
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class RoomProfileFragment : BaseFragment() {
    private lateinit var binding: FragmentRoomProfileBinding
    /**
     * Scoped to the host activity, so other fragments in the same activity get this same view
     * model instance and its room info.
     */
    private val vm: RoomProfileViewModel by activityViewModels { RoomProfileViewModel.factory }

    /**
     * Assigned only by the roomInfo observer; initView, initEvent and every click handler read it,
     * so none of them may run before the first emission or the lateinit access throws.
     */
    internal lateinit var profileEntity: RoomProfileModel
    /**
     * Written by the fetch result, the join and remove flows, and the join and unjoin success
     * paths; the fragment itself is handed to the unjoin success handlers.
     */
    internal var joined: Boolean = false
    internal var followed: Boolean = false

    private val roomEngine: RoomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    /**
     * Created lazily from the room engine on first access and destroyed in onDestroySafely.
     */
    private val profileEngine: ProfileEngine by lazy { roomEngine.createChildProfileEngine() }
    internal val roleEngine: RoleEngine by lazy { roomEngine.childRoleEngine }
    private val configEngine: ConfigEngine by lazy { MajlisCoreEngine.configEngine }

    /**
     * Invoked only after a successful member-group join, once the follow-up dialog has been shown.
     */
    var dismissListener: (() -> Unit)? = null
    /**
     * Member-group fee shown on the join button; at zero or below the fee segment is left out.
     */
    private var dues = 0

    private fun initObserve() {
        // Each event carries a set of change types, and only fields whose type is in the set are
        // applied. An event holding just NAME leaves the avatar, the announcement and the other
        // fields untouched.
        observe(roomEngine.roomInfoChangeFlow()) {
            if (it.changeType.contains(RoomInfoChangeType.NAME)) {
                binding.tvName.text = it.name
            }
            if (it.changeType.contains(RoomInfoChangeType.IMAGE)) {
                // A local image URL, when present, wins over the remote one.
                ImageUtil.setRoomAvatar(binding.ivImage, it.localImageUrl ?: it.imageUrl)
            }
            if (it.changeType.contains(RoomInfoChangeType.ANNOUNCEMENT)) {
                binding.tvAnnouncement.text = it.announcement
            }
            if (it.changeType.contains(RoomInfoChangeType.MEMBER_NUM)) {
                binding.tvMember.text = it.memberNum.toString()
            }
            if (it.changeType.contains(RoomInfoChangeType.MEMBER_GROUP_MAME)) {
                if (it.memberGroupName.isEmpty()) binding.tvGroupName.gone()
                else {
                    binding.tvGroupName.visible()
                    binding.tvGroupName.text = it.memberGroupName
                }
            }
            // The button is redrawn only for non-members, since the joined state shows no fee.
            if (it.changeType.contains(RoomInfoChangeType.DUES)) {
                this.dues = it.dues
                if (!joined) {
                    setJoinMemberView()
                }
            }
            logD(logTag) { "room info changed" }
        }

        // Runs on every fetch, so initView and initEvent re-run and click handlers are rebound
        // each time. The root view becomes visible here, once data exists.
        observe(vm.roomInfo.filterNotNull()) {
            binding.root.visible()
            profileEntity = it
            dues = it.dues
            joined = it.hasJoinMember
            followed = it.hasFollow
            initView()
            initEvent()
        }

        // Only the current user's join matters; joining the member group also counts as following,
        // so both flags become true.
        observe(roomEngine.childRoleEngine.joinMemberFlow()) {
            if (it.user.id == MajlisConfig.userId) {
                followed = true
                joined = true
                setJoinMemberView()
                setFollowView()
            }
        }

        // Leaving keeps followed unchanged. Because joined is now false, setFollowView makes the
        // follow button visible again.
        observe(roomEngine.childRoleEngine.removeMemberFlow()) {
            if (it.userId == MajlisConfig.userId) {
                joined = false
                setJoinMemberView()
                setFollowView()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoomProfileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        super.onFirstUserVisible(savedInstanceState)
        // Observers are registered once, on first user visibility. Wrapping them in catchException
        // keeps a failure there from propagating.
        catchException { initObserve() }
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including a return from RoomSettingActivity, triggers a fetch, and the
        // result arrives through vm.roomInfo.
        vm.fetchRoomInfo()
    }

    private fun initView() {
        binding.ivExpInfo.rotationYRtlIf180Else0()
        ImageUtil.setRoomAvatar(binding.ivImage, profileEntity.imageUrl)
        binding.tvName.text = profileEntity.name
        // 两个 id 选一个展示
        if (profileEntity.uniqueIdLevelType == UniqueIdLevelType.NONE) {
            binding.tvId.visible()
            binding.uivId.gone()
            binding.tvId.text = buildSpannedString {
                append(UserInfoUtils.getShowIdText(resources, profileEntity.showId))
                val copyBitmap = ContextCompat.getDrawable(binding.root.context, R.drawable.majlis_ic_copy_blue)
                    ?.toBitmap()
                // One space separates the ID from the icon, and a second space is the character
                // the image span replaces. If the drawable fails to load, only the separator
                // remains.
                append(" ")
                copyBitmap?.let {
                    val copyIcon = VerticalImageSpan(binding.root.context, it)
                    val iconStart = length
                    append(" ")
                    setSpan(copyIcon, iconStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        } else {
            binding.tvId.invisible()
            binding.uivId.visible()
            // The unique-ID widget takes the show ID parsed to a Long through safeToLong.
            binding.uivId.setUniqueId(profileEntity.showId.safeToLong(), profileEntity.uniqueIdLevelType)
        }

        showExpInfo()
        // The owner gets the settings entry instead of the follow and join buttons.
        if (profileEntity.isOwner) {
            binding.tvFollow.gone()
            binding.tvJoin.gone()
            binding.ivSettings.visible()
        } else {
            binding.tvJoin.visible()
            binding.ivSettings.gone()
            setFollowView()
            setJoinMemberView()
        }
        // The club tag's position depends on ownership; see moveClubTagView.
        moveClubTagView(profileEntity.isOwner)

        binding.tvMember.text = profileEntity.memberCount.toString()
        binding.tvPoints.text = NumberUtil.formatRound(profileEntity.memberGroupIntegral)
        binding.tvLanguage.text = CountryInfoUtil.getRegionTypeShowName(profileEntity.region)
        binding.tvCountry.text = profileEntity.countryName
        ImageUtil.setImage(
            binding.ivCountry,
            CountryInfoUtil.getNationalFlag(profileEntity.country)
        )
        if (profileEntity.memberGroupName.isEmpty()) binding.tvGroupName.gone()
        else {
            binding.tvGroupName.visible()
            binding.tvGroupName.text = profileEntity.memberGroupName
        }
        binding.tvAnnouncement.text = profileEntity.announcement
        binding.ivOfficial.visibility = if (profileEntity.isOfficial) View.VISIBLE else View.GONE
    }

    private fun showExpInfo() {
        // At full level the bar is pinned at 100 out of 100 and the max-level text replaces the
        // numbers.
        if (profileEntity.isFullLevel) {
            binding.pbLevel.max = 100
            binding.pbLevel.progress = 100
            binding.tvLevelProgress.text = getString(R.string.majlis_max_level_reached)
        } else {
            // Both values are truncated to Int for the bar. For example, exp 1250 with a level max
            // of 5000 fills a quarter of the bar. The label's arguments are passed in reverse
            // order under RTL, so the two numbers swap places in the format.
            binding.pbLevel.max = profileEntity.currentLevelMaxExp.toInt()
            binding.pbLevel.progress = profileEntity.exp.toInt()
            binding.tvLevelProgress.text = if (isRtlLayout()) {
                getString(
                    R.string.majlis_length_format,
                    NumberUtil.formatNumberWithComma(profileEntity.currentLevelMaxExp),
                    NumberUtil.formatNumberWithComma(profileEntity.exp)
                )
            } else {
                getString(
                    R.string.majlis_length_format,
                    NumberUtil.formatNumberWithComma(profileEntity.exp),
                    NumberUtil.formatNumberWithComma(profileEntity.currentLevelMaxExp)
                )
            }
        }
        binding.tvLevel.text = profileEntity.level.toString()
        // The level badge background is picked per level by ImageUtil.
        binding.tvLevel.setBackgroundResource(ImageUtil.getRoomLevelIconRes(profileEntity.level))
    }

    /**
     * The opposite horizontal constraint and the old TOP are cleared first so stale anchors don't
     * fight the new ones. Owners get the tag pinned to the parent end, top-aligned with the member
     * title. Others get it pinned to the parent start, below the member title.
     */
    private fun moveClubTagView(isOwner: Boolean) {
        if (isOwner) {
            ConstraintSet().let {
                it.clone(binding.clClubBg)
                it.clear(binding.clClubTag.id, ConstraintSet.START) //清除位置
                it.clear(binding.clClubTag.id, ConstraintSet.TOP) //清除位置
                it.connect(binding.clClubTag.id, ConstraintSet.END, 0, ConstraintSet.END) //标签位置
                it.connect(binding.clClubTag.id, ConstraintSet.TOP, binding.tvMemberTitle.id, ConstraintSet.TOP) //标签位置
                it.applyTo(binding.clClubBg)
            }
        } else {
            ConstraintSet().let {
                it.clone(binding.clClubBg)
                it.clear(binding.clClubTag.id, ConstraintSet.END)
                it.clear(binding.clClubTag.id, ConstraintSet.TOP)
                it.connect(binding.clClubTag.id, ConstraintSet.START, 0, ConstraintSet.START)
                it.connect(binding.clClubTag.id, ConstraintSet.TOP, binding.tvMemberTitle.id, ConstraintSet.BOTTOM)
                it.applyTo(binding.clClubBg)
            }
        }
    }

    /**
     * The followed flag picks the label, colors, icon and background; the vertical gradient
     * applies only in the unfollowed state and is removed otherwise.
     */
    internal fun setFollowView() {
        binding.tvFollow.apply {
            if (followed) {
                text = getString(R.string.majlis_400010)
                setTextColor(color(R.color.majlis_room_profile_followed))
                setDrawableRelative(0, R.drawable.majlis_ic_room_unfollow)
                setBackgroundResource(R.drawable.majlis_ic_room_info_follow_btn_bg)
                removeGradient()
            } else {
                text = getString(R.string.majlis_400009)
                setTextColor(color(R.color.majlis_room_profile_unfollow))
                setDrawableRelative(0, R.drawable.majlis_ic_room_follow)
                setBackgroundResource(R.drawable.majlis_ic_room_info_unfollow_btn_bg)
                setGradient(
                    EffectGradientOrientationMode.VERTICAL,
                    color(R.color.majlis_FFFFFFFF),
                    color(R.color.majlis_FFF38783)
                )
            }
            // Hidden whenever the user is a member, whatever followed says.
            visibility = if (joined) View.GONE else View.VISIBLE
        }
    }

    internal fun setJoinMemberView() {
        // Members see the quit label and icon.
        if (joined) {
            binding.tvJoin.text = getString(R.string.majlis_400012)
            binding.tvJoin.setTextColor(color(R.color.majlis_room_profile_joined))
            binding.tvJoin.setDrawableRelative(0, R.drawable.majlis_ic_room_quit_member)
        } else {
            // Non-members see the join label. When dues is above 0, it is followed by a colored
            // segment made of a fixed text piece, a 12dp diamond icon, the dues number and another
            // fixed text piece.
            binding.tvJoin.text = buildSpannedString {
                append(getString(R.string.majlis_400011))
                if (dues > 0) {
                    val color = ContextCompat.getColor(binding.root.context, R.color.majlis_FFD88AFF)
                    val span = ForegroundColorSpan(color)
                    val spanPre = length
                    append(s.d(byteArrayOf(), ""))
                    // If no diamond bitmap is available the icon is skipped but the number still
                    // shows.
                    ImageUtil.getDiamondBitmap(binding.root.context, 12.getDP())
                        ?.let {
                            val depositIcon = VerticalImageSpan(binding.root.context, it)
                            val iconStart = length
                            append(" ")
                            setSpan(depositIcon, iconStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    append(dues.toString())
                    append(s.d(byteArrayOf(), ""))
                    // The color span runs from spanPre to the end, so it covers the whole fee
                    // segment, icon included. With dues 50 the colored segment ends with the
                    // number 50 and the closing text piece.
                    setSpan(span, spanPre, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            binding.tvJoin.setTextColor(color(R.color.majlis_room_profile_unjoin))
            binding.tvJoin.setDrawableRelative(0, R.drawable.majlis_ic_room_join)
        }
    }

    private fun initEvent() {
        // Both ID views copy the same showId to the clipboard and show the same toast.
        binding.tvId.unifiedClick {
            it.context.copyPlainText(profileEntity.showId)
            toastRes(R.string.majlis_400003)
        }
        binding.uivId.unifiedClick {
            it.context.copyPlainText(profileEntity.showId)
            toastRes(R.string.majlis_400003)
        }
        binding.ivSettings.unifiedClick {
            startActivity(Intent(requireActivity(), RoomSettingActivity::class.java))
        }
        binding.tvLevel.unifiedClick { showExpInfoDialog() }
        binding.pbLevel.unifiedClick { showExpInfoDialog() }
        binding.ivExpInfo.unifiedClick { showExpInfoDialog() }
        binding.tvLevelProgress.unifiedClick { showExpInfoDialog() }
        binding.tvFollow.unifiedClick {
            MajlisCoreEngine.trackEventEngine.trackRoomFollowClickEvent(1)
            // Chooses by roleEngine state rather than the local followed flag.
            if (roleEngine.isFollowingRoom()) unfollow() else follow()
        }
        binding.tvJoin.unifiedClick {
            // Chooses by roleEngine.isRoomMember() rather than the local joined flag.
            if (roleEngine.isRoomMember()) unjoinMember()
            else joinMember()
        }
    }

    private fun showExpInfoDialog() {
        // The tracking argument is 0 for the owner and 1 for everyone else.
        MajlisCoreEngine.trackEventEngine.trackRoomLevelClickEvent(if (profileEntity.isOwner) 0 else 1)
        if (profileEntity.isOwner) {
            // The owner path opens the room-level web page, with room ID and level taken from
            // roomEngine.roomInfo rather than profileEntity. It runs in the view lifecycle scope,
            // and a detached activity abandons it.
            viewLifecycleOwner.lifecycleScope.launch {
                val activity = getActivity() ?: return@launch
                val h5Url = UrlUtils.buildUrl(
                    configEngine.getH5UrlConfig().roomLevelUrl,
                    mapOf(
                        s.d(byteArrayOf(), "") to roomEngine.roomInfo.roomId.toString(),
                        s.d(byteArrayOf(), "") to roomEngine.roomInfo.level.toString()
                    )
                )
                MajlisWebActivity.Builder(activity, h5Url).start()
            }
        } else {
            // At full level a non-owner gets a toast and no request is sent.
            if (profileEntity.isFullLevel) {
                toastRes(R.string.majlis_400828)
                return
            }
            // The exp info is requested through profileEngine. The dialog is shown only if the
            // fragment still has an activity when the result arrives.
            Request<RoomExpInfoModel>(this)
                .onSuccess {
                    activity?.let { activity ->
                        ExpInfoDialog(it).show(activity)
                    }
                }
                .send { profileEngine.requestRoomExpInfo() }
        }
    }

    //关注房间
    private fun follow() {
        // The first lambda performs the call; the second runs only on success.
        request(
            { roleEngine.followRoom(listOf(profileEntity.roomId)) },
            {
                followed = true
                setFollowView()
                ToastUtils.safeShowToast(getString(R.string.majlis_room_follow_success))
            }
        )
    }

    //取消关注
    private fun unfollow() {
        activity?.let {
            // Unfollowing needs confirmation first, and the request is sent only from the OK
            // button.
            TipsDialog.Builder()
                .setTitleRes(R.string.majlis_400018)
                .setContentRes(R.string.majlis_400019)
                .setOkCancelBtn({
                    request(
                        { roleEngine.unfollowRoom(listOf(profileEntity.roomId)) },
                        {
                            followed = false
                            setFollowView()
                        }
                    )
                })
                .buildAndShow(it)
        }
    }

    //加入成员团
    private fun joinMember() {
        // The visit event is tracked before the activity check, so it is sent even when no dialog
        // opens.
        MajlisCoreEngine.trackEventEngine.trackMemberGroupJoinVisitEvent(
            TrackMemberGroupJoinEntranceType.ROOM_PROFILE
        )
        activity?.let { activity ->
            MemberGroupJoinDialog(JoinRoomFromType.ROOM_CARD, {
                followed = true //默认加入room 为关注状态
                joined = true
                setJoinMemberView()
                setFollowView()
                // After the local state is updated, the follow-up dialog opens and then
                // dismissListener fires.
                MemberGroupNonownerDialog().show(activity)
                dismissListener?.invoke()
            }).show(parentFragmentManager)
        }
    }

    //退出成员团
    private fun unjoinMember() {
        // The dialog reports whether to unfollow as well. That choice selects both the engine call
        // and the success handler, which receives the request result after the toast.
        UnjoinRoomDialog { andUnfollow ->
            val onSuccess = if (andUnfollow) RoomProfileUnjoinMemberAndUnfollowSuccess(this) else RoomProfileUnjoinMemberSuccess(this)
            request({ if (andUnfollow) roleEngine.unjoinMemberAndUnfollow() else roleEngine.unjoinMember() }) {
                ToastUtils.safeShowToast(getString(R.string.majlis_common_operate_success))
                onSuccess(it)
            }
        }.show(parentFragmentManager)
    }

    /**
     * Failures while destroying profileEngine are logged rather than rethrown. If the engine was
     * never used, this first access creates it.
     */
    override fun onDestroySafely() {
        super.onDestroySafely()
        try {
            profileEngine.destroy()
        } catch (e: Exception) {
            logE(logTag, e)
        }
    }

    companion object {
        private const val logTag = ""
    }
}
