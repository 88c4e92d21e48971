/*
 * Builds the room row that announces a user has entered, with two actions: opening the gift dialog
 * for that user and sending them a welcome message. showData writes the highlighted entry text the
 * same way as the other notice rows, sets the welcome button through updateWelcomeNewUser and
 * wires the gift button. updateWelcomeNewUser can also be called on its own to refresh only the
 * welcome button for a model. Actions go out through NotificationPublisher, the core engine's
 * event tracker and the room engine's message engine.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Context
import com.common.support.majlis.core.data.request.SendTextMsgResultModel
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.notification.NewUserInRoomMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgNewUserInRoomBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.msg.highlightRoomMsgUserName
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.ToastUtils
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.string
import java.util.regex.Matcher

internal class NewUserInRoomMsgViewGroup(context: Context) : ConstraintLayout(context) {
    private val binding: MajlisRecyclerItemRoomMsgNewUserInRoomBinding

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = MajlisRecyclerItemRoomMsgNewUserInRoomBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Insets are 10dp at the start and 64dp at the end; the relative form swaps the sides in
        // right-to-left layouts.
        setPaddingRelative(getDP(10), 0, getDP(64), 0)
    }

    fun showData(data: NewUserInRoomMsgModel) {
        binding.run {
            tvContent.setTextColor(color(R.color.majlis_FF4EBCA1))

            var content: CharSequence = fromHtmlSafelyCommon(string(R.string.majlis_room_msg_new_user_in_room))
            val placeHolderRange = content.indexOf(string(R.string.majlis_common_placeholder_xxxx1))

            content = content.replace(string(R.string.majlis_common_placeholder_xxxx1).toRegex(), Matcher.quoteReplacement(data.user.nickname))
            binding.tvContent.highlightRoomMsgUserName(context, content, data.user.nickname, userNameStartIndex = placeHolderRange, userId = data.user.id)

            updateWelcomeNewUser(data)

            // Publishes an event that asks for the gift dialog aimed at this user instead of
            // opening it here, then logs the open with NEW_USER_WELCOME as the source.
            viewGiftBg.unifiedClick {
                NotificationPublisher.publishNotification(NotificationEvent.SHOW_SEND_GIFT_DIALOG, SendGiftParamModel(BottomUserModel(data.user), from = SendGiftFromType.NEW_USER_WELCOME))
                MajlisCoreEngine.trackEventEngine.trackGiftVisitEvent(
                    event = TrackVisitEventType.GIFT_DIALOG_OPEN,
                    source = TrackGiftSource.NEW_USER_WELCOME
                )
            }
        }
    }

    /**
     * Both branches set isEnabled and the two alphas, so those values depend only on
     * data.alreadyWelcome and not on what an earlier bind left behind.
     */
    fun updateWelcomeNewUser(data: NewUserInRoomMsgModel) {
        binding.run {
            if (data.alreadyWelcome) {
                // Already welcomed: disable the button and swallow clicks
                viewWelcomeBg.run {
                    isEnabled = false
                    unifiedClick { }
                }
                // Dims the used button; the text and the icon get slightly different alphas.
                tvWelcome.alpha = 0.1875F
                ivWelcome.alpha = 0.2F

            } else {
                viewWelcomeBg.run {
                    isEnabled = true
                    unifiedClick {
                        // With no room engine, the click does nothing.
                        val roomEngine = MajlisCoreEngine.roomEngine ?: return@unifiedClick

                        // A forbidden user only sees a toast, and nothing is sent.
                        if (roomEngine.childUserEngine.userInfo.isForbidden) {
                            ToastUtils.safeShowToast(string(R.string.majlis_business_card_been_forbid))
                        } else {
                            val activity = this@NewUserInRoomMsgViewGroup.context as FragmentActivity? ?: return@unifiedClick
                            // The send goes through a Request bound to the activity and expects a
                            // SendTextMsgResultModel; the whole model is passed to
                            // sendWelcomeNewUserMsg.
                            Request<SendTextMsgResultModel>(activity).send {
                                roomEngine.childMsgEngine.sendWelcomeNewUserMsg(data)
                            }
                        }
                    }
                }
                tvWelcome.alpha = 1F
                ivWelcome.alpha = 1F
            }
        }
    }
}
