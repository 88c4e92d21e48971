/*
 * Defines how callbacks are registered to hear that an SDK page closed, either for one close or
 * permanently, and how all of them are cleared.
 */
package com.common.support.majlis.ui.listener

import android.os.Bundle
import com.common.support.majlis.ui.CloseSdkPageType
import com.common.support.majlis.ui.MajlisKitCallback

interface CloseSdkPageListener {

    fun addCloseListener(majlisCallback: MajlisKitCallback, isPermanent: Boolean = false)

    fun onClose(closeSdkPageType: CloseSdkPageType, data: Bundle?)

    fun clearCloseListeners()
}
