/*
 * Keeps in-flight calls by request id, and pending requests by id in a separate map. Both maps are
 * concurrent, so threads can add and remove entries without outside locking.
 */
package com.common.support.longlinkbasedhttp

import java.util.concurrent.ConcurrentHashMap

class RequestPool<ID> {

    private val requests = ConcurrentHashMap<ID, HttpCall<ID>>()
    private val pendingRequest = ConcurrentHashMap<ID, HttpRequest<ID>>()

    fun put(id: ID, call: HttpCall<ID>) {
        requests[id] = call
    }

    fun remove(id : ID) : HttpCall<ID>? {
        return requests.remove(id)
    }

    fun putPendingRequest(id: ID, request : HttpRequest<ID>) {
        pendingRequest[id] = request
    }

    /**
     * Returns a live view of the map's values, not a copy, so it reflects later puts and removals.
     */
    fun getAllPendingRequests() : Collection<HttpRequest<ID>> = pendingRequest.values

    fun removePendingRequest(id: ID) : HttpRequest<ID>? {
        return pendingRequest.remove(id)
    }

    fun getAllRequests() : Collection<HttpCall<ID>> = requests.values
}
