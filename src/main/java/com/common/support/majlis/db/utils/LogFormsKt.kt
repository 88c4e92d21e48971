package com.common.support.majlis.db.utils

/** Receiver forms of the storage logs: `tag.logD { message }`. */
fun String.logD(invoke: () -> String) = logD(this, invoke)
