/*
 * Runs as an ItemDecoration after the list's children have been drawn, so it reads each attached
 * child's position again on every pass and keeps no scroll state of its own. The centre line
 * (halfHeight), row height, item interval and visible count all come from the constructor and must
 * match the wheel's own layout. Only the two paints persist between draws.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.uikit.wheel.WheelView
import kotlin.math.abs

/**
 * 倒计时选择器的滚轮绘制：每行的数字（离中线越远越淡）、中间选中行上下的分割线，
 * 分钟滚轮在右侧画出":"
 */
class CountdownWheelDecoration(
    context: Context?,
    private val wheelAdapter: WheelView.WheelAdapter,
    private val dividerRatio: Float,
    private val itemInterval: Int,
    private val itemHeight: Int,
    private val visibleItemCount: Int,
    private val halfHeight: Int,
    private val itemWidth: Int,
    private val currentItem: Int,
    textSize: Float,
    private val showSeparator: Boolean,
) : RecyclerView.ItemDecoration() {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        this.textSize = textSize
        textAlign = Paint.Align.CENTER
    }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = DIVIDER_ALPHA
        strokeWidth = (context?.resources?.displayMetrics?.density ?: 1f)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val width = if (itemWidth > 0) itemWidth else parent.width
        val centerY = halfHeight.toFloat()
        // Distance at which rows fade out fully: half the visible rows plus one, in row heights.
        // With 5 visible rows of 40 px it is 120 px.
        val maxDistance = itemHeight * (visibleItemCount / 2 + 1f)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Children with no adapter position, or past the item count, are skipped, so nothing
            // is drawn for them.
            if (position == RecyclerView.NO_POSITION || position >= wheelAdapter.getItemCount()) continue
            // The child's centre is moved down by half the item interval before its distance to
            // the centre line is measured.
            val childCenter = (child.top + child.bottom) / 2f + itemInterval / 2f
            val fraction = (1 - abs(childCenter - centerY) / maxDistance).coerceIn(0f, 1f)
            // Alpha falls off with the square of the fraction. A row 60 px from the centre with
            // maxDistance 120 gets a fraction of 0.5 and alpha 63; the centre row gets 255.
            textPaint.alpha = (fraction * fraction * 255).toInt()
            // Ascent is negative, so this baseline centres the glyphs vertically on childCenter.
            val baseline = childCenter - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(wheelAdapter.getItem(position), width / 2f, baseline, textPaint)
        }
        val dividerWidth = width * dividerRatio
        val left = (width - dividerWidth) / 2
        val top = centerY - itemHeight / 2f
        val bottom = centerY + itemHeight / 2f
        canvas.drawLine(left, top, left + dividerWidth, top, dividerPaint)
        canvas.drawLine(left, bottom, left + dividerWidth, bottom, dividerPaint)
        if (showSeparator) {
            // The loop leaves the last row's faded alpha on the paint, so it is reset to opaque
            // here.
            textPaint.alpha = 255
            // The text is centred on x = width, so the colon straddles the wheel's right edge.
            canvas.drawText(SEPARATOR, width.toFloat(), centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
    }

    private companion object {
        const val DIVIDER_ALPHA = 80
        const val SEPARATOR = ":"
    }
}
