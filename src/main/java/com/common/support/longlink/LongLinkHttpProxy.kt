package com.common.support.longlink

import com.common.support.longlinkbasedhttp.LongLinkConnectedListener
import com.common.support.longlinkbasedhttp.LongLinkProxy
import com.common.support.longlinkbasedhttp.ResponseSubscriber
import com.common.support.longlinkbasedhttp.Result
import com.common.support.longlinkbasedhttp.SendResult
import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * Carries the requests of LongLinkBasedHttpClient over [client]. A request is a BusinessReq: msgHead is its
 * path when the path is a number, metadata holds "path", "label" and "id". Its answer is the BusinessRes
 * with the same metadata "id": Status.srvCode is the http code (200 when handled), Status.code and
 * Status.message the business code and message, body the response message; subscribers get them packed as
 * [LBProtoResponse.packResponseToBytes]. The connected listeners run when an AuthRes arrives.
 */
class LongLinkHttpProxy(private val client: LongLinkClient) : LongLinkProxy<String, Long> {

    companion object {
        const val KEY_PATH = "path"
        const val KEY_LABEL = "label"
        const val KEY_ID = "id"
    }

    private val ids = AtomicLong()
    private val subscribers = ConcurrentHashMap<String, ResponseSubscriber<Long>>()
    private val connectedListeners = CopyOnWriteArrayList<LongLinkConnectedListener>()

    // Requests that waited for the link, by body: HttpEngine sends the same body again once connected,
    // and the answer must carry the id the engine waits on.
    private val pendingIds = Collections.synchronizedMap(IdentityHashMap<ByteArray, Long>())

    init {
        client.addMessageListener { message ->
            when (message) {
                is LongLinkMessage.AuthRes -> {
                    connectedListeners.forEach { it.onConnected() }
                    pendingIds.clear()
                }
                is LongLinkMessage.BusinessRes -> message.metadata[KEY_ID]?.toLongOrNull()?.let { id ->
                    val status = message.status
                    val data = LBProtoResponse.packResponseToBytes(status.code, status.message, message.body)
                    subscribers.values.forEach { it.onNewResponse(id, status.srvCode, data, status.message) }
                }
                else -> {}
            }
        }
    }

    override fun subscribeResponse(subscribeKey: String, subscriber: ResponseSubscriber<Long>) {
        subscribers[subscribeKey] = subscriber
    }

    override fun unsubscribeResponse(subscribeKey: String) {
        subscribers.remove(subscribeKey)
    }

    override fun setLongLinkConnectedListener(listener: LongLinkConnectedListener) {
        connectedListeners.add(listener)
    }

    override fun sendRequest(requestPath: String, data: ByteArray?, requestLabel: String?): SendResult<Long> {
        val body = data ?: ByteArray(0)
        val id = pendingIds.remove(body) ?: ids.incrementAndGet()
        val metadata = mutableMapOf(KEY_PATH to requestPath, KEY_ID to id.toString())
        requestLabel?.let { metadata[KEY_LABEL] = it }
        val result = when (client.send(LongLinkMessage.BusinessReq(requestPath.toIntOrNull() ?: 0, metadata, body))) {
            0 -> Result.SUCCESS
            1 -> Result.FAILURE
            else -> Result.PENDING.also { pendingIds[body] = id }
        }
        return SendResult(id, result)
    }
}
