/*
 * Rebuilds a mention-style chat line after layout. The first measure after each setText reads the
 * text direction where the name and separator end, then swaps in name, separator and content, with
 * the stored click and color spans over the name only. The setters only store values, so call them
 * before setText.
 */
package com.common.support.majlis.ui.room.msg.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.widget.TextView

import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.widget.UnifiedClickableSpan

class ChatMsgEffectTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EffectTextView(context, attrs, defStyleAttr) {

    private var ssb = SpannableStringBuilder()
    private var atName: String = ""
    private var atSeparator: String = ""
    private var content: String = ""
    private var clickSpan: UnifiedClickableSpan? = null
    private var colorSpan: CharacterStyle? = null
    private var type: TextView.BufferType? = null
    /**
     * Set by every setText and cleared once a rebuild runs, so each new text is rebuilt at most
     * once.
     */
    private var flag = false

    fun setAtName(atName: String) {
        this.atName = atName
    }

    fun setAtSeparator(atSeparator: String) {
        this.atSeparator = atSeparator
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setClickSpan(clickSpan: UnifiedClickableSpan) {
        this.clickSpan = clickSpan
    }

    fun setColorSpan(colorSpan: CharacterStyle) {
        this.colorSpan = colorSpan
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        this.type = type
        this.flag = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        if (!flag) {
            return
        }
        if (atName.isEmpty()) {
            return
        }
        flag = false
        ssb.clear()

        // 判斷是否是 BidiWrapping
        val isRtl = layout.getPrimaryHorizontal(atName.length + atSeparator.length) > layout.getPrimaryHorizontal(
            atName.length + atSeparator.length + 1
        )
        // isRtl is true when the caret x at name+separator length lies right of the caret one
        // character later; with a 3-char name and 2-char separator it compares offsets 5 and 6, so
        // the laid-out text must already begin with those same strings.
        val showName = getBidiIsolate(atName, isRtl)
        ssb.append(showName)
            .append(atSeparator)
            .append(content).apply {
                clickSpan?.let {
                    setSpan(it, 0, showName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                colorSpan?.let {
                    setSpan(it, 0, showName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        // Calls the parent's setText rather than this override, so flag stays false and the
        // rebuilt text does not trigger another rebuild on the next measure.
        super.setText(
            ssb,
            type
        )
    }
}
