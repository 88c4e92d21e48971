/*
 * Adds one call that marks every system conversation read as a fire-and-forget IO coroutine in
 * viewModelScope.
 */
package com.common.support.majlis.ui.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.common.support.majlis.core.type.ChatConvType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 系统消息详情ViewModel
 */
class ChatDetailSystemViewModel : ChatDetailBaseViewModel() {

    fun updateAllSystemConversionIsRead() {
        viewModelScope.launch(Dispatchers.IO) { chatEngine.updateAllConversationsIsRead(ChatConvType.SYSTEM) }
    }
}
