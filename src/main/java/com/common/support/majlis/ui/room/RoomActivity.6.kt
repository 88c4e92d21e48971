package com.common.support.majlis.ui.room

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.JoinRoomFromType
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackMemberGroupJoinEntranceType
import com.common.support.majlis.core.type.TrackMemberGroupVisitEntranceType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.room.contribute.ContributeDialog
import com.common.support.majlis.ui.room.dialog.RoomBottomMenuDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupJoinDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupNonownerDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupOwnerDialog
import com.common.support.majlis.ui.room.music.RoomMusicDialog
import com.common.support.majlis.ui.room.online.OnlineUserDialog
import com.common.support.majlis.ui.room.profile.RoomProfileDialog
import com.common.support.majlis.ui.room.recreation.RecreationCenterDialog
import com.common.support.majlis.ui.room.service.RoomNotificationManager
import com.common.support.majlis.ui.room.share.RoomShareDialog
import com.common.support.majlis.ui.room.widget.RoomMinimizeLeaveDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import kotlinx.coroutines.launch

class RoomActivity : BaseActivity() {

    //是否正在滚动到底部，true 的话，不属于用户主动操作，不显示最新消息提示
    private var isScrollingToBottomFlag = false
    private fun initEvent() = binding.run {

        clTopFunction.run {
            ivRoomInfoBg.unifiedClick {
                RoomProfileDialog().show(supportFragmentManager)
            }
            ivExit.unifiedClick {
                RoomMinimizeLeaveDialog(
                    { moveTaskToBack(true) },
                    { finish() },
                    { finish() }
                ).show(supportFragmentManager)

            }


            ivFollow.unifiedClick {
                MajlisCoreEngine.trackEventEngine.trackRoomFollowClickEvent(0)
                follow()
            }
            ivMemberGroupJoin.unifiedClick {
                MajlisCoreEngine.trackEventEngine.trackMemberGroupJoinVisitEvent(TrackMemberGroupJoinEntranceType.ROOM_HOME)
                MemberGroupJoinDialog(
                    JoinRoomFromType.ROOM_DETAIL,
                    { follow() }
                ).show(supportFragmentManager)
            }
            ivMemberGroupJoined.unifiedClick {
                if (roleEngine.isRoomOwner()) {
                    MajlisCoreEngine.trackEventEngine.trackMemberGroupVisitEvent(true, TrackMemberGroupVisitEntranceType.ROOM_HOME)
                    MemberGroupOwnerDialog().show(supportFragmentManager)
                } else {
                    MajlisCoreEngine.trackEventEngine.trackMemberGroupVisitEvent(false, TrackMemberGroupVisitEntranceType.ROOM_HOME)
                    MemberGroupNonownerDialog().show(supportFragmentManager)
                }
            }

            ivFun.unifiedClick {
                val dialog = RoomBottomMenuDialog(this@RoomActivity, roomEngine, roleEngine)
                dialog.show(supportFragmentManager)
            }
            ivShareToGame.unifiedClick {
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_SHARE_BACK_TO_GAME_CLICK)
                val dialog = RoomShareDialog(2, { finish() })
                dialog.show(supportFragmentManager)
            }
        }

        clOnlineUser.run {
            rvOnlineUser.unifiedClick {
                OnlineUserDialog().show(supportFragmentManager)
            }
            ivOnlineUser.unifiedClick {
                OnlineUserDialog().show(supportFragmentManager)
            }
            //贡献榜
            ivContributeBg.rotationYRtlIf180Else0()
            ivContributeArrow.rotationYRtlIf180Else0()
            ivContributeBg.unifiedClick {
                ContributeDialog().show(supportFragmentManager)
            }
        }
        clBottomFunction.run {

            ivSilence.unifiedClick {
                if (micEngine.isRoomAllVoiceOn()) {
                    micEngine.turnOffRoomVoice()
                } else {
                    micEngine.turnOnRoomVoice()
                }
                refreshSilenceView()
            }
            ivMic.unifiedClick {
                if (micEngine.isMyVoiceOn()) {
                    ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_off)
                    micEngine.turnOffMyMicVoice()
                    RoomNotificationManager.restartServiceAfterDownMic(this@RoomActivity)
                } else {
                    ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_on)
                    micEngine.turnOnMyMicVoice()
                    RoomNotificationManager.restartServiceAfterGetMicrophonePermission(this@RoomActivity)

                }
            }

            ivGift.unifiedClick {
                sendGiftDialogManager.showDialog(sendGiftFromType = SendGiftFromType.ROOM_BOTTOM_RIGHT)
                MajlisCoreEngine.trackEventEngine.trackGiftVisitEvent(TrackVisitEventType.GIFT_DIALOG_OPEN, TrackGiftSource.ROOM)
            }
        }
        ivMessage.unifiedClick {
            openChatDialog()
        }
        ivMusic.unifiedClick {
            RoomMusicDialog().show(supportFragmentManager)
        }
        clBottomFunction.viewInputBg.unifiedClick {
            showInputDialog()
        }
        clBottomFunction.ivEmoji.unifiedClick {
            try{
                micEmojiDialogManager.showDialog()
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
        clBottomFunction.ivGame.unifiedClick {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_RECREATION)
            RecreationCenterDialog().show(this@RoomActivity)
        }

        rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrollingToBottomFlag = false
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && RoomMsgOperationPopupWindow.isShowing()) {
                    // 关闭 PopupWindow
                    lifecycleScope.launch {
                        RoomMsgOperationPopupWindow.close()
                    }
                    return
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dealWithBottomAndNewTag()
                }
            }
        })

        viewMsgNew.unifiedClick {
            jumpToNewestMsg()
        }
    }



}
