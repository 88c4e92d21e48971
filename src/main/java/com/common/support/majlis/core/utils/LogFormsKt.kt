package com.common.support.majlis.core.utils

/** Receiver forms of the core logs: `tag.logD { message }`, `tag.logE(throwable)`. */
fun String.logD(log: () -> String) = logD(this, log)

fun String.logE(throwable: Throwable) = logE(this, { throwable.message ?: "" }, throwable)
