/*
 * Lets the current user view and edit their profile: avatar, name, gender, birthday, country and
 * bio. onCreateSafely sets the layout, fills the views from userEngine.getMyBasicInfo(),
 * subscribes to the engine's user-info change flow to refresh the avatar, and then wires the click
 * handlers. Each edit opens a dialog seeded from the engine's current info, and its save callback
 * builds a new Request that sends the matching userEngine modify call. On success, one of the
 * update helpers writes the submitted value into the views; the info is not read back from the
 * engine.
 */
package com.common.support.majlis.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.type.DayMonthType
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisActivityUserinfoEditBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.setting.CenterEditDialog
import com.common.support.majlis.ui.user.dialog.UserInfoBirthdaySelectDialog
import com.common.support.majlis.ui.user.dialog.UserInfoCountrySelectDialog
import com.common.support.majlis.ui.user.dialog.UserInfoGenderSelectDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toast
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.setDrawableStart
import com.safedk.android.utils.Logger
import ijiami_majlis.s.s.s

/**
 * Screen holding the profile edit views; all state lives in the engine and the view binding, so
 * the activity itself keeps nothing besides the upload helper.
 */
class UserInfoEditActivity : BaseActivity() {

    /**
     * Resolved on first use, so MajlisCoreEngine is not touched until a lifecycle method or click
     * handler needs it.
     */
    private val userEngine: UserEngine by lazy { MajlisCoreEngine.userEngine }

    /**
     * Must be inflated and set as the content view before any helper below reads its views.
     */
    private val binding: MajlisActivityUserinfoEditBinding by ViewBindingLazy(MajlisActivityUserinfoEditBinding::class, this)

    /**
     * Assigned in onCreateSafely before initEvent runs, so the avatar click handler can use it.
     */
    private lateinit var avatarUpload: MajlisImageUploadUtils

    companion object {
        /**
         * Extra key under which start stores the user info model.
         */
        @JvmField
        val INTENT_KEY_USER_INFO: String = s.d(byteArrayOf(), "")

        /**
         * Starts this screen from the given activity, with userInfo attached as an extra under
         * INTENT_KEY_USER_INFO.
         */
        fun start(activity: Activity, userInfo: UserInfoBasicModel) {
            val intent = Intent(activity, UserInfoEditActivity::class.java)
            intent.putExtra(INTENT_KEY_USER_INFO, userInfo)
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent)
        }

