/*
 * Singleton (View) -> Unit whose invoke does nothing with the view.
 */
package com.common.support.majlis.ui.utils

import android.view.View

internal object ViewCheckAction : (View) -> Unit {
    override fun invoke(value: View) {
    }
}
