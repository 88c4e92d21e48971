@file:JvmName("LogReceiverFormsKt")

package com.common.support.majlis.ui.utils

/** Tag-receiver forms of the logs in LogUtil.kt (a file of their own: same JVM signatures as LogFormsKt's). */

/** `tag.logD { message }` */
fun String.logD(invoke: () -> String) = logD(this, invoke)

/** `tag.logE { message }` */
fun String.logE(invoke: () -> String) = logE(this, invoke, null)
