/*
 * Builds the header of a user profile page (avatar, frame, decoration, name, bio, id row and the
 * mark row of badges) and wires its tap actions. A host calls initData with a view model, whether
 * the profile is the viewer's own, and an upload helper. initData stores the view model and
 * source, then runs either the owner setup (avatar change, decoration and edit entries) or the
 * visitor setup (report and unfriend menu, level and premium badges), followed by shared setup and
 * the birthday mark. initObserver ties two engine flows to a lifecycle owner: each user info
 * emission redraws the avatar, and a friend relation change for the shown user makes the view
 * model reload. Deleted accounts skip the id row, the birthday mark and most visitor controls, and
 * show a fixed nickname.
 */
package com.common.support.majlis.ui.user.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.PlatformRoleType
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.core.type.UserDeletedType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.core.type.isFriend
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisUserinfoBasicBinding
import com.common.support.majlis.ui.preview.MajlisImagePreviewUtils
import com.common.support.majlis.ui.room.profile.GameUserInfoBaseUiController
import com.common.support.majlis.ui.room.profile.UserInfoViewGameUserInfoUiController
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.report.ReportModel
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.user.UserInfoEditActivity
import com.common.support.majlis.ui.user.UserInfoViewModel
import com.common.support.majlis.ui.user.popup.UserInfoAvatarPopupWindow
import com.common.support.majlis.ui.user.popup.UserInfoDecorateEditPopupWindow
import com.common.support.majlis.ui.user.popup.UserInfoOtherMorePopupWindow
import com.common.support.majlis.ui.user.utils.UserInfoUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.copyPlainText
import com.common.support.utils.getDP
import com.common.support.utils.safeToLong
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invokeAfterVisible
import com.common.support.utils.widget.setDrawableEnd
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s

class UserInfoBasicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Inflates the layout into this view as parent and binds it, so every binding field below is a
     * child of this ConstraintLayout.
     */
    private val binding = MajlisUserinfoBasicBinding.bind(
        View.inflate(context, R.layout.majlis_userinfo_basic, this)
    )

    /**
     * Set by initData from the view model and read by the friend relation observer to match the
     * shown user's id; it stays null until initData runs.
     */
    private var userInfo: UserInfoBasicModel? = null
    private var viewModel: UserInfoViewModel? = null
    /**
     * Starts at the s.d value; dealWithIdView and initOtherData compare the source against that
     * same value to choose the id and badge layout.
     */
    private var source: String = s.d(byteArrayOf(), "")

    internal val userEngine by lazy { MajlisCoreEngine.userEngine }

    /**
     * Both subscriptions follow the given lifecycle owner, so this should be called once per
     * owner, normally before or around initData.
     */
    fun initObserver(lifecycleOwner: LifecycleOwner) {
        binding.apply {
            lifecycleOwner.observe(userEngine.userInfoChangeFlow()) { userInfo ->
                userInfo.apply {
                    // An emission with an empty avatarUrl leaves the current avatar image in
                    // place; the GIF check uses the remote URL, while the drawn image prefers a
                    // local copy.
                    if (avatarUrl.length > 0) {
                        ImageUtil.setUserAvatar(
                            ivAvatar, getAvatarUrlIfLocalExist(), ResourceSuffixType.isGifSuffix(avatarUrl), 70.getDP()
                        )
                    }
                }
            }
            // Reload the profile when the friend relation of the shown user changes
            lifecycleOwner.observe(MajlisCoreEngine.userEngine.childFriendEngine.friendRelationFlow) { friendPair ->
                val userInfo = userInfo
                // Reloads only for the shown user and only when the relation differs. For example,
                // with shown id 42 and view model relation FRIEND, the pair (42, another relation)
                // triggers a request, while (42, FRIEND) or (7, anything) does nothing.
                if (userInfo != null && userInfo.id == friendPair.first && viewModel?.relation != friendPair.second) {
                    viewModel?.apply {
                        // The request gets the hosting context cast to UserInfoActivity.
                        requestUserInfo(this@UserInfoBasicView.context as UserInfoActivity)
                    }
                }
            }
        }
    }

    /**
     * Call order inside matters: the id row first, then mark row sizing, then owner or visitor
     * setup, then shared setup, birthday and the game info block.
     */
    fun initData(
        source: String, viewModel: UserInfoViewModel, isSelf: Boolean, avatarUpload: MajlisImageUploadUtils
    ) {
        this.source = source
        this.viewModel = viewModel
        binding.apply {
            // The field is assigned before the null check, so after a call with no user info the
            // relation observer sees null and stops reloading.
            userInfo = viewModel.totalModel?.userInfo
            // With no total model or no user info, the method returns here after storing source
            // and viewModel, and nothing is bound.
            val userInfoBasicModel = viewModel.totalModel?.userInfo ?: return
            dealWithIdView(userInfoBasicModel, source, isSelf, viewModel.relation)
            // Sizes the mark row before any add call on it, because the visitor setup, shared
            // setup and birthday steps all append to userMark.
            userMark.init(7.5f.getDP().toInt())
            if (isSelf) {
                initMineData(this, viewModel, userInfoBasicModel, avatarUpload)
            } else {
                initOtherData(this, viewModel, userInfoBasicModel)
            }
            // Runs after the owner or visitor branch so that, for deleted accounts, its fixed
            // avatar and nickname are the last values written.
            initCommonData(this, viewModel, userInfoBasicModel)
            addBirthdayView(this, isSelf, userInfoBasicModel)
            // The game info controller is built only when the model carries gameInfoModel;
            // otherwise the included game block is left untouched.
            userInfoBasicModel.gameInfoModel?.apply {
                UserInfoViewGameUserInfoUiController(
                    includeGameInfo, this, GameUserInfoBaseUiController.GameUserInfoTheme.OUT_ROOM
                )
            }
        }
    }

    /**
     * Chooses between showing and hiding the id row; for deleted accounts it returns at once and
     * leaves both id views as the layout defines them.
     */
    private fun dealWithIdView(
        userInfoBasicModel: UserInfoBasicModel, source: String, isMine: Boolean, userRelationType: UserRelationType
    ) {
        if (userInfoBasicModel.deletedType == UserDeletedType.DELETED) {
            return
        }
        // The id row is shown on the viewer's own profile, or when the source differs from the s.d
        // value; in every other case both id views are hidden.
        if (source != s.d(byteArrayOf(), "") || isMine) {
            showIdView(userInfoBasicModel, isMine, userRelationType)
        } else {
            hideIdView()
        }
    }

    /**
     * The owner always sees their birthday, while a visitor sees it only if birthdayIsHidden is
     * false; deleted accounts get no birthday mark.
     */
    private fun addBirthdayView(
        binding: MajlisUserinfoBasicBinding,
        isMine: Boolean,
        userInfoBasicModel: UserInfoBasicModel,
    ) {
        if (userInfoBasicModel.deletedType == UserDeletedType.DELETED) {
            return
        }
        binding.apply {
            if (isMine) {
                userMark.addBirthdayView(userInfoBasicModel.getShowBirthday(userMark.context))
            } else {
                if (!userInfoBasicModel.birthdayIsHidden) {
                    userMark.addBirthdayView(userInfoBasicModel.getShowBirthday(userMark.context))
                }
            }
        }
    }

    /**
     * Deleted accounts get only the stored avatar (never animated) and the deleted nickname
     * string; decoration, frame, bio, country and sex are skipped.
     */
    private fun initCommonData(
        binding: MajlisUserinfoBasicBinding, viewModel: UserInfoViewModel, userInfoBasicModel: UserInfoBasicModel
    ) {
        if (userInfoBasicModel.deletedType == UserDeletedType.DELETED) {
            ImageUtil.setUserAvatar(binding.ivAvatar, userInfoBasicModel.avatarUrl, false, 70.getDP())
            binding.tvUsername.text = string(R.string.majlis_account_deleted_nickname)
            return
        }
        binding.apply {
            // Whether the decoration view is used depends on whether decorateInfo is non-null, and
            // the decoration load with a timer is tied to that same condition.
            ivDecorate.invokeAfterVisible(userInfoBasicModel.decorateInfo != null) {
                ImageUtil.showUserDecorateIfHad(
                    userInfoBasicModel.decorateInfo, ivDecorate, startTimer = true
                )
            }

            val avatarFrameInfo = userInfoBasicModel.avatarFrameInfo
            ImageUtil.showUserAvatarFrameIfHad(
                ivAvatar, ivAvatarFrame, avatarFrameInfo
            )

            // The avatar prefers avatarUrlIfLocalExist, but the animation choice comes from the
            // suffix of the remote avatarUrl, so a local file's name does not decide it.
            ImageUtil.setUserAvatar(
                ivAvatar,
                userInfoBasicModel.avatarUrlIfLocalExist,
                ResourceSuffixType.isGifSuffix(userInfoBasicModel.avatarUrl),
                70.getDP()
            )
            tvUsername.text = userInfoBasicModel.name

            // Both branches set the end drawable, so binding a non-official user after an official
            // one clears the badge left from the earlier bind.
            if (userInfoBasicModel.role == PlatformRoleType.OFFICIAL) {
                tvUsername.setDrawableEnd(R.drawable.majlis_ic_user_official)
            } else {
                tvUsername.setDrawableEnd(0)
            }

            // The bio view depends on a non-empty bio, and the text is set only in that case.
            tvUserBio.invokeAfterVisible(userInfoBasicModel.bio.length > 0) {
                tvUserBio.text = userInfoBasicModel.bio
            }
            userMark.apply {
                // The stored country id is mapped through CountryInfoUtil before the flag is added
                // at a 0.875 scale.
                addCountryView(CountryInfoUtil.getCountryId(userInfoBasicModel.countryId), 0.875F)
                addSexView(userInfoBasicModel.sex)
            }
        }
    }

    /**
     * Owner setup: the avatar tap opens a preview-or-change popup, the more button is hidden, and
     * the decoration and profile edit entries are shown.
     */
    private fun initMineData(
        binding: MajlisUserinfoBasicBinding,
        viewModel: UserInfoViewModel,
        userInfoBasicModel: UserInfoBasicModel,
        avatarImageUpload: MajlisImageUploadUtils
    ) {
        binding.apply {
            // The popup takes two callbacks: the first previews the avatar at full size, and the
            // second starts choosing a new avatar.
            ivAvatar.unifiedClick {
                UserInfoAvatarPopupWindow(context, {
                    (context as Activity?)?.let {
                        MajlisImagePreviewUtils.showPreviewImage(it, ivAvatar, userInfoBasicModel.avatarUrl)
                        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_BIG_IMAGE)
                    }
                }, {
                    val activity = (context as FragmentActivity?) ?: return@UserInfoAvatarPopupWindow
                    // A frozen wallet shows the frozen balance tip instead of the picker, and no
                    // change-avatar event is tracked.
                    if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen) {
                        FrozenBalanceDialogUtil.showTipDialog(activity)
                    } else {
                        // A null myBasicInfo or flag counts as false, so animated avatars are
                        // offered only when the viewer's info allows it.
                        val canDynamicAvatar = userEngine.myBasicInfo?.canDynamicAvatar
                        avatarImageUpload.selectUploadImage(
                            UploadType.UPLOAD_USER_AVATAR, canDynamicAvatar ?: false, 5120L
                        )
                        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_CHANGE_AVATAR)
                    }
                }).apply {
                    // Measure first so the popup can be centered under the avatar
                    rootView.measure(0, 0)
                    // For example, with an avatar 200 px wide and a measured popup 120 px wide,
                    // the x offset is (200 - 120) / 2 = 40, which centers the popup; it opens 9dp
                    // below the avatar.
                    showAsDropDown(
                        ivAvatar, (ivAvatar.width - rootView.measuredWidth) / 2, 9.getDP()
                    )
                }
            }
            ivOtherMore.gone()
            ivDecorateEdit.visible()
            ivDecorateEdit.unifiedClick {
                // Both menu entries open the bag screen with the goods type under the s.d key:
                // PROFILE for decoration and FRAME for avatar frames. The x offset in RTL is 126dp
                // minus half the button width, otherwise 10dp, negated. For example, at a density
                // of 2 with a 40 px button, RTL gives -(252 - 20) = -232.
                UserInfoDecorateEditPopupWindow(context, {
                    context.startActivity(Intent(context, BagActivity::class.java).apply {
                        putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.PROFILE.value)
                    })
                    MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_SET_DECORATION)
                }, {
                    context.startActivity(Intent(context, BagActivity::class.java).apply {
                        putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.FRAME.value)
                    })
                    MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_SET_AVATAR_FRAME)
                }).showAsDropDown(
                    ivDecorateEdit,
                    -(if (isRtlLayout) 126f.getDP().toInt() - ivDecorateEdit.width / 2 else 10f.getDP().toInt()),
                    0
                )
            }

            ivMineInfoEdit.visible()
            // The edit screen receives the currently bound model, not a fresh copy from the view
            // model.
            ivMineInfoEdit.unifiedClick {
                val activity = context as Activity? ?: return@unifiedClick
                UserInfoEditActivity.start(activity, userInfoBasicModel)
            }
        }
    }

    /**
     * Visitor setup; the avatar preview handler is set before the deleted check, so deleted
     * accounts keep it while losing the menu and badges.
     */
    private fun initOtherData(
        binding: MajlisUserinfoBasicBinding, viewModel: UserInfoViewModel, userInfoBasicModel: UserInfoBasicModel
    ) {
        binding.apply {
            // The full-size preview is offered only when the viewer's own info has
            // haveViewBigAvatar set to true; otherwise a tap on the avatar does nothing here.
            if (userEngine.myBasicInfo?.haveViewBigAvatar == true) {
                ivAvatar.unifiedClick {
                    val activity = context as Activity? ?: return@unifiedClick
                    MajlisImagePreviewUtils.showPreviewImage(activity, ivAvatar, userInfoBasicModel.avatarUrl)
                }
            }

            if (userInfoBasicModel.deletedType == UserDeletedType.DELETED) {
                return
            }

            ivOtherMore.visible()
            ivOtherMore.unifiedClick {
                UserInfoOtherMorePopupWindow(
                    context, viewModel.relation == UserRelationType.FRIEND, {
                        val activity = context as FragmentActivity? ?: return@UserInfoOtherMorePopupWindow
                        ReportDialog.show(
                            activity, ReportType.USER, ReportModel(
                                userInfoBasicModel.id, userInfoBasicModel.avatarUrl, userInfoBasicModel.name
                            )
                        )
                        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_REPORT)
                    }, {
                        val activity = context as FragmentActivity? ?: return@UserInfoOtherMorePopupWindow
                        // The more popup is dismissed first, and deleteFriend runs only from the
                        // confirm button of the tips dialog.
                        it.dismiss()
                        TipsDialog.Builder().setContent(
                                string(R.string.majlis_userinfo_delete_friend_confirm, activity)
                            ).setConfirmCancelBtn({ viewModel.deleteFriend() }).buildAndShow(activity)
                    }).showAsDropDown(
                    ivOtherMore,
                    -(if (isRtlLayout) 126f.getDP().toInt() - ivDecorateEdit.width / 2 else 10f.getDP().toInt()),
                    0
                )
            }

            // The owner-only controls are hidden explicitly so a visitor never sees the layout's
            // copies of them.
            ivDecorateEdit.gone()
            ivMineInfoEdit.gone()

            userMark.apply {
                val isNoneId = userInfoBasicModel.uniqueIdLevelType == UniqueIdLevelType.NONE
                val isNoId = source == s.d(byteArrayOf(), "")
                val isFriend = viewModel.relation.isFriend()
                // The VIP icon is always added first, so it precedes the premium and level badges
                // in the mark row.
                addVipIconLevelView(userInfoBasicModel.vipLevel, 20f.getDP())
                // The premium id badge is shown here only while the id row itself is hidden
                if (isNoneId || (!isNoId && isFriend)) {
                    addLevelView(userInfoBasicModel.level)
                } else {
                    addPremiumIdView(userInfoBasicModel.uniqueIdLevelType, 24.getDP(), 24.getDP(), 2.getDP())
                    addLevelView(userInfoBasicModel.level, 0f, 2.getDP())
                }
            }
        }
    }

    /**
     * Friends and the owner see the premium id image when the id has a premium level, or the plain
     * id text when it does not; all other viewers see neither.
     */
    private fun showIdView(
        userInfoBasicModel: UserInfoBasicModel, isMine: Boolean, userRelationType: UserRelationType
    ) {
        binding.apply {
            val showId = userInfoBasicModel.showId
            if (isMine || userRelationType.isFriend()) {
                if (userInfoBasicModel.uniqueIdLevelType != UniqueIdLevelType.NONE) {
                    tvId.gone()
                    ivPremiumId.visible()
                    // The string id is converted to a long for the premium id view through
                    // safeToLong.
                    ivPremiumId.setUniqueId(showId.safeToLong(), userInfoBasicModel.uniqueIdLevelType)
                } else {
                    ivPremiumId.gone()
                    tvId.visible()
                    tvId.text = UserInfoUtils.getShowIdText(resources, showId)
                }
            } else {
                tvId.gone()
                ivPremiumId.gone()
            }
            // Copy handlers are attached to both views whatever their visibility; a tap copies the
            // raw showId string and shows the copied toast.
            ivPremiumId.unifiedClick {
                context.copyPlainText(showId)
                toastRes(R.string.majlis_common_copied)
            }
            tvId.unifiedClick {
                context.copyPlainText(showId)
                toastRes(R.string.majlis_common_copied)
            }
        }
    }

    /**
     * Applies the same three-way choice as showIdView but reads the stored userInfo, returns
     * unchanged when it is null, and attaches no copy handlers.
     */
    private fun showGeneralId(isMine: Boolean, userRelationType: UserRelationType) {
        binding.apply {
            val showId = isMine || userRelationType.isFriend()
            val nonNullUserInfo = userInfo ?: return
            if (showId.not()) {
                tvId.gone()
                ivPremiumId.gone()
            } else if (nonNullUserInfo.uniqueIdLevelType != UniqueIdLevelType.NONE) {
                tvId.gone()
                ivPremiumId.visible()
                ivPremiumId.setUniqueId(nonNullUserInfo.showId.safeToLong(), nonNullUserInfo.uniqueIdLevelType)
            } else {
                ivPremiumId.gone()
                tvId.visible()
                tvId.text = UserInfoUtils.getShowIdText(resources, nonNullUserInfo.showId)
            }
        }
    }

    /**
     * Hides both id forms; this is used when neither the owner nor the source condition in
     * dealWithIdView holds.
     */
    private fun hideIdView() {
        binding.apply {
            ivPremiumId.gone()
            tvId.gone()
        }
    }
}
