/*
 * Shows a lucky-number game result in room chat on top of UserMsgViewGroup, which draws the sender
 * part through showUserData. showData loads the operating user's bubble as the background and
 * picks a range icon from the range type. It then rebuilds a row of digit images, one ImageView
 * per decimal digit of the number, each sized 19x24dp.
 */
package com.common.support.majlis.ui.room.msg.view

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.common.support.majlis.core.data.notification.LuckyNumberMsgModel
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgLuckyNumberBinding
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.utils.DP

class LuckyNumberMsgViewGroup(activity: AppCompatActivity) :
    UserMsgViewGroup<MajlisRecyclerItemRoomMsgLuckyNumberBinding>(activity) {

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgLuckyNumberBinding {
        // Inflated without a parent, so the root's XML layout params are not applied here.
        return MajlisRecyclerItemRoomMsgLuckyNumberBinding.inflate(inflater)
    }

    fun showData(data: LuckyNumberMsgModel) {
        showUserData(data)

        MajlisBubbleUtil.loadRoomBubble(contentBinding.viewBg, data.luckyNumberModel.operateUser.bubbleInfo)

        // A range type outside the three cases maps to 0, which setImageResource treats as no
        // image, so the icon is cleared.
        contentBinding.ivIcon.setImageResource(
            when (data.luckyNumberModel.rangeType) {
                // 0...9
                LuckyNumberRangeType.RANGE_0_9 -> R.drawable.majlis_ic_room_game_lucky_number_9

                // 0...99
                LuckyNumberRangeType.RANGE_0_99 -> R.drawable.majlis_ic_room_game_lucky_number_99

                // 0...999
                LuckyNumberRangeType.RANGE_0_999 -> R.drawable.majlis_ic_room_game_lucky_number_999

                else -> 0
            }
        )

        // Clears the digits from any earlier bind so that reusing this view does not append to the
        // old number.
        contentBinding.llNumber.removeAllViews()
        // For example, 507 becomes "507" and adds three images for 5, 0 and 7, left to right; a
        // '-' sign would fall to the else branch and get no image.
        data.luckyNumberModel.number.toString().toCharArray().forEach {
            // The width and height arguments give every digit a fixed 19x24dp size.
            contentBinding.llNumber.addView(
                ImageView(context).apply {
                    setImageResource(
                        when (it) {
                            '0' -> R.drawable.majlis_ic_recreation_lucky_number_number_0
                            '1' -> R.drawable.majlis_ic_recreation_lucky_number_number_1
                            '2' -> R.drawable.majlis_ic_recreation_lucky_number_number_2
                            '3' -> R.drawable.majlis_ic_recreation_lucky_number_number_3
                            '4' -> R.drawable.majlis_ic_recreation_lucky_number_number_4
                            '5' -> R.drawable.majlis_ic_recreation_lucky_number_number_5
                            '6' -> R.drawable.majlis_ic_recreation_lucky_number_number_6
                            '7' -> R.drawable.majlis_ic_recreation_lucky_number_number_7
                            '8' -> R.drawable.majlis_ic_recreation_lucky_number_number_8
                            '9' -> R.drawable.majlis_ic_recreation_lucky_number_number_9
                            else -> 0
                        }
                    )
                },
                19.DP,
                24.DP
            )
        }
    }
}
