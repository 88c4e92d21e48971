/*
 * Supplies banner pages for member gift details. It starts with an empty list and inflates the
 * shared member-gift item layout into each new holder, leaving page binding to subclasses.
 */
package com.common.support.majlis.ui.hall.partition.member_gift.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import com.common.support.majlis.core.data.request.HallMemberGiftDetailModel
import com.common.support.majlis.ui.databinding.MajlisHallListItemMemberGiftCommonBinding
import com.youth.banner.adapter.BannerAdapter

abstract class HallGiftBannerAdapter :
    BannerAdapter<HallMemberGiftDetailModel, HallGiftBannerHolder>(emptyList()) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HallGiftBannerHolder {
        // The layout is inflated with attachToRoot false because the banner's RecyclerView
        // attaches the returned holder's root view itself.
        val binding = MajlisHallListItemMemberGiftCommonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HallGiftBannerHolder(binding)
    }

}
