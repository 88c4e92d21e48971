/*
 * Tests HttpEngine and the OkHttp interceptor of LongLinkBasedHttpClient against FakeLink.
 * FakeLink is a LongLinkProxy that records each sent path with an id counting up from 1 and
 * delivers responses through the subscriber the engine registered. The tests check that answers
 * are matched by id in any order, and that answers arriving before sendRequest returns still reach
 * their caller. They also check that silence ends in CODE_TIMEOUT after the timeout, that a failed
 * send ends at once in CODE_CONNECTION_ERROR, and how the interceptor turns these results into
 * OkHttp outcomes.
 */
package com.common.support.longlinkbasedhttp

import java.net.SocketTimeoutException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class HttpEngineTest {

    /** Answers nothing by itself (the test answers through [subscriber]), unless [answerAtOnce]: then each request
     *  is answered with [code] and its path before the send returns, as a fast server's answer can come back. */
    private class FakeLink(
        private val result: Result = Result.SUCCESS,
        private val answerAtOnce: Boolean = false,
        private val code: Int = 200
    ) : LongLinkProxy<String, Long> {
        /**
         * A copy-on-write list because sendRequest runs on pool threads while the test thread
         * reads it.
         */
        val sent = CopyOnWriteArrayList<Pair<Long, String>>()
        /**
         * Filled by subscribeResponse; tests call it to answer as the server would.
         */
        lateinit var subscriber: ResponseSubscriber<Long>

        override fun subscribeResponse(subscribeKey: String, subscriber: ResponseSubscriber<Long>) {
            this.subscriber = subscriber
        }

        /**
         * Synchronized so ids taken from sent.size + 1 stay unique under concurrent sends: two
         * callers get 1 and 2.
         */
        @Synchronized
        override fun sendRequest(requestPath: String, data: ByteArray?, requestLabel: String?): SendResult<Long> {
            val id = sent.size + 1L
            sent.add(id to requestPath)
            if (answerAtOnce) {
                subscriber.onNewResponse(id, code, requestPath.toByteArray(), "ok")
                // Holding the send open while the answer is handled makes the engine receive a
                // response before it has the id back from sendRequest.
                Thread.sleep(10) // the answer is being matched while the send returns
            }
            return SendResult(id, result)
        }

        override fun unsubscribeResponse(subscribeKey: String) {}
        override fun setLongLinkConnectedListener(listener: LongLinkConnectedListener) {}
    }

    /**
     * The key "k" is the subscription key handed to the link; run() starts the engine before the
     * test executes requests.
     */
    private fun engine(link: FakeLink, timeout: Long) = HttpEngine(link, "k").apply {
        timeoutMills = timeout
        run()
    }

    /** A POST to path "A" through OkHttp and the long link's interceptor. */
    private fun post(link: FakeLink, timeout: Long) =
        LongLinkBasedHttpClient(link, "k", timeout).decorateOkHttpClient(OkHttpClient())
            .newCall(Request.Builder().url("http://longlink/A").post(ByteArray(0).toRequestBody()).build())

    private fun waitForSent(link: FakeLink, count: Int) {
        val end = System.currentTimeMillis() + 5_000
        // Polls every 5 ms for up to 5 seconds, so the second request is sent only after the first
        // has taken id 1.
        while (link.sent.size < count && System.currentTimeMillis() < end) Thread.sleep(5)
    }

    @Test
    fun responsesGoToTheRequestsWithTheirIds() {
        val link = FakeLink()
        val engine = engine(link, 5_000)
        val pool = Executors.newFixedThreadPool(2)
        val first = pool.submit<HttpResponse<Long>> { engine.execute(HttpRequest("A", body = byteArrayOf(1))) }
        waitForSent(link, 1)
        val second = pool.submit<HttpResponse<Long>> { engine.execute(HttpRequest("B", body = byteArrayOf(2))) }
        waitForSent(link, 2)
        // Lets both callers reach their wait before the answers arrive.
        Thread.sleep(100)

        // answered in the other order
        link.subscriber.onNewResponse(2L, 200, byteArrayOf(20), "b")
        link.subscriber.onNewResponse(1L, 404, byteArrayOf(10), "a")

        val a = first.get(5, TimeUnit.SECONDS)
        val b = second.get(5, TimeUnit.SECONDS)
        assertEquals(listOf(1L to "A", 2L to "B"), link.sent.toList())
        assertEquals(404, a.httpCode)
        assertArrayEquals(byteArrayOf(10), a.body)
        assertEquals("a", a.message)
        assertEquals(200, b.httpCode)
        assertArrayEquals(byteArrayOf(20), b.body)
        pool.shutdown()
    }

    @Test
    fun answersThatComeBackAtOnceAllReachTheirRequests() {
        val engine = engine(FakeLink(answerAtOnce = true), 2_000)
        val pool = Executors.newFixedThreadPool(4)
        val paths = (1..40).map { "P$it" }

        // Sends 40 requests on 4 threads, each answered inside its own send. Each body equals its
        // path, so any answer matched to the wrong call shows up as a wrong body.
        val responses = paths.map { path -> pool.submit<HttpResponse<Long>> { engine.execute(HttpRequest(path)) } }
            .map { it.get(30, TimeUnit.SECONDS) }

        assertEquals(List(40) { 200 }, responses.map { it.httpCode })
        assertEquals(paths, responses.map { String(it.body!!) })
        pool.shutdown()
    }

    @Test
    fun noAnswerTimesOut() {
        val link = FakeLink()
        val engine = engine(link, 200)

        val start = System.currentTimeMillis()
        val response = engine.execute(HttpRequest("A"))

        assertEquals(HttpResponse.CODE_TIMEOUT, response.httpCode)
        assertEquals("Request timeout", response.message)
        assertEquals(null, response.body)
        // The call must have waited at least the 200 ms timeout before giving up.
        assert(System.currentTimeMillis() - start >= 200)
    }

    @Test
    fun failedSendAnswersAtOnce() {
        val start = System.currentTimeMillis()
        val response = engine(FakeLink(Result.FAILURE), 5_000).execute(HttpRequest("A"))

        assertEquals(HttpResponse.CODE_CONNECTION_ERROR, response.httpCode)
        // Returning well under the 5 second timeout shows the engine does not wait after a failed
        // send.
        assert(System.currentTimeMillis() - start < 5_000)
    }

    @Test
    fun interceptorReportsATimeoutAsAnIOException() {
        // With no answer within 200 ms, the interceptor surfaces the timeout as a
        // SocketTimeoutException from execute.
        assertThrows(SocketTimeoutException::class.java) { post(FakeLink(), 200).execute() }
    }

    @Test
    fun interceptorReturnsAnAnswerOutsideTheRetriedCodes() {
        val link = FakeLink(answerAtOnce = true, code = 0)
        // Runs on another thread so a hang shows up as a get timeout rather than a stuck test.
        val call = Executors.newSingleThreadExecutor().submit<Int> { post(link, 5_000).execute().code }

        assertEquals(0, call.get(5, TimeUnit.SECONDS))
        // Code 0 is returned as is after exactly one send, with no retry.
        assertEquals(1, link.sent.size)
    }
}
