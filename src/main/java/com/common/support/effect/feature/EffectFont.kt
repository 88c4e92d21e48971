/*
 * Declares a switch that removes the font's blank space above and below the text.
 */
package com.common.support.effect.feature

interface EffectFont {

    /**
     * 开启这个可去除上下留白
     */
    fun enableRemoveVerticalBlankSpace(enabled: Boolean)

}
