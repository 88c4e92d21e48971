/*
 * Parcelable record of an activity or task status change, built from a long-link task completion
 * notification.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import kotlinx.parcelize.Parcelize

/**
 * Desc:活动或者任务的完成状态改变的消息数据
 */
@Parcelize
data class RoomActivityStatusModel(
    val userId: Long,//动作执行者
    val activityId: Int,
    val taskId: Long,//当前任务id
    val isCollection: Boolean,
) : Parcelable {

    /**
     * Only status 1 maps to isCollection true; any other value gives false.
     */
    constructor(proto: LongLinkClientProto.NotifyTaskCompletion) : this(
        proto.userId, proto.activityId, proto.taskId, proto.status == 1
    )
}
