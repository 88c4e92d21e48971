/*
 * Keeps RTC event listeners in a copy-on-write list, so subclasses can iterate it to dispatch
 * events while listeners are added or removed. Every other RTCOperation method is left to
 * subclasses. Adding the same listener twice registers it twice.
 */
package com.common.support.rtc.operation

import com.common.support.rtc.listener.RTCEventListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * @Description    RTC操作的基类（包括监听器管理）
 */
abstract class BaseRTCOperation : RTCOperation {

    // 当前的回调监听器列表
    protected val listeners = CopyOnWriteArrayList<RTCEventListener>()

    // 当前播放的音乐路径
    protected var currentMusicFilePath: String? = null

    override fun addEventListener(listener: RTCEventListener) {
        listeners.add(listener)
    }

    override fun removeEventListener(listener: RTCEventListener) {
        listeners.remove(listener)
    }

    override fun clearEventListeners() {
        listeners.clear()
    }
}
