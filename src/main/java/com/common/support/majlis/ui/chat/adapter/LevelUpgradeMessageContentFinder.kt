/*
 * Each time it is invoked, looks up the message content TextView inside the given FrameLayout,
 * returning it as a zero-argument function.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.FrameLayout
import android.widget.TextView

import com.common.support.majlis.ui.R

internal class LevelUpgradeMessageContentFinder(private val flMessageContent: FrameLayout) :
    () -> TextView {
    override operator fun invoke(): TextView {
        return flMessageContent.findViewById(R.id.tv_message_content)
    }

}
