/*
 * Configures the shared web container: a data directory suffix based on the application, logging
 * that follows the SDK setting, a JavaScript interface name and a user agent.
 */
package com.common.support.majlis.ui.initializer

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.webview.YLWebManager
import ijiami_majlis.s.s.s

/**
 * Web 容器初始化
 */
internal class WebBrowserInitializer {
    fun init() {
        YLWebManager.also {
            it.setDataDirectorySuffix(MajlisUIInternal.application)
            // Web logging is on only when the SDK configuration allows logging.
            it.setLogEnable(MajlisConfig.isLoggable())
            it.setJavascriptInterfaceName(s.d(byteArrayOf(), ""))
            it.setUserAgent(s.d(byteArrayOf(), ""))
        }
    }
}
