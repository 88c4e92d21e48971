/*
 * Shows a centered dialog that changes one room member's role or removes them from the room. The
 * caller passes the user and the current role through the secondary constructor. initData maps
 * that role to a preselected action index, initView labels the role row from it, and initEvent
 * lets taps switch the index between the role row and the remove row. Confirm sends the matching
 * childRoleEngine request through activity request. On success it shows a toast, dismisses the
 * dialog and notifies the matching listener with userId.
 */
package com.common.support.majlis.ui.room.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.DialogRoomSetRoleBinding
import com.common.support.majlis.ui.room.formatBidiText
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.catchException
import com.common.support.utils.string
import com.common.support.utils.widget.dismissAllowingStateLossSafely

class SetRoleDialog() : BaseCenterDialogFragment<DialogRoomSetRoleBinding>() {

    /**
     * Holds the action Confirm will perform, as one of the four INDEX constants; with
     * INDEX_DEFAULT, Confirm does nothing.
     */
    private var currentSelectIndex = INDEX_DEFAULT
    private var userId: Long = 0L
    private lateinit var userName: String
    private lateinit var currentRoleType: RoomRoleType
    private var onRemoveMemberListener: ((Long) -> Unit)? = null
    private var onUpgradeManagerListener: ((Long) -> Unit)? = null
    private var onCancelManagerListener: ((Long) -> Unit)? = null

    companion object {
        private const val INDEX_DEFAULT = 0
        private const val INDEX_ROLE_ADMIN = 1
        private const val INDEX_ROLE_MEMBER = 2
        private const val INDEX_REMOVE = 3
    }

    /**
     * A dialog built with the no-argument constructor keeps userId at 0, so it reports false here.
     */
    override fun isInitialized(): Boolean {
        return userId != 0L
    }

    /**
     * Fills all the state the dialog reads. The listeners are optional and default to null, and a
     * null listener's callback is skipped.
     */
    constructor(
        userId: Long,
        userName: String,
        currentRoleType: RoomRoleType,
        onRemoveMemberListener: ((Long) -> Unit)? = null,
        onUpgradeManagerListener: ((Long) -> Unit)? = null,
        onCancelManagerListener: ((Long) -> Unit)? = null
    ) : this() {
        this.userId = userId
        this.userName = userName
        this.currentRoleType = currentRoleType
        this.onRemoveMemberListener = onRemoveMemberListener
        this.onUpgradeManagerListener = onUpgradeManagerListener
        this.onCancelManagerListener = onCancelManagerListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before initView and initEvent, because both branch on
        // currentSelectIndex. catchException is given a dismissal as its handler.
        catchException({ dismissAllowingStateLossSafely() }) {
            initData()
            initView()
            initEvent()
        }
    }

    private fun initData() {
        // Preselects the opposite role: MANAGER gives INDEX_ROLE_MEMBER (2), and MEMBER gives
        // INDEX_ROLE_ADMIN (1). Any other role leaves INDEX_DEFAULT (0).
        currentSelectIndex = if (currentRoleType == RoomRoleType.MANAGER) {
            INDEX_ROLE_MEMBER
        } else if (currentRoleType == RoomRoleType.MEMBER) {
            INDEX_ROLE_ADMIN
        } else {
            INDEX_DEFAULT
        }
    }

    private fun initView() = contentBinding.run {
        // Shows the current role and the proposed change. With INDEX_DEFAULT, neither text view is
        // set here and both keep their layout text.
        when (currentSelectIndex) {
            INDEX_ROLE_ADMIN -> {
                tvCurrentRoleValue.text = getString(R.string.majlis_member_role_member)
                tvRole.text = getString(R.string.majlis_member_set_as_admin)
            }
            INDEX_ROLE_MEMBER -> {
                tvCurrentRoleValue.text = getString(R.string.majlis_member_role_admin)
                tvRole.text = getString(R.string.majlis_member_set_member)
            }
        }
    }

