/*
 * Bottom dialog that controls room background music: it shows the current track, progress, loop
 * mode and next track, and sends play, pause, seek, skip, loop-mode, volume and stop actions to
 * the room's music engine. Setup runs in a fixed order: initial values are read once, click
 * handlers are attached, and then engine flows are observed so that later changes keep the views
 * up to date. The seek bar's tag is shared state between the progress observer and the seek
 * listener, so engine updates do not pull the thumb away while the user is dragging. Two panels
 * share the space: the main body with its top icon, and the volume panel, which is switched by the
 * voice and back buttons.
 */
package com.common.support.majlis.ui.room.music

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.MusicLoopModeType
import com.common.support.majlis.core.type.MusicPlayStateType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackScene
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.RoomDialogMusicBinding
import com.common.support.majlis.ui.utils.PermissionRequestUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.utils.ToastUtils
import com.common.support.utils.catchException
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s

class RoomMusicDialog : BaseBottomAnimDialogFragment<RoomDialogMusicBinding>() {

    /**
     * Resolved on first use, which happens inside the catchException block in onViewCreated, so a
     * failure to get the room engine dismisses the dialog.
     */
    private val musicEngine by lazy {
        MajlisCoreEngine.requireRoomEngine().childMusicEngine
    }

    /**
     * Reports ready only while a room exists, since every action here goes through the room
     * engine.
     */
    override fun isInitialized(): Boolean
        {
            return MajlisCoreEngine.isRoomExists()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception thrown during setup dismisses the dialog. The order matters: initial
        // values are set before the observers can overwrite them.
        catchException({ this.dismissSafely() }) {
            initView()
            initEvent()
            initObserve()
        }
    }

    private fun initView() {
        // ALL shows the loop icon; every other loop mode shows the single icon.
        binding.ivMusicPlayMode.setImageResource(
            if (musicEngine.getCurrentLoopMode() == MusicLoopModeType.ALL) R.drawable.majlis_ic_music_mode_loop
            else R.drawable.majlis_ic_music_mode_single
        )
        val playInfoModel = musicEngine.getCurrentPlayMusic()
        // With no current track, the seek bar keeps its layout defaults until currentMusicFlow
        // emits.
        if (playInfoModel != null) {
            binding.pbProgress.progress = musicEngine.getCurrentMusicProgress()
            binding.pbProgress.max = playInfoModel.duration.toInt()
        }
    }

    private fun initEvent() {
        binding.ivMusicBack.rotationYRtlIf180Else0()
        binding.ivMusicVoice.rotationYRtlIf180Else0()
        binding.ivVolumeIcon1.rotationYRtlIf180Else0()
        binding.ivVolumeIcon2.rotationYRtlIf180Else0()
        // Leaves the volume panel and restores the main body and the top icon.
        binding.ivMusicBack.unifiedClick {
            binding.ivMusicTopIcon.visible()
            binding.clMusicBody.visible()
            binding.clMusicVolume.gone()
        }
        //关闭
        binding.ivMusicTopIcon.unifiedClick {
            dismiss()
        }
        //调整音量
        binding.ivMusicVoice.unifiedClick {
            binding.ivMusicTopIcon.gone()
            binding.clMusicBody.gone()
            binding.clMusicVolume.visible()
        }
        //关闭音乐
        binding.ivMusicOff.unifiedClick {
            musicEngine.stopPlay()
            dismiss()
        }
        //切换播放模式
        binding.ivMusicPlayMode.unifiedClick {
            // Toggles between only two modes. Any mode other than ALL, including SINGLE, switches
            // to ALL.
            if (musicEngine.getCurrentLoopMode() == MusicLoopModeType.ALL) {
                ToastUtils.safeShowToast(
                    string(R.string.majlis_music_single_cycle)
                )
                musicEngine.setCurrentLoopMode(MusicLoopModeType.SINGLE)
                binding.ivMusicPlayMode.setImageResource(R.drawable.majlis_ic_music_mode_single)
            } else {
                ToastUtils.safeShowToast(
                    string(R.string.majlis_music_list_cycle)
                )
                musicEngine.setCurrentLoopMode(MusicLoopModeType.ALL)
                binding.ivMusicPlayMode.setImageResource(R.drawable.majlis_ic_music_mode_loop)
            }
        }

        //歌单
        binding.ivMusicPlayList.unifiedClick {
            val intent = Intent(activity, MyMusicActivity::class.java)
            startActivity(intent)
        }

        //播放
        binding.ivMusicPlayPause.unifiedClick {
            // The engine is called only inside the permission callback, so nothing happens if
            // storage permission is not granted. The playStateFlow observer also sets this icon
            // whenever the engine state changes.
            PermissionRequestUtil.requestMusicStoragePermission(requireActivity()) {
                when (musicEngine.playState) {
                    MusicPlayStateType.PLAYING -> {
                        binding.ivMusicPlayPause.setImageResource(R.drawable.majlis_ic_music_dialog_stop)
                        musicEngine.pausePlay()
                    }
                    MusicPlayStateType.PAUSING -> {
                        binding.ivMusicPlayPause.setImageResource(R.drawable.majlis_ic_music_dialog_start)
                        musicEngine.resumePlay()
                    }
                    MusicPlayStateType.NO_PLAY -> {
                        MajlisCoreEngine.getTrackEventEngine().trackEventScene(
                            TrackClickEventType.ROOM_CLICK_MUSIC_PLAY,
                            TrackScene.MUSIC_DIALOG
                        )
                        binding.ivMusicPlayPause.setImageResource(R.drawable.majlis_ic_music_dialog_start)
                        // Starts from wherever the seek bar currently sits, so a position dragged
                        // before the first play is kept.
                        musicEngine.play(progress = binding.pbProgress.progress)
                    }
                    else -> {}
                }
            }
        }
        //播放上一首
        binding.ivMusicPlayPre.rotationYRtlIf180Else0()
        binding.ivMusicPlayPre.unifiedClick {
            PermissionRequestUtil.requestMusicStoragePermission(requireActivity()) {
                musicEngine.playPrevious()
            }
        }

        //播放下一首
        binding.ivMusicPlayNext.rotationYRtlIf180Else0()
        binding.ivMusicPlayNext.unifiedClick {
            PermissionRequestUtil.requestMusicStoragePermission(requireActivity()) {
                musicEngine.playNext()
            }
        }

        //添加音乐
        binding.tvMusicAdd.unifiedClick {
            // The add click is tracked before the permission request, so it is counted even if
            // permission is then refused.
            MajlisCoreEngine.getTrackEventEngine()
                .trackEvent(TrackClickEventType.ROOM_CLICK_MUSIC_ADD)
            PermissionRequestUtil.requestMusicStoragePermission(requireActivity()) {
                // If the fragment is already detached from its activity, the callback returns and
                // neither starts the activity nor dismisses the dialog.
                val intent = Intent(activity ?: return@requestMusicStoragePermission, MyMusicActivity::class.java)
                startActivity(intent)
                dismiss()
            }
        }
    }

