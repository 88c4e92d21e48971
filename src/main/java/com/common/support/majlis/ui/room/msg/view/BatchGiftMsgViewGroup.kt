/*
 * Renders one batch-gift chat message in a room message list: sender bubble, target label, gift
 * image, the quantity drawn as digit images, a lucky-gift win line, and a reply button shown only
 * to recipients. showData must run before any gesture handler, since those read the stored model.
 * A long press opens a reply popup. The adapter's dismiss flow and the popup's own dismiss
 * listener keep the adapter's popup flag and this row's move interception in step. A finished
 * swipe saves the message as the reply target and starts a reply.
 */
package com.common.support.majlis.ui.room.msg.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.BatchGiftMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgGiftBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.widget.VerticalImageSpan
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.utils.appendX
import com.common.support.utils.DP
import com.common.support.utils.string
import com.common.support.utils.color
import com.common.support.utils.widget.visible
import com.common.support.utils.widget.gone
import com.common.support.majlis.ui.R
import ijiami_majlis.s.s.s
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The activity's lifecycleScope owns the dismiss collector started in init, so collection stops
 * when the activity is destroyed.
 */
internal class BatchGiftMsgViewGroup(private val activity: AppCompatActivity, val msgAdapter: MsgAdapter) :
    UserMsgViewGroup<MajlisRecyclerItemRoomMsgGiftBinding>(activity) {

    private val logTag: String = ""

    init {

        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                // popupWindow is assigned only after a long press, so the isInitialized check
                // stops the lateinit access from throwing on rows that never showed a popup.
                if (it && ::popupWindow.isInitialized) {
                    popupWindow.dismissSafely()
                }
            }
        }
    }

    /**
     * Set by showData. moveEnd and the click lambdas read it, so they would throw if they ran
     * before the first bind.
     */
    private lateinit var data: BatchGiftMsgModel

    lateinit var popupWindow: RoomMsgOperationPopupWindow
    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgGiftBinding {
        return MajlisRecyclerItemRoomMsgGiftBinding.inflate(inflater)
    }

    override fun getMoveIntercepted(): Boolean {
        return false
    }

    /**
     * Acts only while a room engine exists. Otherwise the swipe ends with no reply.
     */
    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        val roomEngine = MajlisCoreEngine.roomEngine
        if (roomEngine != null) {
            roomEngine.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendGiftModel)
        }
    }

    fun showData(data: BatchGiftMsgModel) {
        this.data = data
        showUserData(data)
        contentBinding.run {
            MajlisBubbleUtil.loadRoomBubble(viewBg, data.sendGiftModel.srcUser.bubbleInfo)

            // "All on mic" takes precedence over "all in room". If neither flag is set, the label
            // is empty.
            val targetMicText =
                if (data.sendGiftModel.isAllOnMic) context.getString(R.string.majlis_all_on_mic) else if (data.sendGiftModel.isAllInRoom) string(
                    R.string.majlis_all_in_room
                ) else ""
            // The lambda concatenates both localized target labels with the default locale's
            // language and the resource configuration's locale language, so the logged line shows
            // which locale resolved the labels.
            logD(logTag) {
                s.d(byteArrayOf(), "") + context.getString(R.string.majlis_all_on_mic) +
                        s.d(byteArrayOf(), "") + string(R.string.majlis_all_in_room) +
                        s.d(byteArrayOf(), "") + Locale.getDefault().language +
                        s.d(byteArrayOf(), "") + context.resources.configuration.locale.language
            }

            // The current user counts as a recipient when their id is among the target ids.
            // Recipients get the highlighted background, white text and the reply button.
            val isSelf = data.sendGiftModel.targetUserIds.contains(MajlisConfig.userId)
            if (isSelf) {
                ivTargetNameBg.visible()
                tvTargetName.setTextColor(color(R.color.majlis_FFFFFFFF))
            } else {
                ivTargetNameBg.gone()
                tvTargetName.setTextColor(color(R.color.majlis_FFFED957))
            }
            tvTargetName.setText(targetMicText)
            ImageUtil.setImage(ivGift, data.sendGiftModel.gift.imageUrl)
            llNumber.removeAllViews() //清除布局中的所有的子view
            // Each decimal digit becomes its own image. For example, 112 gives '1','1','2', which
            // adds views 12dp, 12dp and 18dp wide, each 21dp high. A "1" gets a narrower slot.
            val count: Int = data.sendGiftModel.gift.count
            ivArrow.rotationYRtlIf180Else0()
            count.toString().toCharArray().forEach {
                val imageView = ImageView(context)
                imageView.setImageResource(ImageUtil.getGiftQuantityRes(it))
                llNumber.addView(
                    imageView,
                    if (it.digitToInt() == 1) 12.DP else 18.DP,
                    21.DP
                )
            }

            ivReply.visibility = if (isSelf) View.VISIBLE else View.GONE
            isSelf.trackClickReplyButton()
            ivReply.unifiedClick {
                trackClickReplyButton()
                NotificationPublisher.publishNotification(
                    NotificationEvent.SHOW_SEND_GIFT_DIALOG,
                    SendGiftParamModel(
                        BottomUserModel(data.srcUser),
                        data.sendGiftModel.gift.id, count,
                        SendGiftFromType.REWARD_BUTTON
                    )
                )
                MajlisCoreEngine.trackEventEngine.trackGiftVisitEvent(
                    TrackVisitEventType.GIFT_DIALOG_OPEN,
                    TrackGiftSource.REBATE_BUTTON
                )
            }
            // The popup is created inside postDelayed, after the adapter's long-click callback has
            // run. Move interception and hasPopupWindowShowing are set on show and cleared by the
            // dismiss listener, so the two always change together.
            viewBg.setOnLongClickListener { v ->
                msgAdapter.msgLongClick.invoke(data.id)
                msgAdapter.postDelayed {
                    setMoveIntercepted(true)
                    msgAdapter.hasPopupWindowShowing = true
                    popupWindow = RoomMsgOperationPopupWindow.showReply(v) {
                        RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(
                            activity,
                            data,
                            data.sendGiftModel
                        )
                    }
                    popupWindow.setOnDismissListener {
                        setMoveIntercepted(false)
                        msgAdapter.hasPopupWindowShowing = false
                    }
                }
                // Returning true consumes the long press, so a normal click does not also fire.
                true
            }

            //幸运礼物
            val winAmount = data.sendGiftModel.winAmount
            // The win line appears only for a positive amount. A zero or negative amount hides it.
            tvLuckGift.visibility = if (winAmount > 0L) View.VISIBLE else View.GONE

            // The text is one space carrying the diamond image span over [0,1), followed by the
            // formatted amount. If no diamond bitmap is returned, only the amount is shown.
            val stringBuilder = SpannableStringBuilder()
            val drawable = ImageUtil.getDiamondBitmap(root.context, 12.DP)
            if (drawable != null) {
                val verticalImageSpan = VerticalImageSpan(root.context, drawable)
                val length = stringBuilder.length
                stringBuilder.append(" ")
                stringBuilder.setSpan(
                    verticalImageSpan,
                    length,
                    stringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            stringBuilder.append(
                winAmount.appendX()
            )
            // SpannedString makes an immutable copy of the builder, spans included, before it is
            // set on the view.
            tvLuckGift.setText(SpannedString(stringBuilder))
        }
    }
}
