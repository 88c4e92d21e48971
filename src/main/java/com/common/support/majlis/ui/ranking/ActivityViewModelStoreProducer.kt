package com.common.support.majlis.ui.ranking

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Looks up the host activity ViewModelStore for this fragment.
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
