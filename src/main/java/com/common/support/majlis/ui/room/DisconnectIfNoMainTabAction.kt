/*
 * Shared no-argument action that disconnects with the normal reason only when no main tab activity
 * exists; otherwise it does nothing.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.ui.DisconnectType
import com.common.support.majlis.ui.MajlisUIInternal

/**
 * Disconnect断开的内部行为
 */
internal object DisconnectIfNoMainTabAction : () -> Unit {
    override fun invoke() {
        if (!MajlisUIInternal.isMainTabActivityExists()) {
            MajlisUIInternal.disconnect(DisconnectType.NORMAL)
        }
    }
}
