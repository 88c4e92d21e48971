/*
 * Shows the room guide dialog only when a stored boolean flag is not yet set. When the flag is
 * already set, `handleGuide` just runs `onDismiss`. Otherwise it saves the flag before showing
 * `RoomGuideDialog`, so the guide counts as shown even if the dialog is closed early. A failed
 * read counts as not shown.
 */
package com.common.support.majlis.ui.room.guide

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.utils.catchException

import ijiami_majlis.s.s.s

/**
 * 房间引导处理器
 * 负责管理引导提示的显示逻辑
 */
class RoomGuideHandler {
    companion object {
        private val KEY_ROOM = s.d(byteArrayOf(), "")
    }

    /**
     * 处理引导提示的展示
     * @param activity Activity 实例
     * @param micView 麦位视图
     * @param micViewIndex 麦位索引
     * @param msgView 消息视图
     * @param onDismiss 对话框关闭后的回调
     */
    fun handleGuide(
        activity: FragmentActivity,
        micView: View,
        micViewIndex: Int,
        msgView: View,
        onDismiss: () -> Unit
    ) {
        val mmkvKey = KEY_ROOM
        
        // 检查是否已经展示过引导
        if (hasShownGuide(mmkvKey)) {
            // Callers still get `onDismiss` when the dialog is skipped, so a flow that waits for
            // it to close goes on.
            onDismiss.invoke()
            return
        }
        
        // 标记为已展示
        setGuideShown(mmkvKey)
        
        // 显示引导对话框
        RoomGuideDialog(
            targetView1 = micView,
            targetView1Index = micViewIndex,
            targetView2 = msgView,
            onDismiss = onDismiss
        ).show(activity)
    }

    /**
     * 检查是否已经展示过引导
     */
    private fun hasShownGuide(key: String): Boolean {
        // If reading from MMKV throws, this returns false, so the guide is shown rather than
        // skipped.
        return try {
            MMKVManager.get().get(key, false)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 标记引导已展示
     */
    private fun setGuideShown(key: String) {
        // The flag is saved inside `catchException`, and the dialog is shown after this returns.
        catchException {
            MMKVManager.get().save(key, true)
        }
    }
}
