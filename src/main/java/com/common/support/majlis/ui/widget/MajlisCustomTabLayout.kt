/*
 * Builds a horizontal segmented tab bar from a list of names. Each name becomes a FrameLayout
 * whose background shows a state-dependent image and which holds one EffectTextView; optional
 * divider views go between them. The list of names comes either from XML attributes at
 * construction or from setTabNames, and addTabViews rebuilds the children from it.
 * notifyTabChanged is the single place that moves the selection: it flips isSelected on the
 * matching frame and text and stores currentTabIndex. The listener is only called on user clicks
 * and when it is first registered, not on programmatic selection.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.common.support.effect.EffectTextView
import com.common.support.majlis.config.skin.isGreenSkin
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.dimenInt
import com.common.support.utils.getDP

/**
 * 自定义标签栏：每个标签由带选中背景的 FrameLayout 和 EffectTextView 组成
 */
class MajlisCustomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Receives the index chosen by a user click; it is also called once with the current index
     * when set.
     */
    private var onTabChangeListener: ((Int) -> Unit)? = null

    /**
     * Parallel to viewBgs: entry i of both lists belongs to tab i, and notifyTabChanged indexes
     * them together.
     */
    private val tvNames: MutableList<EffectTextView> = mutableListOf()

    private val viewBgs: MutableList<FrameLayout> = mutableListOf()

    private var tabNames: Array<CharSequence> = arrayOf()

    /**
     * Starts at -1 but init always overwrites it with a value of at least 0.
     */
    var currentTabIndex = -1
        private set

    @DrawableRes
    private val bgRes: Int

    @DrawableRes
    private val leftRes: Int

    @DrawableRes
    private val middleRes: Int

    @DrawableRes
    private val rightRes: Int

    @DrawableRes
    private val dividerRes: Int

    private val showDivider: Boolean

    private val tabTextSize: Float

    private val textColor: ColorStateList?

    init {
        // The attribute array must be recycled after the last read, which happens before initView
        // runs.
        val array = context.obtainStyledAttributes(attrs, R.styleable.MajlisCustomTabLayout)
        tabNames = array.getTextArray(R.styleable.MajlisCustomTabLayout_uctl_tabNames) ?: arrayOf()
        bgRes = array.getResourceId(R.styleable.MajlisCustomTabLayout_uctl_background, R.drawable.majlis_ic_custom_tab_bg)
        leftRes = array.getResourceId(R.styleable.MajlisCustomTabLayout_uctl_left_background, R.drawable.majlis_ic_custom_tab_selected_left)
        middleRes = array.getResourceId(R.styleable.MajlisCustomTabLayout_uctl_middle_background, R.drawable.majlis_ic_custom_tab_selected_middle)
        rightRes = array.getResourceId(R.styleable.MajlisCustomTabLayout_uctl_right_background, R.drawable.majlis_ic_custom_tab_selected_right)
        dividerRes = array.getResourceId(R.styleable.MajlisCustomTabLayout_uctl_divider, R.drawable.majlis_ic_custom_tab_selected_divider)
        showDivider = array.getBoolean(R.styleable.MajlisCustomTabLayout_uctl_show_divider, true)
        tabTextSize = array.getDimensionPixelSize(R.styleable.MajlisCustomTabLayout_uctl_text_size, dimenInt(R.dimen.majlis_text_size_14, context)).toFloat()
        textColor = array.getColorStateList(R.styleable.MajlisCustomTabLayout_uctl_text_color) ?: ContextCompat.getColorStateList(context, R.color.majlis_custom_tab_text)
        // A negative default, or any default when there are no names, falls back to 0. A default
        // past the last tab is kept, and notifyTabChanged then ignores it, so no tab looks
        // selected.
        currentTabIndex = array.getInt(R.styleable.MajlisCustomTabLayout_uctl_default_index, 0)
        if (currentTabIndex < 0 || tabNames.isEmpty()) {
            currentTabIndex = 0
        }
        array.recycle()
        orientation = HORIZONTAL
        initView()
    }

    /**
     * Unreadable array ids are swallowed by runCatching and leave the current tabs untouched. On
     * success the views are rebuilt, then notifyIndex is selected without calling the listener.
     */
    fun setTabNames(@ArrayRes names: Int, notifyIndex: Int = 0) {
        runCatching { resources.getTextArray(names) }.onSuccess {
            tabNames = it
            addTabViews()
            notifyTabChanged(notifyIndex)
        }
    }

    /**
     * The background set here is the bar's own background, which shows through every unselected
     * tab because their state drawables are transparent.
     */
    private fun initView() {
        setBackgroundResource(bgRes)
        addTabViews()
        if (tabNames.isNotEmpty()) {
            notifyTabChanged(currentTabIndex)
        }
    }

    /**
     * Rebuilds are skipped only when there are fewer than two names and the view count already
     * matches, for example 0 names with 0 views. Two or more names always rebuild, even if
     * unchanged.
     */
    private fun addTabViews() {
        val length = tabNames.size
        if (length < 2 && length == viewBgs.size) return
        if (viewBgs.isNotEmpty()) viewBgs.clear()
        if (tvNames.isNotEmpty()) tvNames.clear()
        // Both lists and the children are cleared together so that indices in tvNames and viewBgs
        // keep matching the new names.
        if (childCount > 0) removeAllViews()
        createTabViews(tabNames)
        // The same divider Drawable object backs every divider view. For 3 tabs this adds 2
        // dividers, giving 5 children.
        val divider = ContextCompat.getDrawable(context, dividerRes)
        viewBgs.forEachIndexed { i, bg ->
            addView(bg, LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f))
            if (showDivider && divider != null && i != viewBgs.lastIndex) {
                addView(View(context).apply { background = divider }, LayoutParams(divider.intrinsicWidth, LayoutParams.MATCH_PARENT))
            }
        }
    }

    private fun createTabViews(names: Array<CharSequence>) {
        names.forEachIndexed { i, name ->
            val bg = FrameLayout(context).apply {
                // The first name gets the left image, the last gets the right image and the others
                // get the middle one. A single name matches 0 first and uses the left image.
                createDrawable(when (i) {
                    0 -> leftRes
                    names.size - 1 -> rightRes
                    else -> middleRes
                }).apply {
                    isAutoMirrored = isGreenSkin()
                    background = this
                }
                viewBgs.add(this)
            }
            val text = bg.createTabTextView(name)
            tvNames.add(text)
        }
        tvNames.forEachIndexed { i: Int, text: EffectTextView ->
            text.unifiedClick {
                // Clicking the tab that is already current does nothing. Otherwise the selection
                // is updated before the listener receives the new index.
                if (currentTabIndex == i) return@unifiedClick
                notifyTabChanged(i)
                onTabChangeListener?.invoke(i)
            }
        }
    }

    private fun FrameLayout.createTabTextView(name: CharSequence?): EffectTextView {
        val tabText = EffectTextView(context).apply {
            text = name
            gravity = Gravity.CENTER
            // The ColorStateList is applied so the text colour can follow the selected state set
            // in notifyTabChanged. The fixed colour is used only when no list was resolved.
            textColor?.run { setTextColor(this) } ?: setTextColor(color(R.color.majlis_hall_category_text_select))
        }
        tabText.setStrokeByDraw(color(R.color.majlis_FC174), getDP(1f))
        tabText.setShadow(0f, getDP(1f), color(R.color.majlis_FC175), getDP(1f))
        // tabTextSize was read with getDimensionPixelSize, so it is applied in raw pixels to avoid
        // scaling it a second time.
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
        addView(tabText, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return tabText
    }

    /**
     * The selected image is shown only while the frame is selected; otherwise a transparent
     * drawable is used.
     */
    private fun createDrawable(res: Int): Drawable {
        val drawable = ContextCompat.getDrawable(context, res)
        val unSelect = ColorDrawable(Color.TRANSPARENT)
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), drawable)
            addState(intArrayOf(-android.R.attr.state_selected), unSelect)
        }
    }

    /**
     * Fires immediately with currentTabIndex so a new listener can sync with the current state
     * without waiting for a click.
     */
    fun setOnTabChangeListener(listener: (Int) -> Unit) {
        onTabChangeListener = listener
        onTabChangeListener?.invoke(currentTabIndex)
    }

    fun removeOnTabChangeListener() {
        onTabChangeListener = null
    }

    /**
     * Out-of-range positions, including any position while there are no tabs, return before
     * currentTabIndex changes.
     */
    fun notifyTabChanged(position: Int) {
        if (position < 0 || position >= tvNames.size) return
        currentTabIndex = position
        tvNames.forEachIndexed { i, text ->
            if (i == position) {
                viewBgs[i].isSelected = true
                text.isSelected = true
            } else {
                viewBgs[i].isSelected = false
                text.isSelected = false
            }
        }
    }
}
