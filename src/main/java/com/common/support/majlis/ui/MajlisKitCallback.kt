/*
 * Listener told when an SDK page closes, with a reason and data, and when one opens.
 */
package com.common.support.majlis.ui

import android.os.Bundle

interface MajlisKitCallback {
    fun closeSdkPageListener(reason: CloseSdkPageType,data:Bundle?)

    fun enterSdkPageListener(data: Bundle?)

}
