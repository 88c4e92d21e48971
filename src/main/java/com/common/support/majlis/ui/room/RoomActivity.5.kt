package com.common.support.majlis.ui.room

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.PermissionRequestUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.color
import com.common.support.utils.toast

class RoomActivity : BaseActivity() {

    private fun handleTakeMic(micNum: Int) {
        val dues = roomEngine.roomInfo.dues
        if (roomEngine.roomInfo.currentOnMicType == OnMicRuleType.ALL) {
            requestOnMic(micNum)
        } else if (roleEngine.isRoomMember()) {
            requestOnMic(micNum)
        } else if (dues <= 0) {
            TipsDialog.Builder()
                .setTitleRes(R.string.majlis_mic_join_member_title)
                .setContentRes(R.string.majlis_mic_join_member_for_free)
                .setOkCancelBtn({ joinMemberGroup(dues) { requestOnMic(micNum) } })
                .buildAndShow(this)
        } else if (dues > 0) {
            val numStr = dues.toString()
            val string = getString(R.string.majlis_mic_join_member_pay, numStr)
            val span = SpannableString(string)
            val color = ForegroundColorSpan(color(R.color.majlis_FFE6920E))
            val startIndex = string.indexOf(numStr)
            // highlight the dues amount inside the message
            span.setSpan(color, startIndex, startIndex + numStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            TipsDialog.Builder()
                .setTitleRes(R.string.majlis_mic_join_member_title)
                .setSpannableContent(span)
                .setOkCancelBtn({ joinMemberGroup(dues) { requestOnMic(micNum) } })
                .buildAndShow(this)
        }
    }

    internal fun requestOnMic(micNum: Int) {
        logD(logTag) { "requestOnMic($micNum)" }
        PermissionRequestUtil.requestAudioPermission(this) {
            request(
                { micEngine.onMic(micNum) },
                { logD(logTag) { "requestOnMic success" } },
                { code, msg -> handleFailRespInInterceptor(this@RoomActivity, code, msg) }
            )
        }
    }

    private fun requestUnlockAndOnMic(micNum: Int) {
        logD(logTag) { "requestUnlockAndOnMic($micNum)" }
        Request(lifecycleScope)
            .onSuccessWithDataNull { handleTakeMic(micNum) }
            .onFailureWithIntercept { code, msg -> handleFailRespInInterceptor(this@RoomActivity, code, msg) }
            .send { micEngine.unlockMic(micNum) }
    }

    private fun handleLockMic(micNum: Int) {
        val onMicInfoList = micEngine.micList.filter { !it.isLocked }
        // at least one seat has to stay unlocked
        if (onMicInfoList.size <= 1) {
            val string = getString(R.string.majlis_mic_cannot_lock_all)
            toast(string)
        } else {
            Request(lifecycleScope)
                .onSuccessWithDataNull { }
                .send { micEngine.lockMic(micNum) }
        }
    }

    private fun handleUnlockMic(micNum: Int) {
        Request(lifecycleScope)
            .onSuccessWithDataNull { }
            .onFailureWithIntercept { code, msg -> handleFailRespInInterceptor(this@RoomActivity, code, msg) }
            .send { micEngine.unlockMic(micNum) }
    }

}
