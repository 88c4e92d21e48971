/*
 * Holds a NoFollowedView for binding; the constructor casts itemView and throws if it is given any
 * other kind of view.
 */
package com.common.support.majlis.ui.hall.partition.no_followed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class NoFollowedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var view: NoFollowedView
    
    init {
        this.view = itemView as NoFollowedView
    }

}
