/*
 * Inflates the level-upgrade system message item layout using the context of the given view.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater
import android.view.View

import com.common.support.majlis.ui.R

internal class LevelUpgradeItemInflater(private val view: View) : () -> View {

    override fun invoke(): View {
        // With a null root and no attachment, the returned view has no parent, so the caller must
        // add it somewhere itself.
        return LayoutInflater.from(view.context).inflate(
            R.layout.majlis_chat_message_receive_system_level_upgrade_item,
            null,
            false
        )
    }
}
