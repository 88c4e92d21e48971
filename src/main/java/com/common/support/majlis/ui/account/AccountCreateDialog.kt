/*
 * Shows a centered dialog in which a new user confirms a display name and can pick an avatar
 * before being sent into a room. The name field drives the clear icon, the length counter and
 * whether the rewards button is enabled. Tapping that button either asks for protocol consent
 * first or sends the profile change. A successful change chains a second request that clears the
 * new-user role window, then sends a privacy update, stores the avatar URI, dismisses the dialog
 * and opens a target room or the recommended rooms.
 */
package com.common.support.majlis.ui.account

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackScene
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogAccountCreateBinding
import com.common.support.majlis.ui.maintab.MainTabCallback
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.ext.setCommonBtnDisabled
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabled
import com.common.support.majlis.ui.widget.UnifiedClickableSpan
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.utils.ToastUtils
import com.common.support.utils.color
import com.common.support.utils.filterBreakLine
import com.common.support.utils.getDP
import com.common.support.utils.getTextLengthFilter
import com.common.support.utils.isOnlyContainsWhiteSpace
import com.common.support.utils.string
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.visible
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The public no-argument constructor lets the fragment framework recreate the dialog; all
 * per-instance data comes from the arguments bundle.
 */
class AccountCreateDialog() : BaseCenterDialogFragment<MajlisDialogAccountCreateBinding>() {
    /**
     * Keeps the base dialog's close button hidden when the dialog first appears.
     */
    override fun isCloseBtnVisible(): Boolean {
        return false
    }

    private val userEngine by lazy { MajlisCoreEngine.getUserEngine() }
    /**
     * Created in onCreate only when the host is a BaseActivity; otherwise it stays null and
     * tapping the avatar does nothing.
     */
    private var avatarUpload: MajlisImageUploadUtils? = null

    /**
     * Holds the picked avatar as its name and local URI. It is null until the user picks an image,
     * and it decides between the name-only request and the name-plus-avatar request.
     */
    private var avatarImage: Pair<String, Uri?>? = null
    /**
     * Upper bound for the name, used both by the input filter and by the counter text.
     */
    private val maxLength = 24
    /**
     * Read from the arguments on every access. It is 0 when there are no arguments or no key, and
     * 0 later means the recommended rooms open instead of a specific room.
     */
    private val jumpTargetRoomId get() = arguments?.getLong(RoomActivity.INTENT_KEY_TARGET_ROOM_ID) ?: 0L

    /**
     * Stores the room id in the arguments rather than a field, so the value survives fragment
     * recreation.
     */
    constructor(jumpTargetRoomId: Long) : this() {
        arguments = Bundle().apply { putLong(RoomActivity.INTENT_KEY_TARGET_ROOM_ID, jumpTargetRoomId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? BaseActivity)?.also {
            avatarUpload = MajlisImageUploadUtils(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Records the visit tracking event each time the view is created.
        initObserver(this)
    }

    /**
     * Passing true greys out the rewards button. Callers pass whether the name is only whitespace,
     * so a blank name blocks submission.
     */
    internal fun setGetRewardsBtnStatus(disable: Boolean) {
        if (disable) {
            contentBinding.tvGetRewards.setCommonBtnDisabled()
        } else {
            contentBinding.tvGetRewards.setCommonBtnEnabled()
        }
    }

    /**
     * Passing true means "not editing": the clear icon and counter are hidden and the edit icon is
     * shown. The focus listener passes true on focus loss whatever the text is.
     */
    private fun setInputEmptyStatus(empty: Boolean) {
        if (!empty) contentBinding.ivClear.visible() else contentBinding.ivClear.gone()
        if (!empty) contentBinding.tvLimit.visible() else contentBinding.tvLimit.gone()
        if (empty) contentBinding.ivEdit.visible() else contentBinding.ivEdit.gone()
    }

    /**
     * Calls exit() on the host only when it implements MainTabCallback; otherwise it returns after
     * the base handling.
     */
    override fun onCLickCloseBtn() {
        super.onCLickCloseBtn()
        val activity = activity as MainTabCallback? ?: return
        activity.exit()
    }

    private fun initView() {
        //用户信息
        val loginUserInfo = MajlisConfig.getLoginUserInfo()
        // Falls back to an empty string when there is no login info, so ImageUtil always receives
        // a non-null URL.
        ImageUtil.setUserAvatar(contentBinding.ivAvatar, loginUserInfo?.userInfo?.avatarUrl ?: "", size = getDP(98))
        contentBinding.etAccount.setText(loginUserInfo?.userInfo?.name ?: "")
        // Places the cursor after the prefilled name.
        contentBinding.etAccount.setSelection(contentBinding.etAccount.length())
        // Replaces any filters set in the layout with a single length filter capped at maxLength,
        // which is 24.
        contentBinding.etAccount.filters = arrayOf(getTextLengthFilter(maxLength))
        contentBinding.etAccount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setInputEmptyStatus(false)
                // Refreshes the counter on focus, because afterTextChanged runs only when the text
                // actually changes.
                contentBinding.tvLimit.setText("${contentBinding.etAccount.length()}${maxLength}")
            } else {
                setInputEmptyStatus(true)
            }
        }
        contentBinding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // On each edit this refreshes the counter, re-evaluates the button state and then
            // applies filterBreakLine to the field.
            override fun afterTextChanged(s: Editable?) {
                contentBinding.tvLimit.setText("${s?.length ?: 0}${maxLength}")
                setGetRewardsBtnStatus(s.isOnlyContainsWhiteSpace())
                contentBinding.etAccount.filterBreakLine()
            }
        })

