/*
 * Shows gift pages that the user swipes through, each page an inner RecyclerView with its own
 * SendGiftRvAdapter. setDataAndNotify rebuilds the page list and then finds the selected gift
 * through the isSelectedGift callback. It records that gift's page and position, and binding that
 * page scrolls to it. A click on an inner item moves the single highlighted BaseGiftViewGroup and
 * passes it to onItemClick. updateSelectedGiftAndNotify clears that highlight and rebinds the page
 * holding a given gift with a payload, so the page only scrolls and refreshes one cell instead of
 * rebuilding.
 */
package com.common.support.majlis.ui.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemSendGiftGiftBinding
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.isRtlLayout

import ijiami_majlis.s.s.s

class SendGiftViewPagerAdapter(
    private val context: Context,
    private val scene: TrackCommonScene,
    private val onItemClick: (BaseGiftViewGroup) -> Unit,
    private val isSelectedGift: (giftId: Long) -> Boolean,
    private val setDismissListener: (() -> Unit) -> Unit,
    private var onFirstGiftVisible: ((ViewGroup) -> Unit)? = null
) : RecyclerView.Adapter<SendGiftViewPagerAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: MajlisRecyclerItemSendGiftGiftBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    private val logTag = ""

    // { {classicGifts:List<GiftModel>}, {memberGifts:List<GiftModel>} (ROOM only), {vipGifts:List<GiftModel>}}
    private val pageDataList = mutableListOf<List<GiftModel>>()
    /**
     * The one gift view drawn as selected across all pages; clickItem swaps it and
     * updateSelectedGiftAndNotify clears it.
     */
    private var selectedGift: BaseGiftViewGroup? = null

    /**
     * Page index and in-page position of the selected gift; binding checks the position with < 0,
     * so NO_POSITION means nothing to scroll to.
     */
    private var selectedPageIndex = DEFAULT_PAGE_INDEX
    private var selectedItemPosition = RecyclerView.NO_POSITION

    fun setDataAndNotify(
        classicGifts: List<GiftModel>,
        memberGifts: List<GiftModel>,
        vipGifts: List<GiftModel>
    ) {
        pageDataList.clear()
        pageDataList.add(classicGifts)
        // Page indexes depend on the scene: in ROOM the VIP gifts are page 2, in any other scene
        // they are page 1.
        if (scene == TrackCommonScene.ROOM) {
            pageDataList.add(memberGifts)
        }
        pageDataList.add(vipGifts)
        // Runs before the notify so that the rebinding pages already know where to scroll.
        updateSelectedGiftPosition()
        notifyDataSetChanged()
    }

    fun updateSelectedGiftPosition() {
        // The return after the first match means the earliest match in page order wins, e.g. a
        // gift matched on page 0 beats one on page 2.
        var isFound = false
        pageDataList.forEachIndexed { pageIndex, giftDataList ->
            giftDataList.forEachIndexed { indexOfGift, giftModel ->
                if (isSelectedGift(giftModel.id)) {
                    selectedPageIndex = pageIndex
                    selectedItemPosition = indexOfGift
                    isFound = true
                }
                if (isFound) return
            }
        }
    }

    // Each page keeps its own holders: a page's gift adapter is made for that page and its position
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            MajlisRecyclerItemSendGiftGiftBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload this does a full bind; a payload, such as the true sent by
        // updateSelectedGiftAndNotify, only affects the selected page.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (position == selectedPageIndex) {
            if (selectedItemPosition < 0) return

            logD(logTag) { s.d(byteArrayOf(), "") + selectedItemPosition }

            val rvGiftList = holder.itemBinding.root
            val rvGiftAdapter = rvGiftList.adapter
            if (rvGiftAdapter != null) {
                if (rvGiftAdapter is SendGiftRvAdapter) {
                    // Marks the refresh as a scroll-to-gift before notifyItemChanged redraws just
                    // that cell.
                    rvGiftAdapter.needScrollToGift = true
                }
                smoothScrollTo(rvGiftList, selectedItemPosition)
                rvGiftAdapter.notifyItemChanged(selectedItemPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rvGiftList = holder.itemBinding.root
        // The position is the page index; getItemViewType keeps holders from being swapped between
        // pages.
        val giftList = pageDataList[position]

        // 获取 adapter
        val rvGiftAdapter =
            when (val rvAdapter = rvGiftList.adapter) {
                // 当前没有 adapter 时，初始化并绑定给 rv
                null -> {
                    // The layout manager and inner adapter are built once per holder; later binds
                    // reuse them and only push new data.
                    val layoutManager = CenterScrollLayoutManager(
                        rvGiftList.context,
                        SPAN_COUNT
                    )

                    if (isRtlLayout()) {
                        rvGiftList.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    }
                    rvGiftList.layoutManager = layoutManager
                    // The click callback captures this page's position, so the selection records
                    // the page that was clicked.
                    SendGiftRvAdapter(
                        context = rvGiftList.context,
                        index = position,
                        scene = scene,
                        isSelectedGift = isSelectedGift,
                        onClickItem = { indexOfList, item ->
                            selectedPageIndex = position
                            selectedItemPosition = indexOfList
                            clickItem(item)
                        },
                        onFirstGiftVisible = onFirstGiftVisible,
                        onScrollTo = { smoothScrollTo(rvGiftList, it) }
                    ).also { rvGiftList.adapter = it }
                }
                // 有已经存在的 adapter 则直接获取，避免创建新对象
                else -> rvAdapter as? SendGiftRvAdapter
            }.also { it?.setDataAndNotify(giftList) }

        if (position == selectedPageIndex) {
            if (selectedItemPosition < 0) return

            logD(logTag) { s.d(byteArrayOf(), "") + selectedItemPosition }
            smoothScrollTo(rvGiftList, selectedItemPosition)
        }
    }

    // Scrolls after any running item animations have finished.
    private fun smoothScrollTo(recyclerView: RecyclerView, position: Int) {
        // ItemAnimator.isRunning(listener) calls back at once when nothing is animating, otherwise
        // when the animations end; post then scrolls after the current layout pass.
        val itemAnimator = recyclerView.itemAnimator
        if (itemAnimator != null) {
            itemAnimator.isRunning {
                recyclerView.post {
                    recyclerView.smoothScrollToPosition(position)
                }
            }
        } else {
            recyclerView.post {
                recyclerView.smoothScrollToPosition(position)
            }
        }
    }

    private fun clickItem(view: BaseGiftViewGroup) {
        // Unselects the old view first, so at most one gift looks selected.
        selectedGift?.setUnselected()
        selectedGift = view
        view?.setSelected()
        onItemClick.invoke(view)
    }

    override fun getItemCount(): Int {
        return pageDataList.size
    }

    // 某个指定礼物不再选择状态，刷新页面，返回进行刷新的页面index
    fun updateSelectedGiftAndNotify(giftId: Long): Int? {
        // The page is looked up before the selection is cleared; null means a null or 0 id, or a
        // gift that is on no page.
        val startSelectIndex = getPageIndex(giftId)
        selectedGift?.setUnselected()
        selectedGift = null
        if (startSelectIndex != null && startSelectIndex in 0 until itemCount) {
            // The payload routes this rebind to the partial onBindViewHolder, which scrolls
            // instead of rebuilding the page.
            notifyItemChanged(startSelectIndex, true)
        }
        return startSelectIndex
    }

    private fun getPageIndex(selectedGiftId: Long?): Int? {
        // An id of 0 is treated the same as no gift.
        if (selectedGiftId == null || selectedGiftId == 0L) {
            return null
        }
        pageDataList.forEachIndexed { pageIndex, pageData ->
            pageData.any { it.id == selectedGiftId }.let { isFound ->
                if (isFound) {
                    return pageIndex
                }
            }
        }
        return null
    }

    fun destroy() {
        selectedGift = null
        destroyOnDismiss()
    }

    // 销毁对礼物信息的缓存
    fun destroyOnDismiss() {
        // Does nothing when no gift view is selected.
        selectedGift?.destroyOnDismiss()
    }

    companion object {
        private const val DEFAULT_PAGE_INDEX = 0
        /**
         * Span count given to each page's CenterScrollLayoutManager.
         */
        const val SPAN_COUNT = 4
    }
}
