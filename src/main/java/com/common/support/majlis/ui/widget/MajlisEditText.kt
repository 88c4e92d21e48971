/*
 * Configures an AppCompatEditText with a shared default typeface and no font padding, and on API
 * 26+ turns off text classification. Exceptions thrown by the superclass while dragging or drawing
 * are caught, so they do not propagate out of the view.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.DragEvent
import android.view.textclassifier.TextClassifier

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat

import com.common.support.effect.EffectInit
import com.common.support.effect.utils.logEForEffect
import com.common.support.majlis.ui.R

open class MajlisEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    private val logTag = ""
    init {
        includeFontPadding = false
        //字体兼容问题
        setDefaultTypeface()
        //关闭文本分类
        if (Build.VERSION.SDK_INT >= 26) {
            // TextClassifier.NO_OP returns no classification results for selected text.
            setTextClassifier(TextClassifier.NO_OP)
        }
    }

    /**
     * Loads R.font.default_font only when its resource value resolves to a string path; otherwise
     * the font is null. Any exception thrown during loading is logged and also gives a null font.
     */
    private fun setDefaultTypeface() {
        val font: Typeface? =
                try {
                    val fontId = R.font.default_font
                    //判断版本是否支持
                    val value = TypedValue()
                    resources.getValue(fontId, value, true)
                    if (value.string != null) {
                        ResourcesCompat.getFont(context, fontId)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    logEForEffect(logTag, e)
                    null
                }
        // The shared typeface is filled only while it is still null, so the first non-null font
        // loaded by any instance is kept and reused by all later ones.
        if (EffectInit.sDefaultTypeface == null) EffectInit.sDefaultTypeface = font
        EffectInit.sDefaultTypeface?.run { typeface = this }
    }

    override fun onDragEvent(event: DragEvent?): Boolean {
        return try {
            super.onDragEvent(event)
        } catch (e: java.lang.IndexOutOfBoundsException) {
            true
        }
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
