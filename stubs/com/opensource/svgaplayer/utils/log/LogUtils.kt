// Stand-in for SVGAPlayer's com.opensource.svgaplayer.utils.log.LogUtils (not served): logcat, when SVGALogger is on.
package com.opensource.svgaplayer.utils.log

import android.util.Log

object LogUtils {
    fun debug(tag: String, msg: String) {
        if (SVGALogger.isLogEnabled()) Log.d(tag, msg)
    }
}
