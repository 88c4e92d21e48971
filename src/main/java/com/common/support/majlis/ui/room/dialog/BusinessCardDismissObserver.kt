/*
 * When the observed lifecycle is destroyed, clears BusinessCardDialog.isOpening and then removes
 * itself, so it runs once per registration.
 */
package com.common.support.majlis.ui.room.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class BusinessCardDismissObserver() : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        BusinessCardDialog.isOpening.set(false)
        owner.lifecycle.removeObserver(this)
    }

}
