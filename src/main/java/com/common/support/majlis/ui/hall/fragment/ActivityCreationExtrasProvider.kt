/*
 * Yields ViewModel creation extras: the given producer's result, or else the host activity's
 * default extras.
 */
package com.common.support.majlis.ui.hall.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws while the fragment is detached, so this must run only after
     * attachment.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
