// Stand-in for YYEVA's com.yy.yyeva.inter.IEvaAnimListener (not served): playback events.
package com.yy.yyeva.inter

import com.yy.yyeva.EvaAnimConfig

interface IEvaAnimListener {
    fun onVideoStart(isRestart: Boolean)
    fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?)
    fun onVideoComplete(isLastFrame: Boolean)
    fun onVideoDestroy()
    fun onFailed(errorType: Int, errorMsg: String?)
    fun onVideoRestart()
}
