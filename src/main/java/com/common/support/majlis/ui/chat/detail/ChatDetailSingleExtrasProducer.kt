/*
 * Supplies the CreationExtras used to build a view model, preferring the caller's producer and
 * falling back to the activity's defaults when it is null.
 */
package com.common.support.majlis.ui.chat.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ChatDetailSingleExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
