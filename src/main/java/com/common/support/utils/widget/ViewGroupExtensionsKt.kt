/*
 * Inflates layouts with this group's context; inflate gives the group as parent for layout params
 * but leaves the view unattached.
 */
@file:JvmName("ViewGroupExtensionsKt")

package com.common.support.utils.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)
