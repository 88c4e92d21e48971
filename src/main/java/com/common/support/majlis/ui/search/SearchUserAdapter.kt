/*
 * Shows user search results in a RecyclerView list and tells rows apart by userId. Each bind reads
 * the current keyword from the view model. A keyword made only of digits counts as an ID search:
 * the name stays plain and an ordinary ID is drawn in the highlight color. Any other keyword
 * highlights matches in the name instead. Users whose uniqueIdLevelType is not NONE show their ID
 * in idView rather than tvId.
 */
package com.common.support.majlis.ui.search

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.SearchUserResultModel
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemSearchUserBinding
import com.common.support.majlis.ui.room.formatBidiText
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.highlightKeywords
import com.common.support.utils.safeToLong
import com.common.support.utils.string
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible

/**
 * desc:搜索结果用户item
 */
class SearchUserAdapter(
    private val vm: SearchViewModel,
    private val searchNormalColor: Int,
    private val searchHighColor: Int,
    val onItemClick: (SearchUserResultModel.SearchUserItem) -> Unit
) : ListAdapter<SearchUserResultModel.SearchUserItem, SearchUserAdapter.ViewHolder>(diff) {
    companion object {
        /**
         * Two items are the same row when their userId values match. Contents are compared with
         * ==, so a change in any field counts as changed.
         */
        val diff = object : DiffUtil.ItemCallback<SearchUserResultModel.SearchUserItem>() {
            override fun areItemsTheSame(
                oldItem: SearchUserResultModel.SearchUserItem,
                newItem: SearchUserResultModel.SearchUserItem
            ) = oldItem.userId == newItem.userId

            override fun areContentsTheSame(
                oldItem: SearchUserResultModel.SearchUserItem,
                newItem: SearchUserResultModel.SearchUserItem
            ) = oldItem == newItem

            // Any non-null payload, here 0, lets RecyclerView update the existing holder in place
            // instead of cross-fading. The two-argument onBindViewHolder still rebinds the whole
            // row.
            override fun getChangePayload(
                oldItem: SearchUserResultModel.SearchUserItem,
                newItem: SearchUserResultModel.SearchUserItem
            ): Any? = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MajlisRecyclerItemSearchUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // The listener is attached once per holder, so the item is looked up when the click
        // happens, not captured at bind time.
        return ViewHolder(binding).apply {
            itemView.unifiedClick {
                runCatching {
                    // If the row has left the adapter, bindingAdapterPosition is NO_POSITION and
                    // getItem throws. runCatching swallows that, so the click does nothing.
                    val element = getItem(bindingAdapterPosition) ?: return@runCatching
                    onItemClick(element)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = getItem(position) ?: return
        holder.bindTo(element)
    }


    inner class ViewHolder(private val binding: MajlisRecyclerItemSearchUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindTo(data: SearchUserResultModel.SearchUserItem) {
            ImageUtil.setUserAvatar(binding.ivAvatar, data.avatar)
            binding.ivAvatarFrame.setFrame(data.avatarFrameInfo)
            // A keyword such as "123" takes the ID-search branch below.
            val keyword = vm.keyword.value
            //用数字去搜索，不用高亮标红了
            if (TextUtils.isDigitsOnly(keyword)) {
                binding.tvName.text = data.name
                // Only level NONE shows the ID as text. Other levels pass prettyId, parsed as a
                // number, to idView.
                if (data.uniqueIdLevelType == UniqueIdLevelType.NONE) {
                    //普通用户
                    binding.tvId.text = buildSpannedString {
                        append(string(R.string.majlis_business_card_chat_id))
                        append(" ")
                        // In ID search only the ID digits take searchHighColor.
                        color(searchHighColor) {
                            append(data.prettyId)
                        }
                    }.formatBidiText()
                    // Each branch sets the visibility of both views because holders are reused.
                    // invisible keeps the hidden view's space in the layout.
                    binding.idView.invisible()
                    binding.tvId.visible()
                } else {
                    //靓号用户
                    binding.idView.setUniqueId(data.prettyId.safeToLong(), data.uniqueIdLevelType)
                    binding.idView.visible()
                    binding.tvId.invisible()
                }

            } else {
                // In name search, highlightKeywords gets the keyword and searchHighColor, and the
                // ID stays uncolored.
                binding.tvName.text = data.name.highlightKeywords(
                    keyword, searchHighColor
                )
                if (data.uniqueIdLevelType == UniqueIdLevelType.NONE) {
                    //普通用户
                    binding.tvId.text = buildSpannedString {
                        append(string(R.string.majlis_business_card_chat_id))
                        append(" ")
                        append(data.prettyId)
                    }.formatBidiText()
                    binding.idView.invisible()
                    binding.tvId.visible()
                } else {
                    //靓号用户
                    binding.idView.setUniqueId(data.prettyId.safeToLong(), data.uniqueIdLevelType)
                    binding.idView.visible()
                    binding.tvId.invisible()
                }
            }

            // init runs before addSexView on every bind of a reused holder.
            binding.llMark.run {
                init()
                addSexView(data.sex)
            }
        }
    }
}
