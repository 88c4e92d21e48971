package com.common.support.majlis.ui.chat.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The `viewModels` Kotlin property delegate gets the activity-scoped
 * [ViewModelProvider.Factory] by default.
 */
class ChatDetailSingleDefaultFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
