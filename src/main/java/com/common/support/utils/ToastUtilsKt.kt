/*
 * Shorthand toast functions that route text, lambdas and string resources into
 * ToastUtils.safeShowToast, with short or long duration.
 */
package com.common.support.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun toast(value: CharSequence) = ToastUtils.safeShowToast(value)

/**
 * The lambda is run right away, on the calling thread, before the toast is shown.
 */
fun toast(value: () -> CharSequence) = ToastUtils.safeShowToast(value())

fun toastLong(value: CharSequence) = ToastUtils.safeShowToast(value, duration = Toast.LENGTH_LONG)

fun toastLong(value: () -> CharSequence) = ToastUtils.safeShowToast(value(), duration = Toast.LENGTH_LONG)

/**
 * The resource id is resolved to text through string() before showing.
 */
fun toastRes(@StringRes value: Int) = ToastUtils.safeShowToast(string(value))

fun toastResLong(@StringRes value: Int) = ToastUtils.safeShowToast(string(value),duration = Toast.LENGTH_LONG)

/**
 * The receiver Context is not used; the text goes through the app-wide toast path.
 */
fun Context.toast(value: () -> CharSequence) = toast(value())
