/*
 * Looks up the image placeholder ImageView inside the given FrameLayout each time it is invoked,
 * as a zero-argument function.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.FrameLayout
import android.widget.ImageView

import com.common.support.majlis.ui.R

internal class LevelUpgradeImagePlaceholderFinder(private val flMessageContent: FrameLayout) :
    () -> ImageView {
    override operator fun invoke(): ImageView {
        return flMessageContent.findViewById(R.id.iv_message_image_placeholder)
    }

}
