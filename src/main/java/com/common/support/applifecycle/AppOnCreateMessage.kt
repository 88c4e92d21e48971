/*
 * Returns the fixed message text for the app create lifecycle callback.
 */
package com.common.support.applifecycle

internal object AppOnCreateMessage : () -> String {
  override fun invoke(): String = "App onCreate()"
}
