package com.common.support.longlinkbasedhttp

class HttpRequest<ID>(
    val requestPath: String,
    val needPending : Boolean = true,
    body : ByteArray? = null,
    val label : String? = null,
) {

    // An array of its own also without data, as the link finds a resent request's id by its body.
    val body : ByteArray = body ?: ByteArray(0)

    var id : ID? = null

    /**
     * Header names the interceptor reads to fill label and needPending.
     */
    companion object {
        const val HEADER_KEY_REQUEST_LABEL = "label"
        const val HEADER_KEY_REQUEST_NEED_PENDING = "needPending"
    }
}
