/*
 * Starts the carousel adapter with an empty list and inflates each item from its layout binding
 * without attaching it to the parent, while subclasses supply onBindView.
 */
package com.common.support.majlis.ui.hall.partition.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.ui.databinding.MajlisHallListItemBannerItemBinding
import com.youth.banner.adapter.BannerAdapter

abstract class BannerPartitionAdapter : BannerAdapter<BannerModel, BannerPartitionHolder>(emptyList()) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerPartitionHolder {
        val binding = MajlisHallListItemBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerPartitionHolder(binding)
    }
}
