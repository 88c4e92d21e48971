package com.common.support.majlis.ui.hall.entities

/**
 * 大厅列表中一个房间的状态变化
 * @property live 房间状态，同 [com.common.support.majlis.core.data.request.HallRoomModel.state]
 */
data class HallRoomStateModel(
    val roomId: Long,
    val live: Int,
    val onlineNum: Int
)
