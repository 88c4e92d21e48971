/*
 * Lets the user select songs from a copy of the list held by MyMusicActivity and delete them. On
 * create, initData wraps each song in a new, unselected MusicBean, and loadData shows either the
 * list or an empty tip. Tapping a row toggles its selection and shows or hides the delete button.
 * Deleting runs off the main thread: it removes the songs through the music engine, syncs
 * musicList, then reloads the UI on the main thread. Leaving through the header or back button
 * writes musicList back to MyMusicActivity and returns RESULT_OK.
 */
package com.common.support.majlis.ui.room.music

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.music.MusicEngine
import com.common.support.majlis.core.type.MusicPlayType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.ActivityEditMusicBinding
import com.common.support.majlis.ui.databinding.ListItemEditMusicBinding
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.unifiedClick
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

/**
 * 编辑音乐 (删除音乐)
 */
class EditMusicActivity : BaseActivity() {

    private lateinit var binding: ActivityEditMusicBinding

    /**
     * Lazy, so the room's music engine is only looked up on first use, which in this class is
     * inside the delete coroutine.
     */
    internal val musicEngine: MusicEngine by lazy {
        MajlisCoreEngine.requireRoomEngine().childMusicEngine
    }
    /**
     * The Lazy object is kept apart from the delegated property so that onDestroySafely can check
     * isInitialized() and avoid building a tip view only to destroy it.
     */
    private val tipViewManagerDelegate = lazy {
        val tipViewManager = TipViewManager(this)
        tipViewManager.setImageSize(IImgSizeConfig.IMG_SMALL_SIZE)
        tipViewManager.setRootGravity(Gravity.CENTER)
        tipViewManager.buildHsionBar()
        tipViewManager
    }
    private val tipViewManager by tipViewManagerDelegate

    /**
     * localMusicList
     * 这里调用MyMusicActivity的currentMusicList数据源
     */
    internal val musicList = ArrayList<MusicBean>()

    /**
     * 适配器,音乐列表
     */
    private val adapter = CommonAdapter<MusicBean, ListItemEditMusicBinding>(
        onCreateViewBinding = { parent, _ ->
            ListItemEditMusicBinding.inflate(LayoutInflater.from(this@EditMusicActivity), parent, false)
        },
        onBindViewHolder = { holder, item, _ ->
            val itemBinding = holder.itemBinding
            itemBinding.tvName.text = item.origin.title
            itemBinding.tvArtist.text = item.origin.artist
            if (item.isSelected) itemBinding.ivGou.visible() else itemBinding.ivGou.gone()
        },
        onItemClick = { _, item, _ ->
            item.isSelected = !item.isSelected
            //没有任何选中项时保持为true
            var isNotSelectedAll = true
            musicList.forEach {
                // Once any item is selected the flag becomes false and the first test keeps it
                // false. For selections [false, true, false] the flag ends false, so the delete
                // button is shown.
                if (!isNotSelectedAll || it.isSelected) {
                    isNotSelectedAll = false
                }
            }
            if (isNotSelectedAll.not()) {
                binding.tvDelete.visible()
            } else {
                // Invisible rather than gone, so the button keeps its layout space while nothing
                // is selected. loadData uses gone instead.
                binding.tvDelete.invisible()
            }
            this.notifyDataSetChanged()
        }
    )

    /**
     * Every row is rebound after a tap, not just the tapped one.
     */
    private fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = ActivityEditMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefaultTitle(R.string.majlis_music_delete_music)
        initData()
        initView()
        initEvent()
    }

    private fun initData() {
        // Each entry is rebuilt with isSelected = false, keeping its origin and playType, so every
        // visit starts with no selection.
        val currentMusicList = MyMusicActivity.getCurrentMusicList()
        this.musicList.clear()
        this.musicList.addAll(currentMusicList.map {
            MusicBean(it.origin, false, it.playType)
        })
        loadData()
    }

    /**
     * 加载数据
     */
    internal fun loadData() {
        // Hidden on every load. It only reappears after a row tap finds at least one selected
        // item.
        binding.tvDelete.gone()
        if (musicList.isEmpty()) {
            tipViewManager.showTipView(INoDataConfig.MUSIC_NONE)
        } else {
            tipViewManager.hideTipView()
        }
        // The adapter is given musicList itself, so later changes to musicList show after the next
        // notify.
        adapter.setDataAndNotify(musicList)
    }

    private fun initView() {
        binding.rvMusic.addItemDecoration(
            BaseItemDecoration.Builder(DefaultLinearItemDecoration::class.java)
                .top(0).bottom(23.getDP()).topBottom(5.getDP()).build()
        )
        binding.rvMusic.layoutManager = LinearLayoutManager(this)
        binding.rvMusic.adapter = adapter
    }

    private fun initEvent() {
        // Saving must come before finish() so MyMusicActivity already holds the edited list when
        // it receives RESULT_OK.
        binding.majlisPageHeader.showDefault {
            //保存当前音乐列表
            MyMusicActivity.updateCurrentMusicList(musicList)
            setResult(RESULT_OK)
            finish()
        }

        //删除
        binding.tvDelete.unifiedClick {
            // Nothing to delete from an empty list. When the list is not empty but nothing is
            // selected, deleteList is empty and is still passed to the engine.
            if (musicList.isEmpty()) return@unifiedClick
            //本地音乐列表要删除的点歌
            val deleteList = musicList.filter { it.isSelected }
            //后台删除歌曲
            lifecycleScope.launch(
                Dispatchers.IO + coroutineExceptionHandler(
                    s.d(byteArrayOf(), "")
                )
            ) {
                //删除歌曲
                musicEngine.deleteMusic(deleteList.map { it.origin })
                // Playback is only stopped when at least one deleted song had a play type other
                // than PLAY_NO.
                if (deleteList.any { it.playType != MusicPlayType.PLAY_NO }) {
                    //已经删除的歌曲包含已点,重置PlayState
                    musicEngine.stopPlay()
                }
                //同步数据源
                UniMusicDataUtils.syncMusicListAfterDelete(musicList, deleteList)
                // loadData changes views and the adapter, so it is switched back to the main
                // thread after the IO work.
                withContext(Dispatchers.Main) {
                    loadData()
                }
            }
        }
    }

    /**
     * Does the same as the header action, so either way out of the screen saves the list and
     * reports RESULT_OK.
     */
    override fun onBackPressed() {
        //保存当前音乐列表
        MyMusicActivity.updateCurrentMusicList(musicList)
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // Destroys the tip view manager only if it was ever created.
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }

}
