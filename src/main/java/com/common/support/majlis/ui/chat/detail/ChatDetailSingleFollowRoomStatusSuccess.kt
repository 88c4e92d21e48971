/*
 * Forwards the canFollowIntoRoom flag of a fetched UserPrivacyModel to the given callback.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.core.data.request.UserPrivacyModel

internal class ChatDetailSingleFollowRoomStatusSuccess(private val canFollowIntoRoom: (Boolean) -> Unit) :
    (UserPrivacyModel) -> Unit {

    override fun invoke(model: UserPrivacyModel) {
        canFollowIntoRoom(model.canFollowIntoRoom)
    }
}
