/*
 * Receives each response the long link delivers, together with its request id.
 */
package com.common.support.longlinkbasedhttp

interface ResponseSubscriber<ID> {
    fun onNewResponse(id : ID, code : Int, data: ByteArray, message : String)
}
