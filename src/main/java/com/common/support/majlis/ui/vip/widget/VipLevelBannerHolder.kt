/*
 * RecyclerView view holder that keeps the inflated VIP level item binding so an adapter can reach
 * its views.
 */
package com.common.support.majlis.ui.vip.widget

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.databinding.MajlisActivityVipLevelItemBinding

class VipLevelBannerHolder(val binding: MajlisActivityVipLevelItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

}
