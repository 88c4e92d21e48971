package com.common.support.majlis.core

import android.app.Application

import com.common.support.majlis.core.type.ConnectErrorType

/**
 * State the core layer shares inside the SDK: the host application and the listener of refused logins.
 */
object MajlisCoreInternal {

    lateinit var application: Application
        private set

    val applicationOrNull: Application?
        get() = if (::application.isInitialized) application else null

    @Volatile
    var connectErrorListener: ((ConnectErrorType) -> Unit)? = null

    fun init(application: Application) {
        this.application = application
    }
}
