package com.common.support.majlis.ui.room.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.chat.utils.showUnread
import com.common.support.majlis.ui.databinding.MajlisDialogRoomBottomMenuBinding
import com.common.support.majlis.ui.global.MajlisUIGlobalWebData
import com.common.support.majlis.ui.room.chat.RoomChatListDialog
import com.common.support.majlis.ui.room.setting.RoomSettingActivity
import com.common.support.majlis.ui.room.share.RoomShareListDialog
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.catchException
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setDrawableTopWithSize
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s

class RoomBottomMenuDialog() :
    BaseBottomAnimDialogFragment<MajlisDialogRoomBottomMenuBinding>() {

    constructor(hostActivity: FragmentActivity, roomEngine: RoomEngine, roleEngine: RoleEngine) : this() {
        this.roomEngine = roomEngine
        this.roleEngine = roleEngine
        this.hostActivity = hostActivity
    }

    private val chatEngine by lazy { MajlisCoreEngine.userEngine.childChatEngine}
    private val trackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }
    private lateinit var roomEngine: RoomEngine
    private lateinit var roleEngine: RoleEngine
    private lateinit var hostActivity: FragmentActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        catchException {
            initView()
        }
    }

    private fun initView(): Unit = with(binding) {
        setViewStat()

        // Mirror the share background for right-to-left layouts
        majlisMenuShareView.background.setAutoMirrored(true)

        majlisMenuThemeTv.unifiedClick {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_MORE_CLICK_BACKGROUND)
            startActivity(Intent(hostActivity, BagActivity::class.java).apply {
                putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.THEME.value)
            })
            dismissAllowingStateLossSafely()
        }

        majlisMenuUpgradeTv.unifiedClick {
            val roomUpgradeUrl =
                MajlisUIGlobalWebData.roomUpgradeUrl(
                    MajlisCoreEngine.configEngine.getH5UrlConfigDirectly().roomTypeUpgradeUrl,
                    roomEngine.roomInfo.type.value,
                    roomEngine.roomInfo.roomId
                )

            MajlisWebActivity.Builder(hostActivity, roomUpgradeUrl).start()
            dismissAllowingStateLossSafely()
        }

        majlisMenuSettingTv.unifiedClick {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_MORE_CLICK_SETTING)
            startActivity(
                Intent(
                    hostActivity,
                    RoomSettingActivity::class.java
                )
            )
            dismissAllowingStateLossSafely()
        }

        majlisMenuBonusTv.unifiedClick {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_MORE_CLICK_SALARY)
            if (roleEngine.isRoomOwner()) {
                MajlisWebActivity.Builder(
                    hostActivity,
                    MajlisUIGlobalWebData.roomSalaryRewardUrl(
                        MajlisCoreEngine.configEngine.getH5UrlConfigDirectly().roomSalaryRewardUrl,
                        roomEngine.roomInfo.roomId
                    )
                ).start()
            } else startActivity(
                Intent(
                    hostActivity,
                    BagActivity::class.java
                ).apply {
                    putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.THEME.value)
                    putExtra(s.d(byteArrayOf(), ""), roomEngine.roomInfo.roomId)
                }
            )
            dismissAllowingStateLossSafely()
        }

        majlisMenuShopTv.unifiedClick {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_MORE_CLICK_SHOP)
            startActivity(
                Intent(
                    hostActivity,
                    StoreActivity::class.java
                )
            )
            dismissAllowingStateLossSafely()
        }
        majlisMenuMessageTv.unifiedClick {
            RoomChatListDialog().show(hostActivity)
            dismissAllowingStateLossSafely()
        }
        majlisMenuShareTv.unifiedClick {
            RoomShareListDialog.show(hostActivity)
            dismissAllowingStateLossSafely()
        }
        this@RoomBottomMenuDialog.observe(chatEngine.queryAllUnreadCount()) {
            tvUnread.showUnread(it)
        }
        ivBonusUnread.apply {
            if (roleEngine.isRoomOwner() && roomEngine.roomSalaryValue() > 0L) {
                visible()
            } else gone()
        }
    }

    private fun setViewStat() = with(binding) {
        if (roleEngine.isRoomOwner()) owenGroup.visible() else owenGroup.gone()
        val isOwner = roleEngine.isRoomOwner()
        if (!roleEngine.isRoomOwner() && !isOwner) majlisMenuBonusTv.gone() else majlisMenuBonusTv.visible()
        if (!roleEngine.isRoomOwner() && !isOwner) majlisMenuNullTv.visible() else majlisMenuNullTv.gone()
        majlisMenuBonusTv.setText(
            if (roleEngine.isRoomOwner()) R.string.majlis_room_menu_bonus else R.string.majlis_room_menu_theme
        )
        majlisMenuBonusTv.setDrawableTopWithSize(
            if (roleEngine.isRoomOwner()) R.drawable.majlis_ic_room_menu_bonus else R.drawable.majlis_ic_room_menu_theme,
            getDP(54)
        )
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisDialogRoomBottomMenuBinding =
        MajlisDialogRoomBottomMenuBinding.inflate(inflater, container, false)
}
