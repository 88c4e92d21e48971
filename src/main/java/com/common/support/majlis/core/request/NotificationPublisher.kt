/*
 * Delivers notifications, keyed by request id, to coroutine Flow collectors from two sources: raw
 * byte payloads pushed by the room and chat WebSocket services, and objects published locally.
 * init must run before any remote payload can arrive. Each subscribe call registers one remote and
 * one local listener and removes both when its flow closes. Each source has its own map of
 * copy-on-write lists, guarded by its own lock. destroy detaches from both services and empties
 * both maps, so flows still open stop receiving.
 */
package com.common.support.majlis.core.request

import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.utils.logE
import com.google.protobuf.InvalidProtocolBufferException

import ijiami_majlis.s.s.s

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object NotificationPublisher {

    /**
     * Maps a request id to the listeners for its raw payloads; a list is created on first add and
     * stays in the map once it is empty.
     */
    private val remoteSubscriberMap = mutableMapOf<Int, CopyOnWriteArrayList<((ByteArray) -> Unit)>>()
    private val remoteSubscriberLock = Any()

    private val localSubscriberMap = mutableMapOf<Int, CopyOnWriteArrayList<(Any) -> Unit>>()
    private val localSubscriberLock = Any()

    fun init() {
        registerToWS()
    }

    private fun registerToWS() {
        // A null service is skipped, so calling init before the services exist hooks nothing for
        // that service.
        MajlisCoreNetService.roomNetService?.subscribeWsNotification { requestId, body ->
            synchronized(remoteSubscriberLock) {
                remoteSubscriberMap[requestId]?.forEach {
                    it(body)
                }
            }
        }

        // Chat payloads reach the same map, so a request id used by both services reaches the same
        // listeners.
        MajlisCoreNetService.chatNetService?.subscribeWsNotification { requestId, body ->
            synchronized(remoteSubscriberLock) {
                remoteSubscriberMap[requestId]?.forEach {
                    it(body)
                }
            }
        }
    }

    fun destroy() {
        unregisterToWS()
        clear()
    }

    private fun unregisterToWS() {
        MajlisCoreNetService.roomNetService?.unsubscribeWsNotification()
        MajlisCoreNetService.chatNetService?.unsubscribeWsNotification()
    }

    private fun clear() {
        synchronized(remoteSubscriberLock) {
            remoteSubscriberMap.clear()
        }
        synchronized(localSubscriberLock) {
            localSubscriberMap.clear()
        }
    }

    /**
     * With no parser, remote payloads are ignored and only local notifications are emitted; a
     * parser result of null is dropped.
     */
    fun <T> subscribe(requestId: Int, byteArrayParser: ((ByteArray) -> T?)? = null): Flow<T?> {
        return callbackFlow<T?> {
            val remoteSubscriber: (ByteArray) -> Unit = remote@{ byteArray: ByteArray ->
                val parser = byteArrayParser ?: return@remote
                val data = try {
                    parser(byteArray)
                } catch (e: InvalidProtocolBufferException) {
                    logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
                    null
                }
                // The result of trySend is ignored, so a value sent when the buffer is full or the
                // channel is closed is lost.
                data?.let { trySend(it) }
            }
            addRemoteSubscriber(requestId, remoteSubscriber)

            // Local notifications carry already-built objects; only non-null ones are forwarded
            val localSubscriber: (Any) -> Unit = { data: Any ->
                (data as? T)?.let { trySend(it) }
            }
            addLocalSubscriber(requestId, localSubscriber)

            // Removal finds the same lambda instances that were added, so each collector removes
            // only its own listeners.
            awaitClose {
                removeRemoteSubscriber(requestId, remoteSubscriber)
                removeLocalSubscriber(requestId, localSubscriber)
            }
        }
    }

    internal fun <T : Any> publishLocalNotification(requestId: Int, data: T) {
        localSubscriberMap[requestId]?.forEach {
            it(data)
        }
    }

    internal fun addRemoteSubscriber(requestId: Int, subscriber: (ByteArray) -> Unit) {
        synchronized(remoteSubscriberLock) {
            remoteSubscriberMap.getOrPut(requestId) {
                CopyOnWriteArrayList()
            }.add(subscriber)
        }
    }

    /**
     * Removing an unknown id or listener does nothing.
     */
    internal fun removeRemoteSubscriber(requestId: Int, subscriber: (ByteArray) -> Unit) {
        synchronized(remoteSubscriberLock) {
            remoteSubscriberMap[requestId]?.remove(subscriber)
        }
    }

    internal fun addLocalSubscriber(requestId: Int, subscriber: (Any) -> Unit) {
        synchronized(localSubscriberLock) {
            localSubscriberMap.getOrPut(requestId) {
                CopyOnWriteArrayList()
            }.add(subscriber)
        }
    }

    internal fun removeLocalSubscriber(requestId: Int, subscriber: (Any) -> Unit) {
        synchronized(localSubscriberLock) {
            localSubscriberMap[requestId]?.remove(subscriber)
        }
    }
}
