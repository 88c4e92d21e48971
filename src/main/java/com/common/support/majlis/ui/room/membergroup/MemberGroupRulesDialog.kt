/*
 * Shows the rules text for a member-group ranking page in a centered dialog with a fixed title.
 * The page type comes only from the secondary constructor; the no-argument constructor leaves it
 * at -1, and isInitialized then reports false to the base class. Once the view is created, the
 * type selects the group-week or the member rules text and sets whether the top-3 tag is shown.
 */
package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupRulesBinding
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class MemberGroupRulesDialog() : BaseCenterDialogFragment<MajlisDialogMemberGroupRulesBinding>() {

    private var pageType = -1

    constructor(pageType: Int) : this() {
        this.pageType = pageType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun isInitialized(): Boolean {
        return pageType != -1
    }

    override fun getTitleRes(): Int {
        return R.string.majlis_401363
    }

    private fun initView() {

        // Both branches pass MajlisConfig.timeZone as the format argument; only the group-week
        // page shows the top-3 tag, and every other type, including -1, hides it.
        if (pageType == MemberGroupRankFragment.TYPE_GROUP_WEEK) {
            contentBinding.tvRules.text = getString(R.string.majlis_401362,MajlisConfig.timeZone)
            contentBinding.groupTop3Tag.visible()
        } else {
            contentBinding.tvRules.text = getString(R.string.majlis_401357,MajlisConfig.timeZone)
            contentBinding.groupTop3Tag.gone()
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): MajlisDialogMemberGroupRulesBinding {
        return MajlisDialogMemberGroupRulesBinding.inflate(inflater, container, false)
    }

}
