package com.common.support.longlinkbasedhttp

class HttpRequest<ID>(
    val requestPath: String,
    val needPending : Boolean = true,
    val body : ByteArray? = null,
    val label : String? = null,
) {

    var id : ID? = null

    /**
     * Header names the interceptor reads to fill label and needPending.
     */
    companion object {
        const val HEADER_KEY_REQUEST_LABEL = "label"
        const val HEADER_KEY_REQUEST_NEED_PENDING = "needPending"
    }
}
