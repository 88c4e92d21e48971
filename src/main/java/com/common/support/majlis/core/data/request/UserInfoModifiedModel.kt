/*
 * Holds the result of a profile-modification request, built from a ModifyUserProfileResp protobuf
 * message whose ban type and region codes are converted through TypeConstructor and whose expiry
 * is rescaled.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserInfoBanType

/**
 * 修改个人信息结果model
 * @property success Int
 * @property banType UserInfoBanType
 * @property reason String
 * @property expireAtInMillis Long
 * @property regionType RegionType
 * @constructor
 */
data class UserInfoModifiedModel(
    val success: Int,
    val banType: UserInfoBanType,
    val reason: String,
    val expireAtInMillis: Long,
    val regionType: RegionType
) {
    /**
     * The proto expireAt is multiplied by 1000 to give milliseconds, so an expireAt of 90 becomes
     * 90000, and an expireAt of zero stays zero.
     */
    constructor(proto: HttpRoomProto.ModifyUserProfileResp): this(
        success = proto.success,
        banType = TypeConstructor.createUserInfoBanType(proto.banType),
        reason = proto.reason,
        expireAtInMillis = proto.expireAt * 1000,
        regionType = TypeConstructor.createRegionType(proto.region)
    )
}
