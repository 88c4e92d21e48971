/*
 * Keeps a room-id browsing history as a JSON list in MMKV, stored oldest to newest and returned
 * newest first. Inserts and deletes read the list through getHistory, reverse it back, edit it as
 * an insertion-ordered set and save it. Ids given to addFilter leave the history and are refused
 * by later inserts, but only in this instance's memory.
 */
package com.common.support.majlis.db.room

import com.common.support.majlis.db.database.mmkv.MMKVManager
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.ParameterizedTypeImpl
import com.common.support.majlis.utilkit.gson.toJson

import ijiami_majlis.s.s.s

class RoomMMKVImpl(private val mmkvManager: MMKVManager) : RoomMMKV {
    private val filterList = mutableSetOf<Long>()

    override fun insertHistory(roomId: Long): Boolean {
        // 存储顺序为旧到新
        val list = getHistory().reversed().toMutableSet()
        // Removing and then re-adding moves a revisited id to the newest end, e.g. [1,2,3] plus 2
        // gives [1,3,2].
        list.remove(roomId)

        // 已经在过滤列表中，不进行插入
        if (filterList.contains(roomId)) return false

        val result = list.add(roomId)
        if (result) {
            // Only the newest MAX_COUNT ids are kept, so the oldest drop off.
            mmkvManager.save(
                KEY_HISTORY_LIST,
                list.toList().takeLast(MAX_COUNT).toJson()
            )
        }
        return result
    }

    override fun deleteHistory(roomId: Long): Boolean {
        val list = getHistory().reversed().toMutableSet()
        val remove = list.remove(roomId)
        if (remove) {
            mmkvManager.save(KEY_HISTORY_LIST, list.toJson())
        }
        return remove
    }

    override fun getHistory(): List<Long> {
        // Empty stored text or JSON that fails to parse gives an empty history.
        val result = mmkvManager.get(KEY_HISTORY_LIST, "").ifEmpty { return emptyList() }
        val list = try {
            result.takeIf { it.isNotBlank() }?.let {
                GsonUtils.instance(false, emptyMap())
                    .fromJson<List<Long>?>(it, ParameterizedTypeImpl(Long::class.javaObjectType))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return emptyList()
        return list.reversed() // 需要反上显示，最新的展示在最前面
    }

    override fun addFilter(roomId: Long?): Boolean {
        roomId ?: return false

        // 从已经浏览的列表将其删除
        deleteHistory(roomId)

        return filterList.add(roomId)
    }

    companion object {
        private const val MAX_COUNT = 100
        private val KEY_HISTORY_LIST = s.d(byteArrayOf(), "")
    }

}
