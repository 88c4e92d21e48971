package com.common.support.majlis.core.engine.chat.config

/** Which messages or conversations a chat query returns: [NONE] filters nothing. */
enum class ChatDataFilter {
    NONE,
}
