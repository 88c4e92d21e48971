/*
 * Keeps one-time guide flags in MMKV storage. handleRoomCreateGuide shows the room creation guide
 * dialog when its flag is unset and otherwise runs the caller's fallback. The flag is saved first,
 * then the dialog is shown. Flags are read through hasShownGuide, which treats a read error as
 * false, and written through setGuideShown, wrapped in catchException.
 */
package com.common.support.majlis.ui.hall.utils

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.ui.hall.guide.RoomCreateGuideDialog
import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.utils.catchException

import ijiami_majlis.s.s.s

/**
 * @desc  容器首页房间引导工具类
 */
object HallGuideUtil {
    private val KEY_ONCE_FINGER = s.d(byteArrayOf(), "")
    private val KEY_ROOM_CREATE = s.d(byteArrayOf(), "")

    /***显示房间引导*/
    fun handleRoomCreateGuide(
        activity: FragmentActivity,
        view: View,
        onDismiss: () -> Unit,
        hasRoomCreateGuide: () -> Unit
    ) {
        if (!hasShownRoomCreateGuide()) {
            // Saving before showing means the guide is not offered again even if showing the
            // dialog throws or the app closes while it is open.
            setGuideShown(KEY_ROOM_CREATE)
            RoomCreateGuideDialog(view, onDismiss).show(activity)
        } else {
            // Runs only when the guide was shown on an earlier call; closing this call's dialog
            // triggers onDismiss instead.
            hasRoomCreateGuide()
        }
    }

    private fun hasShownRoomCreateGuide(): Boolean {
        return hasShownGuide(KEY_ROOM_CREATE)
    }

    fun setOnceFingerFlagTrue() {
        setGuideShown(KEY_ONCE_FINGER)
    }

    fun getOnceFingerFlag():Boolean{
        return true
    }

    private fun hasShownGuide(key: String): Boolean {
        // A failed read counts as not shown, so the caller would display the guide.
        var open = false
        try {
            open = MMKVManager.get().get(key, false)
        } catch (e: Exception) {
        }
        return open
    }

    private fun setGuideShown(key: String) {
        catchException {
            MMKVManager.get().save(key, true)
        }
    }


}
