/*
 * Returns the fixed message text for the app pause lifecycle callback.
 */
package com.common.support.applifecycle

internal object AppOnPauseMessage : () -> String {
  override fun invoke(): String = "App onPause()"
}
