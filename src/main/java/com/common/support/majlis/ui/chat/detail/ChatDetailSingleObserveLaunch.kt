/*
 * Pushes one snapshot of paged chat messages into the screen's adapter after refreshing the
 * no-friend-tip state from the view model.
 */
package com.common.support.majlis.ui.chat.detail

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel
import kotlinx.coroutines.launch

/**
 * 更新非好友提示状态后，在 activity 的 lifecycleScope 中提交分页数据
 */
internal class ChatDetailSingleObserveLaunch(
    private val single: ChatDetailSingle,
    private val `data`: PagingData<ChatMessageWithFriendModel>,
) {

    fun observe(
    ) {
        single.setContainNoFriendTip(single.viewModel.isContainNoFriendTip())
        // submitData suspends, so it runs in a coroutine bound to the activity lifecycle and stops
        // when that scope is cancelled.
        single.activity.lifecycleScope.launch {
    single.adapter.submitData(`data`)
  }
    }

}
