// Stand-in for AlphaPlayer's com.ss.ugc.android.alpha_player.IPlayerAction (not served): playback start / end / size.
package com.ss.ugc.android.alpha_player

import com.ss.ugc.android.alpha_player.model.ScaleType

interface IPlayerAction {
    fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType)
    fun startAction()
    fun endAction()
}
