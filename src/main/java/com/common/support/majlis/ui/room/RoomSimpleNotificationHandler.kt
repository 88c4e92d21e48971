package com.common.support.majlis.ui.room

import androidx.appcompat.app.AppCompatActivity
import com.common.support.majlis.core.data.request.RoomContributeListModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.broadcast.RoomBroadcastHandler
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.ext.observe

/**
 * 房间页顶部的简单通知：在线人数、今日贡献值
 */
internal class RoomSimpleNotificationHandler(
    private val activity: AppCompatActivity,
    private val binding: MajlisActivityRoomBinding,
    private val roomBroadcastHandler: RoomBroadcastHandler,
) {
    fun start() {
        val roomEngine = MajlisCoreEngine.roomEngine ?: return
        val onlineEngine = roomEngine.childOnlineEngine
        showOnlineCount(onlineEngine.onlineCount)
        activity.observe(onlineEngine.onlineCountChangeFlow()) {
            activity.runOnUiThread { showOnlineCount(it) }
        }
        Request<RoomContributeListModel>(activity)
            .onSuccess { binding.clOnlineUser.tvContribute.text = NumberUtil.formatRound(it.sum) }
            .send { roomEngine.childContributeEngine.requestContributeList(RankingTimeInterval.DATE_RANK_TYPE) }
    }

    private fun showOnlineCount(count: Int) {
        binding.clOnlineUser.tvOnlineCount.text = NumberUtil.format(count.toLong())
    }
}
