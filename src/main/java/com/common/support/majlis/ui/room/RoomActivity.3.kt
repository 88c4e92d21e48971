package com.common.support.majlis.ui.room

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.SparseArray
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.alphavideoplayer.PlayQueueManager
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.type.UniqueIdLevelType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.recreation.RecreationCenterUIController
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.getDP
import com.common.support.utils.safeToLong
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible
import com.youth.banner.listener.OnPageChangeListener
import ijiami_majlis.s.s.s

/**
 * 房间页面Activity
 */
class RoomActivity : BaseActivity() {

    companion object {
        @JvmField
        val INTENT_KEY_SEND_GIF_PARAM: String = s.d(byteArrayOf(), "")
    }

    /**
     * 适配气泡消息列表
     */
    internal lateinit var msgAdapter: MsgAdapter

    private var isFinishByRestart: Boolean = false  // 是否因重启而结束
    private var isReopenActivity: Boolean = false

    // 麦位列表
    private val micViewArray: SparseArray<MicView> = SparseArray()

    // 在线用户adapter
    private val onlineUserAdapter = OnlineUserAdapter(this)


    /**
     * 按Intent参数打开礼物弹窗
     */
    private fun openSendGiftDialog(intent: Intent) {
        val sendGiftParam = intent.extras?.getParcelable<SendGiftParamModel>(INTENT_KEY_SEND_GIF_PARAM)
        sendGiftParam?.let {
            sendGiftDialogManager.showDialog(
                it.selectedUser,
                it.selectedGiftId,
                it.selectedQuantity,
                it.from
            )
        }
    }

    /**
     * 重新启动
     */
    private fun restart(intent: Intent) {
        overridePendingTransition(0, 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        isFinishByRestart = true
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
    }

    /**
     * 根据启动参数自动打开礼物面板
     */
    private fun initData() {
        val intent: Intent = intent ?: return
        val extraValue = intent.getStringExtra(s.d(byteArrayOf(), ""))
        if ((extraValue ?: s.d(byteArrayOf(), "")) == s.d(byteArrayOf(), "")) {
            binding.clBottomFunction.ivGift.performClick()
        }
    }

    private fun initView(needSendLoginRequest: Boolean) {
        val binding = this.binding
        // 初始化娱乐中心UI
        initPageView()
        // 初始化箭头旋转
        binding.ivMsgNewArrow.rotation = if (isRtlLayout()) -90F else 90F
        // RTL布局下镜像按钮
        binding.clTopFunction.ivSilence.rotationYRtlIf180Else0()
        binding.clTopFunction.ivShareToGame.rotationYRtlIf180Else0()
        binding.clTopFunction.ivShareToGame.let {
            if (MajlisConfig.isShowShareToGame()) {
                it.visible()
            } else {
                it.gone()
            }
        }
        // 反转麦按钮
        binding.clBottomFunction.ivMic.rotationYRtlIf180Else0()
        // 显示房间背景
        roomBackgroundHandler.showBg(
            roomEngine.getRoomInfo().backgroundId,
            roomEngine.getRoomInfo().backgroundUrl,
            roomEngine.getRoomInfo().backgroundFrameUrl,
            roomEngine.getRoomInfo().backgroundExpiredInMillis
        )
        // 顶部房间信息
        binding.clTopFunction.apply {
            refreshTopRoomInfo()
        }
        // 在线用户
        binding.clOnlineUser.apply {
            val layoutManager = LinearLayoutManager(this@RoomActivity, LinearLayoutManager.HORIZONTAL, false)
            layoutManager.stackFromEnd = true
            rvOnlineUser.layoutManager = layoutManager
            rvOnlineUser.adapter = onlineUserAdapter
        }
        // 初始化麦位
        binding.clMic.root.visible()
        binding.clMic.root.children.forEach {
            val micView = if (it is MicView) it else null
            micView?.let {
                initMic(it)
                micViewArray.put(it.num, it)
            }
        }
        // 消息列表
        binding.rvMsg.apply {
            layoutManager = LinearLayoutManager(this@RoomActivity)
            msgAdapter = MsgAdapter(this@RoomActivity, roomEngine).apply {
                // 设置消息长按监听
                setMsgLongClickListener {
                    binding.rvMsg.stopScroll()
                    this@RoomActivity.currentFocus?.clearFocus()
                }
                // 设置回复消息点击监听
                setReplyClickListener {
                    binding.rvMsg.stopScroll()
                    this@RoomActivity.currentFocus?.clearFocus()
                }
            }
            adapter = msgAdapter
            // 停用RecyclerView默认的item动画
            itemAnimator?.apply {
                addDuration = 0
                removeDuration = 0
                moveDuration = 0
                changeDuration = 0
            }
        }
        // 初始化消息数据
        initMsgRvData()
        // 音乐动画
        binding.tvMusic.text = string(R.string.majlis_music_label)
        binding.ivMusicSvga.visible()
        binding.ivGiftSvga.visible()
        showMusicSvgaView()
        showGiftSvgaView()
        // 如果是重新打开页面消息列表滚动到最底部
        if (isReopenActivity) {
            binding.rvMsg.scrollToPosition(msgAdapter.itemCount - 1)
        }
        // 活动banner
        binding.bannerActivities.apply {
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            setAdapter(bannerAdapter)
            addBannerLifecycleObserver(this@RoomActivity)
            setIndicator(binding.indicator, false)
            setIndicatorSelectedWidth(6.getDP())
            setIndicatorNormalWidth(6.getDP())
        }
        PlayQueueManager.init(lifecycleScope)
        // 初始化alphaView
        alphaVideoHandler.init()
        // 初始化evaView
        evaViewHandler.init()

        // 刷新上麦UI
        refreshOnMicView()
        // 刷新静音UI
        refreshSilenceView()

    }

    private fun initPageView() {
        RecreationCenterUIController(this)
    }

    /**
     * 刷新房间顶部信息
     */
    private fun refreshTopRoomInfo() {
        binding.clTopFunction.apply {
            tvRoomName.isSelected = true
            ivRoomImage.visible()
            ImageUtil.setRoomAvatar(ivRoomImage, roomEngine.getRoomInfo().imageUrl)
            tvRoomName.text = roomEngine.getRoomInfo().name

            // 房间展示Id
            val roomInfo = roomEngine.getRoomInfo()
            if (roomInfo.uniqueIdLevelType == UniqueIdLevelType.NONE) {
                tvRoomId.text = SpannedString(SpannableStringBuilder().apply {
                    append(getString(R.string.majlis_100031))
                    append(" ")
                    append(roomInfo.showId)
                })
                tvRoomId.visible()
                uniqueIdView.gone()
            } else {
                tvRoomId.invisible()
                uniqueIdView.visible()
                uniqueIdView.setUniqueId(roomInfo.showId.safeToLong(), roomInfo.uniqueIdLevelType)
            }

            // 未关注显示关注按钮
            ivFollow.visibility = if (!roleEngine.isFollowingRoom()) View.VISIBLE else View.GONE
            // 已关注但还不是成员时显示加入成员按钮
            ivMemberGroupJoin.visibility = if ((roleEngine.isFollowingRoom() && !roleEngine.isRoomMember())) View.VISIBLE else View.GONE
            // 房间成员显示已加入按钮
            if (roleEngine.isRoomMember()) {
                ivMemberGroupJoined.visible()
            } else {
                ivMemberGroupJoined.gone()
            }
        }
    }

}
