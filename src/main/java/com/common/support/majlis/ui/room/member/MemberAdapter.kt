/*
 * Shows room members in a RecyclerView, binding each row's avatar, name, badge rows and role icon,
 * and sending avatar and role taps to the two callbacks given at construction. setData and addData
 * replace or extend the list and redraw every row. The three listener lambdas each find a member
 * by user id, then either remove that row or change its role and refresh only that position.
 * getDataList gives callers a copy, so the adapter's own list changes only through these paths.
 */
package com.common.support.majlis.ui.room.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.ui.databinding.ListItemRoomMemberBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP

class MemberAdapter(

    private val activity: FragmentActivity,

    private val roleEngine: RoleEngine,

    private val avatarClick: (FragmentActivity, RoomMemberUIModel) -> Unit,

    private val roleClick: (FragmentActivity, RoomMemberUIModel) -> Unit,

) : RecyclerView.Adapter<MemberAdapter.ViewHolder>() {

    /**
     * Shared by binding and the id-keyed listeners; indices here are adapter positions, so every
     * mutation must be paired with the matching notify call.
     */
    internal val dataList: ArrayList<RoomMemberUIModel> = arrayListOf()

    /**
     * Removing shifts later rows down by one, and notifying at the same index keeps RecyclerView
     * in step; an unknown id changes nothing.
     */
    internal val onRemoveMemberListener: (Long) -> Unit = {
        findDataWithIndex(it)?.first?.let { index ->
            dataList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * The model is changed in place, so only a rebind of that one row is needed.
     */
    internal val onUpgradeManagerListener: (Long) -> Unit = {
        findDataWithIndex(it)?.let { (index, model) ->
            model.role = RoomRoleType.MANAGER
            notifyItemChanged(index)
        }
    }

    internal val onCancelManagerListener: (Long) -> Unit = {
        findDataWithIndex(it)?.let { (index, model) ->
            model.role = RoomRoleType.MEMBER
            notifyItemChanged(index)
        }
    }

    /**
     * Linear scan that returns the first match with its index, or null; with duplicate ids only
     * the first row is affected, e.g. ids [7, 9, 9] and userId 9 give index 1.
     */
    private fun findDataWithIndex(userId: Long): Pair<Int, RoomMemberUIModel>? {
        dataList.forEachIndexed { index, data ->
            if (userId == data.userId) {
                return Pair(index, data)
            }
        }
        return null
    }

    fun setData(newDataList: List<RoomMemberUIModel>) {
        dataList.clear()
        dataList.addAll(newDataList)
        notifyDataSetChanged()
    }

    /**
     * Appends without a range notification, so every visible row is rebound.
     */
    fun addData(newDataList: List<RoomMemberUIModel>) {
        dataList.addAll(newDataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListItemRoomMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.apply {
            itemBinding.ivAvatarFrame.setFrame(data.avatarFrameInfo, withTimer = false)
            ImageUtil.setUserAvatar(itemBinding.ivAvatar, data.avatarUrl)
            // The lambda captures the model bound at this moment, so the callback receives the
            // member this row last showed.
            itemBinding.ivAvatar.unifiedClick {
                avatarClick(activity, data)
            }
            itemBinding.tvName.text = data.nickname

            itemBinding.llMarkTop.apply {
                init()
                addSexView(data.sex)
                addLevelView(data.level.toLong())
                addOfficialView(data.isOfficial)
            }
            itemBinding.llMarkBottom.apply {
                init()
                addMemberLevelView(data.role, data.memberLevel)
                addVipIconLevelView(data.vipLevel, getDP(20.0f))
                addPremiumIdView(data.uniqueIdLevelType, getDP(22), getDP(22))
                addMedalView(data.userMedal, 0.75f, 0.77f, getDP(1))
                // Hides the bottom row when none of the badge calls added a child view, so it
                // takes no space.
                visibility = if (childCount > 0) View.VISIBLE else View.GONE
            }

            itemBinding.ivRole.setImageResource(ImageUtil.getUserRoleTypeRes(data.role))
            itemBinding.ivRole.rotationYRtlIf180Else0()
            itemBinding.viewRole.unifiedClick {
                roleClick(activity, data)
            }
            itemBinding.ivGo.rotationYRtlIf180Else0()
            // Only the room owner can manage members other than themselves
            itemBinding.ivGo.visibility =
                if (
                    roleEngine.isRoomOwner()
                    && data.userId != MajlisConfig.userId
                )
                    View.VISIBLE
                else
                    View.GONE
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * Returns a copy, so callers cannot change the backing list without the adapter sending a
     * notification.
     */
    fun getDataList(): List<RoomMemberUIModel> = dataList.toList()

    class ViewHolder(val itemBinding: ListItemRoomMemberBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
