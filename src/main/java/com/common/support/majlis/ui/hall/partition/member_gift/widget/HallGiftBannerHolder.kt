/*
 * Holds the inflated member-gift item binding, so a banner adapter can reach the page's views
 * while binding it.
 */
package com.common.support.majlis.ui.hall.partition.member_gift.widget

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.databinding.MajlisHallListItemMemberGiftCommonBinding

class HallGiftBannerHolder(val binding: MajlisHallListItemMemberGiftCommonBinding) :
    RecyclerView.ViewHolder(binding.root) {

}
