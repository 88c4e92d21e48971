/*
 * Logs the action of each received broadcast. When the action equals the value returned by s.d and
 * MajlisUIInternal reports a connection, it disconnects the existing room with
 * DisconnectType.NORMAL. Any other action is only logged.
 */
package com.common.support.majlis.ui.maintab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.ui.DisconnectType
import com.common.support.majlis.ui.MajlisUIInternal

import ijiami_majlis.s.s.s

class LocaleChangeReceiver : BroadcastReceiver() {
    private val logTag = ""
    override fun onReceive(context: Context, intent: Intent) {
        logD(logTag) { s.d(byteArrayOf(), "") + intent.action }
        if (s.d(byteArrayOf(), "") == intent.action) {
           if(MajlisUIInternal.isConnected()){
               MajlisUIInternal.disconnectRoomExists(DisconnectType.NORMAL)
           }
        }
    }
}