        // Sets the initial button state for the prefilled name, since the watcher fires only on
        // later edits. For example, an empty name from missing login info starts with the button
        // disabled.
        setGetRewardsBtnStatus(contentBinding.etAccount.text.isOnlyContainsWhiteSpace())

        contentBinding.ivAvatar.unifiedClick {
            // The callback stores the picked name and URI and previews the image from the name,
            // passing whether the name has a gif suffix.
            avatarUpload?.selectUploadImage(UploadType.UPLOAD_USER_AVATAR_NOT_MODIFY, false, 5120L) { name, uri ->
                avatarImage = Pair(name, uri)
                ImageUtil.setUserAvatar(contentBinding.ivAvatar, name, ResourceSuffixType.isGifSuffix(name), getDP(98))
            }
        }

        contentBinding.ivClear.unifiedClick {
            // Clearing the text triggers the watcher, which disables the rewards button.
            contentBinding.etAccount.setText("")
        }

        contentBinding.tvGetRewards.unifiedClick {
            // Does nothing unless the host is a BaseActivity, because loading and the requests
            // need one.
            val activity: BaseActivity = activity as? BaseActivity ?: return@unifiedClick
            //显示隐私协议弹框
            if (contentBinding.groupAgree.isVisible() && !contentBinding.ivSelect.isSelected) {
                showPrivacyDialog(activity)
            } else {
                MajlisCoreEngine.getTrackEventEngine().trackEventScene(TrackClickEventType.CREATE_CLICK_ROLE_DIALOG, TrackScene.OPEN)
                modifyInfo(activity)
            }
        }

