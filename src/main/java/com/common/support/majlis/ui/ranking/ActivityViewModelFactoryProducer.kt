package com.common.support.majlis.ui.ranking

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Resolves the host activity's default ViewModel factory for the fragment.
 */
class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
