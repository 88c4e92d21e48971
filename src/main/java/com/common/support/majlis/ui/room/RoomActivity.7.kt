package com.common.support.majlis.ui.room

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.SendAvatarFrameModel
import com.common.support.majlis.core.data.notification.SendEmojiModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.notification.SendPictureModel
import com.common.support.majlis.core.data.notification.SendTextMsgModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.room.chat.RoomChatListDialog
import com.common.support.majlis.ui.room.dialog.InputDialog
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.utils.catchException
import com.common.support.utils.toastRes

// This file holds part of the RoomActivity class: silence display, message list scrolling,
// the input and chat dialogs, and the follow action. Members used here and declared elsewhere:
//   val binding: MajlisActivityRoomBinding
//   val roomEngine: RoomEngine
//   val micEngine: MicEngine
//   private val roleEngine: RoleEngine
//   private val alphaVideoHandler: AlphaVideoHandler
//   private val evaViewHandler: EvaViewHandler
class RoomActivity : BaseActivity() {

    private fun refreshSilenceView() {
        binding.run {
            if (micEngine.isRoomAllVoiceOn()) {
                clBottomFunction.ivSilence.setImageResource(R.drawable.majlis_ic_room_bottom_silence_btn_on)
                clTopFunction.groupSilence.isVisible = false
                //特效播放器同步开启声音
                alphaVideoHandler.openSound()
                evaViewHandler.openSound()
            } else {
                clBottomFunction.ivSilence.setImageResource(R.drawable.majlis_ic_room_bottom_silence_btn_off)
                clTopFunction.groupSilence.isVisible = true
                alphaVideoHandler.closeSound()
                evaViewHandler.closeSound()
            }
        }
    }

    lateinit var msgAdapter: MsgAdapter
    private var isScrollingToBottomFlag: Boolean = false

    /**
     * 处理列表是否展示有新消息或回到底部的字样
     */
    fun dealWithBottomAndNewTag() {
        catchException {
            binding.rvMsg.apply {
                if (canScrollVertically(1).not()) {
                    showMsgNew(false)
                } else {
                    val linearLayoutManager = layoutManager as LinearLayoutManager

                    //最后完整可见项位置小于列表项总数减2时显示回到底部字样，否则隐藏
                    showMsgBottom(linearLayoutManager.findLastCompletelyVisibleItemPosition() < linearLayoutManager.itemCount - 2)
                }
            }
        }
    }

    private fun showMsgNew(show: Boolean) {
        if (show) {
            binding.tvMsgNew.text = getString(R.string.majlis_room_msg_new)

            binding.viewMsgNew.setBackgroundResource(R.drawable.majlis_shape_room_msg_new_bg)
        }
        binding.groupMsgNew.isVisible = show
    }

    private fun showMsgBottom(show: Boolean) {
        if (binding.groupMsgNew.isVisible && binding.tvMsgNew.text == getString(R.string.majlis_room_msg_new)) {
            return
        }
        if (show) {
            binding.tvMsgNew.text = getString(R.string.majlis_room_bottom)
            binding.viewMsgNew.setBackgroundResource(R.drawable.majlis_shape_room_msg_bottom_bg)
        }
        binding.groupMsgNew.isVisible = show
    }

    //马上跳转到最新消息的位置
    private fun jumpToNewestMsg() {
        binding.rvMsg.post {
            binding.rvMsg.scrollToPosition(msgAdapter.itemCount - 1)
            showMsgNew(false)
        }
    }

    //最新一条滚动到可见
    private fun scrollToNewestMsg() {
        isScrollingToBottomFlag = true
        binding.rvMsg.layoutManager?.smoothScrollToPosition(
            binding.rvMsg, null, msgAdapter.itemCount - 1
        )
        showMsgNew(false)
    }

    //region 弹窗

    private fun showInputDialog(atUserModel: RoomUserTinyModel? = null) {
        InputDialog(atUserModel, atUserModel == null, null, { giftId ->
            RoomMsgBusinessCommonUtils.sendChatEmojiMsg(this, giftId)
        }, { userModel, _, msg, msgModel ->
            if (msgModel is SendGiftModel) {
                //发送礼物
                RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this, userModel, msg, msgModel)
            } else if (msgModel is BatchSendGiftModel) {
                //连击礼物
                RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this, userModel, msg, msgModel)
            } else if (msgModel is SendAvatarFrameModel) {
                //换头像框
                RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this, userModel, msg, msgModel)
            } else if (msgModel is SendTextMsgModel) {
                //文本
                RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this, userModel, msg, msgModel)
            } else if (msgModel is SendEmojiModel) {
                //表情
                RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this, userModel, msg, msgModel)
            } else if (msgModel is SendPictureModel) {
                //图片
                RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this, userModel, msg, msgModel)
            } else {
                //普通文本
                RoomMsgBusinessCommonUtils.sendTextMsg(this, msg, userModel)
            }
        }).show(supportFragmentManager)
    }

    private fun openChatDialog() {
        RoomChatListDialog().show(supportFragmentManager)
    }

    //endregion


    private fun follow() {
        request({
            roleEngine.followRoom(listOf(roomEngine.getRoomInfo().roomId))
        }, {
            toastRes(R.string.majlis_room_follow_success)
            runOnUiThread {
                binding.apply {
                    clTopFunction.ivFollow.isVisible = false
                    clTopFunction.ivMemberGroupJoin.isVisible = true
                }
            }
        })
    }
}
