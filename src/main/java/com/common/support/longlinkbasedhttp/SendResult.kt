/*
 * Returned by sendRequest: the id given to the request, plus its Result.
 */
package com.common.support.longlinkbasedhttp

data class SendResult<ID> (
    val id : ID,
    val result : Result
)
