/*
 * Wraps a friend request model and copies its id, both users, status and timestamps into
 * properties for the UI. Only the status can be reassigned afterwards, and equality and hashing go
 * by the wrapped model alone.
 */
package com.common.support.majlis.ui.friend

import com.common.support.majlis.core.data.request.FriendApplyModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.type.FriendApplyStatusType

import ijiami_majlis.s.s.s

data class FriendApplyData(private val model: FriendApplyModel) {
    val applyId = model.applyId
    val currentUser = model.currentUser
    val targetUser = model.targetUser
    /**
     * Reassigning this does not touch model, so equals and hashCode ignore a changed status.
     */
    var status:FriendApplyStatusType = model.status
    val createTimeMillis = model.createTimeMillis
    val updateTimeMillis = model.updateTimeMillis


    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is FriendApplyData) return false
        if(model != other.model) return false
        return true;
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + model + ""
    }

}
