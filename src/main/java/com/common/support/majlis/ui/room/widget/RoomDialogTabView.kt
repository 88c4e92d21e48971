/*
 * Builds a centered tab cell for room dialogs: one shadowed text label inside a horizontal
 * LinearLayout with a tab background. Callers set the label with setText and switch its colour
 * with setSelectedStyle. setSelectedStyle flips the label's selected state, and the colour state
 * list then picks the selected or unselected colour.
 */
package com.common.support.majlis.ui.room.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.dp2pxFloat

/**
 * 房间Dialog Tab View
 */
class RoomDialogTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var textView: EffectTextView

    /**
     * Resolved lazily, on first use while the colour state list is built in init.
     */
    private val selectColor by lazy { color(R.color.majlis_FFFFFFFF, context) }
    private val unSelectColor by lazy { color(R.color.majlis_FF287399, context) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.majlis_bg_room_profile_tab_background)

        textView = EffectTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFloat(R.dimen.majlis_text_size_14))
            setShadow(
                0f, dp2pxFloat(context, 1.0f), color(R.color.majlis_common_text_shadow_default, context),
                dp2pxFloat(context, 1.0f)
            )
            // The selected state set comes first because the empty state set matches any state; in
            // the reverse order the label would always take the unselected colour.
            setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(selectColor, unSelectColor)
                )
            )
        }
        this.addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
    }


    fun setText(text: String) {
        textView.text = text
    }

    /**
     * Only the label's selected flag changes; the container's background and its own selected
     * state stay as they are.
     */
    fun setSelectedStyle(isSelected: Boolean) {
        textView.isSelected = isSelected
    }
}
