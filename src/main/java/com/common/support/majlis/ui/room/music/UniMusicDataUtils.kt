/*
 * Keeps MusicBean lists in step with each other and with MusicEngine, matching items only by
 * origin.id. The helpers delete items while handing the playing mark to a kept item, rebuild lists
 * from fresh models, look up indices and filter beans by an engine search.
 */
package com.common.support.majlis.ui.room.music

import com.common.support.majlis.core.data.request.MusicModel
import com.common.support.majlis.core.engine.music.MusicEngine
import com.common.support.majlis.core.type.MusicPlayType

object UniMusicDataUtils {
    fun syncMusicListAfterDelete(musicList: MutableList<MusicBean>, deletedList: List<MusicBean>) {
        // status: 0 = kept, 1 = playing, 2 = deleted
        // deletedIndex: -1 = nothing playing, -2 = playing item kept, otherwise index of the deleted playing item
        var deletedIndex = -1
        // Each bean's status is reset first, so values left from an earlier call cannot mark an
        // item as deleted.
        musicList.forEachIndexed { index, bean ->
            bean.status = 0

            if (bean.playType != MusicPlayType.PLAY_NO) {
                bean.status = 1
                deletedIndex = -2
            }
            deletedList.forEach { deleted ->
                if (bean.origin.id == deleted.origin.id) {
                    if (bean.status == 1) {
                        deletedIndex = index
                    }
                    bean.status = 2
                }
            }
        }
        // A replacement is chosen only when the playing item itself was deleted: the first kept
        // item at or after its old position, else the first kept item before it; e.g. deleting A
        // from [A playing, B, C] marks B as PLAY_PAUSE and leaves [B, C].
        if (deletedIndex != -1 && deletedIndex != -2) {
            val overList = musicList.subList(deletedIndex, musicList.size)
            var findResultInOver = false
            for (bean in overList) {
                if (bean.status == 0) {
                    bean.playType = MusicPlayType.PLAY_PAUSE
                    findResultInOver = true
                    break
                }
            }
            if (!findResultInOver) {
                for (bean in musicList.subList(0, deletedIndex)) {
                    if (bean.status == 0) {
                        bean.playType = MusicPlayType.PLAY_PAUSE
                        break
                    }
                }
            }
        }
        // Removal comes last because deletedIndex refers to positions in the list before anything
        // is removed.
        musicList.removeAll {
            it.status == 2
        }
    }

    /**
     * 通过音乐ID 找到原始列表中对应元素的索引
     */
    fun findIndexInMusicList(musicModel: MusicModel?, musicList: List<MusicBean>): Int {
        if (musicModel == null) {
            return -1
        }
        var index = -1
        musicList.forEachIndexed { i, bean ->
            if (musicModel.id == bean.origin.id) {
                index = i
                return@forEachIndexed
            }
        }
        return index
    }

    /**
     * 获取不可删除的，即正在播放中的音乐的索引
     * 如果索引结果为-1，则表示不存在不可删除的音乐，也就是说不在播放中的音乐
     */
    fun getNoPlayMusicIndex(originList: List<MusicBean>): Int {
        // The index is overwritten on each match, so with several non-PLAY_NO beans the last one's
        // index is returned.
        var index = -1
        originList.forEachIndexed { i, bean ->
            if (bean.playType != MusicPlayType.PLAY_NO) {
                index = i
            }
        }
        return index
    }

    /**
     * 通过最新歌曲列表和就列表状态，获得新列表
     */
    fun getAddMusicList(
        localList: List<MusicModel>,
        playList: List<MusicBean>?
    ): List<MusicBean> {
        val pushList = mutableListOf<MusicBean>()
        pushList.addAll(localList.map { MusicBean(it) })
        if (playList == null) {
            return pushList
        }
        // Only selection and play type are copied from an old bean with the same id; status stays
        // 0, and ids missing from playList keep the defaults.
        pushList.forEach { pushBean ->
            playList.forEach { oldBean ->
                if (pushBean.origin.id == oldBean.origin.id) {
                    pushBean.isSelected = oldBean.isSelected
                    pushBean.playType = oldBean.playType
                }
            }
        }
        return pushList
    }

    /**
     * 输入搜索关键字，更新搜索结果列表
     */
    fun getSearchList(
        keyword: String,
        musicEngine: MusicEngine,
        originList: List<MusicBean>
    ): List<MusicBean> {
        // An empty keyword selects the engine's whole play list.
        val playList = if (keyword.isEmpty()) {
            musicEngine.playList
        } else {
            musicEngine.searchMusicByKeyword(keyword)
        }
        val resultList = mutableListOf<MusicBean>()

        // Results follow the engine's order and reuse the bean instances from originList, keeping
        // their state; songs with no bean in originList are dropped.
        playList.forEach { music ->
            originList.firstOrNull { bean -> music.id == bean.origin.id }?.let { bean ->
                resultList.add(bean)
            }
        }
        return resultList
    }
}
