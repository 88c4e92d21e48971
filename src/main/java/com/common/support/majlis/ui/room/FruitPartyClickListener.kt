/*
 * Click handler for an image view that opens the web activity at the URL carried by the given
 * fruit party model; the clicked view itself is not read.
 */
package com.common.support.majlis.ui.room

import android.app.Activity
import android.widget.ImageView

import com.common.support.majlis.core.data.request.FruitPartyModel
import com.common.support.majlis.ui.web.MajlisWebActivity

/**
 * onFruitPartyClick
 */
internal class FruitPartyClickListener(
    private val activity: Activity,
    private val data: FruitPartyModel,
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        MajlisWebActivity.Builder(activity, data.url).start()
    }
}
