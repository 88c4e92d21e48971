/*
 * Returns the fixed message text for the app foreground lifecycle callback.
 */
package com.common.support.applifecycle

internal object AppOnForegroundMessage : () -> String {
  override fun invoke(): String = "App onForeground()"
}
