package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.ui.chat.config.IChatRoom

// The accessor form ChatDetailSingle calls for the engines IChatRoom declares as properties.
internal fun IChatRoom.getUserEngine() = userEngine
internal fun IChatRoom.getChatEngine() = chatEngine
internal fun IChatRoom.getFriendEngine() = friendEngine
