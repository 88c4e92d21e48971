/*
 * Diffs two gift lists and sends the resulting inserts, removals, moves and changes to the
 * adapter, with move detection turned on. Two rows count as the same item when their models are
 * equal, and as unchanged in content when both giftId and select match.
 */
package com.common.support.majlis.ui.user.widget

import androidx.recyclerview.widget.DiffUtil
import com.common.support.majlis.core.data.request.GiftWallModel

fun UserInfoGiftAdapter.dispatch(oldData: List<GiftWallModel>, newData: List<GiftWallModel>) {
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldData.size

        override fun getNewListSize(): Int = newData.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition] == newData[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition].giftId == newData[newItemPosition].giftId &&
                oldData[oldItemPosition].select == newData[newItemPosition].select
        }

    }, true).dispatchUpdatesTo(this)
}
