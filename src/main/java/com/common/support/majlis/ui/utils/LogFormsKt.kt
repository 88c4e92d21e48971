@file:JvmName("LogFormsKt")

package com.common.support.majlis.ui.utils

/** Other call forms of the logs in LogUtil.kt, as the UI code calls them. */

/** `logE(tag) { message }` */
fun logE(tag: String, invoke: () -> String) = logE(tag, invoke, null)

/** `logE(throwable)` */
fun logE(throwable: Throwable?) = logE("", { throwable?.message ?: "" }, throwable)
