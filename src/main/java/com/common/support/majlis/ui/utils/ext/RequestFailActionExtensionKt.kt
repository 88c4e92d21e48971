/*
 * Turns server failure codes into what the user sees: a toast from a string resource, a
 * frozen-balance tip dialog, a quick recharge or exchange dialog, or nothing.
 * commonOnFailActionWithActivity is the fallback. The friend-request, message and room-creation
 * handlers check their own codes first and pass any other code to commonOnFailAction, which
 * supplies the top activity on the stack. onTradeFail handles diamond and gold shortages and
 * reports whether it did. The gift, avatar frame and magic card helpers build on it and return
 * true when they have handled the failure, so the caller knows.
 */
package com.common.support.majlis.ui.utils.ext

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.utils.ToastUtils
import com.common.support.utils.string
import com.common.support.utils.toastRes
import ijiami_majlis.s.s.s

/**
 * For callers without an activity: it passes whichever activity is on top of the stack, which may
 * be null.
 */
val commonOnFailAction: (Int, String) -> Unit = { code: Int, msg: String ->
    commonOnFailActionWithActivity(
        code,
        msg,
        MajlisUIInternal.stackTopActivity
    )
}

/**
 * The activity parameter is never read here; the frozen-balance dialog uses the top base activity
 * on the stack, and toasts need no activity.
 */
val commonOnFailActionWithActivity: (Int, String, Activity?) -> Unit = { code: Int, msg: String, activity: Activity? ->
    logE(s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + msg)
    when (code) {
        // Code 301148 is consumed silently, so no generic toast appears for it.
        301148 -> {
            // not show any toast
        }
        // frozen balance
        301202,
        301207,
        301208,
        310024,
        310039 -> {
            // If no base activity is on top of the stack, the frozen-balance codes show nothing at
            // all, not even a toast.
            MajlisUIInternal.stackTopBaseActivity?.let {
                FrozenBalanceDialogUtil.showTipDialog(it)
            }
        }
        else -> {
            // Network errors are checked before the resource table, so a network code gets the
            // network toast even if it is also listed below.
            if (RespCode.isNetworkError(code)) {
                toastRes(R.string.majlis_common_network_error)
            } else if (101007 == code) {
                // not show any toast
            } else {
                // Zero marks a code with no mapped resource, and the branch below then falls back
                // to the server message.
                val res = when (code) {
                    100007 -> R.string.majlis_business_card_been_forbid
                    301061 -> R.string.majlis_member_set_admin_not_member
                    301112, 301214, 310005, 320029 -> R.string.majlis_user_not_exist
                    301145, 301175, 310030 -> R.string.majlis_send_gift_fail_removed
                    301171 -> R.string.majlis_13000015
                    301176, 310031 -> R.string.majlis_gift_backpack_out_of_stock
                    301181 -> R.string.majlis_recreation_lucky_number_no_permission
                    301188 -> R.string.majlis_common_operate_fail
                    301192 -> R.string.majlis_room_ban_fail_admin
                    301194 -> R.string.majlis_join_member_fail_dues_change
                    301212 -> R.string.majlis_lucky_draw_user_not_enough
                    301213 -> R.string.majlis_lucky_number_setting_updated
                    301220 -> R.string.majlis_update_app_to_latest
                    301222 -> R.string.majlis_toast_error_join_member_limit
                    301223 -> R.string.majlis_13000003
                    310025 -> R.string.majlis_store_goods_removed
                    310037 -> R.string.majlis_friend_apply_expired_tip
                    // Gives the same text as 301194.
                    310060 -> R.string.majlis_join_member_fail_dues_change
                    310713 -> R.string.majlis_account_deleted
                    320032 -> R.string.majlis_toast_error_follow_limit
                    320033 -> R.string.majlis_toast_error_report
                    else -> 0
                }
                if (res != 0) {
                    ToastUtils.safeShowToast(string(res))
                } else {
                    // The server's own message is preferred. Only when it is empty does the toast
                    // show the unknown-error text followed by a space and the code, for example
                    // that text then "123" for code 123.
                    ToastUtils.safeShowToast(
                        msg.takeIf {
                            it.isNotEmpty()
                        } ?: "${string(R.string.majlis_unknown_error_with_code)} $code"
                    )
                }
            }
        }
    }
}

/**
 * Codes 310017, 310018, 310019 and 310021 get toasts specific to friend requests; every other code
 * goes to the common handler.
 */
val applyFriendFailAction: (Int, String) -> Unit = { code: Int, message: String ->
    logE(s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + message)
    when (code) {
        310017 -> {
            toastRes(R.string.majlis_friend_apply_target_friend_quantity_limit)
        }
        310018 -> {
            toastRes(R.string.majlis_friend_apply_your_friend_quantity_limit)
        }
        310019 -> {
            toastRes(R.string.majlis_friend_apply_already_friend)
        }
        310021 -> {
            toastRes(R.string.majlis_chat_apply_send)
        }
        else -> {
            commonOnFailAction(code, message)
        }
    }
}

/**
 * Checks run in this order: fixed chat codes, then shortages through onTradeFail, then network
 * errors, and last the common handler with a send-failed default message.
 */
