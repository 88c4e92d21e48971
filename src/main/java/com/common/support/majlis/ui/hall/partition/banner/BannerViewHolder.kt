/*
 * Wraps a list row whose itemView must be a BannerView; any other view makes the cast throw.
 */
package com.common.support.majlis.ui.hall.partition.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var view: BannerView

    init {
        view = itemView as BannerView
    }
}
