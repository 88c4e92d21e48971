/*
 * Builds EffectTextView from Robolectric attribute sets as if it were inflated from XML, then
 * checks stroke padding, the shadow and stroke passes recorded by the shadow canvas, centred
 * drawable sizing, emoji-compat cutting, redraw after the stroke is removed, and top padding after
 * vertical font space is removed. Each view gets the same text from view() and is measured or laid
 * out by the helpers before it is drawn.
 */
package com.common.support.effect

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.ViewGroup.LayoutParams
import android.view.View.MeasureSpec
import com.common.support.majlis.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** How EffectTextView's effects size and draw the text and its drawables. */
@RunWith(RobolectricTestRunner::class)
class EffectTextViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
    /**
     * Attribute pairs reused across tests: a red stroke colour and a 4 px stroke width.
     */
    private val red = R.attr.effect_stroke_color to "#FFFF0000"
    private val fourPx = R.attr.effect_stroke_size to "4px"

    /**
     * Builds a view from attribute id and value pairs and sets the same text on it, so every view
     * measures the same string.
     */
    private fun view(vararg attrs: Pair<Int, String>) = EffectTextView(
        context, Robolectric.buildAttributeSet().apply { attrs.forEach { (id, value) -> addAttribute(id, value) } }.build()
    ).apply { text = "Majlis" }

    private fun EffectTextView.measuredWidth(): Int {
        // Unspecified specs measure the view at its natural width, padding included.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        return measuredWidth
    }

    private fun EffectTextView.layoutAt(width: Int, height: Int = 50) {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    @Test
    fun strokeFromXmlWidensTheTextByItsWidthOnEachSide() {
        val plain = view()
        val stroked = view(red, fourPx)

        assertEquals(4, stroked.paddingLeft)
        assertEquals(4, stroked.paddingRight)
        // A 4 px stroke adds 4 px of padding on each side, so the measured width grows by 8 px.
        assertEquals(plain.measuredWidth() + 8, stroked.measuredWidth())
    }

    @Test
    fun strokePaddingYieldsToADrawableAndToTheViewsOwnPadding() {
        val stroked = view(
            red, fourPx,
            android.R.attr.drawableLeft to "@drawable/majlis_bg_header_tab_item",
            android.R.attr.paddingRight to "9px"
        )

        // The left drawable takes the left side, so no stroke padding is added there; the explicit
        // 9 px right padding wins over the 4 px stroke padding.
        assertEquals(0, stroked.paddingLeft)
        assertEquals(9, stroked.paddingRight)
    }

    @Test
    fun strokeOnlyNoPaddingOptionOrNoColourLeaveThePaddingAlone() {
        // Three cases that leave the padding alone: stroke only, horizontal stroke padding turned
        // off, and a stroke width with no colour.
        val views = listOf(
            view(red, fourPx, R.attr.effect_stroke_only to "true"),
            view(red, fourPx, R.attr.effect_stroke_horizontal_padding to "false"),
            view(fourPx),
        )

        assertEquals(listOf(0, 0, 0), views.map { it.paddingLeft + it.paddingRight })
    }

    @Test
    fun drawingShadowsTheTextAndStrokesItAfterThePadding() {
        val view = view(red, fourPx).apply {
            // The radius passed here is 0, yet after drawing the paint is expected to carry a
            // positive shadow radius.
            setShadow(0f, 2f, Color.GREEN, 0f)
            measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY))
            layout(0, 0, 200, 50)
        }
        val canvas = Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888))

        view.draw(canvas)

        val shadow = shadowOf(view.paint)
        assertEquals(Color.GREEN, shadow.shadowColor)
        assertEquals(2f, shadow.shadowDy)
        assertTrue(shadow.shadowRadius > 0f)
        // Only text drawn with a STROKE paint belongs to the stroke pass. Exactly one is expected:
        // red, 4 px wide, starting at x 4, just after the 4 px stroke padding.
        val strokes = (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it) }
            .filter { it.paint.style == Paint.Style.STROKE }
        assertEquals(1, strokes.size)
        assertTrue(strokes[0].text.contains("Majlis"))
        assertEquals(Color.RED, strokes[0].paint.color)
        assertEquals(4f, strokes[0].paint.strokeWidth)
        assertEquals(4f, strokes[0].x)

        view.removeAllEffect()
        // Removing all effects also clears the paint's shadow.
        assertEquals(0f, shadowOf(view.paint).shadowRadius)
    }

    @Test
    fun centeredDrawableKeepsTheSizeGivenWithItAndTakesOneSetAfterItWasDrawn() {
        // Intrinsic size 10x10, so the 40x30 bounds checked below can only come from the size
        // passed with setDrawable.
        val icon = GradientDrawable().apply { setSize(10, 10) }
        val view = view().apply {
            setDrawableCenterEnabled(true)
            setDrawable(drawableLeft = icon, width = 40f, height = 30f)
            layoutAt(200)
        }

        view.draw(Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)))

        assertEquals(40, icon.bounds.width())
        assertEquals(30, icon.bounds.height())

        // A size set after the first draw applies on the next draw; a left edge above 0 shows the
        // drawable is still centred in the 200 px width.
        view.setDrawableSize(20f, 20f)
        view.draw(Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)))

        assertEquals(20, icon.bounds.width())
        assertEquals(20, icon.bounds.height())
        assertTrue(icon.bounds.left > 0)
    }

    @Test
    fun emojiCompatTextIsCutAgainWhenTheViewWidens() {
        val view = view(R.attr.effect_emoji_compat to "true", android.R.attr.maxLines to "1").apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        // Half the text's width forces the single line to be cut; widening the view to 400 px must
        // rebuild the layout with the whole text.
        view.layoutAt((view.paint.measureText("Majlis") / 2).toInt())
        assertNotEquals("Majlis", view.layout.text.toString())
        view.layoutAt(400)

        assertEquals("Majlis", view.layout.text.toString())
    }

    @Test
    fun removingAShownStrokeRedrawsTheView() {
        val view = view(red, fourPx).apply { layoutAt(200) }
        view.draw(Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)))

        view.removeStrokeThenNotify()

        // isDirty shows the view was invalidated once the stroke it had drawn was removed.
        assertTrue(view.isDirty)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun verticalSpaceRemovedAgainOnNewTextKeepsTheTopPadding() {
        val view = view(R.attr.effect_font_remove_vertical_space to "true").apply { setPadding(0, 20, 0, 0) }
        // Attached to an activity and the main looper idled, so layout and any posted work run
        // before the padding is read.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        val paddingTop = view.paddingTop

        view.text = "Majlis Majlis"
        shadowOf(Looper.getMainLooper()).idle()

        // New text applies the removal again; the top padding must stay at its first value and not
        // shrink a second time.
        assertEquals(paddingTop, view.paddingTop)
    }
}
