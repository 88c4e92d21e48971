package com.common.support.utils.debug

import android.app.Application

/**
 * Entry of the in-app debug panel, which is not part of this module: nothing to start here.
 */
object DebugToolUtils {

    @Suppress("UNUSED_PARAMETER")
    fun init(application: Application) {
    }
}
