/*
 * Shows a room announcement as a full-width row. showData fills in the announcement text. For the
 * room owner it also shows an edit icon. Tapping the icon first runs the room-setting check for
 * the NOTICE type and passes in a callback. That callback publishes the event that opens the
 * announcement edit dialog. Non-owners get no edit icon, and an empty announcement stays blank for
 * them.
 */
package com.common.support.majlis.ui.room.msg.view

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.data.notification.AnnouncementMsgModel
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.RoomSettingIsModifiableType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgAnnouncementBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.utils.RoomUniversalBusinessUtils
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class AnnouncementMsgViewGroup(private val activity: AppCompatActivity) : ConstraintLayout(activity) {

    /**
     * Initializers run in the order they are written. So layout params are set first, then the
     * binding inflates and attaches itself to this view, then the padding is applied.
     */
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private val binding =
        MajlisRecyclerItemRoomMsgAnnouncementBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Relative padding puts 10dp at the start and 64dp at the end, and it swaps sides in
        // right-to-left layouts.
        setPaddingRelative(10.getDP(), 0, 64.getDP(), 0)
    }

    fun showData(
        roomEngine: RoomEngine,
        data: AnnouncementMsgModel
    ) {
        val binding = binding
        // Both branches set the icon's visibility, so calling showData again leaves no state from
        // an earlier owner check.
        if (roomEngine.childRoleEngine.isRoomOwner()) {
            binding.ivEdit.visible()
            binding.ivEdit.rotationYRtlIf180Else0()
            binding.ivEdit.unifiedClick {
                // The publish lambda goes to checkRoomSettingModified, and that method decides
                // whether the dialog event fires.
                RoomUniversalBusinessUtils.checkRoomSettingModified(
                    roomEngine,
                    activity,
                    RoomSettingIsModifiableType.NOTICE
                ) { NotificationPublisher.publishNotification(NotificationEvent.SHOW_ROOM_ANNOUNCEMENT_EDIT_DIALOG, Unit) }
            }
        } else {
            binding.ivEdit.gone()
        }
        // When the content is empty, the owner sees a hint string asking them to write an
        // announcement, and everyone else sees empty text.
        binding.tvContent.text = data.content.ifEmpty { if (roomEngine.childRoleEngine.isRoomOwner()) context.getString(R.string.majlis_room_settings_announcement_hint) else "" }

    }


}
