/*
 * Popup offering a resend action. A click on its root, wired through unifiedClick, runs the
 * callback and then dismisses the popup. The binding is inflated in init, set as the content view,
 * and only then wired for clicks.
 */
package com.common.support.majlis.ui.chat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisChatMessageResendBinding
import com.common.support.majlis.ui.widget.unifiedClick

class ChatMessageResendPopupWindow(context: Context, private val callback: () -> Unit) :
    BasePopupWindow(context) {

    private val binding: MajlisChatMessageResendBinding

    override fun getRootView(): View = binding.root

    init {
        binding = MajlisChatMessageResendBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        initEvent()
    }

    private fun initEvent() {
        binding.root.unifiedClick {
            // The callback runs before dismissal, so it runs while the popup is still showing.
            callback()
            dismiss()
        }
    }

}
