/*
 * Parses the receiver as JSON into a GameUserInfoModel with GsonUtils.
 */
package com.common.support.utils

import com.common.support.majlis.core.data.notification.GameUserInfoModel
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.google.gson.reflect.TypeToken

fun String.mapToGameInfoModel(): GameUserInfoModel? {
    return try {
        GsonUtils.instance(false, emptyMap()).fromJson(this, object : TypeToken<GameUserInfoModel>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
