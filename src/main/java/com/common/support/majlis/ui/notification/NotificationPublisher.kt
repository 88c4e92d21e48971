/*
 * Passes events from publishers to subscribers, and each subscriber collects a callbackFlow.
 * subscribe wraps the flow's trySend in a callback and registers it in a per-event list.
 * publishNotification stores the data as that event's sticky value, then calls each callback in
 * the list. Callbacks leave the list when their flow collection ends. One pin-to-bottom callback
 * is kept and moved to the end of a list on each add.
 */
package com.common.support.majlis.ui.notification

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * @desc 通知事件发布者
 */
object NotificationPublisher {

    // 订阅者(置底)
    private var pinToBottomSubscriber: ((Any?) -> Unit)? = null

    /**
     * Guards the subscriber map and the pinned callback during add, remove and clear.
     * publishNotification reads the lists without it, since a CopyOnWriteArrayList iterates over a
     * snapshot.
     */
    private val localSubscriberLock = Any()

    // 订阅者集合
    private val localSubscriberMap: MutableMap<NotificationEvent, CopyOnWriteArrayList<((Any?) -> Unit)>> = mutableMapOf()

    // 每个事件最近一次发布的数据（粘性订阅用）
    private val stickData = ConcurrentHashMap<NotificationEvent, Any>()

    /**
     * @desc 订阅通知
     * @param event 通知事件枚举类型
     * @param index 优先级
     * @param pinToBottom 是否置底
     * @param isStick 是否先收到该事件最近一次发布的数据
     */
    fun <T : Any> subscribe(event: NotificationEvent,
                            index: Int = -1,
                            pinToBottom: Boolean = false,
                            isStick: Boolean = false): Flow<T> = callbackFlow {

        // Null data is dropped, and non-null data is cast to T without a check.
        val localSubscriber: (Any?) -> Unit = {
            if (it != null) trySend(it as T)
        }

        // The sticky value is replayed before the callback is registered, so it reaches this
        // collector first.
        if (isStick) stickData[event]?.let { localSubscriber(it) }
        addLocalSubscriber(event, localSubscriber, index, pinToBottom)

        // Runs when the collector is cancelled or completes, so a finished flow stops receiving
        // events.
        awaitClose {
            removeLocalSubscriber(event, localSubscriber)
        }

    }

    /**
     * @desc 发布通知
     * @param event 通知事件枚举类型
     * @param data 要发送的通知数据
     */
    fun <T : Any> publishNotification(event: NotificationEvent, data: T) {

        // The value is stored even when nobody is subscribed, so a later subscriber that asks for
        // sticky data still receives it.
        stickData[event] = data

        val subscribers = localSubscriberMap[event] ?: return

        for (subscriber in subscribers) {
            subscriber.invoke(data)
        }

    }

    /**
     * @desc 清空
     */
    fun clear() {
        // Existing flows stay open but are no longer in any list, so they get no further events;
        // their later removal finds nothing.
        synchronized(localSubscriberLock) {
            pinToBottomSubscriber = null
            localSubscriberMap.clear()
            stickData.clear()
        }
    }

    /**
     * @desc 添加订阅者
     * @param event 订阅的事件
     * @param subscriber 订阅者
     * @param index 订阅的优先级
     * @param pinToBottom 是否置底
     */
    internal fun addLocalSubscriber(event: NotificationEvent,
                                    subscriber: ((Any?) -> Unit),
                                    index: Int,
                                    pinToBottom: Boolean) {

        synchronized(localSubscriberLock) {

            val subscribers = localSubscriberMap.getOrPut(event) { CopyOnWriteArrayList() }
            subscribers.let {

                // An out-of-range index appends. With 3 subscribers, an index of -1 or 5 gives
                // position 3, and an index of 1 inserts at position 1.
                val addPriority = if (index < 0 || index >= it.size) it.size else index

                it.add(addPriority, subscriber)

            }

            if (pinToBottom) {
                pinToBottomSubscriber = subscriber
            }

            // Re-applied on every add, so the pinned callback stays last. remove returns false
            // when it belongs to another event's list, and nothing moves.
            pinToBottomSubscriber?.let {
                if (subscribers.remove(it)) subscribers.add(it)
            }

        }
        
    }

    /**
     * @desc 移除订阅者
     * @param event 订阅的事件
     * @param subscriber 订阅者
     */
    internal fun removeLocalSubscriber(event: NotificationEvent,
                                       subscriber: (Any?) -> Unit) {

        synchronized(localSubscriberLock) {

            localSubscriberMap[event]?.apply {

                remove(subscriber)

            }

        }

    }

}
