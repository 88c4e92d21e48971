/*
 * Calls SocketApi.loginRoom through Retrofit over a LongLinkClient connected to TestLinkServer,
 * with the test playing the server by hand. The test reads the auth message, answers AuthRes and
 * waits for the connected state. A thread then reads the BusinessReq, parses its LogInReq and
 * answers a LogInRes built from it. The test checks the request's head and label and the code,
 * message and fields of the answer.
 */
package com.common.support.majlis.core.request

import com.common.support.longlink.LongLinkClient
import com.common.support.longlink.LongLinkHttpProxy
import com.common.support.longlink.LongLinkMessage
import com.common.support.longlink.TestLinkServer
import com.common.support.longlinkbasedhttp.LongLinkBasedHttpClient
import com.common.support.longlinkbasedhttppbconverter.LBProtoConverterFactory
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

class SocketApiOverLongLinkTest {

    private val server = TestLinkServer()
    /**
     * The url and auth lambdas are read when connect() runs, after the server is in place.
     */
    private val client = LongLinkClient({ server.url }, { LongLinkMessage.Auth(uid = 1L, token = "tk") })

    @After
    fun tearDown() {
        // The client is closed before the server it is connected to.
        client.close()
        server.close()
    }

    @Test
    fun loginRoomReachesTheServerAndReturnsItsAnswer() {
        // decorateOkHttpClient wraps a plain OkHttpClient with the long-link proxy, and
        // LBProtoConverterFactory turns the proto bodies into bytes and back.
        val api = Retrofit.Builder()
            .baseUrl("http://longlink/")
            .client(LongLinkBasedHttpClient(LongLinkHttpProxy(client), "room").decorateOkHttpClient(OkHttpClient()))
            .addConverterFactory(LBProtoConverterFactory.create())
            .build()
            .create(SocketApi::class.java)
        client.connect()
        val peer = server.accept()
        // The first message the client sends after connecting is its auth, which is read here and
        // not checked.
        peer.read()
        peer.send(LongLinkMessage.AuthRes(System.currentTimeMillis()))
        // The client becomes CONNECTED only after AuthRes; the five-second timeout makes the test
        // fail rather than hang.
        runBlocking { withTimeout(5_000) { client.state.first { it == LongLinkClient.STATE_CONNECTED } } }

        var seen: LongLinkMessage.BusinessReq? = null
        // The thread must be waiting before loginRoom is called, because the call blocks until an
        // answer arrives.
        val answering = thread {
            val request = peer.read() as LongLinkMessage.BusinessReq
            seen = request
            val login = LongLinkClientProto.LogInReq.parseFrom(request.body)
            val answer = LongLinkClientProto.LogInRes.newBuilder()
                .setReConnect(login.reConnect)
                .setBalance(login.roomId * 10)
                .build()
            peer.send(
                LongLinkMessage.BusinessRes(
                    LongLinkMessage.Status(200, NetRequestConstants.WEB_SOCKET_REQUEST_SUCCESS, "ok"),
                    mapOf(LongLinkHttpProxy.KEY_ID to request.metadata.getValue(LongLinkHttpProxy.KEY_ID)),
                    request.msgHead,
                    answer.toByteArray()
                )
            )
        }

        val response = runBlocking {
            api.loginRoom(LongLinkClientProto.LogInReq.newBuilder().setRoomId(7L).setReConnect(true).build())
        }
        // join makes the `seen` written on the thread visible here.
        answering.join()

        assertEquals(4000, seen?.msgHead)
        assertEquals("4", seen?.metadata?.get(LongLinkHttpProxy.KEY_LABEL))
        assertEquals(NetRequestConstants.WEB_SOCKET_REQUEST_SUCCESS, response.code)
        assertEquals("ok", response.message)
        assertEquals(70L, response.data.balance)
        assertTrue(response.data.reConnect)
    }
}
