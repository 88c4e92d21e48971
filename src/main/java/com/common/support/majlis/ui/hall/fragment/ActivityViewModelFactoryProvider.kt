/*
 * Lazily returns the host activity's default ViewModel factory for a fragment, and throws if the
 * fragment is detached.
 */
package com.common.support.majlis.ui.hall.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
