/*
 * Declares a scroll-to-bottom call; isSmooth defaults to false.
 */
package com.common.support.majlis.ui.chat.config

interface IChatDetail {
    fun scrollToBottom(isSmooth: Boolean = false)
}
