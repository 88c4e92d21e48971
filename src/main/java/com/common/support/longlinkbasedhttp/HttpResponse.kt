/*
 * Holds the outcome of one long-link request, matched to it by id: a status code, a message and an
 * optional body.
 */
package com.common.support.longlinkbasedhttp

class HttpResponse<ID>(
    val id : ID
) {
    var httpCode : Int = 0

    var message : String = ""

    var body : ByteArray? = null

    companion object {
        /**
         * Interceptor throws SocketTimeoutException on -1 and retries on 1.
         */
        const val CODE_TIMEOUT = -1
        const val CODE_CONNECTION_ERROR = 1
    }
}
