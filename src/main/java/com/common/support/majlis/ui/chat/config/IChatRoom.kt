/*
 * Describes a chat room component that the host drives through lifecycle callbacks, and that
 * exposes its message adapter and a call to hide the keyboard. Its engine properties have default
 * getters that resolve through MajlisCoreEngine, so implementers get them without storing
 * references.
 */
package com.common.support.majlis.ui.chat.config

import android.os.Bundle

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.ui.chat.adapter.BaseMessageAdapter

interface IChatRoom {
    val adapter: BaseMessageAdapter<*>

    fun onResume()

    fun onPause()

    fun onStart()

    fun onStop()

    fun onDestroy()

    fun onCreate(savedInstanceState: Bundle?)

    val userEngine: UserEngine
        get() = MajlisCoreEngine.getUserEngine()

    /**
     * The default getter reads userEngine again on each access.
     */
    val chatEngine: ChatEngine
        get() = userEngine.childChatEngine

    val friendEngine: FriendEngine
        get() = userEngine.childFriendEngine

    val trackEventEngine: TrackEventEngine
        get() = MajlisCoreEngine.getTrackEventEngine()

    fun hideKeyboard()
}
