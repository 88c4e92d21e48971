/*
 * Shows one hall list entry as a room card. bindData reads the room from a HallDataEntity and
 * makes the card open that room on click. It then stops early when the finger guide asks for a
 * refresh. Otherwise it fills the image, type icon, flag, label, title, online count, medals and
 * one top label. Many helpers set their views back to gone when the data has no value, because a
 * RecyclerView reuses one RoomView for many rooms.
 */
package com.common.support.majlis.ui.hall.partition.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisHallListItemRoomBinding
import com.common.support.majlis.ui.hall.config.HallFingerGuideStatus
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setDrawableStart
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

/**
 * room item
 */
class RoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as parent adds the inflated layout's views to this ConstraintLayout, so the
     * binding's root is this view.
     */
    private val binding = MajlisHallListItemRoomBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.majlis_ic_hall_roomimage_bg)
    }

    fun bindData(
        entity: HallDataEntity?, callback: HallPartitionCallback, position: Int
    ): Unit = with(binding) {
        // A null entity or a null roomList returns before anything is set, so the card keeps the
        // click listener and content of the room it showed before.
        val roomData = entity?.roomList ?: return
        root.unifiedClick {
            callback.openRoom(roomData.roomId)
        }
        // On the chat page with status REFRESH this returns true. Then only the click and the
        // finger guide are updated, and all content helpers below are skipped.
        if (dealWithFingerGuide(
                this, callback, entity
            )
        ) return
        showRoomImage(this, roomData)
        showRoomTypeIcon(this, roomData)
        showNationalFlag(this, roomData)
        showRoomLabel(this, roomData)
        showRoomTitle(this, roomData)
        showRoomOnlineMemberCount(this, roomData)
        showMedal(this, roomData)
        showTopLabel(this, roomData)
    }

    /**
     * 官方标签、活动标签、等级前三名标签 三选一
     */
    private fun resetTopLabel(binding: MajlisHallListItemRoomBinding) {
        // showTopLabel stops at the first label that applies, so all three are hidden first and at
        // most one becomes visible again.
        binding.ivOfficial.visibility = View.GONE
        binding.includeActivityTag.root.visibility = View.GONE
        binding.ivRankTop.visibility = View.GONE
    }

    private fun showTopLabel(binding: MajlisHallListItemRoomBinding, data: HallRoomModel) {
        // The priority is official icon, then activity tag, then member-group rank. For example,
        // an official room with activityTagType 2 shows only the official icon.
        resetTopLabel(binding)
        if (showOfficialRoomIcon(binding, data)) return
        if (showActivityTag(binding, data)) return
        showRoomMemberGroupRankIcon(binding, data)
    }

    /**
     * @return 活动标签是否显示
     */
    private fun showActivityTag(
        binding: MajlisHallListItemRoomBinding, data: HallRoomModel
    ): Boolean {
        // Only types 1, 2 and 3 pick a background and show the tag. Any other value, such as 0,
        // hides it.
        when (data.activityTagType) {
            1 //featured
            -> {
                binding.includeActivityTag.let {
                    it.viewBg.setBackgroundResource(R.drawable.majlis_ic_room_tag_featured)
                    it.root.visible()
                }
            }

            2 //hot
            -> {
                binding.includeActivityTag.let {
                    it.viewBg.setBackgroundResource(R.drawable.majlis_ic_room_tag_hot)
                    it.root.visible()
                }
            }

            3
            -> {
                binding.includeActivityTag.let {
                    it.viewBg.setBackgroundResource(R.drawable.majlis_ic_room_tag_activity)
                    it.root.visible()
                }
            }

            else -> {
                binding.includeActivityTag.root.gone()
            }
        }
        // The result is read from the tag's visibility, so it is true exactly when one of the
        // three known types matched.
        return binding.includeActivityTag.root.visibility == View.VISIBLE
    }

    /**
     * @return 等级前三名标签是否显示
     */
    private fun showRoomMemberGroupRankIcon(
        binding: MajlisHallListItemRoomBinding, data: HallRoomModel
    ): Boolean {
        // Only ranks 1 to 3 get an icon. A rank of 0 or 4 hides the icon and returns false.
        if (data.memberGroupRank > 3 || data.memberGroupRank < 1) {
            binding.ivRankTop.gone()
            return false
        }
        binding.ivRankTop.visible()
        binding.ivRankTop.setImageResource(
            when (data.memberGroupRank) {
                1 -> R.drawable.majlis_ic_room_member_group_top1
                2 -> R.drawable.majlis_ic_room_member_group_top2
                3 -> R.drawable.majlis_ic_room_member_group_top3
                else -> 0
            }
        )
        return true
    }

    private fun showRoomOnlineMemberCount(
        binding: MajlisHallListItemRoomBinding, data: HallRoomModel
    ) {
        // 9999 shows as "9999". Counts of 10000 or more show the text from s.d instead of the
        // digits.
        binding.tvOnlineCount.text = if (data.onlineCount > 9999) s.d(byteArrayOf(), "") else data.onlineCount.toString()
        binding.ivAudioAnim.setAnimation(s.d(byteArrayOf(), ""))
    }

    private fun showRoomTitle(binding: MajlisHallListItemRoomBinding, data: HallRoomModel) {
        binding.tvTitle.text = data.name
    }

    private fun showRoomLabel(binding: MajlisHallListItemRoomBinding, data: HallRoomModel) {
        // Join wins over follow. A room that has both flags set shows the join text and icon.
        val showTag = data.hasJoin || data.hasFollow
        binding.tvLabel.visibility = if (showTag) View.VISIBLE else View.GONE
        if (data.hasJoin) {
            binding.tvLabel.setText(R.string.majlis_400012)
            binding.tvLabel.setDrawableStart(R.drawable.majlis_ic_room_label_join)
        } else if (data.hasFollow) {
            binding.tvLabel.setText(R.string.majlis_400010)
            binding.tvLabel.setDrawableStart(R.drawable.majlis_ic_room_label_follow)
        }
    }

    private fun showNationalFlag(binding: MajlisHallListItemRoomBinding, data: HallRoomModel) {
        // The flag view is made visible for every room, whatever countryId holds.
        binding.ivCountry.visibility = View.VISIBLE
        ImageUtil.setImage(
            binding.ivCountry,
            CountryInfoUtil.getNationalFlag(data.countryId),
            target = false
        )
    }

    private fun showRoomTypeIcon(binding: MajlisHallListItemRoomBinding, data: HallRoomModel) {
        val typeRes = ImageUtil.getRoomTypeRes(data.type)
        // A result of 0 or less means there is no icon for this type, so the view is hidden.
        if (typeRes > 0) {
            binding.ivType.visibility = View.VISIBLE
            binding.ivType.setImageResource(typeRes)
        } else binding.ivType.visibility = View.GONE
    }

    private fun showOfficialRoomIcon(
        binding: MajlisHallListItemRoomBinding, data: HallRoomModel
    ): Boolean {
        // Returning isOfficial lets showTopLabel skip the activity tag and rank icon for official
        // rooms.
        binding.ivOfficial.visibility = if (data.isOfficial) {
            View.VISIBLE
        } else View.GONE
        return data.isOfficial
    }

    private fun showRoomImage(binding: MajlisHallListItemRoomBinding, data: HallRoomModel) {
        ImageUtil.setRoomAvatar(binding.ivImage, data.imageUrl)
    }

    private fun showMedal(binding: MajlisHallListItemRoomBinding, data: HallRoomModel) {
        // init runs on every bind, before this room's medals are added.
        binding.llMark.init()
        // Each worn medal is turned into a UserInfoMedalWearModel with its seat, icon and rank. An
        // empty roomWearMedal passes an empty list.
        binding.llMark.addMedalView(data.roomWearMedal.map {
            UserInfoMedalWearModel(
                it.seat, it.icon, it.rank
            )
        }, 0.625f, 0.65384614f, 1.getDP())
    }

    /**
     * 输出是否要刷新
     */
    private fun dealWithFingerGuide(
        vb: MajlisHallListItemRoomBinding, callback: HallPartitionCallback, data: HallDataEntity
    ): Boolean {
        // Pages other than CHAT return false and leave both ivGuideFinger and fingerGuideStatus
        // untouched.
        if (callback.hallPageType() != HallPageType.CHAT) {
            return false
        }
        // When the finger is not wanted, the status is set to HIDDEN. This makes the check below
        // false, so the card is drawn in full.
        if (data.showGuideFinger) vb.ivGuideFinger.visible()
        else {
            data.fingerGuideStatus = HallFingerGuideStatus.HIDDEN
            vb.ivGuideFinger.gone()
        }
        // The result is true only when the finger is shown and the entity's status is still
        // REFRESH.
        return data.fingerGuideStatus == HallFingerGuideStatus.REFRESH
    }
}
