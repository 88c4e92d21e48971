package com.common.support.longlink.receiver

/**
 * Gets each message a receiver reads from the link, the heartbeat included.
 */
fun interface OnPulseMessageReceivedListener<OUT> {
    fun onPulseMessageReceived(message: OUT)
}
