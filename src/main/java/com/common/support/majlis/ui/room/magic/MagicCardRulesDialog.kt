/*
 * A centered dialog that shows the magic card rules. The base class supplies the dialog frame, and
 * this class gives only the title resource and inflates the rules layout.
 */
package com.common.support.majlis.ui.room.magic

import android.view.LayoutInflater
import android.view.ViewGroup

import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogSendMagicCardRulesBinding

/**
 * 魔法卡规则弹窗
 */
class MagicCardRulesDialog : BaseCenterDialogFragment<MajlisDialogSendMagicCardRulesBinding>() {
    override fun getTitleRes() = com.common.support.majlis.ui.R.string.majlis_13000012

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): MajlisDialogSendMagicCardRulesBinding {
        return MajlisDialogSendMagicCardRulesBinding.inflate(inflater, container, false)
    }
}
