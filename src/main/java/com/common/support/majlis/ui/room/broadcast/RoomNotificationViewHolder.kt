/*
 * The contract each room notification fulfils so the broadcast handler can attach, show, time and
 * cancel it.
 */
package com.common.support.majlis.ui.room.broadcast

import android.view.View

/**
 * 房间通知的ViewHolder基类
 */
internal interface RoomNotificationViewHolder {

    fun getRootView(): View

    // 显示之前的初始化View和数据
    fun initViewAndData()

    // 视图加入布局后调用
    fun onShow()

    // 取消，结束所有工作
    fun cancel()

    fun getShowDuration(): Long
}
