// Stand-in for AlphaPlayer's com.ss.ugc.android.alpha_player.player.AbsPlayer (not served): the media player the controller drives.
package com.ss.ugc.android.alpha_player.player

import android.content.Context
import android.view.Surface
import com.ss.ugc.android.alpha_player.model.VideoInfo

abstract class AbsPlayer(context: Context) {

    fun interface OnCompletionListener { fun onCompletion() }
    fun interface OnPreparedListener { fun onPrepared() }
    fun interface OnFirstFrameListener { fun onFirstFrame() }
    fun interface OnErrorListener { fun onError(what: Int, extra: Int, desc: String) }

    var completionListener: OnCompletionListener? = null
    var preparedListener: OnPreparedListener? = null
    var firstFrameListener: OnFirstFrameListener? = null
    var errorListener: OnErrorListener? = null

    abstract fun initMediaPlayer()
    abstract fun setSurface(surface: Surface)
    abstract fun setDataSource(path: String)
    abstract fun prepareAsync()
    abstract fun start()
    abstract fun pause()
    abstract fun stop()
    abstract fun reset()
    abstract fun release()
    abstract fun setLooping(looping: Boolean)
    abstract fun setScreenOnWhilePlaying(onWhilePlaying: Boolean)
    abstract fun getPlayerType(): String
    abstract fun getVideoInfo(): VideoInfo
}
