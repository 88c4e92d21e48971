/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there share the activity's
 * lifetime, not the fragment's.
 */
package com.common.support.majlis.ui.hall.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
