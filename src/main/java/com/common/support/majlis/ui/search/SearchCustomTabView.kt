/*
 * Builds a tab cell: a horizontal, centered LinearLayout with a search-tab background and one
 * EffectTextView whose color follows the selection state. Text is set through setText. Selection
 * should go through setSelectedStyle so the container's selected flag and the text color stay in
 * step.
 */
package com.common.support.majlis.ui.search

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.dimenFloat

class SearchCustomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var textView: EffectTextView
    /**
     * Colors are resolved lazily from context on first read; unSelectColor is first read in init,
     * and selectColor only on the first selection.
     */
    private val selectColor by lazy {
        color(R.color.majlis_FC71,context)
    }
    private val unSelectColor by lazy {
        color(R.color.majlis_FC72,context)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.majlis_bg_search_tab_background)
        textView = EffectTextView(context).apply {
            gravity = Gravity.CENTER
            // COMPLEX_UNIT_PX makes the dimension value count as raw pixels, with no further
            // scaling.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFloat(R.dimen.majlis_text_size_14))
        }
        addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.setTextColor(unSelectColor)
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setSelectedStyle(isSelected: Boolean) {
        setSelected(isSelected)
        if (isSelected) {
            textView.setTextColor(selectColor)
        } else {
            textView.setTextColor(unSelectColor)
        }

    }

}
