/*
 * Wraps a friend-list response as mapped UserRelationModel entries together with two counts: the
 * server's upper limit on friends and its total friend count.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto

import ijiami_majlis.s.s.s

data class FriendListResultModel(
    val friendList: List<UserRelationModel>,
    val quantityLimit: Int,
    val friendQuantity: Int
) {
    /**
     * A null relations list becomes an empty list, and null entries are dropped before mapping.
     * For example, relations [a, null, b] yields two models, so friendList never holds nulls.
     * upperLimit feeds quantityLimit and total feeds friendQuantity.
     */
    constructor(proto: HttpApiWebExtraProto.FindFriendListResp) : this(
        (proto.relationsList ?: listOf()).filterNotNull()
            .map { UserRelationModel(it) }, proto.upperLimit, proto.total
    )

    /**
     * The lists are compared element by element using UserRelationModel equality, followed by both
     * counts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendListResultModel) return false

        if (friendList != other.friendList) return false
        if (quantityLimit != other.quantityLimit) return false
        if (friendQuantity != other.friendQuantity) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, so models that are equal always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = friendList.hashCode()
        result = 31 * result + quantityLimit.hashCode()
        result = 31 * result + friendQuantity.hashCode()
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + friendList + s.d(byteArrayOf(), "") + quantityLimit +
                s.d(byteArrayOf(), "") + friendQuantity + ""
    }
}