    private fun initObserve() {
        musicEngine.currentMusicPlayProgressFlow().observe(this) {
            logD(logTag) { s.d(byteArrayOf(), "") + it }
            // 用户拖动进度条时不更新
            if (binding.pbProgress.tag == null || binding.pbProgress.tag == false) {
                binding.tvProgress.text = formatProgressStr(it.toLong())
                binding.pbProgress.progress = it
            }
        }

        binding.pbProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Runs for both user drags and programmatic updates, so the time label follows the
            // thumb while the progress observer is paused.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvProgress.text = formatProgressStr(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.pbProgress.tag = true
            }

            // Clears the drag flag before seeking, so later engine progress updates reach the bar
            // again. A null seekBar seeks to 0.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding.pbProgress.tag = false
                musicEngine.setCurrentMusicProgress(seekBar?.progress ?: 0)
            }

        })

        //音量
        binding.pbProgressVolume.progress = musicEngine.requestVolume()
        binding.pbProgressVolume.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Volume goes to the engine only when the thumb is released, not on each change.
                musicEngine.updateVolume(seekBar?.progress ?: 0, true)
            }

        })

        //歌单更新 更新下一首
        musicEngine.playListFlow.observe(this) {
            // A new playlist can change which track comes next, so the label is rebuilt from
            // getNextPlayMusic.
            binding.tvNextMusicTitle.text = String.format(
                string(R.string.majlis_music_next),
                musicEngine.getNextPlayMusic()?.displayName
            )
        }

        musicEngine.currentMusicFlow().observe(this) { playInfo ->
            logD(logTag) { s.d(byteArrayOf(), "") + playInfo }
            // A null track shows the empty state and hides both the body and the close icon.
            if (playInfo == null) {
                binding.llMusicEmpty.visible()
                binding.clMusicBody.gone()
                binding.ivMusicTopIcon.gone()
            } else {
                binding.llMusicEmpty.gone()
                // If the volume panel is open, the body stays hidden, so a track change does not
                // reopen the body over it.
                binding.clMusicBody.visibility =
                    if (binding.clMusicVolume.isVisible) View.GONE else View.VISIBLE
                binding.ivMusicTopIcon.visible()
                binding.tvMusicTitle.text = playInfo.displayName
                // The bar's max is the track duration, using the same units as the progress values
                // passed to formatProgressStr.
                binding.pbProgress.max = playInfo.duration.toInt()
                binding.tvDuration.text = formatProgressStr(playInfo.duration)
                binding.tvNextMusicTitle.text = String.format(
                    string(R.string.majlis_music_next),
                    musicEngine.getNextPlayMusic()?.displayName
                )
            }
        }

        musicEngine.playStateFlow().observe(this) { type ->
            logD(logTag) { s.d(byteArrayOf(), "") + type }
            when (type) {
                // Every stopped state shows the start icon. States not listed here leave the icon
                // unchanged.
                MusicPlayStateType.NO_PLAY, MusicPlayStateType.PLAY_ENDED, MusicPlayStateType.PAUSING -> binding.ivMusicPlayPause.setImageResource(
                    R.drawable.majlis_ic_music_dialog_start
                )

                MusicPlayStateType.PLAYING -> binding.ivMusicPlayPause.setImageResource(
                    R.drawable.majlis_ic_music_dialog_stop
                )

                else -> {}
            }
        }
    }

    /**
     * Treats its input as milliseconds and renders minutes:seconds with no hour part. For example,
     * 125000 gives 125 s, which is minute 2 and second 5, so "02:05". 3725000 gives "62:05".
     * Non-positive values skip formatting.
     */
    private fun formatProgressStr(duration: Long): String {
        if (duration <= 0) return s.d(byteArrayOf(), "")
        val time = duration / 1000
        val second = time % 60
        val minute = time / 60
        return "${minute.toString().padStart(2, '0')}:${
            second.toString().padStart(2, '0')
        }"
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RoomDialogMusicBinding {
        // attachToParent is false because the dialog fragment adds the root view itself.
        return RoomDialogMusicBinding.inflate(inflater, container, false)
    }

    /**
     * Fixed sheet height of 198 dp, converted to pixels.
     */
    override fun getHeightInPx(): Int = getDP(198)

    /**
     * Returns no blur model, so no blur settings are passed to the base dialog.
     */
    override fun openBlurEffect(): BlurModel? = null
}
