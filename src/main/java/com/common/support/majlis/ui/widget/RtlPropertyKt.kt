@file:JvmName("RtlPropertyKt")

package com.common.support.majlis.ui.widget

/** Property form of [isRtlLayout]: `if (isRtlLayout) ...`. */
val isRtlLayout: Boolean
    get() = isRtlLayout()
