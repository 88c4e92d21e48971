/*
 * Specializes the bottom dialog base for the room screen. On view creation it subscribes to the
 * DISMISS_ALL_DIALOG notification and dismisses itself, allowing state loss. It also supplies a
 * non-floating style, a bottom window animation, a screen theme pair and a blur background offset
 * by the room tab height.
 */
package com.common.support.majlis.ui.base

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.utils.dimenInt
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissAllowingStateLossSafely

import kotlin.Pair

/**
 * 房间屏幕底部 Dialog 基类
 */
abstract class BaseRoomScreenBottomDialogFragment<T : ViewBinding> : BaseBottomDialogFragment<T>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DISMISS_ALL_DIALOG)) {
            // Dismissal runs only while the fragment currently holds a dialog.
            if (dialog != null) dismissAllowingStateLossSafely()
        }
    }

    override fun dialogStyle(): Int = R.style.majlis_dialog_no_floating

    /**
     * Pairs true with 55 dp converted to pixels by getDP.
     */
    override fun screenTheme(): Pair<Boolean, Int> = true to getDP(55)

    override fun windowAnimation(): Int = R.style.majlis_dialog_bottom_anim

    override fun openBlurEffect(): BlurModel {
        return BlurModel(foreResId = R.drawable.majlis_ic_room_dialog_common_bg, marginTop = dimenInt(R.dimen.majlis_dialog_room_tab_height))
    }
}