        /**
         * Logs an empty message, then starts the activity only when the intent is non-null; a null
         * intent returns without doing anything.
         */
        fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity: Activity, intent: Intent?) {
            Logger.d("")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }

    /**
     * The order matters: the binding root must be the content view before any view is touched, and
     * avatarUpload must exist before initEvent installs the avatar click.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)
        avatarUpload = MajlisImageUploadUtils(this)
        initView()
        initObserver()
        initData()
        initEvent()
    }

    /**
     * Keeps the avatar in sync with engine-side changes, such as a finished avatar upload; updates
     * with an empty avatarUrl are skipped so the current image stays.
     */
    fun initObserver() {
        binding.apply {
            observe(userEngine.userInfoChangeFlow()) { changeModel ->
                changeModel.apply {
                    // The GIF flag is derived from the remote avatarUrl suffix, while the image
                    // source prefers a local copy when one exists.
                    if (avatarUrl.isNotEmpty()) {
                        ImageUtil.setUserAvatar(
                            ivAvatar,
                            getAvatarUrlIfLocalExist(),
                            ResourceSuffixType.isGifSuffix(avatarUrl),
                            getDP(70)
                        )
                    }
                }
            }
        }
    }

    private fun initView() {
        // The header's default back action closes this screen.
        binding.majlisPageHeader.showDefault { finish() }
        binding.majlisPageHeader.setTitle(R.string.majlis_userinfo_edit_title)
    }

    /**
     * Fills every row once from the engine's cached basic info; if there is no info yet, the whole
     * method returns and the views keep their layout defaults.
     */
    private fun initData() {
        binding.apply {
            val userInfo = userEngine.getMyBasicInfo() ?: return
            ImageUtil.setUserAvatar(
                ivAvatar,
                userInfo.avatarUrlIfLocalExist,
                ResourceSuffixType.isGifSuffix(userInfo.avatarUrl),
                getDP(70)
            )
            // updateUsername also refreshes the title that shows the engine's modifyNameNum.
            updateUsername(userInfo.name)
            updateSex(userInfo.sex)
            updateBirthday(userInfo.getBirthDay(), userInfo.getBirthMonth())
            // A countryId that is not in the country list falls back to 0, which then drives both
            // the flag lookup and the name fallback below.
            val countryInfo = CountryInfoUtil.queryCountryList().find {
                it.countryId == userInfo.countryId
            }
            val countryId = countryInfo?.countryId ?: 0
            // When no flag bitmap comes back, the drawable is null and setImageDrawable(null)
            // leaves the flag view empty.
            updateCountry(CountryInfoUtil.getNationalFlagBitmap(countryId)?.let {
                BitmapDrawable(resources, it)
            }, CountryInfoUtil.getCountryNameElseUnknown(countryId))
            updateBio(userInfo.bio)
        }
    }

    /**
     * Click handlers for each row. The avatar, username and bio rows first check whether the child
     * wallet is frozen and show a tip instead of editing; the gender, birthday and country rows
     * have no such check.
     */
    private fun initEvent() {
        binding.apply {
            ivAvatar.unifiedClick {
                if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
                    FrozenBalanceDialogUtil.showTipDialog(this@UserInfoEditActivity)
                    return@unifiedClick
                }
                // Dynamic (GIF) avatars are offered only when the user info says so; with no info
                // it defaults to false.
                val canUploadGif = (userEngine.getMyBasicInfo()?.canDynamicAvatar) ?: false
                avatarUpload.selectUploadImage(
                    UploadType.UPLOAD_USER_AVATAR,
                    canUploadGif,
                    5120L
                )
            }
            // The name dialog limits input to 24 characters, strips line breaks, and uses
            // canModifyName as an extra condition for enabling its button.
            tvUsernameSelect.unifiedClick {
                if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
                    FrozenBalanceDialogUtil.showTipDialog(this@UserInfoEditActivity)
                    return@unifiedClick
                }
                val userInfo = userEngine.getMyBasicInfo() ?: return@unifiedClick
                CenterEditDialog(
                    maxLength = 24,
                    titleRes = R.string.majlis_userinfo_edit_dialog_username_title,
                    originalText = userInfo.name,
                    hintRes = R.string.majlis_userinfo_edit_dialog_username_hint,
                    isFilterBreakLine = true,
                    extraBtnEnabledCondition = { userEngine.canModifyName() },
                    onSave = { newName ->
                        val request = Request<Unit>(this@UserInfoEditActivity)
                        request.onSuccessWithDataNull {
                            // Refreshes both the name and the change-count title, which reads
                            // modifyNameNum at this point.
                            updateUsername(newName)
                        }
                        request.onFailureWithIntercept { code, msg ->
                            when (code) {
                                // name change limit reached
                                310013 -> {
                                    toast(string(R.string.majlis_userinfo_edit_dialog_username_limit))
                                    return@onFailureWithIntercept true
                                }
                                // For this code the server's message is shown as-is in a
                                // one-button tip dialog.
                                411105 -> {
                                    showErrorTipDialog(msg)
                                    return@onFailureWithIntercept true
                                }
                            }
                            // Returning true marks the two codes handled above; any other code
                            // returns false.
                            return@onFailureWithIntercept false
                        }
                        request.send {
                            // The view is updated only after this call succeeds; a failed save
                            // leaves the old name shown.
                            userEngine.modifyUserName(newName)
                        }
                    }
                ).show(this@UserInfoEditActivity)
            }
            // Gender changes have no frozen-wallet guard; the dialog is preselected with the
            // current sex.
            tvGenderSelect.unifiedClick {
                val userInfo = userEngine.getMyBasicInfo() ?: return@unifiedClick
                val dialog = UserInfoGenderSelectDialog(userInfo.sex) { sexType ->
                    val request = Request<Unit>(this@UserInfoEditActivity)
                    request.onSuccessWithDataNull {
                        updateSex(sexType)
                    }
                    request.send {
                        userEngine.modifyUserSex(sexType)
                    }
                }
                dialog.show(this@UserInfoEditActivity)
            }
            // The day and month rows both open the same birthday dialog, which edits both values
            // together.
            tvDateSelect.unifiedClick {
                dealWithDateMonth()
            }
            tvMonthSelect.unifiedClick {
                dealWithDateMonth()
            }
            tvCountrySelect.unifiedClick {
                val userInfo = userEngine.getMyBasicInfo() ?: return@unifiedClick
                // The dialog gets the current countryId after it passes through
                // CountryInfoUtil.getCountryId, and its callback supplies the id to send plus the
                // icon and name to display.
                val dialog = UserInfoCountrySelectDialog(CountryInfoUtil.getCountryId(userInfo.countryId)) { countryId, countryIcon, countryName ->
                    val request = Request<Unit>(this@UserInfoEditActivity)
                    request.onSuccessWithDataNull {
                        updateCountry(countryIcon, countryName)
                    }
                    request.send {
                        userEngine.modifyUserCountry(countryId)
                    }
                }
                dialog.show(this@UserInfoEditActivity)
            }
            // The bio dialog allows up to 60 characters, keeps line breaks, and accepts empty
            // text, so a bio can be cleared.
            tvBioSelect.unifiedClick {
                if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
                    FrozenBalanceDialogUtil.showTipDialog(this@UserInfoEditActivity)
                    return@unifiedClick
                }
                val userInfo = userEngine.getMyBasicInfo() ?: return@unifiedClick
                CenterEditDialog(
                    maxLength = 60,
                    titleRes = R.string.majlis_userinfo_edit_bio_title,
                    originalText = userInfo.bio,
                    hintRes = R.string.majlis_userinfo_edit_bio_hint,
                    isFilterBreakLine = false,
                    allowEmpty = true,
                    onSave = { newBio ->
                        val request = Request<Unit>(this@UserInfoEditActivity)
                        request.onSuccessWithDataNull {
                            updateBio(newBio)
                        }
                        request.onFailureWithIntercept { code, msg ->
                            when (code) {
                                // Only this code is intercepted for bio saves, and its server
                                // message is shown in a tip dialog; every other code returns
                                // false.
                                411105 -> {
                                    showErrorTipDialog(msg)
                                    return@onFailureWithIntercept true
                                }
                            }
                            return@onFailureWithIntercept false
                        }
                        request.send {
                            userEngine.modifyUserBio(newBio)
                        }
                    }
                ).show(this@UserInfoEditActivity)
            }
        }
    }

    /**
     * Seeds the dialog with the stored day and month and, on a successful save, updates both
     * labels at once.
     */
    private fun dealWithDateMonth() {
        val userInfo = userEngine.getMyBasicInfo() ?: return
        val dialog = UserInfoBirthdaySelectDialog(
            userInfo.getBirthDay(),
            userInfo.getBirthMonth()
        ) { selectDay, selectMonth ->
            val request = Request<Unit>(this@UserInfoEditActivity)
            request.onSuccessWithDataNull {
                updateBirthday(selectDay, selectMonth)
            }
            request.send {
                userEngine.modifyUserBirthday(selectDay, selectMonth)
            }
        }
        dialog.show(this@UserInfoEditActivity)
    }

    /**
     * The OK button's action is empty, so tapping it only dismisses the dialog.
     */
    private fun showErrorTipDialog(content: String) {
        TipsDialog.Builder()
            .setContent(content)
            .setOkBtn {}
            .buildAndShow(this)
    }

    /**
     * The title row embeds modifyNameNum as a string argument, for example a count of 2 fills the
     * format placeholder with "2".
     */
    private fun updateUsername(name: String) {
        binding.apply {
            tvUsername.text = getString(R.string.majlis_userinfo_edit_name_title, userEngine.modifyNameNum.toString())
            tvUsernameSelect.text = name
        }
    }

    /**
     * Any SexType other than MALE or FEMALE falls into the unspecified label and the unknown icon.
     */
    private fun updateSex(sexType: SexType) {
        when(sexType) {
            SexType.MALE -> {
                binding.tvGenderSelect.text = string(R.string.majlis_userinfo_edit_gender_male)
                binding.tvGenderSelect.setDrawableStart(R.drawable.majlis_ic_sex_male)
            }
            SexType.FEMALE -> {
                binding.tvGenderSelect.text = string(R.string.majlis_userinfo_edit_gender_female)
                binding.tvGenderSelect.setDrawableStart(R.drawable.majlis_ic_sex_female)
            }
            else -> {
                binding.tvGenderSelect.text = string(R.string.majlis_userinfo_edit_gender_unspecified)
                binding.tvGenderSelect.setDrawableStart(R.drawable.majlis_ic_sex_unknown)
            }
        }
    }

    /**
     * Day and month numbers are turned into display text by DayMonthType, using this activity as
     * the context for resource lookup.
     */
    private fun updateBirthday(day: Int, month: Int) {
        binding.apply {
            tvDateSelect.text = DayMonthType.getDayShowName(this@UserInfoEditActivity, day)
            tvMonthSelect.text = DayMonthType.getMonthShowName(this@UserInfoEditActivity, month)
        }
    }

    /**
     * Both arguments may be null; a null name clears the text, and a null icon clears the flag
     * image.
     */
    private fun updateCountry(countryIcon: Drawable?, countryName: String?) {
        binding.apply {
            tvCountrySelect.text = countryName
            ivCountry.setImageDrawable(countryIcon)
        }
    }

    private fun updateBio(bio: String) {
        binding.tvBioSelect.text = bio
    }

}
