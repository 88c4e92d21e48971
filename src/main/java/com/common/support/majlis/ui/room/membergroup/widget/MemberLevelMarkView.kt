/*
 * Shows a member's level mark, which is an icon, an optional level number and a group name, in one
 * of two layouts chosen by room role. setData picks the layout, icon and level text. The name text
 * is set only through updateGroupName.
 */
package com.common.support.majlis.ui.room.membergroup.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisMemberLevelMarkViewBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.uikit.ScaleConstraintLayout
import com.common.support.utils.color
import com.common.support.utils.getDP

class MemberLevelMarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScaleConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MajlisMemberLevelMarkViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Owners get a fixed club icon and no level number. Every other role gets a level-based growth
     * icon and an outlined level number. For example, level 3 shows the icon from getGrowthIcon(3)
     * and the text "3".
     */
    fun setData(roleType: RoomRoleType, level: Int, groupName: String) {
        if (roleType == RoomRoleType.OWNER) {
            // The owner icon gets a fixed 25dp width, a zero bottom margin and a 7dp start margin
            // on the name, because the level number beside it is hidden.
            binding.ivIcon.layoutParams.width = getDP(25)
            (binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
            binding.ivIcon.setImageResource(R.drawable.majlis_ic_room_member_club_joined)
            (binding.tvName.layoutParams as ConstraintLayout.LayoutParams).marginStart = getDP(7)
            binding.tvLevel.visibility = View.GONE
        } else {
            binding.ivIcon.setImageResource(ImageUtil.getGrowthIcon(level))
            binding.tvLevel.text = level.toString()
            binding.tvLevel.setStrokeByDraw(
                ImageUtil.getContributeRankStrokeColor(
                    color(R.color.majlis_room_member_group_level_stroke)
                ), getDP(0.5F)
            )
        }
    }

    fun updateGroupName(groupName: String) {
        binding.tvName.text = groupName
    }
}