        if (MajlisConfig.isShowProtocolApp()) {
            initAgreeView()
        }
    }

    override fun getTitleRes() = R.string.majlis_account_dialog_title

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): MajlisDialogAccountCreateBinding {
        return MajlisDialogAccountCreateBinding.inflate(inflater, container, false)
    }

    /**
     * Shows loading over the dialog root and reads the name at submission time. On success it
     * hides loading and chains to requestCleanNewUserRoleWindow, so the dialog stays open until
     * that second request succeeds.
     */
    private fun modifyInfo(activity: BaseActivity) {
        activity.showLoading(contentBinding.root)
        val name = contentBinding.etAccount.text.toString()
        Request<Unit>(activity).apply {
            onSuccessWithDataNull {
                activity.dismissLoading(contentBinding.root)
                requestCleanNewUserRoleWindow(activity)
            }
            // 错误拦截，拦截后还需要显示 dismissLoading
            onFailureWithIntercept { code, msg ->
                setIvCloseVisible(true)
                // On failure the close control is made visible and loading is dismissed before the
                // error code is examined.
                activity.dismissLoading(contentBinding.root)
                // Returning true marks the error as intercepted here; any other code returns
                // false, leaving it uncaught by this handler.
                when (code) {
                    310013 -> {
                        ToastUtils.safeShowToast(string(R.string.majlis_userinfo_edit_dialog_username_limit))
                        true
                    }
                    411105 -> {
                        showErrorTipDialog(msg)
                        true
                    }
                    else -> false
                }
            }
        }.send {
            // A null pair or an empty name sends only modifyUserName; only a non-empty picked name
            // also sends the avatar.
            if (avatarImage?.first.isNullOrEmpty()) {
                userEngine.modifyUserName(name)
            } else {
                userEngine.requestModifyUserNameAndAvatar(name, avatarImage!!.first)
            }
        }
    }

    /**清除新用户窗口*/
    internal fun requestCleanNewUserRoleWindow(activity: BaseActivity) {
        Request<Unit>(activity).apply {
            onSuccessWithDataNull {
                //不要清除这句话，用于统计
                MajlisCoreEngine.getTrackEventEngine().trackEvent(TrackClickEventType.ROOM_CREATE_ROLE_CLICK_REWARD)
                // The privacy update is sent without handlers, and the steps below do not wait for
                // its result.
                requestUserUpdatePrivacy(activity)
                // The URI is stored as a string under the avatar name only when a picked image has
                // both a non-empty name and a URI.
                if (avatarImage != null && !avatarImage?.first.isNullOrEmpty() && avatarImage?.second != null) {
                    MajlisCoreEngine.getUserEngine().storageUserImageUri(avatarImage!!.first, avatarImage!!.second.toString())
                }
                this@AccountCreateDialog.dismissSafely()
                // For example, a dialog built with the no-argument constructor, or with id 0,
                // opens the recommended rooms; an id of 12345 opens that room's page.
                if (jumpTargetRoomId == 0L)
                    JumpUtil.openRecommendRoom(activity, true)
                else
                    JumpUtil.openRoomPage(activity, jumpTargetRoomId)
            }
        }.send {
            MajlisCoreEngine.getUserEngine().requestCleanNewUserRoleWindow(userEngine.getMyUserId())
        }
    }

    //更新用户隐私信息
    private fun requestUserUpdatePrivacy(activity: BaseActivity) {
        Request<Unit>(activity).send {
            MajlisCoreEngine.getUserEngine().requestUserUpdatePrivacy()
        }
    }

    //显示隐私协议弹框
    private fun showPrivacyDialog(activity: BaseActivity) {
        // The consent dialog intercepts dismissal and shows its own close button. Its create-role
        // button tracks AGREE, submits, and then marks the checkbox as selected so a later tap
        // does not ask again.
        TipsDialog.Builder()
            .setCloseBtn(true)
            .setInterceptDismiss(true)
            .setSpannableContent(createSpannableString(R.string.majlis_create_role_content, R.string.majlis_create_role_content_replace1, R.string.majlis_create_role_content_replace2, R.color.majlis_FC163))
            .setCreateRoleBtn {
                MajlisCoreEngine.getTrackEventEngine().trackEventScene(TrackClickEventType.CREATE_CLICK_ROLE_DIALOG, TrackScene.AGREE)
                modifyInfo(activity)
                contentBinding.ivSelect.isSelected = true
            }
            .buildAndShow(activity)
    }

    /**
     * Runs only when protocol display is enabled. Making the row visible is also what turns on the
     * consent check in the rewards click.
     */
    private fun initAgreeView() {
        contentBinding.groupAgree.visible()
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        contentBinding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
        contentBinding.tvAgree.setText(
            createSpannableString(
                R.string.majlis_account_dialog_agree,
                R.string.majlis_account_dialog_agree_user,
                R.string.majlis_account_dialog_agree_privacy,
                R.color.majlis_FC163
            ), TextView.BufferType.SPANNABLE
        )
        // Each tap toggles the selected state, which the rewards click reads as consent.
        contentBinding.ivSelect.unifiedClick(0L) {
            contentBinding.ivSelect.isSelected = !contentBinding.ivSelect.isSelected
        }
    }

    /**
     * Formats content with the two link texts as arguments, then spans the first occurrence of
     * each inside the result. For example, with "Terms" and "Privacy" inserted, the first span
     * covers "Terms" and the second covers "Privacy". The first span always opens the user
     * agreement URL and the second the privacy policy URL, whichever string ids are passed.
     */
    private fun createSpannableString(@StringRes content: Int, @StringRes one: Int, @StringRes two: Int, @ColorRes highColor: Int): SpannableString {
        val textOne = getString(one)
        val textTwo = getString(two)
        val target: CharSequence = getString(content, textOne, textTwo)
        val spannableString = SpannableString(target)

        spannableString.setSpan(
            object : UnifiedClickableSpan() {
                override fun onSafelyClick(widget: View) {
                    (activity ?: return).apply {
                        // The URL is read from the config engine at click time, inside a coroutine
                        // on MainScope.
                        MainScope().launch {
                            MajlisWebActivity.Builder(
                                this@apply, MajlisCoreEngine.getConfigEngine().getH5UrlConfig().userAgreementUrl
                            ).start()
                        }
                    }
                }

                // Draws the link in the highlight color instead of the default link color and
                // removes the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color(highColor)
                    ds.isUnderlineText = false
                }
            }, target.indexOf(textOne), target.indexOf(textOne) + textOne.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Also colors the same range with a plain ForegroundColorSpan.
        spannableString.setSpan(ForegroundColorSpan(color(highColor)), target.indexOf(textOne), target.indexOf(textOne) + textOne.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(
            object : UnifiedClickableSpan() {
                override fun onSafelyClick(widget: View) {
                    (activity ?: return).apply {
                        MainScope().launch {
                            MajlisWebActivity.Builder(
                                this@apply, MajlisCoreEngine.getConfigEngine().getH5UrlConfig().privacyPolicyUrl
                            ).start()
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color(highColor)
                    ds.isUnderlineText = false
                }
            }, target.indexOf(textTwo), target.indexOf(textTwo) + textTwo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(ForegroundColorSpan(color(highColor)), target.indexOf(textTwo), target.indexOf(textTwo) + textTwo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Shows the server message with an OK button whose action is empty. requireActivity throws if
     * the fragment is no longer attached.
     */
    private fun showErrorTipDialog(content: String) {
        TipsDialog.Builder()
            .setContent(content)
            .setOkBtn {
            }.buildAndShow(requireActivity())
    }

    fun initObserver(lifecycleOwner: LifecycleOwner) {
        //不要移除该埋点
        MajlisCoreEngine.getTrackEventEngine().trackEvent(TrackVisitEventType.CREATE_USER_DIALOG)
    }

    /**
     * Turns off dismissal by back press and by touching outside, so the user cannot skip the
     * dialog that way.
     */
    override fun onDialogConfig() {
        super.onDialogConfig()
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

}
