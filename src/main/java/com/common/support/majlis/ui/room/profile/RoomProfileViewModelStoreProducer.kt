/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are scoped to the
 * activity, not the fragment.
 */
package com.common.support.majlis.ui.room.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class RoomProfileViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
