/*
 * Notified through setLongLinkConnectedListener on a LongLinkProxy; HttpEngine implements it.
 */
package com.common.support.longlinkbasedhttp

interface LongLinkConnectedListener {
    fun onConnected()
}
