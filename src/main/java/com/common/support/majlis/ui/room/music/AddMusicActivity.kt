/*
 * Lists local audio tracks that are not yet in the room's current music list and lets the user add
 * them one at a time to the room's music engine. On create, a scan coroutine seeds musicList from
 * MyMusicActivity's current list, searches local music off the main thread, then shows the
 * filtered results or a no-data tip. Tapping an unselected row adds the track to the engine and to
 * musicList. Leaving through the header back action or the system back button writes musicList
 * back to MyMusicActivity and returns RESULT_OK.
 */
package com.common.support.majlis.ui.room.music

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.music.MusicEngine
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.ActivityAddMusicBinding
import com.common.support.majlis.ui.databinding.ListItemAddMusicBinding
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.IImgSizeConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.majlis.uikit.decoration.BaseItemDecoration
import com.common.support.majlis.uikit.decoration.DefaultLinearItemDecoration
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddMusicActivity : BaseActivity() {

    /**
     * Assigned in onCreateSafely before initView or the scan results touch any view.
     */
    private lateinit var binding: ActivityAddMusicBinding

    // 列表为空时的提示
    private val tipViewManager : TipViewManager by lazy {
        TipViewManager(this).also {
            it.setImageSize(IImgSizeConfig.IMG_SMALL_SIZE)
            it.setRootGravity(Gravity.CENTER)
            it.buildHsionBar()
        }
    }

    /** 音乐播放引擎 */
    private val musicEngine: MusicEngine by lazy {
        MajlisCoreEngine.requireRoomEngine().childMusicEngine
    }

    /**
     * Holds the list handed back on exit. Entries already in the current list come first and are
     * marked selected. Each new addition is inserted at index 0, so current [A, B] followed by
     * adding C then D gives [D, C, A, B].
     */
    private val musicList : ArrayList<MusicBean> = arrayListOf()

    private val adapter: CommonAdapter<MusicBean, ListItemAddMusicBinding> =
        CommonAdapter({ parent, viewType ->
            ListItemAddMusicBinding.inflate(LayoutInflater.from(this@AddMusicActivity), parent, false)
        }, { holder, data, position ->
            val itemBinding = holder.itemBinding
            itemBinding.tvName.text = data.origin.title
            itemBinding.tvArtist.text = data.origin.artist
            val tvAdd = itemBinding.tvAdd
            // Selected rows hide the add button, so only tracks not yet added show it.
            if (!data.isSelected) {
                tvAdd.visible()
            } else {
                tvAdd.invisible()
            }
        }, onItemClick = { view, data, index ->
            if (data.isSelected) {
                return@CommonAdapter
            } else {
                // musicList and the selected flag change only after addMusic returns. If addMusic
                // throws, the row stays unselected and musicList is unchanged.
                lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
                    musicEngine.addMusic(data.origin)
                    musicList.add(0, data)
                    // The flag is set and the list refreshed on the main thread because the
                    // adapter redraws views.
                    withContext(Dispatchers.Main) {
                        data.isSelected = true
                        notifyDataSetChange()
                    }
                }
            }
        })

    /**
     * The binding must be inflated before initData, because the scan results write into binding
     * views.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        binding = ActivityAddMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initDefaultTitle(R.string.majlis_music_local_music)
        initData()
        initView()
    }

    private fun initData() {
        startScanMusic()
    }

    private fun startScanMusic() {
        // The current list is read on the main thread before the IO work starts.
        val currentMusic = MyMusicActivity.getCurrentMusicList()
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            // Clearing before refilling means each scan starts from the current list rather than
            // appending to it. Copies keep their playType and are marked selected.
            musicList.clear()
            musicList.addAll(currentMusic.map {
                MusicBean(it.origin, true, it.playType)
            })
            // 获取数据 set
            val searchLocalMusicList = musicEngine.searchLocalMusic(this@AddMusicActivity)
            // The adapter shows only this result, not the raw search output. The empty check below
            // also uses it.
            val addMusicList = UniMusicDataUtils.getAddMusicList(searchLocalMusicList, musicList)
            withContext(Dispatchers.Main) {
                if (addMusicList.isEmpty()) {
                    tipViewManager.showTipView(INoDataConfig.MUSIC_FOUND)
                } else {
                    tipViewManager.hideTipView()
                }
                // The scan animation is stopped and hidden once results arrive, whether or not any
                // tracks were found.
                binding.layoutMusicScan.ivMusicScan.clear()
                binding.layoutMusicScan.root.gone()
                adapter.setDataAndNotify(addMusicList)
            }
        }
    }

    private fun initView() {
        // Does the same as onBackPressed, so both exits hand musicList back.
        binding.majlisPageHeader.showDefault onDefaultBack@{
            MyMusicActivity.updateCurrentMusicList(musicList)
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Only a 5dp top/bottom spacing between rows; outer top and bottom are zero.
        binding.rvMusic.addItemDecoration(BaseItemDecoration.Builder(DefaultLinearItemDecoration::class.java)
            .top(0)
            .bottom(0)
            .topBottom( 5.getDP())
            .build())
        binding.rvMusic.layoutManager = LinearLayoutManager(this)
        binding.rvMusic.adapter = adapter

        val configEngine = MajlisCoreEngine.getConfigEngine()
        // The scan animation resource URL comes from the config engine. It plays until the scan
        // results replace it.
        val specialResourceUrl = configEngine.getSpecialResourceUrlDirectly(
            configEngine.getNormalSpecialResourceKey(12L, SpecialResourceType.DYNAMIC)
        )
        binding.layoutMusicScan.ivMusicScan.apply {
            setAnimation(specialResourceUrl)
        }
    }

    /**
     * Always reports RESULT_OK, even when nothing was added.
     */
    override fun onBackPressed() {
        MyMusicActivity.updateCurrentMusicList(musicList)
        setResult(Activity.RESULT_OK)
        finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyDataSetChange() {
        adapter.notifyDataSetChanged()
    }
}
