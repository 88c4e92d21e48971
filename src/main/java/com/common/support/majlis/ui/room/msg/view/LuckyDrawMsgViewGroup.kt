/*
 * Renders a chat-room message that announces a lucky draw result: a bubble background, the
 * participant count, an optional range label and an animated SVGA card for each of up to three
 * winners. showData fills the text views, then calls showUserView once per winner. Each call
 * builds a reel of ten names and avatars (nine randomly drawn participants, then the winner) on an
 * IO coroutine. Back on the UI thread, it feeds that reel into the animation's dynamic image and
 * text slots. The model's animFirstShow flag is shared across rebinds: the first full play clears
 * it, and later binds use only the winner's avatar and end on the last frame.
 */
package com.common.support.majlis.ui.room.msg.view

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.core.data.notification.LuckyDrawMsgModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.type.LuckyDrawRangeType
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.core.utils.MajlisLanguageUtils
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgLuckyDrawBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.color
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.NoDoubleClickListenerUtil
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import ijiami_majlis.s.s.s

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the activity so coroutines run in its lifecycleScope and the business card dialog can be
 * shown from it.
 */
class LuckyDrawMsgViewGroup(private val activity: AppCompatActivity) :
    UserMsgViewGroup<MajlisRecyclerItemRoomMsgLuckyDrawBinding>(activity) {

    companion object {
        /**
         * When the animation click listener receives this key, it publishes the send-gift event
         * for the winner.
         */
        private val SVGA_CLICK_KEY_GIFT = s.d(byteArrayOf(), "")
        /**
         * When the click listener receives this key, it opens the winner's business card.
         */
        private val SVGA_CLICK_KEY_AVATAR = s.d(byteArrayOf(), "")
    }

    /**
     * Binds one lucky draw message, with the common user header filled by showUserData before the
     * draw-specific views. Only winner counts of 1, 2 or 3 change the avatar views; any other
     * count leaves them as the previous bind set them.
     */
    fun showData(data: LuckyDrawMsgModel) {
        showUserData(data)
        val luckyDrawModel = data.luckyDrawModel
        contentBinding.apply {
            MajlisBubbleUtil.loadRoomBubble(viewBg, luckyDrawModel.operateUser.bubbleInfo)
            // Label and count are joined by a single space, so 12 participants shows as the label
            // followed by " 12".
            tvParticipant.text =
                context.getString(R.string.majlis_recreation_lucky_draw_msg_participants) + " " + luckyDrawModel.participantCount

            // Maps the range type to a string resource id, with 0 meaning no known range.
            when (data.luckyDrawModel.rangeType) {
                LuckyDrawRangeType.ALL_ON_MIC -> R.string.majlis_recreation_lucky_draw_users_on_mic
                LuckyDrawRangeType.MEMBERS_IN_ROOM -> R.string.majlis_recreation_lucky_draw_members_in_room
                LuckyDrawRangeType.ALL_IN_ROOM -> R.string.majlis_recreation_lucky_draw_all_users_in_room
                else -> 0
            }.let {
                // A 0 id hides the range line; otherwise the range name is formatted into the
                // range template string.
                if (it == 0) {
                    tvRange.gone()
                } else {
                    tvRange.visible()
                    tvRange.text = context.getString(
                        R.string.majlis_recreation_lucky_draw_msg_range,
                        context.getString(it)
                    )
                }
            }

            val winnerList = data.luckyDrawModel.winnerList
            // Shows how many winners there are, not their names; the names appear inside the
            // animations.
            tvWinner.text =
                context.getString(R.string.majlis_recreation_lucky_draw_msg_users) + " " + winnerList.size
            // The animation source is picked by layout direction, one for right-to-left and one
            // for left-to-right.
            val animUrl =
                if (isRtlLayout()) s.d(byteArrayOf(), "") else s.d(byteArrayOf(), "")
            // Each branch shows exactly as many avatar views as there are winners and hides the
            // rest, then binds winner N to view N in list order.
            when (winnerList.size) {
                1 -> {
                    ivUser1.visible()
                    ivUser2.gone()
                    ivUser3.gone()
                    showUserView(
                        ivUser1,
                        animUrl,
                        data,
                        winnerList[0],
                        data.animFirstShow
                    )
                }

                2 -> {
                    ivUser1.visible()
                    ivUser2.visible()
                    ivUser3.gone()
                    showUserView(
                        ivUser1, animUrl, data, winnerList[0], data.animFirstShow
                    )
                    showUserView(
                        ivUser2, animUrl, data, winnerList[1], data.animFirstShow
                    )
                }

                3 -> {
                    ivUser1.visible()
                    ivUser2.visible()
                    ivUser3.visible()
                    showUserView(
                        ivUser1, animUrl, data, winnerList[0], data.animFirstShow
                    )
                    showUserView(
                        ivUser2, animUrl, data, winnerList[1], data.animFirstShow
                    )
                    showUserView(
                        ivUser3, animUrl, data, winnerList[2], data.animFirstShow
                    )
                }
            }
        }
    }

    /**
     * Inflates the draw-specific content layout that the base class hosts inside the user message.
     */
    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgLuckyDrawBinding {
        return MajlisRecyclerItemRoomMsgLuckyDrawBinding.inflate(inflater)
    }

    /**
     * Prepares one winner's animation. The reel has ten entries: indices 0 to 8 are participants
     * drawn independently at random, so one participant can repeat, and index 9 is always the
     * winner.
     */
    private fun showUserView(
        imageView: MajlisSVGAImageView,
        url: String,
        data: LuckyDrawMsgModel,
        winnerUser: RoomUserTinyModel,
        firstShow: Boolean
    ) {
        // Tagging the view with the message lets the UI step below detect that the view was
        // rebound to another message while the background work ran.
        imageView.tag = data
        // Avatar loading and font lookup run on Dispatchers.IO, and the coroutine is tied to the
        // activity's lifecycle.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val participantUserList = data.luckyDrawModel.participantList
            val randomList = mutableListOf<RoomUserTinyModel>()
            for (i in 0..8) {
                randomList += participantUserList[participantUserList.indices.random()]
            }
            randomList += winnerUser
            val randomNames = randomList.map { it.nickname }
            // On first show every reel entry gets that user's avatar URL. On later binds only
            // index 9 gets an avatar URL, and the nine entries before it are blank strings.
            val randomAvatars =
                if (firstShow) {
                    randomList.map { it.avatarUrl }
                } else {
                    mutableListOf<String>().apply {
                        repeat(9) { add("") }
                        add(winnerUser.avatarUrl)
                    }
                }
                    .map { ImageUtil.loadUserAvatarSync(context, it) }
            // Names are ellipsized to textBound minus 20, which is 140 pixels and matches the
            // 140-pixel layout width below. At textSize 18, a nickname wider than that is cut and
            // ends in an ellipsis.
            val textBound = 160f
            val textPaint = TextPaint().apply {
                textSize = 18f
                color = color(R.color.majlis_FFFFFFFF)
                typeface = MajlisLanguageUtils.getLanguageFont(context)
            }
            runOnUiThread {
                // Skips the update if the view now shows a different message, so a recycled view
                // does not receive another message's reel.
                if (imageView.tag != data) return@runOnUiThread
                imageView.setAnimation(
                    url = url,
                    repeatCount = 1,
                    clearsAfterDetached = true,
                    onCompleteAction = {
                        if (firstShow) {
                            // Clearing the shared flag makes every later bind of this message take
                            // the non-first-show path.
                            data.animFirstShow = false
                        } else {
                            // On later plays the animation is left on its final frame after its
                            // single repeat.
                            imageView.stepToEndFrame()
                        }
                    },
                    setDynamicEntity = {
                        for (i in 0..9) {
                            // Index 9 uses its own slot keys for the winner, while indices 0 to 8
                            // append i + 1 to a base key, giving suffixes 1 to 9.
                            val avatarImg =
                                if (i == 9) {
                                    s.d(byteArrayOf(), "")
                                } else {
                                    s.d(
                                        byteArrayOf(),
                                        ""
                                    ) + (i + 1)
                                }
                            val nameTxt =
                                if (i == 9) {
                                    s.d(byteArrayOf(), "")
                                } else {
                                    s.d(
                                        byteArrayOf(),
                                        ""
                                    ) + (i + 1)
                                }
                            // randomAvatars and randomNames both hold ten entries in reel order,
                            // so every i from 0 to 9 has a value.
                            val avatarBitmap = randomAvatars[i]
                            val name = randomNames[i]
                            it.setDynamicImage(avatarBitmap, avatarImg)
                            // Lays out the ellipsized name centered in the 140-pixel text slot
                            // with normal line spacing and no extra padding.
                            val staticLayout = StaticLayout(
                                TextUtils.ellipsize(
                                    name,
                                    textPaint,
                                    textBound - 20f,
                                    TextUtils.TruncateAt.END
                                ),
                                textPaint,
                                140, //140 是动画中文本空间大小，单位pix
                                Layout.Alignment.ALIGN_CENTER,
                                1.0f,
                                0f,
                                false
                            )
                            it.setDynamicText(staticLayout, nameTxt)
                        }
                    },
                    clickKey = listOf(
                        s.d(
                            byteArrayOf(),
                            ""
                        ),
                        s.d(
                            byteArrayOf(),
                            ""
                        )
                    ),
                    clickListener = { key ->
                        NoDoubleClickListenerUtil.onNoDoubleClick {
                            // Keys other than the two companion constants are ignored.
                            when (key) {
                                SVGA_CLICK_KEY_GIFT -> {
                                    NotificationPublisher.publishNotification(
                                        NotificationEvent.SHOW_SEND_GIFT_DIALOG,
                                        SendGiftParamModel(
                                            BottomUserModel(winnerUser),
                                            from = SendGiftFromType.OTHER
                                        )
                                    )
                                }

                                SVGA_CLICK_KEY_AVATAR -> {
                                    BusinessCardDialog.buildAndShow(activity, winnerUser.id)
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
