/*
 * Keeps three structures in step: the entries, one partition (or null) per entry, and a map from
 * each view type to the partition that last returned it. setData and removePartition rebuild the
 * partitions' bookkeeping through reindex before they notify RecyclerView, so any callback it
 * makes already sees the new state. getItemViewType fills the map that onCreateViewHolder then
 * reads. A GridLayoutManager takes its spans from the partitions.
 */
package com.common.support.partition

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of entries, each shown by the partition [createPartition]
 * makes for it. [setData] diffs the new list with [diffCallback]; when an entry lands at the
 * top, [onInsertedAtTop] runs (e.g. to scroll there).
 */
abstract class BasePartitionAdapter<T : IPartitionBean>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val onInsertedAtTop: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val entries = mutableListOf<T>()
    private val partitions = mutableListOf<BasePartition<T>?>()
    /**
     * Filled by getItemViewType, which RecyclerView calls before onCreateViewHolder for the same
     * type.
     */
    private val viewTypeOwners = HashMap<Int, BasePartition<T>>()

    val data: List<T> get() = entries

    /**
     * Nulls are dropped, so indexes here need not match adapter positions.
     */
    val partitionList: List<BasePartition<T>> get() = partitions.filterNotNull()

    abstract fun createPartition(bean: T): BasePartition<T>?

    /** Span of an item whose entry has no partition. */
    open fun defaultSpanSize(position: Int): Int = 1

    /**
     * Throws when the entry at index has no partition or when index is out of range.
     */
    fun getPartition(index: Int): BasePartition<T> = requireNotNull(partitions[index])

    fun setData(list: List<T>) {
        // A snapshot, because entries is overwritten further down while the old size still decides
        // whether onInsertedAtTop runs.
        val old = entries.toList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], list[n])
            override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], list[n])
            override fun getChangePayload(o: Int, n: Int) = diffCallback.getChangePayload(old[o], list[n])
        })
        entries.clear()
        entries.addAll(list)
        partitions.clear()
        // Every entry gets a fresh partition, unchanged entries included, and createPartition may
        // return null.
        list.forEach { partitions.add(createPartition(it)) }
        reindex()
        var insertedAtTop = false
        // Notifications go out after the lists are replaced, so RecyclerView reads the new state
        // when it rebinds.
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                if (position == 0) insertedAtTop = true
                notifyItemRangeInserted(position, count)
            }
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition, toPosition)
            override fun onChanged(position: Int, count: Int, payload: Any?) =
                notifyItemRangeChanged(position, count, payload)
        })
        // Skipped on the first fill, since filling an empty list also inserts at 0 (for example, 0
        // → 10 entries).
        if (insertedAtTop && old.isNotEmpty()) onInsertedAtTop?.invoke()
    }

    fun updatePartition(bean: T, index: Int) {
        // Out-of-range indexes are ignored. The partition is kept and reindex does not run, so its
        // positionType and mItemList stay as they were.
        if (index !in entries.indices) return
        entries[index] = bean
        partitions[index]?.data = bean
        notifyItemChanged(index)
    }

    fun removePartition(index: Int) {
        if (index !in entries.indices) return
        entries.removeAt(index)
        partitions.removeAt(index)
        // Every later partition moves down by one, so each position must be renumbered.
        reindex()
        notifyItemRemoved(index)
    }

    /** Every entry is one item: its partition's [BasePartition.mItemList] holds its index. */
    private fun reindex() {
        partitions.forEachIndexed { index, partition ->
            partition ?: return@forEachIndexed
            // data is assigned before getItemSize, which may read it.
            partition.data = entries[index]
            partition.position = index
            partition.positionType = entries[index].partitionType
            // Cleared first, so that repeated passes do not pile up elements.
            partition.mItemList.clear()
            partition.getItemSize()
        }
    }

    override fun getItemCount(): Int = entries.size

    override fun getItemViewType(position: Int): Int {
        // An entry without a partition gets Int.MIN_VALUE, which has no owner, so it is created as
        // a blank view and never bound.
        val partition = partitions[position] ?: return NO_PARTITION
        val bean = partition.getItemViewTypeBean(position)
        // A non-repeating item's type is tied to its position, so position 3 gives 1_000_003 and
        // no other item reuses its holder.
        val viewType = if (bean.repeat) bean.itemViewType else UNIQUE_VIEW_TYPE_BASE + position
        viewTypeOwners[viewType] = partition
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        viewTypeOwners[viewType]?.onCreateViewHolder(parent, viewType)
            ?: object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        partitions.getOrNull(position)?.onBindViewHolder(holder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                partitions.getOrNull(position)?.getSpanSize(position) ?: defaultSpanSize(position)
        }
    }

    private companion object {
        const val NO_PARTITION = Int.MIN_VALUE
        const val UNIQUE_VIEW_TYPE_BASE = 1_000_000
    }
}
