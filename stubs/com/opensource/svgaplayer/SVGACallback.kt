// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGACallback (not served): playback events, all optional.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause() {}
    fun onFinished() {}
    fun onRepeat() {}
    fun onStep(frame: Int, percentage: Double) {}
}
