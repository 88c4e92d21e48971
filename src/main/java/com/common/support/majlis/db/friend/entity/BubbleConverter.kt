/*
 * Converts a DBBubbleEntity to and from JSON for a Room column, using the shared Gson instance.
 * Missing text, a null entity or any exception during conversion all resolve to the default
 * bubble.
 */
package com.common.support.majlis.db.friend.entity

import androidx.room.TypeConverter
import com.common.support.majlis.db.utils.logE
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.toJson

import ijiami_majlis.s.s.s

internal class BubbleConverter {
    @TypeConverter
    fun converterToEntity(json: String?): DBBubbleEntity {
        return try {
            // An empty or null string skips Gson entirely and returns the default bubble.
            if (json.isNullOrEmpty()) {
                DBBubbleEntity.createDefault()
            } else {
                GsonUtils.instance(false, emptyMap()).fromJson(json, DBBubbleEntity::class.java)
            }
        } catch (e: Exception) {
            // Malformed JSON or any other parse failure is logged and replaced by the default, so
            // a bad row cannot break the query.
            logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
            DBBubbleEntity.createDefault()
        }
    }

    @TypeConverter
    fun converterToString(entity: DBBubbleEntity?): String? {
        return try {
            entity?.toJson(true) ?: DBBubbleEntity.createDefault().toJson()
        } catch (e: Exception) {
            logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
            DBBubbleEntity.createDefault().toJson()
        }
    }
}
