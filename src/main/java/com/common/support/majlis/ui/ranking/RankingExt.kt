/*
 * Shared helpers for ranking rows that style avatars, show medals, format points and pick icons
 * according to RankingType, plus the Bundle keys that carry the type and interval into
 * RankingContainerFragment.
 */
package com.common.support.majlis.ui.ranking

import androidx.annotation.DrawableRes
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.ranking.data.RankUIModel
import com.common.support.majlis.ui.room.RoomUserMarkLayout
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.utils.getDP
import com.google.android.material.imageview.ShapeableImageView
import ijiami_majlis.s.s.s

/**
 * Every avatar gets a 1dp stroke. Room types also switch to 4dp rounded corners and the room image
 * loader, while user types keep the view's existing shape.
 */
fun setAvatar(iv: ShapeableImageView, url: String, type: RankingType) {
    iv.strokeWidth = getDP(1f)
    if (type.isRoomType()) {
        iv.shapeAppearanceModel = iv.shapeAppearanceModel.toBuilder().setAllCornerSizes(getDP(4f)).build()
        ImageUtil.setRoomAvatar(iv, url)
    } else ImageUtil.setUserAvatar(iv, url)
}
fun RoomUserMarkLayout.showMedalView(medalList: List<UserInfoMedalWearModel>) {
    // An empty list adds nothing and leaves the layout as it was.
    if (medalList.isNotEmpty()) addMedalView(medalList, 0.625f, 0.65384614f, getDP(1))
}
/**
 * Recharge rankings show the model's preformatted string; every other type rounds the numeric
 * points.
 */
fun formatPoints(type: RankingType, data: RankUIModel): String =
    if(type == RankingType.USER_RECHARGE) data.pointsStr else NumberUtil.formatRound(data.points)

/**
 * The when covers every RankingType with no else, so a new type won't compile until it gets an
 * icon. The three gift rankings share the diamond icon.
 */
@DrawableRes
fun getSmallIconRes(type: RankingType): Int = when (type) {
    RankingType.ROOM_MEMBER -> R.drawable.majlis_ic_room_member_club_joined
    RankingType.ROOM_GIFT -> R.drawable.majlis_ic_wallet_diamond
    RankingType.USER_SEND_GIFT -> R.drawable.majlis_ic_wallet_diamond
    RankingType.USER_RECEIVE_GIFT -> R.drawable.majlis_ic_wallet_diamond
    RankingType.USER_RECHARGE -> R.drawable.majlis_ic_ranking_dollar
}
/**
 * Key for the RankingType argument, written by newInstance and read by the type property.
 */
val INTENT_KEY_RANKING_TYPE: String = s.d(byteArrayOf(), "")
/**
 * Key for the starting RankingTimeInterval argument.
 */
val INTENT_KEY_RANKING_TIME_INTERVAL: String = s.d(byteArrayOf(), "")
