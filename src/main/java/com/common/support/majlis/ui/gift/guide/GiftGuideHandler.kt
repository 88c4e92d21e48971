/*
 * Shows the gift guide dialog and stores a persistent flag in MMKV so that hasShownGuide can
 * report it later. The showing field is set just before the dialog opens and cleared by its
 * dismiss listener.
 */
package com.common.support.majlis.ui.gift.guide

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.ui.utils.MMKVManager

import ijiami_majlis.s.s.s

object GiftGuideHandler {

    private val KEY_GIFT = s.d(byteArrayOf(), "")
    fun handleGuide(activity: FragmentActivity, giftView: View, userView: View, sendView: View) {
        showing = true
        // The flag is saved before the dialog appears, so the guide counts as shown even if it is
        // closed early.
        setGuideShown()
        val giftGuideDialog = GiftGuideDialog(giftView, userView, sendView)
        giftGuideDialog.setDismissListener {
            showing = false
        }
        giftGuideDialog.show(activity)
    }

    fun hasShownGuide(): Boolean {
        return MMKVManager.get().get(KEY_GIFT, false)
    }

    fun setGuideShown() {
        MMKVManager.get().save(KEY_GIFT, true)
    }

    private var showing = false
}
