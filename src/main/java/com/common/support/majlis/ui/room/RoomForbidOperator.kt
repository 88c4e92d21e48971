/*
 * Builds a text from the string s.d returns, followed by the show id of the model's operating
 * user.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.data.notification.RoomForbidModel

import ijiami_majlis.s.s.s

class RoomForbidOperator(private val model: RoomForbidModel) : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "") + model.operateUser.showId
    }
}
