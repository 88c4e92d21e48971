/*
 * Adds an extension that converts a TimerCtlModel into a CountdownStateModel through its
 * constructor.
 */
@file:JvmName("TimerCtlModelKt")

package com.common.support.majlis.core.data.notification

fun TimerCtlModel.mapToCountdownStateModel(): CountdownStateModel {
    return CountdownStateModel(this)
}
