/*
 * Singleton text supplier that returns whatever s.d yields on each call.
 */
package com.common.support.majlis.ui.room

import ijiami_majlis.s.s.s

object ObserverText17 : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "")
    }
}
