/*
 * Contract for a room-share notification view that receives the share message and the sharing
 * host's user data, takes countdown updates, and can be torn down normally or forcibly.
 */
package com.common.support.majlis.ui.room.share

import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.request.FriendModel

interface IRoomShareNotificationView {
    /**
     * 设置房间分享信息
     */
    fun setRoomShareMessageBean(roomShareMessageBean: RoomShareMessageBean)

    /**
     * 设置分享房主信息用户信息
     */
    fun setFriendModel(friendModel: FriendModel)

    /**
     * 设置当前倒计时时间
     */
    fun setCurrentCountDownTime(create: Boolean, time: Int)

    fun destroy()

    fun forceDestroy()
}
