// Stand-in for SVGAPlayer's com.opensource.svgaplayer.utils.log.SVGALogger (not served): the library's log switch.
package com.opensource.svgaplayer.utils.log

object SVGALogger {
    @Volatile
    private var enabled = false

    fun setLogEnabled(isEnabled: Boolean): SVGALogger = apply { enabled = isEnabled }

    fun isLogEnabled(): Boolean = enabled
}
