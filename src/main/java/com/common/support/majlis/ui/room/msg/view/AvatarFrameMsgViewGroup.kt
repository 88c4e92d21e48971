/*
 * Shows a room chat message saying a user sent an avatar frame, and lets the reader reply to it.
 * showData binds the model to the layout and wires clicks and long presses; a long press asks the
 * adapter to run dealWithLongClick later, which opens a reply popup and blocks swipe moves until
 * the popup closes. The adapter's dismiss flow closes that popup. A finished swipe in moveEnd
 * saves the message as the reply target and starts a reply. showData must run before moveEnd,
 * because moveEnd reads data.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.AvatarFrameMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgAvatarFrameBinding
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.launch

internal class AvatarFrameMsgViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgAvatarFrameBinding>(activity) {

    /**
     * Set by showData and read by moveEnd; reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: AvatarFrameMsgModel
    /**
     * Holds the latest reply popup so the dismiss flow can close it; it stays null until the first
     * long press.
     */
    private var popupWindow: RoomMsgOperationPopupWindow? = null

    override fun getMoveIntercepted(): Boolean {
        return false
    }

    /**
     * The collector runs in the activity's lifecycleScope, so it lasts as long as the activity.
     * Only true emissions close the popup.
     */
    init {
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                if (it) {
                    popupWindow?.dismissSafely()
                }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgAvatarFrameBinding {
        return MajlisRecyclerItemRoomMsgAvatarFrameBinding.inflate(inflater)
    }

    fun showData(data: AvatarFrameMsgModel) {
        this.data = data
        showUserData(data)
        contentBinding.apply {
            MajlisBubbleUtil.loadRoomBubble(
                this.viewBg,
                data.sendAvatarFrameModel.srcUser.bubbleInfo
            )


            // When the frame goes to everyone on mic, the current user counts as a recipient if
            // their id is in targetUserList. Otherwise only an exact match with targetUser.id
            // counts.
            val isToMe = if (data.sendAvatarFrameModel.isToAllOnMic) {
                data.sendAvatarFrameModel.targetUserList.contains(
                    MajlisConfig.userId
                )
            } else {
                MajlisConfig.userId == data.sendAvatarFrameModel.targetUser.id
            }

            val targetName = if (data.sendAvatarFrameModel.isToAllOnMic) {
                string(R.string.majlis_all_on_mic)
            } else {
                data.sendAvatarFrameModel.targetUser.nickname
            }


            // Recipients see the name background and white text; everyone else sees no background
            // and the other text colour.
            if (isToMe) {
                ivTargetNameBg.visible()
                tvTargetName.setTextColor(color(R.color.majlis_FFFFFFFF))
            } else {
                ivTargetNameBg.gone()
                tvTargetName.setTextColor(color(R.color.majlis_FFFED957))
            }
            tvTargetName.text =targetName
            // Only a single named target opens a business card. The listener is cleared otherwise,
            // so a reused view keeps no click from an earlier message.
            if (!data.sendAvatarFrameModel.isToAllOnMic) {
                tvTargetName.unifiedClick {
                    BusinessCardDialog.buildAndShow(
                        activity,
                        data.sendAvatarFrameModel.targetUser.id
                    )
                }
            } else {
                tvTargetName.setOnClickListener(null)
            }

            val avatarFrameModel = data.sendAvatarFrameModel.avatarFrameModel

            // A dynamic frame with an empty dynamicUrl falls back to the static url image.
            if (avatarFrameModel.isDynamic && avatarFrameModel.dynamicUrl.isNotEmpty()) {
                ivImage.setAnimation(avatarFrameModel.dynamicUrl)
            } else {
                ImageUtil.setImage(ivImage, avatarFrameModel.url)
            }

            ivArrow.rotationYRtlIf180Else0()

            ivBackpack.visibility = if (isToMe) View.VISIBLE else View.GONE
            // Passes the frame goods type value as an intent extra when opening BagActivity. The
            // button is only visible to recipients.
            ivBackpack.unifiedClick {
                context.startActivity(Intent(context, BagActivity::class.java).apply {
                    putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.FRAME.value)
                })
            }

            // Both long-press targets first report the message id to the adapter, then show the
            // popup after the adapter's delay. Returning true consumes the press.
            viewBg.setOnLongClickListener {
                msgAdapter.msgLongClick.invoke(data.id)
                msgAdapter.postDelayed {
                    dealWithLongClick(data)
                }
                true
            }

            tvTargetName.setOnLongClickListener {
                msgAdapter.msgLongClick.invoke(data.id)
                msgAdapter.postDelayed {
                    dealWithLongClick(data)
                }
                true
            }
        }

    }

    fun dealWithLongClick(data: AvatarFrameMsgModel) {
        // Swipe blocking and the adapter's popup flag are set together here and cleared together
        // in the dismiss listener, so they stay paired.
        setMoveIntercepted(true)
        msgAdapter.hasPopupWindowShowing = true
        popupWindow = RoomMsgOperationPopupWindow.showReply(contentBinding.viewBg) {
            RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(
                activity,
                data,
                data.sendAvatarFrameModel
            )
        }
        popupWindow?.setOnDismissListener {
            setMoveIntercepted(false)
            msgAdapter.hasPopupWindowShowing = false
        }
    }

    /**
     * The reply is only saved and started when a room engine exists. With no engine, only the
     * superclass handling runs.
     */
    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        val roomEngine = MajlisCoreEngine.roomEngine
        if (roomEngine != null) {
            roomEngine.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendAvatarFrameModel)
        }
    }
}
