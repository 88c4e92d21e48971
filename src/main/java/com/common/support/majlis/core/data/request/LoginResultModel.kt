/*
 * Holds the result of a register-or-login call, filled either by Gson from the JSON names given in
 * SerializedName or by the secondary constructor from the protobuf response. The config field
 * stays a raw JSON string until getLoginResultConfig parses it on demand with a dedicated
 * deserializer, and toJsonStr turns the whole model back into JSON.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.config.address.ApiAddress
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.toJson
import com.google.gson.annotations.SerializedName

data class LoginResultModel(
    val userInfo: LoginResultUserModel,
    val timeStamp: Long,
    val token: String?,

    @SerializedName("route")
    val apiAddress: ApiAddress,

    private val config: String = "",

    @SerializedName("supportLang")
    val supportedLanguageList: List<String>?,

    @SerializedName("defaultLang")
    val defaultLanguageType: String?,

    @SerializedName("audioConfig")
    val rtcResultModel: List<LoginRtcResultModel>?,

    val majlisEnv: Int = 0,
    val windowSwitch: Int = 0,
    val translateSwitch: Int = 0,

    internal val msg: String?
) {

    /**
     * Maps the protobuf fields one to one; each audio config entry becomes a LoginRtcResultModel,
     * and majlisEnv takes the enum's number rather than the enum itself.
     */
    constructor(proto: HttpApiWebProto.MockUserRegisterOrLoginResp) : this(
        userInfo = LoginResultUserModel(proto.userInfo),
        timeStamp = proto.timeStamp,
        token = proto.token,
        apiAddress = ApiAddress(proto.route),
        config = proto.config,
        supportedLanguageList = proto.supportLangList,
        defaultLanguageType = proto.defaultLang,
        rtcResultModel = proto.audioConfigList?.map { LoginRtcResultModel(it) },
        majlisEnv = proto.majlisEnv.number,
        windowSwitch = proto.windowSwitch,
        translateSwitch = proto.translateSwitch,
        msg = proto.msg
    )

    fun toJsonStr(): String {
        return toJson()
    }

    /** Parses the JSON config string; returns null if it can't be parsed. */
    fun getLoginResultConfig(): LoginResultConfigModel? {
        val jsonStr = config
        // Registers LoginResultConfigBeanDeserializer for LoginResultConfigModel, so that
        // deserializer builds the result instead of the default reflection.
        val map = mapOf<java.lang.reflect.Type, Any>(
            LoginResultConfigModel::class.java to LoginResultConfigBeanDeserializer()
        )
        return try {
            GsonUtils.instance(false, map)
                .fromJson<LoginResultConfigModel>(jsonStr, LoginResultConfigTypeToken().type)
        } catch (ex: Exception) {
            // Any parse failure is logged and returned as null, so callers must handle a missing
            // config.
            ex.printStackTrace()
            null
        }
    }

}
