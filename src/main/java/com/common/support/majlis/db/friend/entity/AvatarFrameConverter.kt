/*
 * Lets Room store a DBAvatarFrameEntity column as JSON text and read it back. Both directions log
 * any exception and fall back to the default entity rather than failing the database call.
 */
package com.common.support.majlis.db.friend.entity

import androidx.room.TypeConverter
import com.common.support.majlis.db.utils.logE
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.toJson

import ijiami_majlis.s.s.s

internal class AvatarFrameConverter {

    @TypeConverter
    fun converterToEntity(json: String?): DBAvatarFrameEntity {
        return try {
            // Null or empty column text maps straight to the default entity, so reads never yield
            // a null frame.
            if (json.isNullOrEmpty()) {
                DBAvatarFrameEntity.createDefault()
            } else {
                GsonUtils.instance(false, emptyMap()).fromJson(json, DBAvatarFrameEntity::class.java)
            }
        } catch (e: Exception) {
            logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
            DBAvatarFrameEntity.createDefault()
        }
    }

    @TypeConverter
    fun converterToString(entity: DBAvatarFrameEntity?): String? {
        return try {
            // A null entity is written as the default entity's JSON instead of a null column
            // value.
            entity?.toJson(true) ?: DBAvatarFrameEntity.createDefault().toJson()
        } catch (e: Exception) {
            logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
            DBAvatarFrameEntity.createDefault().toJson()
        }
    }
}
