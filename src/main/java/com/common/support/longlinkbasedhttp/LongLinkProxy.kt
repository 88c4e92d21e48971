/*
 * Long-link operations used here: sending returns a request id, and responses reach a subscriber
 * registered under a key.
 */
package com.common.support.longlinkbasedhttp

interface LongLinkProxy<KEY, ID> {
    fun subscribeResponse(subscribeKey : KEY, subscriber : ResponseSubscriber<ID>)
    fun sendRequest(requestPath : String, data: ByteArray?, requestLabel : String?) : SendResult<ID>
    fun unsubscribeResponse(subscribeKey : KEY)
    fun setLongLinkConnectedListener(listener : LongLinkConnectedListener)
}
