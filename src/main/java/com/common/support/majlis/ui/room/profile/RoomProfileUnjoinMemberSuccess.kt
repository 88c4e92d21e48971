/*
 * Handles a successful leave-membership response by updating the fragment's follow and join flags,
 * then refreshing both matching views.
 */
package com.common.support.majlis.ui.room.profile

internal class RoomProfileUnjoinMemberSuccess(
    private val fragment: RoomProfileFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Leaving membership keeps the room followed
        fragment.followed = true
        fragment.joined = false
        // Both flags are assigned before either view refreshes.
        fragment.setFollowView()
        fragment.setJoinMemberView()
    }
}
