/*
 * Turns a long-link login or room-jump protobuf response into one immutable snapshot of the user's
 * room state: user, room info, occupied and locked mic positions, balance, reconnect flag and
 * timer tasks. Both secondary constructors map the same fields and differ only in how isReconnect
 * is set.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

/**
 * taskList defaults to empty only when the primary constructor is called directly.
 */
data class LoginRoomResultModel(
    val user: RoomUserBean,// 用户在房间详情
    val room: RoomInfoModel,// 房间基础信息
    val takenMicList: List<MicBean>,// 已占用麦位列表
    val lockedMicList: List<Int>,// 已锁麦位列表
    val balance: Long,// 用户余额
    val isReconnect: Boolean,// 是否重新链接
    val taskList: List<TimerTaskInfoModel> = emptyList(),// 定时任务
) {
    /**
     * Null entries in the mic list are dropped, and a null list becomes an empty one.
     */
    constructor(res: LongLinkClientProto.LogInRes) : this(
        RoomUserBean(res.user),
        RoomInfoModel(res.room),
        res.micListList?.filterNotNull()?.map { MicBean(it) } ?: emptyList(),
        res.micLockedListList ?: emptyList(),
        res.balance,
        res.reConnect,
        res.tasksList.map { TimerTaskInfoModel(it) }
    )

    constructor(res: LongLinkClientProto.JumpRoomRes) : this(
        RoomUserBean(res.user),
        RoomInfoModel(res.room),
        res.micListList?.filterNotNull()?.map { MicBean(it) } ?: emptyList(),
        res.micLockedListList ?: emptyList(),
        res.balance,
        false,// 跳转房间不视为重新链接
        res.tasksList.map { TimerTaskInfoModel(it) }
    )

    data class TimerTaskInfoModel(
        val taskId: Int, // 任务id
        val duration: Long, // 时长
        val taskType: Int, // 任务类型
        val count: Int, // 数量
    ) {
        // taskType keeps the raw enum number, so unknown task types still map to an Int.
        constructor(res: LongLinkClientProto.TimerTaskInfo) : this(
            res.taskId,
            res.duration,
            res.taskTypeValue,
            res.number
        )
    }
}
