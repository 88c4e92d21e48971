/*
 * Public entry point that passes initialisation and logging settings unchanged to
 * MajlisUIKitInternal.
 */
package com.common.support.majlis.uikit

import android.app.Application

object MajlisUIKit {

    fun init(application: Application, isRtlLayout: () -> Boolean) {
        MajlisUIKitInternal.init(application, isRtlLayout)
    }

    fun connect(isLoggable: Boolean) {
        MajlisUIKitInternal.connect(isLoggable)
    }
}
