/*
 * Extension functions and properties for TextView that replace one compound drawable, sized or
 * unsized, while keeping the other three; add text watchers built from lambdas; copy text to the
 * clipboard; and turn one substring of a formatted string into a colored clickable span. Each
 * drawable setter reads the current four-slot array and writes it back whole with only the chosen
 * slot changed. Left and right go through the absolute left/top/right/bottom array. Start, end,
 * top and bottom go through the relative start/top/end/bottom array. The resource-id variants
 * resolve ids through the private getDrawable helper first.
 */
package com.common.support.utils.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import com.common.support.majlis.ui.widget.UnifiedClickableSpan
import com.common.support.majlis.uikit.span.ClickLinkMovementMethod
import com.common.support.utils.color

import ijiami_majlis.s.s.s

/**
 * 资源 id 为 0 时返回 null
 */
private fun TextView.getDrawable(@DrawableRes drawableRes: Int) = if (drawableRes != 0) {
    // A null theme is passed, so theme attributes are not applied to the drawable.
    ResourcesCompat.getDrawable(resources, drawableRes, null)
} else {
    null
}

/**
 * The other three slots are read from compoundDrawables at call time and passed back unchanged.
 * Intrinsic bounds size the new drawable to its own width and height, and a zero id clears the
 * left slot.
 */
fun TextView.setDrawableLeft(@DrawableRes drawableRes: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(
        getDrawable(drawableRes),
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

/**
 * Index 2 of the absolute array is the right slot, so indexes 0, 1 and 3 are carried over.
 */
fun TextView.setDrawableRight(@DrawableRes drawableRes: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(
        compoundDrawables[0],
        compoundDrawables[1],
        getDrawable(drawableRes),
        compoundDrawables[3]
    )
}

/**
 * Uses the relative array, so which physical side start means follows the view's layout direction.
 */
fun TextView.setDrawableStart(@DrawableRes drawableRes: Int) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(
        getDrawable(drawableRes),
        compoundDrawablesRelative[1],
        compoundDrawablesRelative[2],
        compoundDrawablesRelative[3]
    )
}

fun TextView.setDrawableEnd(@DrawableRes drawableRes: Int) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        getDrawable(drawableRes),
        compoundDrawablesRelative[3]
    )
}

/**
 * Top is index 1 in both the absolute and the relative arrays, and here the relative setter is
 * used with start and end carried over.
 */
fun TextView.setDrawableTop(@DrawableRes drawableRes: Int) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawablesRelative[0],
        getDrawable(drawableRes),
        compoundDrawablesRelative[2],
        compoundDrawablesRelative[3]
    )
}

fun TextView.setDrawableBottom(@DrawableRes drawableRes: Int) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        compoundDrawablesRelative[2],
        getDrawable(drawableRes)
    )
}

/**
 * The getter reads index 0 of the absolute array, and assigning null clears only the left slot.
 */
var TextView.compoundDrawableLeft: Drawable?
    get() = compoundDrawables[0]
    set(value) = this.setCompoundDrawablesWithIntrinsicBounds(
        value,
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )

var TextView.compoundDrawableRight: Drawable?
    get() = compoundDrawables[2]
    set(value) = this.setCompoundDrawablesWithIntrinsicBounds(
        compoundDrawables[0],
        compoundDrawables[1],
        value,
        compoundDrawables[3]
    )

/**
 * Reads and writes through compoundDrawablesRelative. Start is index 0 there, top 1, end 2 and
 * bottom 3, which is the mapping the next three properties rely on.
 */
var TextView.compoundDrawableStart: Drawable?
    get() = compoundDrawablesRelative[0]
    set(value) {
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
            value,
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3]
        )
    }

var TextView.compoundDrawableTop: Drawable?
    get() = compoundDrawablesRelative[1]
    set(value) {
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
            compoundDrawablesRelative[0],
            value,
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3]
        )
    }

var TextView.compoundDrawableEnd: Drawable?
    get() = compoundDrawablesRelative[2]
    set(value) {
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            value,
            compoundDrawablesRelative[3]
        )
    }

var TextView.compoundDrawableBottom: Drawable?
    get() = compoundDrawablesRelative[3]
    set(value) {
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            value
        )
    }

/**
 * The height defaults to the width, so a call with width 24 gives square bounds of 0,0,24,24. The
 * bounds are set on the passed drawable object itself.
 */
