/*
 * Shows the room row for a pass message. Tapping anywhere on the row opens data.model.url in
 * MajlisWebActivity and records a passport visit event through the core engine's tracker.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.data.notification.PassMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgPassBinding
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP

internal class PassMsgViewGroup(context: Context) : ConstraintLayout(context) {
    private val binding: MajlisRecyclerItemRoomMsgPassBinding

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = MajlisRecyclerItemRoomMsgPassBinding.inflate(LayoutInflater.from(context), this, true)
        // Done once at construction because it uses no message data.
        binding.ivArrow.rotationYRtlIf180Else0()
        // Uses the same insets as the other row views: 10dp at the start and 64dp at the end.
        setPaddingRelative(getDP(10), 0, getDP(64), 0)
    }

    fun showData(data: PassMsgModel) {
        binding.apply {
            // The handler is installed on every bind and captures this model's url; the clicked
            // view's own context starts the activity.
            root.unifiedClick {
                val context = it.context
                MajlisWebActivity.Builder(context, data.model.url).start()
                MajlisCoreEngine.trackEventEngine.trackPassportVisitEvent(3)
            }
        }
    }
}
