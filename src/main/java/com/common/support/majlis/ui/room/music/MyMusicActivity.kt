/*
 * Shows the room's music playlist with a search filter. The list lives in a companion store shared
 * with the add and edit pages. onCreateSafely fills that store once from the room's music engine.
 * Every onResume and every search-text change redraws the page from a copy, so changes written
 * through updateCurrentMusicList appear when the user comes back. The song playing at load time is
 * marked PLAY_PAUSE and shows a play icon.
 */
package com.common.support.majlis.ui.room.music

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.music.MusicEngine
import com.common.support.majlis.core.type.MusicPlayType
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.ActivityMyMusicBinding
import com.common.support.majlis.ui.databinding.ListItemMusicBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible

/**
 * 我的歌单：房间音乐列表，可搜索，进入添加 / 编辑
 */
class MyMusicActivity : BaseActivity() {

    companion object {
        /** 歌单（添加、编辑页共用） */
        private val currentMusicList = ArrayList<MusicBean>()

        /**
         * Returns a copy made under the lock, so callers can iterate it while another thread
         * replaces the store.
         */
        fun getCurrentMusicList(): List<MusicBean> = synchronized(currentMusicList) { ArrayList(currentMusicList) }

        /**
         * The clear and the addAll run under one lock, so a reader never sees a half-filled list.
         */
        fun updateCurrentMusicList(musicList: List<MusicBean>) = synchronized(currentMusicList) {
            currentMusicList.clear()
            currentMusicList.addAll(musicList)
        }
    }

    private lateinit var binding: ActivityMyMusicBinding

    /**
     * Resolved on first use, which is loadMusicList at the end of onCreateSafely.
     */
    private val musicEngine: MusicEngine by lazy { MajlisCoreEngine.requireRoomEngine().childMusicEngine }

    private val adapter = CommonAdapter<MusicBean, ListItemMusicBinding>(
        { parent, _ -> ListItemMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
        { holder, item, _ ->
            holder.itemBinding.tvName.text = item.origin.title
            holder.itemBinding.tvArtist.text = item.origin.artist
            // Uses invisible rather than gone, so the icon keeps its space and rows stay aligned.
            if (item.playType != MusicPlayType.PLAY_NO) holder.itemBinding.ivPlay.visible() else holder.itemBinding.ivPlay.invisible()
        }
    )

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = ActivityMyMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.majlisPageHeader.showDefault { finish() }
        binding.rvMusic.layoutManager = LinearLayoutManager(this)
        binding.rvMusic.adapter = adapter
        binding.tvAdd.unifiedClick { startActivity(Intent(this, AddMusicActivity::class.java)) }
        binding.ivEdit.unifiedClick { startActivity(Intent(this, EditMusicActivity::class.java)) }
        // Also fires for the clear button's setText(""), which brings back the full list.
        binding.etSearch.doAfterTextChanged { showList() }
        binding.ivSearchClear.unifiedClick { binding.etSearch.setText("") }
        // This only fills the store; the drawing happens in onResume, which follows creation.
        loadMusicList()
    }

    override fun onResume() {
        super.onResume()
        showList()
    }

    /**
     * 从音乐引擎读取歌单，正在播放的歌曲标记为已点
     */
    private fun loadMusicList() {
        // Read once per activity creation. The marks are not refreshed when playback changes while
        // this page is open.
        val playingId = musicEngine.getCurrentPlayMusic()?.id
        updateCurrentMusicList(musicEngine.playList.map {
            MusicBean(it, playType = if (it.id == playingId) MusicPlayType.PLAY_PAUSE else MusicPlayType.PLAY_NO)
        })
    }

    private fun showList() {
        val all = getCurrentMusicList()
        // Trimmed, so a keyword made only of spaces counts as empty and shows everything.
        val keyword = binding.etSearch.text?.toString()?.trim() ?: ""
        val shown = if (keyword.isEmpty()) all else UniMusicDataUtils.getSearchList(keyword, musicEngine, all)
        // The count is the whole playlist, not the filtered rows. For example, with 10 songs and 2
        // matches, it shows 10 while 2 rows are listed.
        binding.tvCount.text = all.size.toString()
        if (all.isEmpty()) binding.groupEmpty.visible() else binding.groupEmpty.gone()
        // The search-empty view shows only when the playlist has songs but none match, so it never
        // appears together with groupEmpty.
        if (all.isNotEmpty() && shown.isEmpty()) binding.flSearchEmpty.visible() else binding.flSearchEmpty.gone()
        if (keyword.isEmpty()) binding.ivSearchClear.gone() else binding.ivSearchClear.visible()
        adapter.setDataAndNotify(shown)
    }
}
