package com.common.support.majlis.ui.utils

import android.app.Application

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.SpecialResourceType

/**
 * Fetches the special resources a room shows before they are needed, so the first show is
 * animated: the gift runway backgrounds for gifts to everyone in the room and everyone on mic.
 */
object MajlisSpecialResourceUtils {

    fun preload(application: Application) {
        runCatching {
            val configEngine = MajlisCoreEngine.configEngine
            listOf(
                configEngine.getNormalSpecialResourceKey(13, SpecialResourceType.DYNAMIC),
                configEngine.getNormalSpecialResourceKey(14, SpecialResourceType.DYNAMIC),
            ).map { configEngine.getSpecialResourceUrlDirectly(it) }
                .filter { it.isNotEmpty() }
                .forEach { ImageUtil.preloadSVGAUrl(application, it) }
        }.onFailure { logE("MajlisSpecialResourceUtils", it) }
    }
}
