/*
 * Supplies ViewModel creation extras, preferring the producer passed in and falling back to the
 * host activity's default extras when that producer is null.
 */
package com.common.support.majlis.ui.room.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class RoomProfileExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws if the fragment is not attached, so this must run only while it is.
     */
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
