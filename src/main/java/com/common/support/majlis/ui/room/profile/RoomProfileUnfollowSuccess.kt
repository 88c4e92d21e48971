/*
 * Handles a successful unfollow by clearing the followed flag, then refreshing the follow view
 * after the flag changes.
 */
package com.common.support.majlis.ui.room.profile

private class RoomProfileUnfollowSuccess(
    private val fragment: RoomProfileFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.followed = false
        fragment.setFollowView()
    }
}
