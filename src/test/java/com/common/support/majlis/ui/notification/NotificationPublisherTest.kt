/*
 * Subscribes two collectors to NotificationPublisher on different events, publishes one event and
 * checks that only the matching subscriber receives it. The publisher is a shared object, so
 * clear() runs after each test to drop its subscriptions.
 */
package com.common.support.majlis.ui.notification

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The in-screen notifications: each subscriber gets the events it subscribed to. */
class NotificationPublisherTest {

    @After
    fun clear() = NotificationPublisher.clear()

    @Test
    fun aSubscriberPinnedToTheBottomGetsOnlyItsOwnEvent() = runBlocking {
        val pinned = mutableListOf<Any>()
        val other = mutableListOf<Any>()
        // Unconfined dispatch runs each collector until it first suspends, so both subscriptions
        // are registered before the publish below.
        val jobs = listOf(
            launch(Dispatchers.Unconfined) { NotificationPublisher.subscribe<Any>(NotificationEvent.DIALOG_SHOWING, pinToBottom = true).collect { pinned += it } },
            launch(Dispatchers.Unconfined) { NotificationPublisher.subscribe<Any>(NotificationEvent.DIALOG_DISMISS).collect { other += it } },
        )
        NotificationPublisher.publishNotification(NotificationEvent.DIALOG_DISMISS, "dismissed")
        // Cancelling ends both collect loops, so runBlocking can return.
        jobs.forEach { it.cancel() }
        assertEquals(listOf<Any>(), pinned)
        assertEquals(listOf<Any>("dismissed"), other)
    }
}
