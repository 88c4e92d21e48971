/*
 * Adds one call that marks every activity conversation read on the IO dispatcher, in
 * viewModelScope, so it is cancelled with the ViewModel.
 */
package com.common.support.majlis.ui.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.common.support.majlis.core.type.ChatConvType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 活动群详情ViewModel
 */
class ChatDetailActivitiesViewModel : ChatDetailBaseViewModel() {

    fun updateAllActivitiesConversionIsRead() {
        viewModelScope.launch(Dispatchers.IO) { chatEngine.updateAllConversationsIsRead(ChatConvType.ACTIVITIES) }
    }
}
