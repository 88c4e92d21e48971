/*
 * Extension functions that strip item animation from a RecyclerView and restyle EffectTextView
 * buttons. Each `...Status(Boolean)` function only dispatches to one of two style setters. Each
 * setter may set the `isSelected`/`isEnabled` flags, then applies a text color and a stroke color
 * with the shared `majlis_effect_stroke_size` width. The non-`NonCustomized` setters also call
 * `setShadow`. The `NonCustomized` setters use dialog colors and never call `setShadow`, so
 * switching to one does not change any shadow an earlier setter applied.
 */
package com.common.support.majlis.ui.utils.ext

import androidx.recyclerview.widget.RecyclerView

import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.DP

/**
 * The durations are zeroed on the current animator before it is detached. After `itemAnimator` is
 * set to null, later adapter changes on this list run with no item animator until a new one is
 * assigned.
 */
fun RecyclerView.disableAllAnimation(){
    itemAnimator?.apply {
        removeDuration = 0
        moveDuration = 0
        changeDuration = 0
        addDuration = 0

    }
    itemAnimator = null
}

/**
 * The false branch reuses the common unselected style. A deselected buy button therefore looks the
 * same as any other unselected common button.
 */
fun EffectTextView.setBuyBtnSelectedStatus(enabled: Boolean){
    if (enabled) {
        setBuyBtnSelected()
    } else {
        setCommonBtnUnSelected()
    }
}

/**
 * Toggles both `isSelected` and `isEnabled`, whereas `setCommonBtnSelectedStatus` below changes
 * only `isSelected` and leaves `isEnabled` as it was.
 */
fun EffectTextView.setCommonBtnEnabledStatus(enabled: Boolean) {
    if (enabled) {
        setCommonBtnEnabled()
    } else {
        setCommonBtnDisabled()
    }
}

fun EffectTextView.setCommonBtnEnabledStatusNonCustomized(enabled: Boolean) {
    if (enabled) {
        setCommonBtnEnabledNonCustomized()
    } else {
        setCommonBtnDisabledNonCustomized()
    }
}

fun EffectTextView.setCommonBtnSelectedStatus(selected: Boolean) {
    if (selected) {
        setCommonBtnSelected()
    } else {
        setCommonBtnUnSelected()
    }
}

fun EffectTextView.setCommonBtnSelectedStatusNonCustomized(selected: Boolean) {
    if (selected) {
        setCommonBtnSelectedNonCustomized()
    } else {
        setCommonBtnUnSelectedNonCustomized()
    }
}

/**
 * Applies the same colors and shadow as `setCommonBtnBuyWithMoney`; the only difference is that
 * this one also sets `isSelected`.
 */
fun EffectTextView.setBuyBtnSelected() {
    isSelected = true
    setTextColor(color(R.color.majlis_FC94))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC95), dimenFloat(R.dimen.majlis_effect_stroke_size))
    setShadow(0f, 1f.DP, color(R.color.majlis_FC145), 0.01f.DP)
}

/**
 * Uses exactly the colors and shadow of `setCommonBtnSelected`. It differs from it only by also
 * setting `isEnabled`.
 */
fun EffectTextView.setCommonBtnEnabled() {
    isSelected = true
    isEnabled = true

    setTextColor(color(R.color.majlis_FC88))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC89), dimenFloat(R.dimen.majlis_effect_stroke_size))
    setShadow(0f, 1f.DP, color(R.color.majlis_FC142), 0.01f.DP)
}

/**
 * Unlike `setCommonBtnEnabled`, sets no shadow, so only text and stroke colors change.
 */
fun EffectTextView.setCommonBtnEnabledNonCustomized() {
    isSelected = true
    isEnabled = true

    setTextColor(color(R.color.majlis_common_dialog_positive_text_non_customized))
    setStrokeByDrawThenNotify(color(R.color.majlis_common_dialog_positive_stroke_non_customized), dimenFloat(R.dimen.majlis_effect_stroke_size))
}

/**
 * Clears both flags, while its visual twin `setCommonBtnUnSelected` clears only `isSelected`.
 */
