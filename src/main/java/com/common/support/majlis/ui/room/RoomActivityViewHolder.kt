/*
 * Holds the item binding so onBindView can reach the banner image, title and action views.
 */
package com.common.support.majlis.ui.room

import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.ui.databinding.MajlisRoomActivityItemBinding

class RoomActivityViewHolder(val binding: MajlisRoomActivityItemBinding) : RecyclerView.ViewHolder(binding.root)
