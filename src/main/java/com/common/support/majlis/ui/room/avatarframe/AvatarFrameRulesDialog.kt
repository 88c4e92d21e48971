/*
 * Centered dialog that shows the avatar-frame sending rules, giving the base dialog a title string
 * resource and an inflated rules layout.
 */
package com.common.support.majlis.ui.room.avatarframe

import android.view.LayoutInflater
import android.view.ViewGroup

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogSendAvatarFrameRulesBinding

class AvatarFrameRulesDialog : BaseCenterDialogFragment<MajlisDialogSendAvatarFrameRulesBinding>() {

    override fun getTitleRes(): Int {
        return R.string.majlis_send_avatar_frame_rule_title
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogSendAvatarFrameRulesBinding {
        // The view is not attached to the container here, so the base class decides where the
        // returned root view goes.
        return MajlisDialogSendAvatarFrameRulesBinding.inflate(inflater, container, false)
    }
}
