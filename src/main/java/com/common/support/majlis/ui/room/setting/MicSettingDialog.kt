/*
 * Shows a dialog for choosing a room's mic seat count (5 or 10) and who may take a mic (everyone
 * or members only), reading current values from the room engine's roomInfo. initView sets the lock
 * icons and highlights the current choices, then initEvent wires clicks that send a change request
 * only when the choice differs. Each successful request re-reads roomInfo to move the highlight.
 * The engine must be passed through the secondary constructor before the view is created.
 */
package com.common.support.majlis.ui.room.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomMicSettingBinding
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.toast
import com.common.support.utils.toastRes
import ijiami_majlis.s.s.s

/**
 * 麦位设置（人数和权限）
 */
class MicSettingDialog() : BaseCenterDialogFragment<MajlisDialogRoomMicSettingBinding>() {

    companion object {
        /**
         * Rooms whose roomInfo.level is at least 7 may switch to members only; a level of 6 shows
         * the lock icon and the limit toast.
         */
        private const val MEMBER_ONLY_LEVEL_LIMIT = 7
    }

    /**
     * Computed once, on its first read in initView, so a room type change while the dialog is open
     * is not picked up.
     */
    private val canSetQuantity10 by lazy(LazyThreadSafetyMode.NONE) {
        val level = roomEngine.roomInfo.type.value
        level >= RoomType.SUPERIOR.value
    }

    private val canSetOnlyMembers by lazy(LazyThreadSafetyMode.NONE) {
        val level = roomEngine.roomInfo.level
        level >= MEMBER_ONLY_LEVEL_LIMIT
    }

    /**
     * Set only by the secondary constructor; the no-arg constructor leaves it unset, which
     * isInitialized reports.
     */
    private lateinit var roomEngine: RoomEngine


    /**
     * A fragment rebuilt through the no-arg constructor never runs this, so roomEngine stays
     * unset.
     */
    constructor(roomEngine: RoomEngine) : this() {
        this.roomEngine = roomEngine
    }

    override fun getTitleRes(): Int {
        return R.string.majlis_room_settings_mic_setting
    }

    override fun isInitialized(): Boolean {
        return this::roomEngine.isInitialized
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogRoomMicSettingBinding {
        return MajlisDialogRoomMicSettingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the lazy permission flags are already computed when the click
        // handlers read them.
        initView()
        initEvent()
    }

    private fun initView() {
        contentBinding.apply {
            ivQuantity10Locked.visibility = if (!canSetQuantity10) View.VISIBLE else View.GONE
            ivRuleMemberLocked.visibility = if (!canSetOnlyMembers) View.VISIBLE else View.GONE
        }
        refreshQuantityView()
        refreshRuleView()
    }

    private fun refreshQuantityView() {
        val roomInfo = roomEngine.roomInfo
        contentBinding.apply {
            // Any count other than 5, not only 10, highlights the 10-seat option.
            if (roomInfo.micCount == 5) {
                viewQuantity5.setBackgroundResource(R.drawable.majlis_ic_room_set_role_selected)
                viewQuantity10.setBackgroundResource(R.drawable.majlis_shape_room_set_role_item_bg)
            } else {
                viewQuantity5.setBackgroundResource(R.drawable.majlis_shape_room_set_role_item_bg)
                viewQuantity10.setBackgroundResource(R.drawable.majlis_ic_room_set_role_selected)
            }
        }
    }

    private fun refreshRuleView() {
        val roomInfo = roomEngine.roomInfo
        contentBinding.apply {
            // Any rule other than ALL highlights the members-only option.
            if (roomInfo.currentOnMicType == OnMicRuleType.ALL) {
                viewRuleAll.setBackgroundResource(R.drawable.majlis_ic_room_set_role_selected)
                viewRuleMember.setBackgroundResource(R.drawable.majlis_shape_room_set_role_item_bg)
            } else {
                viewRuleAll.setBackgroundResource(R.drawable.majlis_shape_room_set_role_item_bg)
                viewRuleMember.setBackgroundResource(R.drawable.majlis_ic_room_set_role_selected)
            }
        }
    }

    private fun initEvent() {
        contentBinding.apply {
            viewQuantity5.unifiedClick {
                // Clicking the option that is already selected sends no request.
                if (roomEngine.roomInfo.micCount != 5) {
                    sendChangeQuantityRequest(5)
                }
            }

            viewQuantity10.unifiedClick {
                // The permission check comes before the count check, so a locked room only gets
                // the toast.
                if (!canSetQuantity10) {
                    toastRes(R.string.majlis_room_settings_mic_quantity_limit)
                    return@unifiedClick
                }

                if (roomEngine.roomInfo.micCount != 10) {
                    sendChangeQuantityRequest(10)
                }
            }

            viewRuleAll.unifiedClick {
                if (roomEngine.roomInfo.currentOnMicType != OnMicRuleType.ALL) {
                    sendChangeRuleRequest(true)
                }
            }

            viewRuleMember.unifiedClick {
                if (!canSetOnlyMembers) {
                    toast(getString(R.string.majlis_room_settings_mic_permission_limit, s.d(byteArrayOf(), "")))
                    return@unifiedClick
                }
                if (roomEngine.roomInfo.currentOnMicType != OnMicRuleType.ONLY_MEMBER) {
                    sendChangeRuleRequest(false)
                }
            }
        }
    }

    // 发送人数修改请求
    private fun sendChangeQuantityRequest(count: Int) {
        // With no attached activity nothing is sent. The refresh block reads roomInfo again, so
        // the highlight moves only if that info already holds the new count.
        activity?.request({
            roomEngine.updateRoomMicQuantity(count)
        }) {
            refreshQuantityView()
            toastRes(R.string.majlis_common_operate_success)
        }
    }

    // 发送修改规则请求
    private fun sendChangeRuleRequest(isAll: Boolean) {
        activity?.request({
            // true requests the all-users rule and false the members-only rule, matching the two
            // click handlers.
            roomEngine.updateRoomMicRule(isAll)
        }) {
            refreshRuleView()
            toastRes(R.string.majlis_common_operate_success)
        }
    }
}
