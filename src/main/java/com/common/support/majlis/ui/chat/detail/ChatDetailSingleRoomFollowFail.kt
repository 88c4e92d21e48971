/*
 * Failure callback for following a friend into a room: network error codes get a fixed
 * follow-failed toast, and all other codes go to commonOnFailAction.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.utils.ToastUtils
import com.common.support.utils.string

/**
 * 跟随进房失败：网络错误单独提示，其余走通用失败处理
 */
internal object ChatDetailSingleRoomFollowFail : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
        // In the network branch the message p2 is not used.
        if (RespCode.isNetworkError(p1)) {
            ToastUtils.safeShowToast(string(R.string.majlis_chat_detail_follow_room_fail))
        } else {
            commonOnFailAction(p1, p2)
        }
    }

}