val sendMsgFailAction: (Int, String, FragmentActivity?) -> Unit = { code: Int, message: String, activity: FragmentActivity? ->
    logE(s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + message)

    when (code) {
        310020,
        310027 -> {
            toastRes(R.string.majlis_send_fail_by_not_friend)
        }
        310022 -> {
            toastRes(R.string.majlis_chat_too_fast)
        }
        // 310049 shows the server message in a dialog whose OK button does nothing more than close
        // it; with a null activity nothing is shown.
        310049 -> {
            activity?.let {
                TipsDialog.Builder()
                    .setContent(message)
                    .setOkBtn {
                    }.buildAndShow(it)
            }
        }
        else -> {
            // A true result from onTradeFail ends handling here, and that includes a null
            // activity, where no dialog appears.
            if (!onTradeFail(code, message, activity)) {
                if (RespCode.isNetworkError(code)) {
                    ToastUtils.safeShowToast(string(R.string.majlis_chat_send_fail))
                } else {
                    val msgContent = message.takeIf {
                        it.isNotEmpty()
                    } ?: string(R.string.majlis_chat_send_fail)
                    // msgContent is never empty, so the common handler's unknown-error-with-code
                    // fallback is never reached from here; mapped codes still show their resource
                    // text.
                    commonOnFailAction(code, msgContent)
                }
            }
        }
    }
}

/**
 * balance is compared with the diamond balance to size the recharge, and dismissLoading is invoked
 * only for 320034.
 */
val createRoomFailAction: (Int, Long, String, FragmentActivity?, (() -> Unit)?) -> Unit = { code: Int, balance: Long, message: String, activity: FragmentActivity?, dismissLoading: (() -> Unit)? ->
    logE(s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + message)

    when (code) {
        310008 -> {
            // The deficiency is balance minus the diamonds held, for example 500 minus 120 gives
            // 380; a balance of zero or less gives 0.
            val deficiency = if (balance > 0L) {
                balance - MajlisCoreEngine.userEngine.childWalletEngine.getDiamondBalance()
            } else {
                0L
            }

            activity?.let {
                QuickRechargeDialog(it, deficiency)
                    .show(it)
            }
        }
        320034 -> {
            ToastUtils.safeShowToast(string(R.string.majlis_common_operate_fail))
            dismissLoading?.invoke()
        }
        else -> {
            commonOnFailAction(code, message)
        }
    }
}

/**
 * Returns true for any diamond or gold shortage code, whether or not there was an activity to show
 * the dialog; false tells the caller to keep handling the failure.
 */
fun onTradeFail(code: Int, message: String, activity: FragmentActivity? = null): Boolean {
    val handleSuccess = when {
        RespCode.isDiamondNotEnough(code) -> {
            activity?.let {
                // The recharge dialog is opened without a deficiency amount here, unlike the
                // room-creation path.
                QuickRechargeDialog(it).show(it)
            }
            true
        }

        RespCode.isGoldNotEnough(code) -> {
            activity?.let {
                QuickExchangeDialog(it)
                    .show(it)
            }
            true
        }
        else -> false
    }

    return handleSuccess
}

fun onSendGiftFail(activity: FragmentActivity? = null,
                   code: Int, msg: String,
                   onDismissDialog: (() -> Unit)? = null
): Boolean {
    // 301114 only dismisses the caller's dialog and still returns false, so the caller's own
    // failure handling runs afterwards.
    when (code) {
        301114 -> {
            onDismissDialog?.invoke()
        }
        301173 -> {
            toastRes(R.string.majlis_send_gift_none_on_mic)
            onDismissDialog?.invoke()
            return true
        }
        301174 -> {
            toastRes(R.string.majlis_send_gift_none_in_room)
            onDismissDialog?.invoke()
            return true
        }
        else -> {
            // Shortage codes open the recharge or exchange dialog; any other code returns false
            // and leaves the reaction to the caller.
            if (onTradeFail(code, msg, activity)) {
                return true
            }
        }
    }

    return false
}

fun onSendAvatarFrameFail(activity: FragmentActivity? = null,
                   code: Int, msg: String,
                   onDismissDialog: (() -> Unit)? = null
): Boolean {
    when (code) {
        // onSendMagicCardFail also handles 301172 but shows a different message, so the same code
        // reads differently depending on the item sent.
        301172 -> {
            toastRes(R.string.majlis_avatar_frame_not_available)
            onDismissDialog?.invoke()
            return true
        }
        else -> {
            if (onTradeFail(code, msg, activity)) {
                return true
            }
        }
    }

    return false
}

/**
 * Each listed code shows a toast, dismisses the caller's dialog and returns true; 301171 uses the
 * same text as in the common handler.
 */
fun onSendMagicCardFail(activity: FragmentActivity? = null,
                   code: Int, msg: String,
                   onDismissDialog: (() -> Unit)? = null
): Boolean {
    when (code) {
        301170 -> {
            toastRes(R.string.majlis_13000014)
            onDismissDialog?.invoke()
            return true
        }
        301171 -> {
            toastRes(R.string.majlis_13000015)
            onDismissDialog?.invoke()
            return true
        }
        301172 -> {
            toastRes(R.string.majlis_13000016)
            onDismissDialog?.invoke()
            return true
        }
        301180 -> {
            toastRes(R.string.majlis_gift_backpack_out_of_stock)
            onDismissDialog?.invoke()
            return true
        }
        else -> {
            if (onTradeFail(code, msg, activity)) {
                return true
            }
        }
    }

    return false
}
