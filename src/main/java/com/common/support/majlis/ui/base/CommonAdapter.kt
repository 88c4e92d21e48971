/*
 * Backs a RecyclerView with an in-memory list and hands view creation, binding, view types, attach
 * events and item clicks to lambdas given in the constructor. Callers change the list through the
 * mutator methods. The AndNotify variants call notifyDataSetChanged, or notifyItemChanged for a
 * single update, while the plain addData overloads only change the list and leave the refresh to
 * the caller. On each bind the item lambda runs first, and then the click listeners are set on the
 * binding root.
 */
package com.common.support.majlis.ui.base

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.common.support.majlis.ui.widget.unifiedClick

/**
 * [onCreateViewBinding] 必填项,用法例：{ parent, _ ->
 *                             PositionItemBinding.inflate(
 *                                 LayoutInflater.from(parent.context), parent, false
 *                             )
 *                         }
 *
 * [onBindViewHolder] 必填项，用法例：{ holder, item, position ->
 *
 *                         }
 *
 * [onBindViewHolderWithPayloads] 选填项，默认：null
 *
 * [onViewAttachedToWindow] 选填项，默认：null
 *
 * [getItemViewType] 选填项，默认：null
 *
 * [onItemClick] 选填项，默认：null
 *
 * [onItemLongClick] 选填项，默认：null
 *
 * [onItemClickDelayTime] 如果onItemClick有值,可以不需要设置 onItemClickDelayTime 默认为 500
 */
open class CommonAdapter<T, V : ViewBinding>(
    private val onCreateViewBinding: (parent: ViewGroup, viewType: Int) -> V,
    private val onBindViewHolder: (holder: ViewHolder<V>, item: T, position: Int) -> Unit,
    private val onBindViewHolderWithPayloads: ((holder: ViewHolder<V>, item: T, position: Int, payloads: List<Any>) -> Boolean)? = null,
    private val onViewAttachedToWindow: ((holder: ViewHolder<V>) -> Unit)? = null,
    private val getItemViewType: ((position: Int, dataList: List<T>) -> Int)? = null,
    private val onItemClick: ((adapterView: View, item: T, position: Int) -> Unit)? = null,
    private val onItemLongClick: ((adapterView: View, item: T, position: Int) -> Boolean)? = null,
    private val onItemClickDelayTime: Long = 500,
) : RecyclerView.Adapter<CommonAdapter.ViewHolder<V>>() {

    /**
     * Backing list read by every RecyclerView callback; getItemCount is its size, so any change
     * made without a notify call leaves the adapter out of step until the next notify.
     */
    val dataList = mutableListOf<T>()

    /**
     * Clears before copying, so newDataList must not be this same list (for example the result of
     * getData()), or the adapter ends up empty.
     */
    fun setDataAndNotify(newDataList: List<T>) {
        dataList.clear()
        dataList.addAll(newDataList)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing mutable list itself rather than a copy, so later mutator calls are
     * visible through this reference.
     */
    fun getData(): List<T> = dataList

    /**
     * Appends without notifying; callers batching several adds must trigger a notify themselves
     * afterwards.
     */
    fun addData(entity: T) {
        dataList.add(entity)
    }

    fun addDataAndNotify(entity: T) {
        dataList.add(entity)
        notifyDataSetChanged()
    }

    fun addData(entities: List<T>) {
        dataList.addAll(entities)
    }

    fun addDataAndNotify(entities: List<T>) {
        dataList.addAll(entities)
        notifyDataSetChanged()
    }

    /**
     * Removes the first element equal to entity; if none matches, the list is unchanged but a full
     * refresh still runs.
     */
    fun removeDataAndNotify(entity: T) {
        dataList.remove(entity)
        notifyDataSetChanged()
    }

    /**
     * position must be within 0 until dataList.size; unlike updateItemAndNotify there is no range
     * check here, so removeAt throws otherwise.
     */
    fun removeAtAndNotify(position: Int) {
        dataList.removeAt(position)
        notifyDataSetChanged()
    }

    fun updateItemAndNotify(position: Int, data: T) {
        // Out-of-range positions are ignored without notifying; e.g. with 3 items, position 3 or
        // -1 returns without any change.
        if (position < 0 || dataList.size <= position) return
        this.dataList[position] = data
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<V> = ViewHolder(
        onCreateViewBinding(parent, viewType),
    )

    override fun onBindViewHolder(
        holder: ViewHolder<V>,
        position: Int
    ) {
        // Click and long-click listeners are assigned again on every bind because holders are
        // recycled; without this a recycled root would keep the listener of the item it showed
        // before.
        onBindViewHolder(holder, dataList[position], position)
        onItemClick?.let {
            holder.itemBinding.root.unifiedClick(onItemClickDelayTime) { view ->
                it(view, dataList[position], position)
            }
        }
        onItemLongClick?.let {
            // The lambda's Boolean goes back to Android as the consumed flag: true ends handling
            // of the long press.
            holder.itemBinding.root.setOnLongClickListener { view ->
                it(view, dataList[position], position)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder<V>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The payload lambda returns true when it has handled the partial update; when it is
        // absent or returns false, super falls back to the two-argument onBindViewHolder, which
        // re-runs the full bind and the click wiring.
        val intercept =
            onBindViewHolderWithPayloads?.invoke(holder, dataList[position], position, payloads.toList())
                ?: false
        if (!intercept) super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        // With no lambda, super returns 0 for every position, so all items share one view type and
        // onCreateViewBinding always receives viewType 0.
        return getItemViewType?.invoke(position, dataList)
            ?: super.getItemViewType(position)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder<V>) {
        super.onViewAttachedToWindow(holder)
        // super runs first; when the lambda is null the elvis return just ends the function.
        onViewAttachedToWindow?.invoke(holder) ?: return
    }

    /**
     * Holds the binding so bind lambdas can reach typed views; the binding root becomes the item
     * view.
     */
    class ViewHolder<V : ViewBinding>(val itemBinding: V) : RecyclerView.ViewHolder(itemBinding.root)
}
