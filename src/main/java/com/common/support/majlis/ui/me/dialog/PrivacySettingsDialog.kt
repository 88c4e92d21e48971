/*
 * Shows three privacy switches (stop others following into rooms, hide birthday, block friend
 * requests) and keeps them in step with the user's settings on the server. When the view is
 * created, the switches are first drawn from the constructor values. The current settings are then
 * fetched through the user engine, and the three flags are overwritten and redrawn. Tapping a
 * switch sends the opposite of its flag to the server, and the flag is flipped and the switch
 * redrawn only when that request succeeds. Turning a restriction on goes through a confirmation
 * dialog first, while turning it off is sent at once.
 */
package com.common.support.majlis.ui.me.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.request.UserPrivacyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogMePrivacySettingsBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string

/**
 * The three flags are the only state the switches show. True means the restriction is active, and
 * the constructor values only fill the view until the fetch returns.
 */
class PrivacySettingsDialog(
    private var doNotFollow: Boolean = false,
    private var hideBirthday: Boolean = false,
    private var blockFriendRequest: Boolean = false,
) : BaseCenterDialogFragment<MajlisDialogMePrivacySettingsBinding>() {

    private val userEngine: UserEngine by lazy { MajlisCoreEngine.getUserEngine() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drawing happens before the fetch, so the switches show the constructor values rather
        // than staying blank while the request runs.
        initView()
        initEvent()
        initRequest()
    }

    private fun initRequest() {
        // If the fragment has no activity, the fetch is skipped and the switches keep the
        // constructor values.
        Request<UserPrivacyModel>(activity ?: return)
            .onSuccess { data: UserPrivacyModel ->
                doNotFollow = !data.canFollowIntoRoom
                hideBirthday = !data.birthdayIsShown
                blockFriendRequest = data.blockFriendRequest

                initView()
            }
            .send {
                userEngine.queryMyPrivacyInfo()
            }
    }

    private fun initView() {
        with(contentBinding) {
            updateFollowStatus()
            updateBirthdayStatus()
            updateFriendRequestStatus()
        }
    }

    private fun initEvent() {
        with(contentBinding) {
            ivFollowToggle.unifiedClick {
                // Only turning the restriction on asks for confirmation. If the user cancels,
                // nothing is sent and the flag stays unchanged.
                if (!doNotFollow) {
                    showTipDialog(
                        content = string(R.string.majlis_me_settings_do_not_follow_dialog_tip)
                    ) {
                        doFollowRequest()
                    }
                } else {
                    doFollowRequest()
                }
            }
            ivBirthdayToggle.unifiedClick {
                if (!hideBirthday) {
                    showTipDialog(
                        content = string(R.string.majlis_me_settings_hide_birthday_dialog_tip)
                    ) {
                        doBirthdayRequest()
                    }
                } else {
                    doBirthdayRequest()
                }

            }
            ivFriendRequestToggle.unifiedClick {
                if (!blockFriendRequest) {
                    showTipDialog(
                        content = string(R.string.majlis_me_settings_block_friend_requests_dialog_tip)
                    ) {
                        doFriendRequestRequest()
                    }
                } else {
                    doFriendRequestRequest()
                }
            }
        }
    }

    private fun MajlisDialogMePrivacySettingsBinding.doFollowRequest() {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                doNotFollow = !doNotFollow
                updateFollowStatus()
            }
            .send {
                // Sends the target value. With doNotFollow false this passes true, and only the
                // success callback above flips the flag, so a failed call leaves the switch
                // unchanged.
                userEngine.updatePrivacySettingNotFollowStatus(!doNotFollow)
            }
    }

    private fun MajlisDialogMePrivacySettingsBinding.doBirthdayRequest() {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                hideBirthday = !hideBirthday
                updateBirthdayStatus()
            }
            .send {
                userEngine.updatePrivacySettingHideBirthdayStatus(!hideBirthday)
            }
    }

    private fun MajlisDialogMePrivacySettingsBinding.doFriendRequestRequest() {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                blockFriendRequest = !blockFriendRequest
                updateFriendRequestStatus()
            }
            .send {
                userEngine.updatePrivacySettingBlockFriendRequestStatus(!blockFriendRequest)
            }
    }



    private fun showTipDialog(content: String, onOkClick: () -> Unit) {
        // Without an attached activity no dialog is shown and onOkClick never runs, so the tap is
        // dropped.
        val activity = activity ?: return
        TipsDialog.Builder().setContent(content)
            .setOkCancelBtn()
            .setRightBtn(string(R.string.majlis_common_confirm)) {
                onOkClick.invoke()
            }
            .buildAndShow(activity)
    }

    private fun MajlisDialogMePrivacySettingsBinding.updateFollowStatus() {
        // A selected switch marks the restriction as on.
        ivFollowToggle.isSelected = doNotFollow
    }

    private fun MajlisDialogMePrivacySettingsBinding.updateBirthdayStatus() {
        ivBirthdayToggle.isSelected = hideBirthday
    }

    private fun MajlisDialogMePrivacySettingsBinding.updateFriendRequestStatus() {
        ivFriendRequestToggle.isSelected = blockFriendRequest
    }

    override fun getTitleRes(): Int = R.string.majlis_me_settings

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogMePrivacySettingsBinding {
        return MajlisDialogMePrivacySettingsBinding.inflate(inflater, container, false)
    }
}
