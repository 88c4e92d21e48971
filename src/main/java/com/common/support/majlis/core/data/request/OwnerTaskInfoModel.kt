/*
 * Builds a parcelable record of a room's member group and its task lists from a
 * GetMyMemberGroupInfoResp response. Each raw task entry is turned into an OwnerTaskDetailModel
 * through the secondary constructor.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class OwnerTaskInfoModel(
    val userId: Long,
    val roomId: Long,
    val roomName: String,
    val roomImage: String,
    val memberGroupName: String,
    val memberGroupNum: Long,
    val taskDetails: List<OwnerTaskDetailModel>,
    val yesterdayTaskDetails: List<OwnerTaskDetailModel>
) : Parcelable {
    /**
     * Any null string in the response becomes an empty string, so the non-null String properties
     * hold. Both task lists keep the order of the response's lists.
     */
    constructor(resp: HttpApiWebExtraProto.GetMyMemberGroupInfoResp) : this(
        userId = resp.userId,
        roomId = resp.roomId,
        roomName = resp.name ?: "",
        roomImage = resp.image ?: "",
        memberGroupName = resp.memberGroupName ?: "",
        memberGroupNum = resp.memberNum,
        taskDetails = resp.listList.map { OwnerTaskDetailModel(it) },
        yesterdayTaskDetails = resp.yesterdayListList.map { OwnerTaskDetailModel(it) }
    )
}
