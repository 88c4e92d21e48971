/*
 * Provides a lazily created view binding for an activity, with the binding class taken from the
 * reified type argument.
 */
@file:JvmName("ViewBindingKt")

package com.common.support.utils.widget

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> ComponentActivity.viewBinding(): Lazy<VB> =
    ViewBindingLazy(VB::class, this)
