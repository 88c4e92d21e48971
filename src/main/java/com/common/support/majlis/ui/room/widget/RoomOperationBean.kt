/*
 * Holds one popup row: start icon (0 for none), label, pixel text size and click action.
 */
package com.common.support.majlis.ui.room.widget

import androidx.annotation.DrawableRes

data class RoomOperationBean(
    @DrawableRes val resId: Int,
    val content: String,
    val textSize: Float,
    val clickListener: () -> Unit,
)
