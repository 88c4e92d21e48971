/*
 * Java-callable getter for the shared, lazily created main-looper Handler.
 */
@file:JvmName("MainHandlerKt")

package com.common.support.utils

import android.os.Handler

fun getMainHandler(): Handler = mainHandler
