package com.common.support.partition

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * One entry of a partitioned list and the view that shows it. The adapter sets [data], its
 * index [position] and [positionType] (the entry's partition type); [getItemSize] puts one
 * element into [mItemList] per list item the partition shows.
 */
abstract class BasePartition<T : Any>(protected val context: Context) {

    lateinit var data: T
    var position: Int = 0
    var positionType: Int = 0
    val mItemList: MutableList<Int> = mutableListOf()

    abstract fun getItemViewTypeBean(position: Int): ItemViewTypeBean

    abstract fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int)

    abstract fun getItemSize()

    /** Span of the item at [position] in a GridLayoutManager. */
    open fun getSpanSize(position: Int): Int = 1
}