fun TextView.setDrawableLeftWithSize(
    drawable: Drawable?,
    width: Int,
    height: Int = width
) {
    // setCompoundDrawables draws with the drawable's current bounds rather than its intrinsic
    // size, so the bounds must be set before the call. A null drawable skips this step and clears
    // the slot.
    drawable?.apply { setBounds(0, 0, width, height) }
    this.setCompoundDrawables(
        drawable,
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

/**
 * setBounds is applied inline inside the argument list; apply returns the same drawable, so the
 * effect matches the left variant.
 */
fun TextView.setDrawableRightWithSize(
    drawable: Drawable?,
    width: Int,
    height: Int = width
) {
    this.setCompoundDrawables(
        compoundDrawables[0],
        compoundDrawables[1],
        drawable?.apply { setBounds(0, 0, width, height) },
        compoundDrawables[3]
    )
}

fun TextView.setDrawableStartWithSize(
    drawable: Drawable?,
    width: Int,
    height: Int = width
) {
    drawable?.apply { setBounds(0, 0, width, height) }
    this.setCompoundDrawablesRelative(
        drawable,
        compoundDrawablesRelative[1],
        compoundDrawablesRelative[2],
        compoundDrawablesRelative[3]
    )
}

fun TextView.setDrawableEndWithSize(
    drawable: Drawable?,
    width: Int,
    height: Int = width
) {
    this.setCompoundDrawablesRelative(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        drawable?.apply { setBounds(0, 0, width, height) },
        compoundDrawablesRelative[3]
    )
}

fun TextView.setDrawableTopWithSize(
    drawable: Drawable?,
    width: Int,
    height: Int = width
) {
    this.setCompoundDrawablesRelative(
        compoundDrawablesRelative[0],
        drawable?.apply { setBounds(0, 0, width, height) },
        compoundDrawablesRelative[2],
        compoundDrawablesRelative[3]
    )
}

fun TextView.setDrawableBottomWithSize(
    drawable: Drawable?,
    width: Int,
    height: Int = width
) {
    this.setCompoundDrawablesRelative(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        compoundDrawablesRelative[2],
        drawable?.apply { setBounds(0, 0, width, height) }
    )
}


/**
 * Resource-id form: the id is resolved through getDrawable, a zero id yields null and the
 * right-hand side then clears the slot, and a non-null result gets bounds of width by height
 * before it is set.
 */
fun TextView.setDrawableLeftWithSize(
    @DrawableRes drawableRes: Int,
    width: Int,
    height: Int = width
) {
    this.setCompoundDrawables(
        getDrawable(drawableRes)?.apply { setBounds(0, 0, width, height) },
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

fun TextView.setDrawableRightWithSize(
    @DrawableRes drawableRes: Int,
    width: Int,
    height: Int = width
) {
    this.setCompoundDrawables(
        compoundDrawables[0],
        compoundDrawables[1],
        getDrawable(drawableRes)?.apply { setBounds(0, 0, width, height) },
        compoundDrawables[3]
    )
}

/**
 * Same as the start variant above, but on a freshly resolved drawable, so the bounds are set on a
 * new object and not on one the caller holds.
 */
fun TextView.setDrawableStartWithSize(
    @DrawableRes drawableRes: Int,
    width: Int,
    height: Int = width
) {
    this.setCompoundDrawablesRelative(
        getDrawable(drawableRes)?.apply { setBounds(0, 0, width, height) },
        compoundDrawablesRelative[1],
        compoundDrawablesRelative[2],
        compoundDrawablesRelative[3]
    )
}

fun TextView.setDrawableEndWithSize(
    @DrawableRes drawableRes: Int,
    width: Int,
    height: Int = width
) {
    this.setCompoundDrawablesRelative(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        getDrawable(drawableRes)?.apply { setBounds(0, 0, width, height) },
        compoundDrawablesRelative[3]
    )
}

fun TextView.setDrawableTopWithSize(
    @DrawableRes drawableRes: Int,
    width: Int,
    height: Int = width
) {
    this.setCompoundDrawablesRelative(
        compoundDrawablesRelative[0],
        getDrawable(drawableRes)?.apply { setBounds(0, 0, width, height) },
        compoundDrawablesRelative[2],
        compoundDrawablesRelative[3]
    )
}

fun TextView.setDrawableBottomWithSize(
    @DrawableRes drawableRes: Int,
    width: Int,
    height: Int = width
) {
    this.setCompoundDrawablesRelative(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        compoundDrawablesRelative[2],
        getDrawable(drawableRes)?.apply { setBounds(0, 0, width, height) }
    )
}

/**
 * TextWatcher 扩展
 *     addTextChangedListener(
 *         onTextChangedAction = { s, start, before, count -> Log.d("onTextChanged", "$s $start $before $count") },
 *         beforeTextChangedAction = { s, start, count, after -> Log.d("beforeTextChanged", "$s $start $count $after") },
 *         afterTextChangedAction = { Log.d("afterTextChanged", it.toString()) }
 *     )
 */
fun TextView.addTextChangedListener(
    beforeTextChangedAction: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    onTextChangedAction: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    afterTextChangedAction: (Editable) -> Unit = {}
): TextWatcher {
    // Each callback forwards its arguments unchanged to the matching lambda, and any lambda not
    // supplied defaults to a no-op.
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeTextChangedAction(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChangedAction(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {
            afterTextChangedAction(s)
        }
    }
    // A TextWatcher argument matches the TextView member method, which wins over this extension,
    // so this registers the watcher rather than recursing.
    addTextChangedListener(textWatcher)
    // The watcher is returned so the caller can pass it to removeTextChangedListener later; each
    // call registers a new, separate watcher.
    return textWatcher
}

/**
 * Only onTextChanged is forwarded, with its arguments as start, before and count; the other two
 * callbacks are empty.
 */
fun TextView.onTextChanged(onTextChangedAction: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }): TextWatcher {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChangedAction(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {}
    }
    addTextChangedListener(textWatcher)
    return textWatcher
}

/**
 * Only beforeTextChanged is forwarded, with start, count and after; registration and return work
 * as in the combined version.
 */
fun TextView.beforeTextChanged(beforeTextChangedAction: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }): TextWatcher {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeTextChangedAction(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {}
    }
    addTextChangedListener(textWatcher)
    return textWatcher
}

/**
 * Only afterTextChanged is forwarded, receiving the Editable after the change has been applied.
 */
fun TextView.afterTextChanged(afterTextChangedAction: (Editable) -> Unit = {}): TextWatcher {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            afterTextChangedAction(s)
        }
    }
    addTextChangedListener(textWatcher)
    return textWatcher
}

/**
 * The service name and the clip label both come from s.d. If the returned service is not a
 * ClipboardManager, the as? cast gives null and nothing is copied. The view's current text,
 * including any spans, is what gets copied.
 */
fun TextView.copy() {
    (context.getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager)?.setPrimaryClip(ClipData.newPlainText(s.d(byteArrayOf(), ""), this.text))
}

/**
 * Same path as copy(), but the given string is placed on the clipboard instead of the view's text.
 */
fun TextView.copy(value: String) {
    (context.getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager)?.setPrimaryClip(ClipData.newPlainText(s.d(byteArrayOf(), ""), value))
}

/**
 * 高亮文字加点击
 *
 * @param replaceTargetResId 含一个占位符的文案资源，占位符由 clickContent 填充
 * @param lightColorResId 高亮文字的颜色资源
 * @param clickContent 需要高亮并可点击的文字
 * @param onTextClick 点击高亮文字时的回调
 */
fun TextView.highTextWithClickable(
    @StringRes replaceTargetResId: Int,
    @ColorRes lightColorResId: Int,
    clickContent: String,
    onTextClick: () -> Unit
) {
    // A movement method must be set for the TextView to route touches to the clickable span;
    // without it the span is drawn but taps are not delivered.
    movementMethod = ClickLinkMovementMethod.getInstance()

    // The resource string's placeholder is filled with clickContent.
    val targetStr =
        context.getString(replaceTargetResId, clickContent)

    val spanStr = SpannableString(targetStr)

    // indexOf finds the first occurrence. For example, a template of Read %1$s with clickContent
    // terms gives Read terms, a start of 5 and an end of 10. If the same word also appears earlier
    // in the template, that earlier copy is highlighted. An empty clickContent gives 0 and a
    // zero-length span.
    val onlyReadLabelIndexStart =
        targetStr.indexOf(clickContent)

    // When clickContent is not found, -1 skips the span and the plain formatted text is still
    // shown.
    if (onlyReadLabelIndexStart >= 0) {
        spanStr.setSpan(
            object : UnifiedClickableSpan() {

                // The tap is forwarded to onTextClick through the parent's onSafelyClick hook.
                override fun onSafelyClick(widget: View) {
                    onTextClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The parent runs first so that the color and underline set below replace
                    // whatever it applied; reversing the order would lose them.
                    super.updateDrawState(ds)

                    ds.color =
                        color(lightColorResId)

                    // Underline is turned off, so only the color marks the clickable text.
                    ds.isUnderlineText = false
                }
            },
            onlyReadLabelIndexStart,
            onlyReadLabelIndexStart + clickContent.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // The text is set last, after the span is attached, so the view shows the styled version.
    text = spanStr
}
