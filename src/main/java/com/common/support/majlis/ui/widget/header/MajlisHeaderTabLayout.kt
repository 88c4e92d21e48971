/*
 * Builds one tab per entry of the tab-names text-array attribute, each a background View chained
 * horizontally with its neighbours plus an EffectTextView laid over it. The init block reads the
 * styled attributes, creates and lays out the views, then selects tab 0. A click first asks the
 * click listener whether to block it, then either re-reports the current tab or restyles through
 * notifyTabChanged and reports the new index. The two view lists are parallel, with index i of
 * each belonging to tab i.
 */
package com.common.support.majlis.ui.widget.header

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.dp2pxFloat

/**
 * 项目控件的标题切换控件等，只要带tab切换的东西
 */
class MajlisHeaderTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept the same length by createTabViews, because notifyTabChanged and addTabViews index
     * viewBgs with tvNames positions.
     */
    private val tvNames: MutableList<EffectTextView> = mutableListOf()
    private val viewBgs: MutableList<View> = mutableListOf()


    //标签名字数组
    private val tabNames: Array<CharSequence>?

    //标签字体大小
    private val tabTextSize: Float

    //选中标签的字体大小
    private val tabTextSizeSelect: Float

    //是否开启文字阴影(默认不开启)
    private val showTextShadow: Boolean

    // 描边颜色选中
    private var textStorkColorSelect: Int

    // 描边颜色未选中
    private var textStorkUnColorSelect: Int

    /**
     * Changed only by notifyTabChanged, which rejects out-of-range positions, so it always names
     * an existing tab once any tab exists.
     */
    private var currentTabIndex: Int = 0
    private var onTabChangeListener: ((tabIndex: Int) -> Unit)? = null

    // 可以禁止 即使选择了也无法切换 返回true为不切换 false可以切换
    private var onTabClickListener: ((tabIndex: Int) -> Boolean)? = null
    /**
     * When true, a click on the tab that is already selected is ignored; when false, the change
     * listener fires again without any restyling.
     */
    private var filterRepeatIndex: Boolean = true

    /**
     * Each tab uses two consecutive ids, background first and then text, so three tabs take the
     * base id through base+5.
     */
    private var idCounter: Int = R.id.majlis_header_tab_id
    private fun getIdCounter(): Int {
        return idCounter++
    }

    /**
     * Attributes must be read before addTabViews, because createTabViews uses tabNames and
     * tabTextSize.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MajlisHeaderTabLayout,
        )
        tabNames = typedArray.getTextArray(R.styleable.MajlisHeaderTabLayout_uhtl_tabNames)
        tabTextSize = typedArray.getDimension(R.styleable.MajlisHeaderTabLayout_uhtl_textSize, 0f)
        // Falls back to the unselected size; if neither is set the value stays 0, which later
        // means the majlis_text_size_19 dimension is used.
        tabTextSizeSelect = typedArray.getDimension(R.styleable.MajlisHeaderTabLayout_uhtl_textSizeSelect, tabTextSize)
        showTextShadow = typedArray.getBoolean(R.styleable.MajlisHeaderTabLayout_uhtl_textShadow, false)
        // Both stroke colours default to the majlis_00000000 colour resource when the attribute is
        // absent.
        textStorkColorSelect = typedArray.getColor(R.styleable.MajlisHeaderTabLayout_uhtl_textStorkColorSelect, R.color.majlis_00000000.color())
        textStorkUnColorSelect = typedArray.getColor(R.styleable.MajlisHeaderTabLayout_uhtl_textStorkColorUnSelect, R.color.majlis_00000000.color())
        typedArray.recycle()

        addTabViews()
        // Gives the first tab its selected styling; with no names the range check makes this a
        // no-op.
        notifyTabChanged(0)
    }

    /**
     * Backgrounds are added before texts, so each text view is drawn above its background.
     */
    private fun addTabViews() {
        createTabViews()
        val size: Int = viewBgs.size
        when {
            size == 0 -> {
            }
            // A lone tab is pinned to all four parent edges; its 0 by 0 size means
            // match-constraints, so it fills the layout.
            size == 1 -> {
                addView(viewBgs[0], LayoutParams(0, 0).apply {
                    startToStart = ConstraintSet.PARENT_ID
                    topToTop = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                })
            }
            else -> {
                // Links the backgrounds into a horizontal chain: the first starts at the parent,
                // each one ends at the next one's start, and the last ends at the parent. With
                // 0-width views the chain shares the width, e.g. three tabs each get a third.
                // Index 0 is checked before size - 1, so with two tabs index 1 takes the last-tab
                // branch.
                viewBgs.forEachIndexed { index, view ->
                    addView(view, LayoutParams(0, 0).apply {
                        run {
                            when (index) {
                                0 -> {
                                    startToStart = ConstraintSet.PARENT_ID
                                    topToTop = ConstraintSet.PARENT_ID
                                    endToStart = viewBgs[1].id
                                    bottomToBottom = ConstraintSet.PARENT_ID
                                }
                                size - 1 -> {
                                    startToEnd = viewBgs[size - 2].id
                                    topToTop = ConstraintSet.PARENT_ID
                                    endToEnd = ConstraintSet.PARENT_ID
                                    bottomToBottom = ConstraintSet.PARENT_ID
                                }
                                else -> {
                                    startToEnd = viewBgs[index - 1].id
                                    topToTop = ConstraintSet.PARENT_ID
                                    endToStart = viewBgs[index + 1].id
                                    bottomToBottom = ConstraintSet.PARENT_ID
                                }
                            }
                        }
                    })
                }
            }
        }

        // Each text is constrained to all four edges of the background with the same index, so it
        // covers the same area and its centred gravity centres the label.
        tvNames.forEachIndexed { index, view ->
            addView(view, LayoutParams(0, 0).apply {
                startToStart = viewBgs[index].id
                topToTop = viewBgs[index].id
                endToEnd = viewBgs[index].id
                bottomToBottom = viewBgs[index].id
            })
        }
    }

    private fun createTabViews() {
        // A missing text array leaves both lists empty, which addTabViews treats as the zero-tab
        // case.
        tabNames?.forEach {
            // 1.创建背景View
            viewBgs.add(View(context).apply {
                id = getIdCounter()
                setBackgroundResource(R.drawable.majlis_bg_header_tab_item)
            })

            // 2.创建字View
            tvNames.add(EffectTextView(context).apply {
                id = getIdCounter()
                text = it
                gravity = Gravity.CENTER
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tabTextSize.let {
                        // A size of 0 means the attribute was not given, so the
                        // majlis_text_size_19 dimension is used instead.
                        if (it == 0f) R.dimen.majlis_text_size_19.dimenFloat(context) else it
                    })
                setTextColor(R.color.majlis_FC1.color(context))
            })
        }

        // 3.添加点击监听
        tvNames.forEachIndexed { index: Int, view: EffectTextView ->
            view.unifiedClick {
                // The veto runs before any state change, so a true result leaves the selection and
                // styling untouched.
                if (onTabClickListener?.invoke(index) == true) {
                    return@unifiedClick
                }
                if (currentTabIndex == index) {
                    if (!filterRepeatIndex) {
                        onTabChangeListener?.invoke(index)
                    }
                    return@unifiedClick
                }
                // The selection is updated before the listener runs, so getCurrentTabPosition
                // already returns the new index inside the callback.
                notifyTabChanged(index)
                onTabChangeListener?.invoke(index)
            }
        }
    }

    fun setFilterRepeatIndex(filter: Boolean) {
        this.filterRepeatIndex = filter
    }

    fun setOnTabChangeListener(listener: (tabIndex: Int) -> Unit) {
        this.onTabChangeListener = listener
    }

    fun removeOnTabChangeListener() {
        this.onTabChangeListener = null
    }

    /**
     * 可以禁止 即使选择了也无法切换 返回true为不切换 false可以切换
     */
    fun setOnTabClickListener(listener: (tabIndex: Int) -> Boolean) {
        this.onTabClickListener = listener
    }

    fun removeOnTabClickListener() {
        this.onTabClickListener = null
    }


    /**
     * Can be called from outside to change the selection; it never calls onTabChangeListener, and
     * out-of-range positions are ignored.
     */
    fun notifyTabChanged(position: Int) {
        if (position < 0 || position >= tvNames.size) {
            return
        }
        currentTabIndex = position
        tvNames.forEachIndexed { index: Int, view: EffectTextView ->
            if (index == position) {
                viewBgs[index].isVisible = true
                // The selected stroke colour is applied only when shadows are enabled, while the
                // unselected stroke below is applied either way.
                if (showTextShadow) {
                    view.setShadow(
                            0f,
                            context.dp2pxFloat(1F,),
                            R.color.majlis_FC108.color(context),
                            context.dp2pxFloat(0.1F,))
                    view.setStrokeByDraw(textStorkColorSelect)
                }

                view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tabTextSizeSelect.let {
                        if (it == 0f) R.dimen.majlis_text_size_19.dimenFloat(context) else it
                    })
                view.setTextColor(R.color.majlis_FC7.color(context))
            } else {
                // Invisible rather than gone, so the hidden background keeps its slot in the chain
                // and tab widths do not change.
                viewBgs[index].isInvisible = true
                if (showTextShadow) {
                    view.setShadow(
                            0f,
                            context.dp2pxFloat(1F,),
                            R.color.majlis_FC108.color(context),
                            context.dp2pxFloat(0.1F,))
                }

                view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tabTextSize.let {
                        if (it == 0f) R.dimen.majlis_text_size_19.dimenFloat(context) else it
                    })
                view.setStrokeByDraw(textStorkUnColorSelect)
                view.setTextColor(R.color.majlis_FC1.color(context))
            }
        }
    }

    fun getCurrentTabPosition(): Int {
        return currentTabIndex
    }

}
