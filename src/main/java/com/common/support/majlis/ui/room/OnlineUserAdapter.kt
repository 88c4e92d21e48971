/*
 * Adapter that shows room users in a RecyclerView from its own list, with each row's avatar,
 * frame, muted marker, VIP icon and contribution ranking. Callers change the list through setData,
 * addData and removeData, and each of these triggers a full refresh. Tapping an avatar opens the
 * business card dialog for that user's id.
 */
package com.common.support.majlis.ui.room

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.ListItemRoomOnlineUserBinding
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class OnlineUserAdapter(private val activity: AppCompatActivity) :
    RecyclerView.Adapter<OnlineUserAdapter.ViewHolder>() {

    private val dataList = mutableListOf<RoomUserBean>()

    /**
     * Copies the given elements, so later changes to the caller's list do not change the rows.
     */
    fun setData(newDataList: List<RoomUserBean>) {
        dataList.clear()
        dataList.addAll(newDataList)
        notifyDataSetChanged()
    }

    fun addData(entity: RoomUserBean) {
        dataList.add(entity)
        notifyDataSetChanged()
    }

    /**
     * Removes the first element equal to entity; if none matches, the list is unchanged but the
     * rows still refresh.
     */
    fun removeData(entity: RoomUserBean) {
        dataList.remove(entity)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemRoomOnlineUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.itemBinding.run {
            // 头像
            ImageUtil.setUserAvatar(ivAvatar, item.avatarUrl, placeholderId = R.drawable.majlis_ic_user_avatar_room)
            // 头像框
            ImageUtil.showUserAvatarFrameIfHad(ivAvatar, ivAvatarFrame, item.avatarFrameInfo)


            // The muted marker is set from isForbidden on every bind, so a recycled row never
            // keeps the previous user's state.
            ivRoomVoice.isVisible = item.isForbidden

            ivAvatar.unifiedClick {
                BusinessCardDialog.buildAndShow(activity, item.id)
            }

            val containerRank = layoutRank
            containerRank.init()
            containerRank.addContributeRankingView(
                item.dailyContributeRanking,
                item.weeklyContributeRanking,
                (7 / 13f),
                0.5277778f
            )

            // Both branches set the VIP view: a level of 0 or less clears and hides it, so a
            // recycled row does not show the last user's icon.
            if (item.vipLevel > 0) {
                ivVip.visible()
                VipUtils.showVipIcon(ivVip, level = item.vipLevel)
            } else {
                ivVip.clear()
                ivVip.gone()
            }

            containerRank.init()
            containerRank.addContributeRankingView(item.dailyContributeRanking, item.weeklyContributeRanking, 0.5176923f, 0.5277778f)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Holds the row binding so onBindViewHolder can reach the row's views without looking them up.
     */
    class ViewHolder(val itemBinding: ListItemRoomOnlineUserBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
