/*
 * Shows a centred dialog for choosing male, female or unspecified, starting from a given sex, and
 * passes the chosen value to a callback when confirmed. The secondary constructor stores the
 * initial value and the callback, and starts the current selection at the initial value. When the
 * view is created, the initial choice is marked and the icons are wired up. Each select method
 * records the new choice, clears every icon through resetAll, and then marks its own pair of
 * icons. Confirm sends the current selection to the callback and closes the dialog.
 */
package com.common.support.majlis.ui.user.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoGenderSelectBinding
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.dismissSafely

class UserInfoGenderSelectDialog() : BaseCenterDialogFragment<MajlisDialogUserinfoGenderSelectBinding>() {

    private lateinit var defaultSex: SexType
    private lateinit var onSave: (SexType) -> Unit
    private lateinit var selectSex: SexType

    constructor(
        defaultSex: SexType,
        onSave: (SexType) -> Unit
    ) : this() {
        this.defaultSex = defaultSex
        this.onSave = onSave
        this.selectSex = defaultSex
    }

    /**
     * Only the secondary constructor sets the lateinit fields, so an instance built with the
     * no-argument constructor reports false here.
     */
    override fun isInitialized() = ::onSave.isInitialized

    override fun getTitleRes() = R.string.majlis_userinfo_edit_gender_title

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogUserinfoGenderSelectBinding {
        return MajlisDialogUserinfoGenderSelectBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        contentBinding.run {
            // Any value other than MALE or FEMALE, including UNSPECIFIED, falls through to
            // selectUnspecified.
            when (defaultSex) {
                SexType.MALE -> selectMale(this)
                SexType.FEMALE -> selectFemale(this)
                else -> selectUnspecified(this)
            }
            selectConfirm(this)
            // Each option's icon and its selection indicator call the same handler, so tapping
            // either one selects that option.
            ivMale.unifiedClick(0L) { selectMale(this) }
            ivMaleSelect.unifiedClick(0L) { selectMale(this) }
            ivFemale.unifiedClick(0L) { selectFemale(this) }
            ivFemaleSelect.unifiedClick(0L) { selectFemale(this) }
            ivUnspecified.unifiedClick(0L) { selectUnspecified(this) }
            ivUnspecifiedSelect.unifiedClick(0L) { selectUnspecified(this) }
            tvConfirm.unifiedClick { confirm() }
        }
    }

    private fun confirm() {
        // The callback runs before dismissal, so it receives the selection while the dialog is
        // still showing.
        onSave.invoke(selectSex)
        this@UserInfoGenderSelectDialog.dismissSafely()
    }

    private fun resetAll(root: MajlisDialogUserinfoGenderSelectBinding) {
        root.run {
            ivMale.isSelected = false
            ivMaleSelect.isSelected = false

            ivFemale.isSelected = false
            ivFemaleSelect.isSelected = false

            ivUnspecified.isSelected = false
            ivUnspecifiedSelect.isSelected = false

            // This re-checks the confirm button using the selection the caller has just stored.
            // For example, with default FEMALE, tapping male enables confirm, and tapping female
            // again disables it.
            selectConfirm(this)
        }
    }

    // Confirm is only enabled once the selection differs from the initial value.
    private fun selectConfirm(root: MajlisDialogUserinfoGenderSelectBinding) {
        root.tvConfirm.setCommonBtnEnabledStatus(selectSex != defaultSex)
    }

    private fun selectMale(root: MajlisDialogUserinfoGenderSelectBinding) {
        // This must be set before resetAll runs, because resetAll reads selectSex to decide
        // whether confirm is enabled.
        selectSex = SexType.MALE
        resetAll(root)
        root.run {
            ivMale.isSelected = true
            ivMaleSelect.isSelected = true
        }
    }

    private fun selectFemale(root: MajlisDialogUserinfoGenderSelectBinding) {
        selectSex = SexType.FEMALE
        resetAll(root)
        root.run {
            ivFemale.isSelected = true
            ivFemaleSelect.isSelected = true
        }
    }

    private fun selectUnspecified(root: MajlisDialogUserinfoGenderSelectBinding) {
        selectSex = SexType.UNSPECIFIED
        resetAll(root)
        root.run {
            ivUnspecified.isSelected = true
            ivUnspecifiedSelect.isSelected = true
        }
    }
}
