/*
 * A no-argument function object; calling StopObsLabel() returns s.d's result.
 */
package com.common.support.utils

import ijiami_majlis.s.s.s

internal object StopObsLabel : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(),"")
    }

}
