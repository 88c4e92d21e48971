/*
 * Ties a request to its response and to the timer job that execute awaits; the cast narrows the
 * response to HttpResponse<ID>.
 */
package com.common.support.longlinkbasedhttp

import kotlinx.coroutines.Job

class HttpCall<ID> constructor(
    val request: HttpRequest<ID>,
    response: HttpResponse<out ID>,
    val waitingResponseJob: Job
) {
    @Suppress("UNCHECKED_CAST")
    val response: HttpResponse<ID> = response as HttpResponse<ID>
}
