/*
 * Returns the fixed message text for the app background lifecycle callback.
 */
package com.common.support.applifecycle

internal object AppOnBackgroundMessage : () -> String {
  override fun invoke(): String = "App onBackground()"
}
