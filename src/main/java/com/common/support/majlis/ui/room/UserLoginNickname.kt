/*
 * Builds a text with the nickname of the model's user first, followed by the string s.d returns.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.data.notification.UserLoginRoomModel

import ijiami_majlis.s.s.s

class UserLoginNickname(private val model: UserLoginRoomModel) : () -> String {
    override fun invoke(): String {
        return model.user.nickname + s.d(byteArrayOf(), "")
    }
}
