/*
 * Handles a successful combined leave-and-unfollow call by clearing both the followed and joined
 * flags first, then refreshing the follow and membership views.
 */
package com.common.support.majlis.ui.room.profile

internal class RoomProfileUnjoinMemberAndUnfollowSuccess(
    private val fragment: RoomProfileFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.followed = false
        fragment.joined = false
        fragment.setFollowView()
        fragment.setJoinMemberView()
    }
}
