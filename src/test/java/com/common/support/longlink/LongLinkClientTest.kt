/*
 * Drives a LongLinkClient against a TestLinkServer on the loopback interface. Each test accepts
 * the client's socket by hand, checks that the first message is the Auth the client was given,
 * answers with AuthRes and then watches the client's state flow. One test covers reconnecting
 * after the server drops the link, and what send returns while disconnected and after close. The
 * other sends a request through LongLinkHttpProxy and HttpEngine while the link is down. That
 * request must go out once a new link is authorised, with an id in its metadata that the answer
 * echoes back.
 */
package com.common.support.longlink

import com.common.support.longlinkbasedhttp.HttpEngine
import com.common.support.longlinkbasedhttp.HttpRequest
import com.common.support.longlinkbasedhttp.HttpResponse
import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class LongLinkClientTest {

    private val server = TestLinkServer()
    private val auth = LongLinkMessage.Auth(uid = 9L, token = "tk")
    /**
     * A 60 second pulse interval and a 500 ms reconnect delay let each reconnect arrive well
     * inside awaitState's 5 second limit.
     */
    private val client = LongLinkClient({ server.url }, { auth }, pulseMillis = 60_000L, reconnectMillis = 500L)

    @After
    fun tearDown() {
        client.close()
        server.close()
    }

    private fun awaitState(state: Int) = runBlocking {
        // Suspends until the flow emits the wanted state; withTimeout throws and fails the test if
        // it has not come within 5 seconds.
        withTimeout(5_000) { client.state.first { it == state } }
    }

    /** Accepts the client's next connection and answers its Auth. */
    private fun acceptAuthorized(serverTime: Long): TestLinkServer.Peer {
        val peer = server.accept()
        assertEquals(auth, peer.read())
        peer.send(LongLinkMessage.AuthRes(serverTime))
        return peer
    }

    @Test
    fun reconnectsAfterTheServerClosesTheLink() {
        client.connect()
        val first = acceptAuthorized(1L)
        awaitState(LongLinkClient.STATE_CONNECTED)

        first.close()
        awaitState(LongLinkClient.STATE_DISCONNECTED)
        // While the link is down, send returns 2; after close it returns 1, and the test checks
        // only these codes.
        assertEquals(2, client.send(LongLinkMessage.BusinessNotify(1, byteArrayOf())))

        acceptAuthorized(2L)
        awaitState(LongLinkClient.STATE_CONNECTED)
        client.close()
        assertEquals(1, client.send(LongLinkMessage.BusinessNotify(1, byteArrayOf())))
    }

    @Test
    fun requestMadeWhileDisconnectedIsSentAfterReconnectWithItsId() {
        val proxy = LongLinkHttpProxy(client)
        val engine = HttpEngine(proxy, "k").apply {
            timeoutMills = 5_000L
            run()
        }
        proxy.setLongLinkConnectedListener(engine)
        client.connect()
        // The first link is authorised and dropped at once, so the client is disconnected when the
        // request is made.
        acceptAuthorized(1L).close()
        awaitState(LongLinkClient.STATE_DISCONNECTED)

        val executor = Executors.newSingleThreadExecutor()
        val call = executor.submit<HttpResponse<Long>> { engine.execute(HttpRequest("GetThing", body = byteArrayOf(5))) }
        // Gives the request time to reach the engine before the client is let back in, so the
        // disconnected path is the one exercised.
        Thread.sleep(100)
        val second = acceptAuthorized(2L)
        val request = second.read() as LongLinkMessage.BusinessReq
        // The answer copies the request's KEY_ID value into its metadata, which is how the proxy
        // pairs it with the waiting call.
        second.send(
            LongLinkMessage.BusinessRes(
                LongLinkMessage.Status(200, 1000, "ok"),
                mapOf(LongLinkHttpProxy.KEY_ID to request.metadata.getValue(LongLinkHttpProxy.KEY_ID)),
                0,
                byteArrayOf(6)
            )
        )

        val response = call.get(5, TimeUnit.SECONDS)
        assertEquals("GetThing", request.metadata[LongLinkHttpProxy.KEY_PATH])
        assertArrayEquals(byteArrayOf(5), request.body)
        assertEquals(200, response.httpCode)
        // The response body packs the status code, message and data together; unpacking gives back
        // 1000, "ok" and the server's single body byte.
        val (code, message, data) = LBProtoResponse.unpackResponseBytes(response.body!!)
        assertEquals(1000, code)
        assertEquals("ok", message)
        assertArrayEquals(byteArrayOf(6), data)
        executor.shutdown()
    }
}
