/*
 * RecyclerView holder whose item view must be a RoomView, or the cast throws.
 */
package com.common.support.majlis.ui.hall.partition.room

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var view = itemView as RoomView
}