fun EffectTextView.setCommonBtnDisabled() {
    isSelected = false
    isEnabled = false
    setTextColor(color(R.color.majlis_FC92))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC93), dimenFloat(R.dimen.majlis_effect_stroke_size))
    setShadow(0f, 1f.DP, color(R.color.majlis_FC144), 0.01f.DP)
}

fun EffectTextView.setCommonBtnDisabledNonCustomized() {
    isSelected = false
    isEnabled = false
    setTextColor(color(R.color.majlis_common_dialog_disable_text_non_customized))
    setStrokeByDrawThenNotify(color(R.color.majlis_common_dialog_disable_stroke_non_customized), dimenFloat(R.dimen.majlis_effect_stroke_size))
}

fun EffectTextView.setCommonBtnSelected() {
    isSelected = true
    setTextColor(color(R.color.majlis_FC88))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC89), dimenFloat(R.dimen.majlis_effect_stroke_size))
    setShadow(0f, 1f.DP, color(R.color.majlis_FC142), 0.01f.DP)
}

fun EffectTextView.setCommonBtnSelectedNonCustomized() {
    isSelected = true
    setTextColor(color(R.color.majlis_common_dialog_positive_text_non_customized))
    setStrokeByDrawThenNotify(color(R.color.majlis_common_dialog_positive_stroke_non_customized), dimenFloat(R.dimen.majlis_effect_stroke_size))
}

fun EffectTextView.setCommonBtnUnSelected() {
    isSelected = false
    setTextColor(color(R.color.majlis_FC92))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC93), dimenFloat(R.dimen.majlis_effect_stroke_size))
    setShadow(0f, 1f.DP, color(R.color.majlis_FC144), 0.01f.DP)
}

fun EffectTextView.setCommonBtnUnSelectedNonCustomized() {
    isSelected = false
    setTextColor(color(R.color.majlis_common_dialog_disable_text_non_customized))
    setStrokeByDrawThenNotify(color(R.color.majlis_common_dialog_disable_stroke_non_customized), dimenFloat(R.dimen.majlis_effect_stroke_size))
}

/**
 * Forces `isEnabled` to true but leaves `isSelected` untouched, so a previously selected button
 * stays selected.
 */
fun EffectTextView.setCommonBtnNegatived() {
    isEnabled = true
    setTextColor(color(R.color.majlis_FC90))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC91), dimenFloat(R.dimen.majlis_effect_stroke_size))
    setShadow(0f, 1f.DP, color(R.color.majlis_FC143), 0.01f.DP)
}

fun EffectTextView.setCommonBtnNegativedNonCustomized() {
    isEnabled = true
    setTextColor(color(R.color.majlis_common_dialog_negative_text_non_customized))
    setStrokeByDrawThenNotify(color(R.color.majlis_common_dialog_negative_stroke_non_customized), dimenFloat(R.dimen.majlis_effect_stroke_size))
}

/**
 * Touches neither `isSelected` nor `isEnabled`; only the colors and shadow change.
 */
fun EffectTextView.setCommonBtnBuyWithMoney(){
    setTextColor(color(R.color.majlis_FC94))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC95), dimenFloat(R.dimen.majlis_effect_stroke_size))
    setShadow(0f, 1f.DP, color(R.color.majlis_FC145), 0.01f.DP)
}

/**
 * Same structure as `setCommonBtnBuyWithMoney`, with its own text, stroke and shadow color triple.
 */
fun EffectTextView.setCommonBtnBuyWithActivity(){
    setTextColor(color(R.color.majlis_FC100))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC101), dimenFloat(R.dimen.majlis_effect_stroke_size))
    setShadow(0f, 1f.DP, color(R.color.majlis_FC148), 0.01f.DP)
}

/**
 * `isWear` picks one of two color triples, e.g. false gives `FC96`/`FC97`/`FC146`. The stroke goes
 * through `setStrokeByDraw` with no width argument, unlike every other setter here.
 */
fun EffectTextView.setCommonBtnWearStyle(isWear: Boolean) {
    setTextColor(color(if (!isWear) R.color.majlis_FC96 else R.color.majlis_FC98))
    setStrokeByDraw( color(if (isWear) R.color.majlis_FC99 else R.color.majlis_FC97))
    setShadow(0f, 1f.DP, color(if (isWear) R.color.majlis_FC147 else R.color.majlis_FC146), 0.01f.DP)
}
