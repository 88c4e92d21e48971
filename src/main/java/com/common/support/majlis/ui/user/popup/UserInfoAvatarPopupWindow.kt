/*
 * Shows a popup with two avatar actions, preview and upload, built from one inflated binding. Each
 * option first dismisses the popup and then runs the callback given to the constructor, so the
 * popup is already closed when the caller's action starts. Nothing is shared between the two
 * actions.
 */
package com.common.support.majlis.ui.user.popup

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisUserinfoPopupAvatarBinding
import com.common.support.majlis.ui.widget.unifiedClick

/**
 * 头像操作弹框
 */
class UserInfoAvatarPopupWindow(
    context: Context,
    private val actionPreview: () -> Unit,
    private val actionUpload: () -> Unit,
) : BasePopupWindow(context) {

    private val binding =
        MajlisUserinfoPopupAvatarBinding.inflate(LayoutInflater.from(context))

    override fun getRootView(): FrameLayout = binding.root


    init {
        // The popup displays the same root view that getRootView returns, so both stay tied to
        // this single binding.
        contentView = binding.root
        initEvent()
    }

    private fun initEvent() {
        binding.run {
            tvView.unifiedClick {
                // Dismissing comes before the callback, so a screen or dialog opened by the action
                // does not appear under a still-open popup.
                dismissSafely()
                actionPreview()
            }

            tvChange.unifiedClick {
                dismissSafely()
                actionUpload()
            }
        }
    }
}
