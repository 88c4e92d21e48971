/*
 * Builds a tab label for the ranking header: a centred, horizontal LinearLayout holding one
 * EffectTextView drawn with a shadow and a stroke. setSelectedStyle switches the text between two
 * colour resources, and setText replaces the label.
 */
package com.common.support.majlis.ui.ranking

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.getDP

class RankCustomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var textView: EffectTextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        textView = EffectTextView(context).apply {
            gravity = Gravity.CENTER
            // The dimension is read in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
            // second time; the shadow and stroke sizes are converted from dp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFloat(R.dimen.majlis_rank_title_size))
            setShadow(0f, getDP(1f), color(R.color.majlis_FC175, context), getDP(1f))
            setStrokeByDraw(color(R.color.majlis_FC174, context), getDP(0.5f))
        }
        addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Starts with the unselected colour, the same one setSelectedStyle(false) applies.
        textView.setTextColor(color(R.color.majlis_FC1, context))
    }

    fun setText(text: String) {
        textView.text = text
    }

    // 默认：false  选中：true
    fun setSelectedStyle(isSelected: Boolean) {
        // Also sets the view's own selected state, so it matches the colour chosen below.
        textView.isSelected = isSelected
        if (isSelected) textView.setTextColor(color(R.color.majlis_FC7, context))
        else textView.setTextColor(color(R.color.majlis_FC1, context))
    }
}
