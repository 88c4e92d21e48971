/*
 * Four tracked sources for opening the wallet: ROOM, CHAT, STORE and VIP.
 */
package com.common.support.majlis.core.type

enum class TrackWalletSource {
    ROOM,
    CHAT,
    STORE,
    VIP,
}
