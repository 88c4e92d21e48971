/*
 * Shows a list of gifts as GiftViewGroup rows and passes selection, scrolling and first-item
 * events to the owner through the constructor callbacks. setDataAndNotify replaces the whole list,
 * and each bind works out the row's selected state by asking isSelectedGift. needScrollToGift and
 * the nullable onFirstGiftVisible are one-shot flags, so the automatic scroll and the first-gift
 * report each happen at most once per adapter.
 */
package com.common.support.majlis.ui.gift

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemGiftBinding
import com.common.support.majlis.ui.widget.unifiedClick

internal open class SendGiftRvAdapter(
    private val context: Context,
    private val index: Int,
    private val scene: TrackCommonScene,
    private val isSelectedGift: (Long) -> Boolean,
    private val onClickItem: (Int, BaseGiftViewGroup) -> Unit,
    private var onFirstGiftVisible: ((ViewGroup) -> Unit)? = null,
    private var onScrollTo: (Int) -> Unit,
) :
    RecyclerView.Adapter<SendGiftRvAdapter.ViewHolder>() {

    /**
     * Never edited in place from outside; setDataAndNotify copies the caller's elements into it.
     */
    private val dataList = arrayListOf<GiftModel>()
    /**
     * True until the first scroll to a selected gift or the first tap on any row, whichever comes
     * first. Later binds of a selected gift then re-select it without scrolling again.
     */
    var needScrollToGift = true

    @SuppressLint("NotifyDataSetChanged")
    fun setDataAndNotify(newDataList: List<GiftModel>) {
        dataList.clear()
        dataList.addAll(newDataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = MajlisRecyclerItemGiftBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).root
        return ViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the end of the list returns and leaves the holder unbound.
        val item = dataList.getOrNull(position) ?: return

        // The inflated layout root must be a GiftViewGroup, or this cast throws.
        val giftView = holder.rootView as GiftViewGroup

        giftView.init(item)
        // The tap clears needScrollToGift before it selects and scrolls, so a later bind of the
        // same gift will not scroll a second time.
        giftView.unifiedClick {
            this.needScrollToGift = false
            this.onClickItem(position, it)
            this.onScrollTo(position)
        }

        // A gift that is already selected gets onClickItem again on every bind, so a recycled row
        // takes back its selected look.
        if (isSelectedGift.invoke(item.id)) {
            this.onClickItem(position, giftView)
            if (this.needScrollToGift) {
                this.onScrollTo(position)
                this.needScrollToGift = false
            }
        } else {
            giftView.setUnselected()
        }

        // The first gift of the first page is reported only once
        if (position == 0) {
            // Only the adapter built with index 0 reports, and nulling the callback means later
            // binds of position 0 skip it.
            if (index == 0) {
                this.onFirstGiftVisible?.invoke(giftView)
                this.onFirstGiftVisible = null
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder ignores this value, so every type inflates the same layout. A
        // position outside the list falls back to CLASSIC.
        return dataList.getOrNull(position)?.giftType?.value ?: GiftType.CLASSIC.value
    }

    class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
