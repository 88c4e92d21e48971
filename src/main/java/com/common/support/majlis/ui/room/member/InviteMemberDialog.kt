/*
 * Dialog that asks to invite a target user to become a room member. It is built with the user id
 * and nickname, and the no-argument constructor leaves targetUserId at 0, so isInitialized then
 * reports false. Tapping invite sends the request through the room's role engine. On success it
 * shows a toast and dismisses. On failure it always dismisses first, then shows a toast chosen by
 * error code.
 */
package com.common.support.majlis.ui.room.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomInviteMemberBinding
import com.common.support.majlis.ui.room.formatBidiText
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.string
import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * 邀请用户成为成员的Dialog
 */
class InviteMemberDialog() : BaseCenterDialogFragment<MajlisDialogRoomInviteMemberBinding>() {
    /**
     * Stores the id and nickname only in plain fields.
     */
    constructor(targetUserId: Long, nickname: String) : this() {
        this.targetUserId = targetUserId
        this.nickname = nickname
    }

    /**
     * Read only in the already-member failure branch.
     */
    private lateinit var nickname: String

    private var targetUserId: Long = 0

    /**
     * Resolved on the first tap, and the result is cached. If the room engine or its role engine
     * is null at that moment, the dialog keeps null for its whole life.
     */
    private val roleEngine: RoleEngine? by lazy {
        MajlisCoreEngine.roomEngine?.childRoleEngine
    }

    /**
     * 0 serves as the "not set" value.
     */
    override fun isInitialized(): Boolean {
        return targetUserId != 0L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }

    private fun initEvent() {
        contentBinding.tvInvite.unifiedClick {
            // With no role engine, the tap does nothing and the dialog stays open.
            val roleEngine = roleEngine ?: return@unifiedClick
            // If the dialog is not attached to an activity, the safe call skips the request.
            activity?.request(send = {
                roleEngine.inviteMember(targetUserId)
            }, onSuccess = { _ ->
                ToastUtils.safeShowToast(getString(R.string.majlis_business_card_invite_member_sent))
                dismissAllowingStateLossSafely()
            }, onFailure = { errorCode, errorMessage ->
                dismissAllowingStateLossSafely()
                when (errorCode) {
                    // Shows the member-count limit message.
                    301034 -> {
                        ToastUtils.safeShowToast(string(R.string.majlis_business_card_invite_member_number_limit))
                    }
                    // Puts the nickname into the already-a-member string, then passes it through
                    // formatBidiText.
                    301060 -> {
                        ToastUtils.safeShowToast(getString(R.string.majlis_common_room_member_already,nickname).formatBidiText())
                    }
                    else -> {
                        // Any other code goes to the shared failure handler.
                        commonOnFailAction.invoke(errorCode, errorMessage)
                    }
                }
            })
        }
    }

    override fun getTitleRes(): Int = R.string.majlis_business_card_invite_member_title

    /**
     * Inflates without attaching, because the base dialog places the returned binding.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogRoomInviteMemberBinding =
        MajlisDialogRoomInviteMemberBinding.inflate(inflater, container, false)
}
