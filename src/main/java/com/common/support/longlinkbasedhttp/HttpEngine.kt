/*
 * Turns a long link into blocking request/response calls. execute sends a request, stores an
 * HttpCall in the pool and waits on a delay job. Responses from the subscriber are queued with
 * enqueueTask and handled in doTask, which fills the waiting response and cancels the job to end
 * the wait early. Whichever of doTask or the timeout path removes the call from the pool first
 * decides the outcome. onConnected resends requests kept as pending.
 */
package com.common.support.longlinkbasedhttp

import com.common.support.longlinkbasedhttp.log.logD
import com.common.support.utils.Worker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class HttpEngine<KEY, ID> constructor(private val longLink: LongLinkProxy<KEY, ID>, key: KEY) :
    Worker<HttpResponse<out ID>>(longLinkBasedHttpScope),
    LongLinkConnectedListener {

    /**
     * Shared by execute and doTask; its monitor keeps send-and-put and match-and-remove from
     * interleaving.
     */
    private val requestPool = RequestPool<ID>()

    private val subTag = HttpEngine::class.java.simpleName

    /**
     * Per-request wait in milliseconds, 10000 by default, read by each call's delay job.
     */
    var timeoutMills = 10 * 1000L

    init {
        @Suppress("UNCHECKED_CAST")
        longLink.subscribeResponse(key, object : ResponseSubscriber<ID> {
            override fun onNewResponse(id: ID, code: Int, data: ByteArray, message: String) {
                // Builds a fresh response holding only the id and payload; doTask matches it to a
                // pooled call by that id.
                this@HttpEngine.enqueueTask(HttpResponse(id).apply {
                    httpCode = code
                    body = data
                    this.message = message
                })
            }
        })
    }

    fun execute(request: HttpRequest<ID>): HttpResponse<ID> {
        // Blocks the calling thread until a response arrives, the timer runs out, or sending
        // fails.
        return runBlocking(longLinkBasedHttpScope.coroutineContext) {
            // Timer job: finishing normally means timeout, while cancellation by doTask means a
            // response came in.
            val job = async {
                delay(timeoutMills)
            }
            // Sent and put in the pool under the pool's lock, which doTask takes to match, so an
            // answer that comes back at once finds its call.
            val (result, response) = synchronized(requestPool) {
                val result = packAndSendRequest(request)
                // Empty response keyed by the id the send returned; doTask fills this same object
                // in place.
                val response = HttpResponse<ID>(result.id)
                requestPool.put(result.id, HttpCall(request, response, job))
                result to response
            }
            val id = result.id
            // The id is only known after sending, so it is copied back onto the request.
            request.id = id
            logD(LongLinkBasedHttpClient.logTag) {
                "$subTag : Request sent! {id: $id, path: ${request.requestPath}, sendResult: $result}"
            }
            // On failure the call is dropped and the timer cancelled, so the connection-error
            // response returns at once.
            if (result.result == Result.FAILURE) {
                requestPool.remove(id)
                job.cancel()
                response.httpCode = HttpResponse.CODE_CONNECTION_ERROR
                response.message = "LongLink Service is not available!"
                return@runBlocking response
            }

            // Only requests that ask for it are kept, so onConnected can resend them.
            if (request.needPending && result.result == Result.PENDING) {
                requestPool.putPendingRequest(id, request)
            }

            // await throws CancellationException when doTask cancelled the job, so the response is
            // already filled.
            try {
                job.await()
            } catch (e: CancellationException) {
                requestPool.remove(id)
                requestPool.removePendingRequest(id)
                return@runBlocking response
            }
            try {
                // Timer ran out: if the call is still pooled, this path claims it and marks a
                // timeout; null means doTask took it meanwhile, and the throw skips the timeout
                // marks.
                synchronized(requestPool) { requestPool.remove(id) } ?: throw CancellationException()
                logD(LongLinkBasedHttpClient.logTag) {
                    "$subTag : Request Timeout! {id: $id, path: ${request.requestPath}}"
                }
                response.httpCode = HttpResponse.CODE_TIMEOUT
                response.message = "Request timeout"
            } catch (e: CancellationException) {
                // The call was already taken from the pool, so the response has been filled in.
            }
            // Final cleanup shared by the timeout and late-response paths.
            requestPool.remove(id)
            requestPool.removePendingRequest(id)
            response
        }
    }

    private fun packAndSendRequest(request: HttpRequest<ID>): SendResult<ID> {
        return longLink.sendRequest(request.requestPath, request.body, request.label)
    }

    override suspend fun doTask(work: HttpResponse<out ID>) {
        // Removal under the lock lets only one of doTask and the timeout path write the outcome;
        // unknown or timed-out ids stop here.
        val call = synchronized(requestPool) {
            requestPool.remove(work.id)?.also { call ->
                call.response.httpCode = work.httpCode
                call.response.body = work.body
                call.response.message = work.message
            }
        } ?: return
        logD(LongLinkBasedHttpClient.logTag) {
            "$subTag : Processing response! {ResponseId: ${work.id}, HttpCode: ${work.httpCode}, HttpMessage: ${work.message}}"
        }
        // Cancelling the timer wakes execute through the exception thrown by await.
        if (call.waitingResponseJob.isActive){
            call.waitingResponseJob.cancel()
        }
    }

    override fun onConnected() {
        // Send results are not used, and entries stay pending until their execute call removes
        // them.
        requestPool.getAllPendingRequests().asSequence().forEach {
            packAndSendRequest(it)
        }
    }
}
