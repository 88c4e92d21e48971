package com.common.support.longlinkbasedhttp

/**
 * How a request left through LongLinkProxy.sendRequest: written, failed, or waiting for the link.
 */
enum class Result {
    SUCCESS,
    FAILURE,
    PENDING
}
