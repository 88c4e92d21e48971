/*
 * Listener that receives an error type and an optional message.
 */
package com.common.support.majlis.ui

interface MajlisKitErrorCallback {
    fun onErrorListener(errorType: ErrorType,msg:String?)
}
