/*
 * Holds process-wide kit state, namely the application, the logging flag and the layout-direction
 * callback, which are set through init and connect.
 */
package com.common.support.majlis.uikit

import android.app.Application

object MajlisUIKitInternal {

    /**
     * Because this is lateinit, reading it before init throws.
     */
    lateinit var application: Application
        private set

    var isLoggable: Boolean = false
        private set

    /**
     * 首次初始化，只调用一次
     */
    fun init(application: Application, isRtlLayout: () -> Boolean) {
        this.application = application
        this.isRtlLayout = isRtlLayout
    }
    /**
     * 可反复调用
     */
    fun connect(isLoggable: Boolean) {
        this.isLoggable = isLoggable
    }
    var isRtlLayout: () -> Boolean = { false }
}
