/*
 * Returns the fixed message text for the app resume lifecycle callback.
 */
package com.common.support.applifecycle

internal object AppOnResumeMessage : () -> String {
  override fun invoke(): String = "App onResume()"
}
