package com.common.support.majlis.ui.utils

import android.app.Application

import com.bumptech.glide.Glide

object SVGAUtil {

    /** SVGA files load through Glide: starting Glide registers their decoder (MyGlideAppModule). */
    fun init(application: Application) {
        runCatching { Glide.get(application) }.onFailure { logE("SVGAUtil", it) }
    }
}
