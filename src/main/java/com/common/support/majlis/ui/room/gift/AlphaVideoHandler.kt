/*
 * Lays a full-screen alpha-video player over the room layout and passes gift video URLs to it.
 * init must run first: it builds the view, attaches it to the binding root, prepares the player
 * and turns the sound on. play, openSound and closeSound all act on that view, and reset takes it
 * off the screen again.
 */
package com.common.support.majlis.ui.room.gift

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.alphavideoplayer.view.AlphaVideoView
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.utils.widget.removeSelfFromParent

/**
 * 视频播放实现
 */
internal class AlphaVideoHandler(
    private val activity: AppCompatActivity,
    private val binding: MajlisActivityRoomBinding
) {

    private lateinit var viewVideo: AlphaVideoView

    fun init() {
        viewVideo = AlphaVideoView(activity)
        // A zero width and height with all four edges tied to the parent makes the view stretch
        // over the whole root layout.
        binding.root.addView(viewVideo, ConstraintLayout.LayoutParams(0, 0).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })

        viewVideo.initVideoPlayer(activity)
        viewVideo.setAudioStreamType(1)
        // The volume starts at 1 here, so a new player is audible until closeSound is called.
        openSound()
    }

    /**
     * 开音量
     */
    fun openSound() {
        viewVideo.volume = 1f
    }

    /**
     * 关闭音量
     */
    fun closeSound() {
        viewVideo.volume = 0f
    }

    fun play(url: String) {
        viewVideo.addItem(url)
    }

    fun reset(){
        // Does nothing if init never ran; otherwise it resets the player and detaches the view, so
        // init has to run again before the next play.
        if (::viewVideo.isInitialized) {
            viewVideo.reset()
            viewVideo.removeSelfFromParent()
        }
    }
}
