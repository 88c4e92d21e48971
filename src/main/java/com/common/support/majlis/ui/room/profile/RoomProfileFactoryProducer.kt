/*
 * Returns the host activity's default ViewModel factory on each call; the fragment must be
 * attached when invoked.
 */
package com.common.support.majlis.ui.room.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class RoomProfileFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
