/*
 * Holds success status codes, one for WebSocket replies and one for HTTP.
 */
package com.common.support.majlis.core.request

object NetRequestConstants {
    /**
     * WebSocket请求成功码
     */
    const val WEB_SOCKET_REQUEST_SUCCESS = 1000

    /**
     * Http请求成功码
     */
    const val HTTP_REQUEST_SUCCESS = 10000
}
