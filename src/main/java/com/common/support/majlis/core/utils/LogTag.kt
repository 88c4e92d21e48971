/*
 * Holds six constant values, computed once when the object is first accessed and exposed to Java
 * as static fields through @JvmField.
 */
package com.common.support.majlis.core.utils

import ijiami_majlis.s.s.s

object LogTag {
  @JvmField
  val LONGLINK = s.d(byteArrayOf(), "")
  @JvmField
  val LONGCHATLINK = s.d(byteArrayOf(), "")
  @JvmField
  val HTTP = s.d(byteArrayOf(), "")
  @JvmField
  val NOTICE = s.d(byteArrayOf(), "")
  @JvmField
  val COROUTINE = s.d(byteArrayOf(), "")
  @JvmField
  val SWITCH = s.d(byteArrayOf(), "")
}
