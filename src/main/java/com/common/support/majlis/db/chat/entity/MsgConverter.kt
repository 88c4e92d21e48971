/*
 * Lets Room store a message body as a JSON string column and read it back. It falls back to the
 * default body whenever the column is empty or conversion throws.
 */
package com.common.support.majlis.db.chat.entity

import androidx.room.TypeConverter

import com.common.support.majlis.db.utils.logE
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.toJson

import ijiami_majlis.s.s.s

/**
 * 消息内容转换器
 * **/
class MsgConverter {
    @TypeConverter
    fun converterToEntity(json: String): DBChatMsgInfoEntity {
        return try {
            // An empty column counts as no body, so it gets the default and is never passed to
            // Gson.
            if (json.isEmpty()) {
                DBChatMsgInfoEntity.createDefault()
            } else {
                GsonUtils.instance(false, emptyMap()).fromJson(json, DBChatMsgInfoEntity::class.java)
            }
        } catch (e: Exception) {
            // Parse errors are logged and swallowed, so a corrupt row reads as a default body
            // instead of failing the query.
            logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
            DBChatMsgInfoEntity.createDefault()
        }
    }

    @TypeConverter
    fun converterToString(entity: DBChatMsgInfoEntity): String {
        return try {
            entity.toJson(true)
        } catch (e: Exception) {
            logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
            // If serializing fails, the default body's JSON is stored instead of failing the
            // write.
            DBChatMsgInfoEntity.createDefault().toJson()
        }
    }
}
