/*
 * Holds a signed-in user's profile, filled either by Gson from JSON, with @SerializedName mapping
 * keys such as id, prettyId and headerUrl onto clearer property names, or from a protobuf UserInfo
 * message. Both paths fill the same fields.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.google.gson.annotations.SerializedName

data class LoginResultUserModel(
    val appUserId: String,
    @SerializedName(value = "id")
    val userId: Long,
    @SerializedName(value = "prettyId")
    val showId: String,
    val name: String,
    @SerializedName("headerUrl")
    val avatarUrl: String,
    @SerializedName("skinId")
    val avatarSkinId: Int,
    val signature: String,
    @SerializedName("languageCode")
    val language: Int,
    val region: Int,
    val sex: Int,
    val birthday: String,
    val countryCode: String,
    val sandbox: Int,
    val more: String,
    val isSpecial: Boolean,
    val countryId: Int,
    val introduction: String,
    val isRegister: Boolean
) {

    /**
     * Any null proto string becomes an empty string to fit the non-null properties. Enum-backed
     * fields take the numeric languageCodeValue, regionValue and sexValue, so they are stored as
     * plain Int codes.
     */
    constructor(proto: HttpApiCommonProto.UserInfo) : this(
        proto.appUserId ?: "",
        proto.id,
        proto.prettyId ?: "",
        proto.name ?: "",
        proto.headerUrl ?: "",
        proto.skinId,
        proto.signature ?: "",
        proto.languageCodeValue,
        proto.regionValue,
        proto.sexValue,
        proto.birthday ?: "",
        proto.countryCode ?: "",
        proto.sandbox,
        proto.more ?: "",
        proto.isSpecial,
        proto.countryId,
        proto.introduction ?: "",
        proto.isRegister
    )

}
