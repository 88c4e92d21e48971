/*
 * A zero-argument function object that returns whatever s.d yields for its fixed arguments.
 */
package com.common.support.majlis.ui.hall.fragment

import ijiami_majlis.s.s.s

internal object HallListFragmentOpenRankRoomGiftTab2 : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "")
    }
}
