package com.common.support.majlis.ui.room

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.type.MusicPlayStateType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.logD
import ijiami_majlis.s.s.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This part of the RoomActivity class holds the music and gift SVGA display,
// the mic list setup and the mic change flow.
// Members used here but declared in other parts of the class:
//   val binding: MajlisActivityRoomBinding
//   val roomEngine: RoomEngine
//   private val msgEngine: MsgEngine
//   val micEngine: MicEngine
//   private fun handleTakeMic(micNum: Int)
//   private fun requestUnlockAndOnMic(micNum: Int)
//   private fun handleLockMic(micNum: Int)
//   private fun handleUnlockMic(micNum: Int)
//   private fun showMsgNew(show: Boolean)
//   fun refreshOnMicView(isOnMic: Boolean)
//   companion object
class RoomActivity : BaseActivity() {

    private lateinit var msgAdapter: MsgAdapter

    private var isScrollingToBottomFlag = false

    private fun showMusicSvgaView() {
        if (binding.ivMusicSvga.isVisible) {
            logD(logTag) { "show music svga view" }

            lifecycleScope.launch(Dispatchers.Main) {

                val fileName = s.d(byteArrayOf(), "")

                // Animate while music is playing, otherwise show the static music icon
                if (roomEngine.childMusicEngine.playState == MusicPlayStateType.PLAYING) {
                    binding.ivMusicSvga.setAnimation(fileName, 1, 60)
                } else {
                    ImageUtil.setImage(binding.ivMusicSvga, R.drawable.majlis_ic_room_music)
                }
            }
        }
    }

    private fun showGiftSvgaView() {
        if (binding.ivGiftSvga.isVisible && binding.ivGiftSvga.drawable == null) {
            logD(logTag) { "show gift svga view" }

            lifecycleScope.launch(Dispatchers.Main) {
                val fileName = s.d(byteArrayOf(), "")

                binding.ivGiftSvga.setAnimation(fileName)
            }
        }
    }

    private fun initMsgRvData() {
        isScrollingToBottomFlag = true
        (binding.rvMsg.layoutManager as LinearLayoutManager).stackFromEnd = false
        showMsgNew(false)
        msgAdapter.setDataAndNotify(msgEngine.dataList)
    }


    private fun initMic(micView: MicView) {
        micView.init(this@RoomActivity)
        micView.setTakeMicHandler {
            handleTakeMic(it)
        }
        micView.setChangeMicHandler { result, micNum ->
            if (result)
                sendChangeMicRequest(micNum)
            else
                showChangeMicDialog(micNum)
        }
        micView.setDownMicHandler {
            request({ micEngine.downMic() }, {
                refreshOnMicView(false)
            }, { code, msg -> handleFailResp(this@RoomActivity, code, msg) })
        }
        micView.setLockMicHandler {
            handleLockMic(it)
        }
        micView.setUnlockMicHandler {
            handleUnlockMic(it)
        }
        micView.setUnlockAndOnMicHandler {
            requestUnlockAndOnMic(it)
        }

        micView.setShowBusinessCardHandler { msg ->
            BusinessCardDialog.buildAndShow(this, msg.id)
        }
    }


    private fun showChangeMicDialog(micNum: Int) {
        TipsDialog.Builder()
            .setContentRes(R.string.majlis_room_change_mic_tip)
            .setRightBtn(getString(R.string.majlis_common_yes)) {
                sendChangeMicRequest(micNum)
            }
            .setLeftBtn(getString(R.string.majlis_common_no))
            .buildAndShow(this)
    }


    private fun sendChangeMicRequest(micNum: Int) {
        request({ micEngine.changeMic(micNum) }, {
            refreshOnMicView(true)
        }, { code, msg -> handleFailResp(this, code, msg) })
    }


}
