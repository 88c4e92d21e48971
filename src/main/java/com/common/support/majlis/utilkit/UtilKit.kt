/*
 * Entry point that turns all UtilKit logging helpers on or off.
 */
package com.common.support.majlis.utilkit

object UtilKit {

    fun init(loggable: Boolean = true) {
        LOGGABLE = loggable
    }

}
