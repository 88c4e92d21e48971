/*
 * Returns the activity's own ViewModelStore, so view models kept there are scoped to that
 * activity.
 */
package com.common.support.majlis.ui.chat.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ChatDetailSingleStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
