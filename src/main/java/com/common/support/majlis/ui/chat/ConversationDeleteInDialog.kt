/*
 * Shows a full-screen, undimmed overlay with a small delete tip placed near a given view in the
 * conversation list. Tapping the content runs the supplied callback, and tapping anywhere else
 * only dismisses the overlay.
 */
package com.common.support.majlis.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisChatMessageDeleteBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.startMargin
import com.common.support.utils.widget.topMargin

/**
 * 会话列表删除tips
 * */
class ConversationDeleteInDialog() :
    BaseFullScreenDialogFragment<MajlisChatMessageDeleteBinding>() {

    /**
     * Set only by the three-argument constructor; the no-arg constructor leaves these unset, which
     * isInitialized reports.
     */
    private lateinit var targetView: View
    private var fromDialog = false
    private lateinit var callback: () -> Unit

    constructor(targetView: View, fromDialog: Boolean, callback: () -> Unit) : this() {
        this.targetView = targetView
        this.fromDialog = fromDialog
        this.callback = callback
    }

    override fun isInitialized(): Boolean {
        return ::targetView.isInitialized
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on the backdrop closes the overlay without running the callback.
        binding.root.unifiedClick {
            dismissSafely()
        }

        binding.clRoot.unifiedClick {
            // Dismisses first and then runs the callback.
            dismissSafely()
            callback.invoke()
        }

        val location = intArrayOf(0, 0)
        targetView.getLocationOnScreen(location)

        val targetX: Int = location[0]
        val targetY: Int = location[1]

        // Centers a content box 80dp wide: on a 1080px screen at density 3, (1080 − 240) / 2 gives
        // a margin of 420px.
        binding.clRoot.startMargin((ScreenUtils.screenWidth - 80.getDP()) / 2)
        // Places the tip 24dp above the target's top edge; with targetY at 600 and density 3, this
        // gives 600 − 72 = 528px.
        binding.clRoot.topMargin(targetY - 24.getDP())
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ) = MajlisChatMessageDeleteBinding.inflate(inflater, container, false)

    override fun dimAmount(): Float {
        return 0f
    }
}
