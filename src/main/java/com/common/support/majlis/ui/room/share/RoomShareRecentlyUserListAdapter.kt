/*
 * Shows a paged list of recent users with avatar, frame, VIP badge, name and a check mark, and
 * lets a tap toggle each user's selection. Paging diffs rows with RoomShareUserListDiffCallback.
 * Selection is stored on the item objects themselves, so the snapshot of loaded items is what
 * shareLimit inspects. After each accepted toggle every row is rebound and the toggled item goes
 * to the invited callback.
 */
package com.common.support.majlis.ui.room.share

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.bean.RoomShareUserBean
import com.common.support.majlis.ui.databinding.MajlisDialogRoomShareUserListItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.dp
import com.common.support.utils.widget.gone

/**
 * invited receives the item after its selected flag has flipped. shareLimit gets every loaded
 * item, and returning true stops a new selection.
 */
class RoomShareRecentlyUserListAdapter(
    private val invited: (RoomShareUserBean) -> Unit,
    private val shareLimit: (List<RoomShareUserBean>) -> Boolean,
) : PagingDataAdapter<RoomShareUserBean, RoomShareRecentlyUserListAdapter.ViewHolder>(
    RoomShareUserListDiffCallback()
) {

    class ViewHolder(val binding: MajlisDialogRoomShareUserListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MajlisDialogRoomShareUserListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // getItem returns null for a placeholder, and then the row is left as it was bound
            // before.
            getItem(position)?.let { item ->
                ImageUtil.setUserAvatar(ivShareUserAvatar,item.avatar)
                ivAvatarFrame.setFrame(item.avatarFrameModel, 0, false, false)
                llMark.run {
                    init(3.dp)
                    addVipIconLevelView(item.vipLevel, 20f.dp)
                }
                tvShareUserName.text = item.name
                // The online indicator is hidden on every row of this list.
                tvShareUserOnline.gone()
                ivShareUserSelected.isSelected = item.selected
                root.unifiedClick(0L) {
                    // Selecting another user is blocked once the share limit is reached
                    if (!item.selected && shareLimit(snapshot().items)) return@unifiedClick
                    // The flag changes on the shared item object, so every row is rebound to
                    // redraw the check marks. Unselecting is never blocked.
                    item.selected = !item.selected
                    notifyDataSetChanged()
                    invited(item)
                }
            }
        }
    }
}
