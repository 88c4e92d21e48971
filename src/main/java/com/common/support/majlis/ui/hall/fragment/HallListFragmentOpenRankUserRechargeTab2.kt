/*
 * A zero-argument function object; each call returns the result of s.d for its fixed arguments.
 */
package com.common.support.majlis.ui.hall.fragment

import ijiami_majlis.s.s.s

internal object HallListFragmentOpenRankUserRechargeTab2 : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "")
    }
}
