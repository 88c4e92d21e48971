/*
 * Shows a popup with two choices for updating the user's card or its frame, built from one
 * inflated binding. Each choice dismisses the popup first and then runs its callback from the
 * constructor. The popup's content view and getRootView share the same root, and the listeners are
 * attached once during construction.
 */
package com.common.support.majlis.ui.user.popup

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisUserinfoPopupDecorateEditBinding
import com.common.support.majlis.ui.widget.unifiedClick

/**
 * 名片更新弹框
 */
class UserInfoDecorateEditPopupWindow(
    context: Context,
    private val actionUpdateCard: () -> Unit,
    private val actionUpdateFrame: () -> Unit,
) : BasePopupWindow(context) {

    private val binding =
        MajlisUserinfoPopupDecorateEditBinding.inflate(LayoutInflater.from(context))

    override fun getRootView(): FrameLayout = binding.root


    init {
        // The listeners are set right after the content view, so both choices respond as soon as
        // the popup is shown.
        contentView = binding.root
        initEvent()
    }

    private fun initEvent() {
        binding.run {
            tvCard.unifiedClick {
                // The popup closes before the update action runs, so anything the action opens is
                // not covered by this popup.
                dismissSafely()
                actionUpdateCard()
            }

            tvFrame.unifiedClick {
                dismissSafely()
                actionUpdateFrame()
            }
        }
    }
}
