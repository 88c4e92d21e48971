/*
 * Shows a full-screen dialog that offers to minimize the room, go back to the game or leave, with
 * each button forwarding to a lambda passed through the secondary constructor. Tapping the root
 * area dismisses the dialog, while the three buttons only run their callbacks and don't dismiss it
 * here.
 */
package com.common.support.majlis.ui.room.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMinimizeLeaveBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class RoomMinimizeLeaveDialog() : BaseFullScreenDialogFragment<MajlisDialogMinimizeLeaveBinding>() {
    private lateinit var minimize: () -> Unit
    private lateinit var backToGame: () -> Unit
    private lateinit var leave: () -> Unit

    constructor(
        minimize: () -> Unit, backToGame: () -> Unit,
        leave: () -> Unit
    ) : this() {
        this.minimize = minimize
        this.backToGame = backToGame
        this.leave = leave
    }

    /**
     * True only when the callback constructor was used; an instance made through the no-argument
     * constructor, as when the system recreates the fragment, has no callbacks set.
     */
    override fun isInitialized() = ::minimize.isInitialized

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.apply {
            tvBackToGame.apply {
                // Visibility follows MajlisConfig.isShowBackToGame as it reads when the view is
                // created.
                if (MajlisConfig.isShowBackToGame) visible() else gone()
            }
            root.unifiedClick {
                dismissAllowingStateLossSafely()
            }
            tvMinimize.unifiedClick {
                minimize()
            }
            tvBackToGame.unifiedClick {
                backToGame()
            }
            tvLeave.unifiedClick {
                leave()
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): MajlisDialogMinimizeLeaveBinding {
        return MajlisDialogMinimizeLeaveBinding.inflate(inflater, container, false)
    }
}
