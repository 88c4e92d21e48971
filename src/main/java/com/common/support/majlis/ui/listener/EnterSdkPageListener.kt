/*
 * Defines how callbacks are registered to hear that an SDK page was entered, once or permanently.
 */
package com.common.support.majlis.ui.listener

import android.os.Bundle
import com.common.support.majlis.ui.MajlisKitCallback

interface EnterSdkPageListener {

    fun addEnterListener(majlisCallback: MajlisKitCallback?, isPermanent: Boolean = false)

    fun onEnter(data: Bundle?)

    fun clearEnterListeners()
}
