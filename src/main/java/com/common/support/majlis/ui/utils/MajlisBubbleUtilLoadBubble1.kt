/*
 * Builds a string by placing the result of s.d in front of bubbleUrl.
 */
package com.common.support.majlis.ui.utils

import ijiami_majlis.s.s.s

internal class MajlisBubbleUtilLoadBubble1(private val bubbleUrl: String) : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "") + bubbleUrl
    }
}
