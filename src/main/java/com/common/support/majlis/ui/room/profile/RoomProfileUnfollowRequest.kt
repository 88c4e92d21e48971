/*
 * Asks the role engine to unfollow the room identified by the fragment's profile entity.
 */
package com.common.support.majlis.ui.room.profile

import com.common.support.majlis.core.resp.Response

private suspend fun RoomProfileFragment.unfollowRoomRequest(): Response<Unit> = roleEngine.unfollowRoom(profileEntity.roomId)
