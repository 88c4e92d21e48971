/*
 * A string supplier that returns the result of s.d on each call.
 */
package com.common.support.majlis.ui.utils

import ijiami_majlis.s.s.s

internal object MajlisBubbleUtilLoadDefaultBubble3 : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "")
    }
}
