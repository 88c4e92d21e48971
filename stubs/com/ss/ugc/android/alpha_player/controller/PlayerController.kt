// Stand-in for AlphaPlayer's com.ss.ugc.android.alpha_player.controller.PlayerController (not served; OpenGL): drives the app's player and shows a plain view naming the file (no video drawn).
package com.ss.ugc.android.alpha_player.controller

import android.content.res.Configuration as AndroidConfiguration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.ugc.android.alpha_player.IPlayerAction
import com.ss.ugc.android.alpha_player.model.Configuration
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.ss.ugc.android.alpha_player.player.AbsPlayer

class PlayerController private constructor(private val configuration: Configuration, private val player: AbsPlayer) :
    DefaultLifecycleObserver {

    private var action: IPlayerAction? = null
    private var scaleType = ScaleType.ScaleToFill
    private var playing = false
    private var released = false
    /**
     * The view is a TextView whatever alphaVideoViewType asks for, and the player is never handed
     * a surface, whereas AlphaPlayer builds a GLSurfaceView or GLTextureView from that setting and
     * renders the video frames into it.
     */
    private val videoView = TextView(configuration.context).apply { visibility = View.GONE }

    init {
        player.initMediaPlayer()
        player.preparedListener = AbsPlayer.OnPreparedListener {
            if (!playing) {
                playing = true
                player.start()
                videoView.visibility = View.VISIBLE
                action?.startAction()
                player.getVideoInfo().let { action?.onVideoSizeChanged(it.videoWidth, it.videoHeight, scaleType) }
            }
        }
        player.completionListener = AbsPlayer.OnCompletionListener { finish() }
        player.errorListener = AbsPlayer.OnErrorListener { _, _, _ -> finish() }
        configuration.lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun finish() {
        playing = false
        videoView.visibility = View.GONE
        action?.endAction()
    }

    fun setPlayerAction(action: IPlayerAction) {
        this.action = action
    }

    fun attachAlphaView(parent: ViewGroup) {
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        parent.addView(videoView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun detachAlphaView(parent: ViewGroup) {
        parent.removeView(videoView)
    }

    fun start(dataSource: DataSource) {
        val portrait = configuration.context.resources.configuration.orientation != AndroidConfiguration.ORIENTATION_LANDSCAPE
        val path = dataSource.getPath(portrait)
        scaleType = dataSource.getScaleType(portrait)
        playing = false
        videoView.text = path.substringAfterLast('/')
        player.setDataSource(path)
        player.setLooping(false)
        player.prepareAsync()
    }

    fun reset() {
        playing = false
        videoView.visibility = View.GONE
        player.reset()
    }

    fun release() {
        if (released) return
        released = true
        configuration.lifecycleOwner.lifecycle.removeObserver(this)
        player.release()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (playing) player.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        if (playing) player.start()
    }

    override fun onDestroy(owner: LifecycleOwner) = release()

    companion object {
        fun get(configuration: Configuration, mediaPlayer: AbsPlayer): PlayerController = PlayerController(configuration, mediaPlayer)
    }
}
