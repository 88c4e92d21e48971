/*
 * Shows a centered dialog for editing a room's membership fee, prefilled with the room's current
 * dues. The confirm button stays disabled while the text is empty or equal to the starting value.
 * On tap, the parsed number is checked against the room's minimum and maximum dues, and only an
 * in-range value reaches onConfirm before the dialog dismisses. The keyboard opens shortly after
 * the dialog shows and is hidden on close, confirm or room disconnect, while a network-error
 * notification dismisses the dialog. roomEngine and onConfirm are set only by the two-argument
 * constructor, so that constructor must be used.
 */
package com.common.support.majlis.ui.room.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.DialogRoomMembershipFeeBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.toast
import com.common.support.utils.widget.dismissAllowingStateLossSafely

class MembershipFeeDialog() : BaseCenterDialogFragment<DialogRoomMembershipFeeBinding>() {

    private lateinit var roomEngine: RoomEngine
    private lateinit var onConfirm: (Int) -> Unit

    /**
     * The empty primary constructor leaves both lateinit fields unset, and this constructor is the
     * only place that assigns them.
     */
    constructor(roomEngine: RoomEngine, onConfirm: (Int) -> Unit) : this() {
        this.roomEngine = roomEngine
        this.onConfirm = onConfirm
    }

    /**
     * Only onConfirm is checked, but both fields are assigned together in the secondary
     * constructor, so one check reflects both.
     */
    override fun isInitialized(): Boolean {
        return ::onConfirm.isInitialized
    }

    /**
     * Both limits are read once on first access and then stay fixed for this dialog, even if
     * roomInfo changes afterwards.
     */
    private val min: Int by lazy { roomEngine.roomInfo.minDues }
    private val max by lazy { roomEngine.roomInfo.maxDues }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initObserve()
    }

    private fun initView() {
        contentBinding.run {
            etFee.setText(roomEngine.roomInfo.dues.toString())
            // Puts the cursor after the prefilled text, so dues of 50 place it at index 2.
            etFee.setSelection(etFee.text?.length ?: 0)
            tvLimitValue.text = getString(
                R.string.majlis_room_settings_membership_fee_range_value,
                min.toString(),
                max.toString()
            )
            tvConfirm.setCommonBtnEnabledStatus(false)
        }
    }

    private fun initEvent() {
        // Captured once, so the watcher compares against the starting value: with "50", typing
        // "50" again disables confirm and "500" enables it.
        val originDues = roomEngine.roomInfo.dues.toString()
        contentBinding.run {
            etFee.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Confirm is only enabled when the fee is non-empty and differs from the current one
                override fun afterTextChanged(s: Editable?) {
                    if (s?.toString().isNullOrEmpty() || s?.toString() == originDues) {
                        tvConfirm.setCommonBtnEnabledStatus(false)
                    } else {
                        tvConfirm.setCommonBtnEnabledStatus(true)
                    }
                }
            })
            tvConfirm.unifiedClick {
                // Text that does not parse as an Int does nothing and shows no toast. With min 10
                // and max 100, "5" shows the minimum message, "150" shows the maximum message, and
                // "20" is accepted.
                etFee.text.toString().toIntOrNull()?.run {
                    if (this < min) {
                        val minContent = getString(R.string.majlis_membership_fee_min_limit, min.toString())
                        toast(minContent)
                        return@unifiedClick
                    }
                    if (this > max) {
                        val maxContent = getString(R.string.majlis_membership_fee_max_limit, max.toString())
                        toast(maxContent)
                        return@unifiedClick
                    }
                    // The keyboard is hidden before the callback runs and the dialog dismisses.
                    KeyboardUtils.hideSystemKeyBoard(contentBinding.etFee)
                    onConfirm.invoke(this)
                    dismiss()
                }
            }
        }
    }

    private fun initObserve() {
        MajlisCore.roomConnectionStateFlow().observe(this){
            // Only a disconnect hides the keyboard; the dialog itself stays open.
            if (it == ConnectionStateType.DISCONNECTED) {
                KeyboardUtils.hideSystemKeyBoard(contentBinding.etFee)
            }
        }
        NotificationPublisher
            .subscribe<Any>(NotificationEvent.SHOW_NETWORK_ERROR_DIALOG)
            .observe(this){
                dismissAllowingStateLossSafely()
            }
    }

    override fun getTitleRes(): Int {
        return R.string.majlis_room_settings_membership_fee_title
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): DialogRoomMembershipFeeBinding {
        return DialogRoomMembershipFeeBinding.inflate(inflater, container, false)
    }

    override fun onShow() {
        super.onShow()
        // Posted on the root view with a 100 ms delay, so the keyboard request runs after onShow
        // returns.
        contentBinding.root.postDelayed({
            KeyboardUtils.showKeyboard(contentBinding.etFee)
        }, 100)
    }

    override fun onCLickCloseBtn() {
        // The keyboard is hidden before the base class handles the close.
        KeyboardUtils.hideSystemKeyBoard(contentBinding.etFee)
        super.onCLickCloseBtn()
    }
}
