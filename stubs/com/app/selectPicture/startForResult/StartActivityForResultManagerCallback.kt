// Stand-in for the in-house picture picker's com.app.selectPicture.startForResult.StartActivityForResultManagerCallback.
package com.app.selectPicture.startForResult

import android.content.Intent

fun interface StartActivityForResultManagerCallback {
    fun onResult(resultCode: Int, data: Intent?)
}
