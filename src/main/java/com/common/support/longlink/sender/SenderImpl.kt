package com.common.support.longlink.sender

import com.common.support.longlink.LongLinkClient
import com.common.support.longlink.Protocol
import com.common.support.longlink.connection.Connection

internal class SenderImpl<IN>(
    private val protocol: Protocol<IN, *>,
    private val state: () -> Int
) : Sender<IN> {

    /**
     * Must be assigned before any send while the state is 2, or access fails; other states never
     * read it.
     */
    lateinit var connection: Connection

    // A closed link fails at once, a connected one writes directly, any other state is reported as pending.
    // Returns 0 on success, 1 on failure and 2 when pending.
    override fun sendRawBytes(message: ByteArray): Int = when (state()) {
        LongLinkClient.STATE_CLOSED -> 1
        LongLinkClient.STATE_CONNECTED -> if (connection.write(message)) 0 else 1
        else -> 2
    }

    /**
     * The message is packed on every call, including when the result is only pending.
     */
    override fun send(message: IN): Int = sendRawBytes(protocol.pack(message))
}
