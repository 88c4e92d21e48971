/*
 * Centered dialog whose title comes from a string resource and whose body joins three rule strings
 * into a single text.
 */
package com.common.support.majlis.ui.gift

import android.view.LayoutInflater
import android.view.ViewGroup

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogGiftNoticeRulesBinding
import com.common.support.utils.string

class GiftNoticeRulesDialog : BaseCenterDialogFragment<MajlisDialogGiftNoticeRulesBinding>() {
    override fun getTitleRes() = R.string.majlis_12500005
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogGiftNoticeRulesBinding =
        MajlisDialogGiftNoticeRulesBinding.inflate(inflater, container, false).apply {
            // Blank lines separate the three paragraphs, and the text is built once, when the
            // content view is inflated.
            tvRules.text = string(R.string.majlis_12500006) +
                    "\n\n" + string(R.string.majlis_12500007) +
                    "\n\n" + string(R.string.majlis_12600001)
        }
}
