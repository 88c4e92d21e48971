/*
 * Supplies the diamond bitmap sized from getDP(14) for message text, using the adapter's activity
 * and ignoring the context passed in.
 */
package com.common.support.majlis.ui.chat.adapter

import android.content.Context
import android.graphics.Bitmap
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.utils.getDP

internal class TextContentBitmapProvider(private val adapter: SingleMessageAdapter) : (Context) -> Bitmap {
    override fun invoke(it: Context): Bitmap {
        return ImageUtil.getDiamondBitmap(adapter.activity, getDP(14))
    }

}
