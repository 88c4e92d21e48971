package com.common.support.majlis.ui.room

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.utils.string
import com.common.support.utils.toast
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class RoomActivity : BaseActivity() {

    private fun joinMemberGroup(fee: Int, onSuccess: (() -> Unit)? = null) {
        Request<Unit>(lifecycleScope)
            .onSuccess {
                toast(getString(R.string.majlis_room_welcome_member))
                if (fee > 0) {
                    MajlisCoreEngine.userEngine.childWalletEngine.updateDiamondBalance()
                }
                binding.clTopFunction.ivFollow.visibility = View.GONE
                binding.clTopFunction.ivMemberGroupJoin.gone()
                binding.clTopFunction.ivMemberGroupJoined.visible()
                onSuccess?.invoke()
            }
            .onFailureWithIntercept { code, _ ->
                when (code) {
                    // Not enough diamonds: offer a quick recharge
                    301206 -> {
                        showQuickRechargeDialog()
                        true
                    }
                    // Member group is full
                    301034 -> {
                        toast(string(R.string.majlis_room_member_number_limit))
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            .send { roleEngine.joinMember(fee) }
    }

    private fun showQuickRechargeDialog() {
        val dues = roomEngine.roomInfo.dues
        val needed = if (dues > 0) {
            dues - MajlisCoreEngine.userEngine.childWalletEngine.diamondBalance
        } else 0L

        QuickRechargeDialog(
            this,
            needed
        ).show(this)
    }
}
