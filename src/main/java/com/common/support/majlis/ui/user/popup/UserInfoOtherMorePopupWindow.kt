/*
 * Shows a popup menu with a report entry and, only when showDelete is true, a divider and a delete
 * entry. Each entry dismisses the popup before it runs its own callback.
 */
package com.common.support.majlis.ui.user.popup

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisUserinfoPopupOtherMoreBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.visible

class UserInfoOtherMorePopupWindow(
    context: Context,
    private val showDelete: Boolean,
    private val actionReport: () -> Unit,
    private val actionDelete: ((popup: PopupWindow) -> Unit)
) : BasePopupWindow(context) {

    /**
     * Inflated once at construction. The init block sets its root as the content view, and
     * getRootView returns that same root.
     */
    private val binding = MajlisUserinfoPopupOtherMoreBinding.inflate(LayoutInflater.from(context))

    override fun getRootView(): FrameLayout = binding.root

    init {
        contentView = binding.root
        initEvent()
    }

    private fun initEvent() {
        binding.tvReport.unifiedClick {
            // Dismissing first means the popup is already closed when actionReport runs.
            dismissSafely()

            actionReport()
        }

        // The divider and delete entry are made visible and given a click handler only in this
        // branch. Otherwise they keep the visibility set in the layout.
        if (showDelete) {
            binding.viewLine.visible()
            binding.tvDelete.visible()

            binding.tvDelete.unifiedClick {
                dismissSafely()

                // The popup itself is passed to actionDelete, even though it has already been
                // dismissed.
                actionDelete(this@UserInfoOtherMorePopupWindow)
            }
        }
    }
}
