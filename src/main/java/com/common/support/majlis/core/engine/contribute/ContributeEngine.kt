package com.common.support.majlis.core.engine.contribute

import com.common.support.majlis.core.data.request.RoomContributeListModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RankingTimeInterval

/**
 * The contribution ranking of the room (gifts sent in it), daily or weekly.
 */
interface ContributeEngine : BaseEngine {

    suspend fun requestContributeList(timeInterval: RankingTimeInterval): Response<RoomContributeListModel>
}