    private fun initEvent() = contentBinding.run {
        viewRoleBg.unifiedClick {
            // Re-derives the role action from currentRoleType instead of restoring the earlier
            // value. Any role other than MANAGER selects promotion here, even one for which
            // initData chose INDEX_DEFAULT.
            currentSelectIndex =
                if (currentRoleType == RoomRoleType.MANAGER) INDEX_ROLE_MEMBER else INDEX_ROLE_ADMIN
            // Swaps the backgrounds so that only the tapped row shows the selected drawable.
            viewRoleBg.setBackgroundResource(R.drawable.majlis_ic_room_set_role_selected)
            viewRemoveBg.setBackgroundResource(R.drawable.majlis_shape_room_set_role_item_bg)
        }

        viewRemoveBg.unifiedClick {
            currentSelectIndex = INDEX_REMOVE
            viewRoleBg.setBackgroundResource(R.drawable.majlis_shape_room_set_role_item_bg)
            viewRemoveBg.setBackgroundResource(R.drawable.majlis_ic_room_set_role_selected)
        }

        tvConfirm.unifiedClick {
            when (currentSelectIndex) {
                INDEX_ROLE_ADMIN -> {
                    // If there is no room engine, the tap is ignored and the dialog stays open.
                    val roomEngine = MajlisCoreEngine.roomEngine ?: return@unifiedClick
                    activity?.request({
                        roomEngine.childRoleEngine.upgradeToManager(userId, userName)
                    }, onSuccess = {
                        onUpgradeManagerListener?.invoke(userId)
                        ToastUtils.safeShowToast(getString(R.string.majlis_common_operate_success))
                        dismissAllowingStateLossSafely()
                    }, onFailure = { errorCode, errorMsg ->
                        dismissAllowingStateLossSafely()
                        if (errorCode == 301060) {
                            // The dialog is already dismissed before these checks. Code 301060
                            // shows a bidi-formatted toast built from userName. Both special codes
                            // return early, so commonOnFailAction receives only other codes.
                            ToastUtils.safeShowToast(
                                getString(
                                    R.string.majlis_common_room_member_already,
                                    userName
                                ).formatBidiText()
                            )
                            return@request
                        } else if (errorCode == 301163) {
                            ToastUtils.safeShowToast(string(R.string.majlis_room_admin_number_limit))
                            return@request
                        }
                        commonOnFailAction(errorCode, errorMsg)
                    })
                }
                INDEX_ROLE_MEMBER -> {
                    val roomEngine = MajlisCoreEngine.roomEngine ?: return@unifiedClick
                    activity?.request({
                        // Unlike the promotion branch, this branch and the removal branch pass no
                        // onFailure to request.
                        roomEngine.childRoleEngine.cancelManager(userId)
                    }, onSuccess = {
                        onCancelManagerListener?.invoke(userId)
                        ToastUtils.safeShowToast(getString(R.string.majlis_common_operate_success))
                        dismissAllowingStateLossSafely()
                    })
                }
                // In this branch the listener fires after the dismissal, while the role branches
                // call their listener before dismissing.
                INDEX_REMOVE -> {
                    val roomEngine = MajlisCoreEngine.roomEngine ?: return@unifiedClick
                    activity?.request({
                        roomEngine.childRoleEngine.removeMember(userId)
                    }, onSuccess = {
                        ToastUtils.safeShowToast(getString(R.string.majlis_common_operate_success))
                        dismissAllowingStateLossSafely()
                        onRemoveMemberListener?.invoke(userId)
                    })
                }
            }
        }
    }

    /**
     * Gives the base dialog its title resource. createContentView inflates the body with
     * attachToParent set to false, so the view is returned without being added to container.
     */
    override fun getTitleRes() = R.string.majlis_member_set_role

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = DialogRoomSetRoleBinding.inflate(inflater, container, false)

}
