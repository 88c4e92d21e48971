/*
 * Holds DIAMOND, a string computed once by s.d at object initialization.
 */
package com.common.support.utils

import ijiami_majlis.s.s.s

object SymbolReplace {

    val DIAMOND = s.d(byteArrayOf(), "")
}
