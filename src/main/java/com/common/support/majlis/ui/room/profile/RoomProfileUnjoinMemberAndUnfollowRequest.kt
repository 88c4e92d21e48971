/*
 * Asks the role engine to leave membership and unfollow in one suspend call.
 */
package com.common.support.majlis.ui.room.profile

import com.common.support.majlis.core.resp.Response

private suspend fun RoomProfileFragment.unjoinMemberAndUnfollowRequest(): Response<Unit> = roleEngine.unjoinMemberAndUnfollow()
