/*
 * Builds a five-row vertical picker from a RecyclerView whose rows are blank views, while an
 * ItemDecoration from the supplied factory paints the labels. initRecyclerView must run before
 * setAdapter, because setAdapter only hands the row adapter to a list that already exists. The
 * decoration is made once the list, the WheelAdapter and the factory all exist, and again when the
 * width changes. The selected index lives in selected: setCurrentItem sets it directly, and a
 * scroll that comes to rest reads the row under the middle and reports it to the listener.
 */
package com.common.support.majlis.uikit.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.common.support.utils.getDP
import com.common.support.utils.sp2pxFloat

/**
 * A vertical wheel picker on a RecyclerView: the item in the middle is the selected one. Rows
 * are blank; the decoration from [setWheelDecorationFactory] draws the labels.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract class WheelAdapter {
        abstract fun getItem(index: Int): String
        abstract fun getItemCount(): Int
    }

    fun interface WheelDecorationFactory {
        fun create(
            wheelAdapter: WheelAdapter, dividerRatio: Float, itemInterval: Int, itemHeight: Int,
            visibleItemCount: Int, halfHeight: Int, itemWidth: Int, currentItem: Int, textSize: Float
        ): RecyclerView.ItemDecoration
    }

    private val visibleItemCount = 5
    private val itemHeight = getDP(40)
    private val itemInterval = 0
    private val dividerRatio = 0.8f
    private val textSize = sp2pxFloat(20f)
    /**
     * Distance from the top of the wheel to its middle. With 40 dp rows at 3x density this is 120
     * px × 5 / 2 = 300 px.
     */
    private val halfHeight get() = itemHeight * visibleItemCount / 2

    private var recyclerView: RecyclerView? = null
    private var wheelAdapter: WheelAdapter? = null
    private var decorationFactory: WheelDecorationFactory? = null
    private var decoration: RecyclerView.ItemDecoration? = null
    private var listener: ((WheelView, Int) -> Unit)? = null
    private var selected = 0
    private var scrollEnabled = true

    val currentItem: Int
        get() = selected

    fun setWheelDecorationFactory(factory: WheelDecorationFactory) {
        decorationFactory = factory
        updateDecoration()
    }

    /** Whether the user may turn the wheel; [setCurrentItem] works either way. */
    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    fun setOnItemSelectedListener(listener: (WheelView, Int) -> Unit) {
        this.listener = listener
    }

    /** Builds the wheel's list; [context] may be null (a fragment's), then the view's own is used. */
    fun initRecyclerView(context: Context?) {
        val context = context ?: this.context
        // A second call replaces the list, and the new one has no adapter or decoration until
        // setAdapter runs again.
        recyclerView?.let { removeView(it) }
        val rv = RecyclerView(context).apply {
            layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                // Read on every scroll attempt, so setScrollEnabled takes effect at once without
                // rebuilding the list.
                override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
            }
            overScrollMode = OVER_SCROLL_NEVER
            clipToPadding = false
            // Half the wheel less half a row of padding lets the first and last rows reach the
            // middle. For example, 300 − 60 = 240 px, so row 0 spans 240–360 px and centres at
            // 300.
            setPadding(0, halfHeight - itemHeight / 2, 0, halfHeight - itemHeight / 2)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The selection is read only once scrolling, including the snap, has stopped,
                    // not while the wheel moves.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) onSettled()
                }
            })
        }
        // After a drag or fling, moves the row nearest the middle of the wheel to the middle.
        LinearSnapHelper().attachToRecyclerView(rv)
        addView(rv, LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * visibleItemCount))
        recyclerView = rv
    }

    fun setAdapter(adapter: WheelAdapter) {
        wheelAdapter = adapter
        recyclerView?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    // Every row is an empty view one row high, and nothing is bound because the
                    // decoration draws the text.
                    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemHeight)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

            override fun getItemCount(): Int = adapter.getItemCount()
        }
        updateDecoration()
    }

    fun setCurrentItem(index: Int) {
        val count = wheelAdapter?.getItemCount() ?: return
        // Does nothing until an adapter is set. An out-of-range index is clamped, so 9 with 5
        // items becomes 4. The listener is not called here.
        selected = index.coerceIn(0, (count - 1).coerceAtLeast(0))
        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(selected, 0)
        recyclerView?.invalidateItemDecorations()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The decoration receives the view's width, which is 0 before the first layout, so the
        // decoration is made again once the width is known or changes.
        if (w != oldw) updateDecoration()
    }

    private fun updateDecoration() {
        val rv = recyclerView ?: return
        val adapter = wheelAdapter ?: return
        val factory = decorationFactory ?: return
        // The old decoration is removed first, so only one draws.
        decoration?.let { rv.removeItemDecoration(it) }
        decoration = factory.create(
            adapter, dividerRatio, itemInterval, itemHeight, visibleItemCount, halfHeight, width, selected, textSize
        ).also { rv.addItemDecoration(it) }
    }

    private fun onSettled() {
        val rv = recyclerView ?: return
        // The row under the horizontal centre at halfHeight is the one the snap left in the
        // middle. If no row is there, as with an empty list, the selection stays as it is.
        val center = rv.findChildViewUnder(rv.width / 2f, halfHeight.toFloat()) ?: return
        val position = rv.getChildAdapterPosition(center)
        // NO_POSITION covers a row that is being removed, and an unchanged position does not
        // notify a second time.
        if (position == RecyclerView.NO_POSITION || position == selected) return
        selected = position
        listener?.invoke(this, position)
    }
}
