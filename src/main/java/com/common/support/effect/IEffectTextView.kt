/*
 * Declares removing all effects, with and without a following redraw.
 */
package com.common.support.effect

interface IEffectTextView {

    /**
     * 去除所有效果
     */
    fun removeAllEffect()

    /**
     * 去除所有效果
     */
    fun removeAllEffectThenNotify()
}
