// Stand-in for the SVGAPlayer fork's com.opensource.svgaplayer.SVGACallback2 (not served): adds start, resume and failure.
package com.opensource.svgaplayer

interface SVGACallback2 : SVGACallback {
    fun onStart() {}
    fun onResume() {}
    fun onFailure() {}
}
