/*
 * Holds a list row whose itemView must be a MemberGiftView, or the cast throws ClassCastException.
 */
package com.common.support.majlis.ui.hall.partition.member_gift

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MemberGiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var view: MemberGiftView = itemView as MemberGiftView
}
