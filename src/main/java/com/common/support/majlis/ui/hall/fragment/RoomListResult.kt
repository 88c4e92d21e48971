/*
 * Refreshes the hall's room list through the fragment's hallEngine and passes its Response back
 * unchanged.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.data.request.HallRoomListModel
import com.common.support.majlis.core.resp.Response

private suspend fun HallListFragment.fetchRoomList(): Response<HallRoomListModel> {
    return hallEngine.refreshRooms()
}
