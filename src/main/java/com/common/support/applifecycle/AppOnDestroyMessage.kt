/*
 * Returns the fixed message text for the app destroy lifecycle callback.
 */
package com.common.support.applifecycle

internal object AppOnDestroyMessage : () -> String {
  override fun invoke(): String = "App onDestroy()"
}
