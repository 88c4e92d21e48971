/*
 * Text helpers for views and input. highlightKeywords colors one keyword match. The whitespace
 * checks and newline removal act on EditText content, and the InputFilter factories strip
 * characters as they are typed or pasted. textWithClickable makes a whole label one clickable
 * span.
 */
package com.common.support.utils

import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText

import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.widget.UnifiedClickableSpan
import com.common.support.majlis.uikit.span.ClickLinkMovementMethod

import java.util.regex.Pattern

fun CharSequence.highlightKeywords(keyword: String, highlightColor: Int): CharSequence {
    // LITERAL makes regex metacharacters match as plain text, so "a.b" matches only "a.b"; if
    // compiling fails, the original text is returned unchanged.
    val compile = try {
        Pattern.compile(keyword, Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.LITERAL)
    } catch (e: Exception) {
        return this
    }
    val matcher = compile.matcher(this)
    val spannableStringBuilder = SpannableStringBuilder(this)
    // Only the first match is colored. For "Cat cat" with keyword "cat", only the leading "Cat" is
    // highlighted, since matching ignores case.
    if (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(highlightColor),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return SpannedString(spannableStringBuilder)
}

/**
 * A null Editable counts as only whitespace, and so does an empty one.
 */
fun Editable?.isOnlyContainsWhiteSpace() = this == null || isOnlyContainsWhiteSpace(this.toString())

fun isOnlyContainsWhiteSpace(value: String) : Boolean {
    value.forEach {
        // Only space and '\n' pass, so a tab or '\r' makes the result false.
        if (!(it == ' ' || it == '\n')) {
            return false
        }
    }
    return true
}

fun getTextLengthFilter(maxLength: Int): InputFilter.LengthFilter {
    return object : InputFilter.LengthFilter(maxLength){}
}

fun EditText.filterBreakLine() {
    val text = this.text.toString()
    if (text.contains("\n")) {
        val index = selectionStart
        val length = text.length
        val text1 = text.replace("\n".toRegex(), "")
        // Moves the cursor back by the number of removed newlines. Example: "ab\ncd" with the
        // cursor at 5 gives "abcd" and offset 4. A negative offset leaves the selection unset.
        val offset = index - (length - text1.length)
        setText(text1)
        if (offset >= 0) {
            setSelection(if (offset > text1.length) text1.length else offset)
        }
    }
}

fun EffectTextView.textWithClickable(content: String, onclick: () -> Unit) {
    this.movementMethod = ClickLinkMovementMethod.getInstance()
    this.text = SpannableString(content).apply {
        // The span covers the whole content, so a tap anywhere on the text calls onclick through
        // onSafelyClick.
        setSpan(object : UnifiedClickableSpan() {
            override fun onSafelyClick(widget: View) {
                onclick()
            }

            // no link styling
            override fun updateDrawState(ds: TextPaint) {
            }

        }, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

//过滤换行符
fun getBreakLineFilter() : InputFilter {
    // Always returns a new String, so each insert is replaced by its newline-free copy and any
    // spans in the source are dropped.
    return InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
        return@InputFilter source.toString().replace("\n", "")
    }
}

//过滤空格
fun getSpaceCharFilter() : InputFilter {
    // Works like the newline filter but removes only ' ' characters; other whitespace is kept.
    return InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
        return@InputFilter source.toString().replace(" ", "")
    }
}
