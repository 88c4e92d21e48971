package com.common.support.majlis.ui.ranking

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given extras, falling back to the host activity's default CreationExtras.
 */
class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = (extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras)
}
