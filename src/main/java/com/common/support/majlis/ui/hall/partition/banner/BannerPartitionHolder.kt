/*
 * Keeps the item's binding so onBindView can reach its views directly.
 */
package com.common.support.majlis.ui.hall.partition.banner

import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.ui.databinding.MajlisHallListItemBannerItemBinding

class BannerPartitionHolder(
    val binding: MajlisHallListItemBannerItemBinding
) : RecyclerView.ViewHolder(binding.root)
