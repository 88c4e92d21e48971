/*
 * Wraps a failure action as a no-argument function that runs it when invoked.
 */
package com.common.support.majlis.ui.utils

internal class LoadFailedCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
