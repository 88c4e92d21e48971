/*
 * Shows the signed-in user's profile page: avatar and frame, name, country, sex and birthday
 * marks, ID, level, language, VIP state, and diamond and gold balances, plus rows that lead to the
 * wallet, VIP, store, level page, language, help, settings and legal pages. Data arrives two ways.
 * requestMyInfo fetches the basic user model whenever the page becomes visible and fills most
 * views in its success callback. initObserve subscribes to flows that keep the balances, the
 * service dot and the avatar current between fetches. Clicks mostly log a track event and then
 * open an activity, dialog or web page, and do nothing while the fragment has no activity.
 */
package com.common.support.majlis.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.skin.isOliveSkin
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.majlis.core.utils.MajlisLanguageUtils
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentMeBinding
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.maintab.MainTabCallback
import com.common.support.majlis.ui.me.dialog.ChooseLanguageDialog
import com.common.support.majlis.ui.me.dialog.PrivacySettingsDialog
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.user.utils.UserInfoUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.wallet.WalletActivity
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.copyPlainText
import com.common.support.utils.getDP
import com.common.support.utils.safeToLong
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MeFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; initView, initObserve and initEvent all read it, so they may only
     * run after inflation, which onViewCreated guarantees.
     */
    private lateinit var binding: MajlisFragmentMeBinding

    /**
     * Each engine is resolved from MajlisCoreEngine on first use; reading walletEngine also
     * initializes userEngine, since it is derived from it.
     */
    private val userEngine by lazy { MajlisCoreEngine.userEngine }
    private val walletEngine by lazy { userEngine.childWalletEngine }
    private val configEngine by lazy { MajlisCoreEngine.configEngine }
    private val trackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = MajlisFragmentMeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        initEvent()
    }

    private fun initView() {
        binding.majlisPageHeader.hideStartIcon()
        // The exit icon is added only outside the olive skin; its callback expects the host
        // activity to implement MainTabCallback, and a null activity makes the call a no-op.
        if (!isOliveSkin()) {
            binding.majlisPageHeader.showEndIcon1(R.drawable.majlis_ic_main_exit_mirrored) {
                (activity as MainTabCallback?)?.exit()
            }
        }
        binding.majlisPageHeader.setTitle(R.string.majlis_user_me)
        // Mirrors the FAQ arrow for right-to-left layouts.
        binding.ivFaq.rotationYRtlIf180Else0()
        // Both legal rows are hidden together with their dividers, so no stray divider stays
        // visible.
        if (!MajlisConfig.isShowProtocolApp) {
            binding.ivUserAgreeDivider.gone()
            binding.llUserAgree.gone()
            binding.ivPrivacyPolicyDivider.gone()
            binding.llPrivacyPolicy.gone()
        }
        if (MajlisConfig.unsetLocaleApp()) {
            binding.llLanguage.gone()
        }
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        super.onFirstUserVisible(savedInstanceState)
        // Both visibility hooks refresh the same three sources and differ only in the boolean
        // passed to requestMyDotInfo. The dot shows if either the customs-service flag or the
        // feedback flag is set.
        requestMyInfo()
        walletEngine.updateAllBalance()
        UserInfoUtils.requestMyDotInfo(lifecycleScope, true) {
            showCustomServiceDot(it.showCustomsServiceDot || it.showCustomerFeedbackNewDot)
        }
    }

    override fun onReUserVisible() {
        super.onReUserVisible()
        requestMyInfo()
        walletEngine.updateAllBalance()
        UserInfoUtils.requestMyDotInfo(lifecycleScope, false) {
            showCustomServiceDot(it.showCustomsServiceDot || it.showCustomerFeedbackNewDot)
        }
    }

    private fun initObserve() {
        // Every balance emission is reformatted through NumberUtil.format, so the text always
        // tracks the latest engine value.
        observe(walletEngine.diamondBalanceFlow()) {
            binding.tvDiamond.text = NumberUtil.format(it)
        }

        observe(walletEngine.goldBalanceFlow()) {
            binding.tvGold.text = NumberUtil.format(it)
        }

        // This flow can also toggle the dot, so whichever of it and requestMyDotInfo reports last
        // decides the dot's state.
        observe(userEngine.customServiceDotFlow()) {
            showCustomServiceDot(it)
        }

        observe(userEngine.userInfoChangeFlow()) {
            // An empty avatar URL is skipped so the current avatar is not cleared. The GIF check
            // reads the remote URL's suffix while the image loads from the local copy if one
            // exists, at the same 70dp size used in requestMyInfo.
            if (it.avatarUrl.isNotEmpty()) {
                ImageUtil.setUserAvatar(
                    binding.ivAvatar,
                    it.getAvatarUrlIfLocalExist(),
                    ResourceSuffixType.isGifSuffix(it.avatarUrl),
                    70.getDP(),
                )
            }
        }
    }

    /**
     * invisible rather than gone keeps the dot's layout space, so nearby views do not shift when
     * it toggles.
     */
    private fun showCustomServiceDot(show: Boolean) {
        if (show) {
            binding.ivPoint.visible()
        } else {
            binding.ivPoint.invisible()
        }
    }

    private fun requestMyInfo() {
        // The send block triggers userEngine.requestMyInfo, and onSuccess receives the resulting
        // UserInfoBasicModel. No failure handler is attached here.
        Request<UserInfoBasicModel>(this)
            .onSuccess { response ->
                ImageUtil.setUserAvatar(
                    binding.ivAvatar,
                    response.avatarUrlIfLocalExist,
                    ResourceSuffixType.isGifSuffix(response.avatarUrl),
                    70.getDP(),
                )
                showAvatarFrame(response.avatarFrameInfo)
                binding.tvName.text = response.name
                binding.llMarkCenter.apply {
                    init()
                    // The country mark is drawn at 0.875 scale, after the raw countryId is mapped
                    // through CountryInfoUtil.
                    addCountryView(CountryInfoUtil.getCountryId(response.countryId), 0.875f)
                    addSexView(response.sex)
                    addBirthdayView(response.getShowBirthday(context))
                }
                showIdView(response)
                // The level drives the background, the stroke colour, which is resolved with
                // tvLevel's own context, and the text. For level 12, majlis_common_lv is formatted
                // with "12".
                binding.tvLevel.setBackgroundResource(ImageUtil.getUserLevelIconRes(response.level))
                binding.tvLevel.setStrokeByDraw(
                    ImageUtil.getUserLevelStrokeRes(response.level).color(binding.tvLevel.context),
                )
                binding.tvLevel.text =
                    getString(R.string.majlis_common_lv, response.level.toString())
                binding.tvLanguage.text =
                    MajlisLanguageUtils.getShowName(context, response.language)
                // The VIP row uses the same response, so it refreshes on every fetch.
                showVipView(response.vipLevel, response.expireTimeInMillis)
            }.send {
                userEngine.requestMyInfo()
            }
    }

    /**
     * Hands both the avatar and the frame view to ImageUtil, which decides whether a frame is
     * shown for the given model, including null.
     */
    internal fun showAvatarFrame(avatarFrame: AvatarFrameModel?) {
        ImageUtil.showUserAvatarFrameIfHad(
            binding.ivAvatar,
            binding.ivAvatarFrame,
            avatarFrame,
        )
    }

    internal fun showIdView(userInfo: UserInfoBasicModel) {
        // Users with a unique ID level get the styled uniqueIdView and an empty tvId, with showId
        // parsed through safeToLong. All others see the plain ID text, and uniqueIdView is made
        // invisible.
        if (userInfo.uniqueIdLevelType != UniqueIdLevelType.NONE) {
            binding.uniqueIdView.visible()
            binding.tvId.text = ""
            binding.uniqueIdView.setUniqueId(userInfo.showId.safeToLong(), userInfo.uniqueIdLevelType)
        } else {
            binding.uniqueIdView.invisible()
            binding.tvId.setTextWithTypeface(UserInfoUtils.getShowIdText(resources, userInfo.showId))
        }
    }

    private fun initEvent() {
        binding.ivAvatar.unifiedClick {
            // Opens the user's own profile only when an activity is attached and the cached basic
            // info has an id.
            val ac = activity ?: return@unifiedClick
            UserInfoActivity.start(ac, userEngine.getMyBasicInfo()?.id ?: return@unifiedClick)
        }

        binding.tvId.unifiedClick {
            activity?.apply {
                // Copies showId from the engine's cached info, not from the last displayed
                // response.
                val userId = userEngine.getMyBasicInfo()?.showId?.toString() ?: return@unifiedClick
                copyPlainText(userId)
                toastRes(R.string.majlis_common_copied)
            }
        }

        binding.llWallet.unifiedClick {
            val ac = activity ?: return@unifiedClick
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_WALLET)
            startActivity(Intent(ac, WalletActivity::class.java))
        }

        binding.clVip.unifiedClick {
            val ac = activity ?: return@unifiedClick
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_VIP)
            startActivity(Intent(ac, VipMainActivity::class.java))
        }

        binding.llStore.unifiedClick {
            val ac = activity ?: return@unifiedClick
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_SHOP)
            startActivity(Intent(ac, StoreActivity::class.java))
        }

        binding.llLevel.unifiedClick {
            // Runs in MainScope, which uses the main dispatcher, and reads the activity inside the
            // coroutine after the click.
            MainScope().launch {
                val ac = activity ?: return@launch
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_USER_LEVEL)
                val levelUrl = configEngine.getH5UrlConfig().levelUrl
                MajlisWebActivity.Builder(ac, levelUrl).start()
            }
        }

        binding.llLanguage.unifiedClick {
            val ac = activity ?: return@unifiedClick
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_LANGUAGE)
            // The dialog starts on MajlisConfig.showLanguage. On a pick it updates the label first
            // and then starts MainTabActivity.
            ChooseLanguageDialog(
                MajlisConfig.showLanguage,
            ) {
                binding.tvLanguage.text = MajlisLanguageUtils.getShowName(context, it)
                MainTabActivity.start(ac, from = s.d(byteArrayOf(), ""))
            }.show(ac)
        }
        binding.llFaq.unifiedClick {
            // Before opening the customer-service page, this click also calls
            // MajlisCore.processHistoryPurchases.
            MajlisCore.processHistoryPurchases(s.d(byteArrayOf(), ""))
            MainScope().launch {
                val ac = activity ?: return@launch
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_SERVICE)
                val customerUrl = configEngine.getH5UrlConfig().customerUrl
                MajlisWebActivity.Builder(ac, customerUrl).start()
            }
        }

        binding.llSettings.unifiedClick {
            val ac = activity ?: return@unifiedClick
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_PRIVACY)
            // canFollowIntoRoom and canAddFriend are negated, so a null value gives false for
            // every flag. For example, canFollowIntoRoom true gives false, null gives !true, which
            // is false, and a null birthdayIsHidden also gives false.
            val myBasicInfo = userEngine.getMyBasicInfo()
            val myCurrentUserInfo = userEngine.getMyTotalInfo()
            PrivacySettingsDialog(
                !(myBasicInfo?.canFollowIntoRoom ?: true),
                myBasicInfo?.birthdayIsHidden ?: false,
                !(myCurrentUserInfo?.canAddFriend ?: true),
            ).show(ac)
        }

        binding.llUserAgree.unifiedClick {
            val ac = activity ?: return@unifiedClick
            // The legal rows capture the activity before launching the coroutine, and they log no
            // track event.
            MainScope().launch {
                val userAgreementUrl = MajlisCoreEngine.configEngine.getH5UrlConfig().userAgreementUrl
                MajlisWebActivity.Builder(ac, userAgreementUrl).start()
            }
        }
        binding.llPrivacyPolicy.unifiedClick {
            val ac = activity ?: return@unifiedClick
            MainScope().launch {
                val privacyPolicyUrl =
                    MajlisCoreEngine.configEngine.getH5UrlConfig().privacyPolicyUrl
                MajlisWebActivity.Builder(ac, privacyPolicyUrl).start()
            }
        }
    }

    /**
     * A level below VipLevelConstants.minLevel() shows the generic title, the join prompt and the
     * lock icon. Otherwise the level is appended to the title (level 3 gives the VIP string plus "
     * 3"), and the expiry is shown as a local date using DDMMYYYYPattern. Without a context, the
     * title strings fall back to empty.
     */
    internal fun showVipView(level: Long, expireTimeInMillis: Long) {
        if (level < VipLevelConstants.minLevel()) {
            binding.tvVipTitle.text = context?.getString(R.string.majlis_me_vip) ?: ""
            binding.tvVipTip.text = context?.getString(R.string.majlis_me_vip_join_now) ?: ""
            binding.ivVip.setImageResource(R.drawable.majlis_ic_vip_unlock)
        } else {
            binding.tvVipTitle.text =
                "${context?.getString(R.string.majlis_me_vip) ?: ""} $level"
            binding.tvVipTip.text =
                MajlisDateUtils
                    .utcToLocal(
                        expireTimeInMillis,
                        MajlisDateUtils.DDMMYYYYPattern,
                    )
            VipUtils.showVipIcon(binding.ivVip, level)
        }
    }
}
