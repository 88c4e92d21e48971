/*
 * Custom ConstraintLayout that inflates the room report layout into itself and fills it from a
 * ReportModel when init is called.
 */
package com.common.support.majlis.ui.room.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisDialogReportContentRoomBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.utils.string

class ReportRoomDialogContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent adds the layout's views as its children, and lazy defers
     * that until first access.
     */
    private val binding: MajlisDialogReportContentRoomBinding by lazy {
        MajlisDialogReportContentRoomBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        // Inflate the layout right away
        binding
    }

    fun init(data: ReportModel) {
        with(binding) {
            ImageUtil.setRoomAvatar(ivRoomAvatar, data.image)
            tvRoomName.text = data.name

            // An empty announcement shows the localized placeholder text instead of a blank field.
            tvAnnouncement.text = data.announcement.ifEmpty {
                string(R.string.majlis_room_announcement_empty)
            }


            tvClubName.text = data.clubName
        }
    }
}
