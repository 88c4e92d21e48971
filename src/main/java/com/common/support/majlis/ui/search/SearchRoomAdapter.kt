/*
 * Shows room search results in a RecyclerView list, one row per room, with an avatar, the room
 * name, an ID line and an online count. ListAdapter diffs each newly submitted list using the
 * companion callback. Rows are matched by room ID and compared by equality. On every bind the row
 * reads the current search keyword from the view model. A keyword of digits only highlights the
 * room ID, and any other keyword highlights matching parts of the name. A click on a row passes
 * its current item to the supplied callback.
 */
package com.common.support.majlis.ui.search

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.SearchRoomResultModel
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemSearchRoomBinding
import com.common.support.majlis.ui.room.formatBidiText
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.highlightKeywords
import com.common.support.utils.safeToLong
import com.common.support.utils.string
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s

/**
 * vm is read only when a row is bound, so changing the keyword alone does not restyle rows that
 * are already on screen.
 */
class SearchRoomAdapter(
    private val vm: SearchViewModel,
    private val searchHighColor: Int,
    private val onItemClick: (SearchRoomResultModel.SearchRoomItem) -> Unit
) : ListAdapter<SearchRoomResultModel.SearchRoomItem, SearchRoomAdapter.ViewHolder>(diff) {

    companion object {
        val diff = object : DiffUtil.ItemCallback<SearchRoomResultModel.SearchRoomItem>() {
            override fun areItemsTheSame(
                oldItem: SearchRoomResultModel.SearchRoomItem,
                newItem: SearchRoomResultModel.SearchRoomItem
            ): Boolean {
                // Identity is the room ID, so a room whose other fields change is treated as an
                // update of the same row, not as a removal plus an insertion.
                return oldItem.roomId == newItem.roomId
            }

            override fun areContentsTheSame(
                oldItem: SearchRoomResultModel.SearchRoomItem,
                newItem: SearchRoomResultModel.SearchRoomItem
            ): Boolean {
                // Relies on the equality of SearchRoomItem, so any differing field marks the row
                // as changed.
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: SearchRoomResultModel.SearchRoomItem,
                newItem: SearchRoomResultModel.SearchRoomItem
            ): Any? {
                // Returning a non-null payload lets the item animator reuse the same holder for a
                // change instead of cross-fading a new one. The two-argument bind still redraws
                // the whole row.
                return 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MajlisRecyclerItemSearchRoomBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = ViewHolder(binding)
        // The listener is attached once per holder. The position is resolved at click time, so a
        // recycled holder reports the item it currently shows.
        viewHolder.itemView.unifiedClick {
            runCatching{
                // bindingAdapterPosition is NO_POSITION (-1) while the row is being removed, and
                // getItem would then throw. runCatching swallows that, so such a click is dropped.
                getItem(viewHolder.bindingAdapterPosition)?.let(onItemClick)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let(holder::bindTo)
    }

    inner class ViewHolder(private val binding: MajlisRecyclerItemSearchRoomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(data: SearchRoomResultModel.SearchRoomItem): Unit = with(binding) {
            ImageUtil.setRoomAvatar(ivImage, data.image)

            val keyword = vm.keyword.value
            // For example, keyword "123" colors the ID, while keyword "abc" colors the matches
            // inside the name.
            if (TextUtils.isDigitsOnly(keyword)) {
                // Numeric keyword: highlight the ID rather than the name
                tvName.text = data.name
                // Rooms with UniqueIdLevelType.NONE show the ID as plain text in tvId. Other
                // levels draw it through idView. invisible() keeps the hidden view's space, so the
                // row layout does not shift between the two cases.
                if (data.uniqueIdLevelType == UniqueIdLevelType.NONE) {
                    tvId.text = buildSpannedString {
                        append(string(R.string.majlis_business_card_chat_id))
                        append(" ")
                        color(searchHighColor) {
                            append(data.prettyId)
                        }
                    }.formatBidiText()
                    idView.invisible()
                    tvId.visible()
                } else {
                    idView.setUniqueId(data.prettyId.safeToLong(), data.uniqueIdLevelType)
                    idView.visible()
                    tvId.invisible()
                }
            } else {
                // The ID is left uncolored here, since only the name can match a non-numeric
                // keyword.
                tvName.text = data.name.highlightKeywords(keyword, searchHighColor)
                if (data.uniqueIdLevelType == UniqueIdLevelType.NONE) {
                    tvId.text = buildSpannedString {
                        append(string(R.string.majlis_business_card_chat_id))
                        append(" ")
                        append(data.prettyId)
                    }.formatBidiText()
                    idView.invisible()
                    tvId.visible()
                } else {
                    idView.setUniqueId(data.prettyId.safeToLong(), data.uniqueIdLevelType)
                    idView.visible()
                    tvId.invisible()
                }
            }

            // The count is shown as a raw number, with no formatting applied.
            tvOnline.text = data.onlineCnt.toString()

            ivOnline.setAnimation(s.d(byteArrayOf(), ""))
        }
    }
}
