/*
 * Renders a room countdown-timer notice according to ctlState. State 1 shows a start text with a
 * tappable highlighted username that opens the user's business card. State 2 shows elapsed and
 * remaining time computed from the server clock, and other states leave the text unchanged.
 */
package com.common.support.majlis.ui.room.msg.view

import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.core.data.notification.CountdownTimerMsgModel
import com.common.support.majlis.core.netservice.http.chat.ChatServerTimeRecorder
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgCountTimerBinding
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.utils.DP
import com.common.support.utils.buildSpannableTextWithColor
import com.common.support.utils.widget.highTextWithClickable

import ijiami_majlis.s.s.s

import java.util.Locale

class CountTimerMsgViewGroup(private val activity: AppCompatActivity) :
    ConstraintLayout(activity) {

    private val binding =
        MajlisRecyclerItemRoomMsgCountTimerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setPaddingRelative(10.DP, 0, 64.DP, 0)
    }

    fun showData(data: CountdownTimerMsgModel) {

        val ctlState = data.model.ctlState
        val userName = data.model.userName

        when (ctlState) {
            1 -> {
                binding.tvMsgContent.highTextWithClickable(
                    R.string.majlis_13000005, R.color.majlis_FED957, userName
                ) {
                    // Taps are ignored when the message carries no user id.
                    val userId = data.model.userId ?: return@highTextWithClickable
                    BusinessCardDialog.buildAndShow(activity, userId)
                }
            }

            // Elapsed seconds are clamped to 0..timerSet, so a server clock behind timeSite or
            // past the end cannot go negative or overshoot; e.g. timerSet 300 and 125500 ms since
            // timeSite give 125 elapsed and 175 left.
            2 -> {

                //timeSite是毫秒数
                //已经倒数的秒数
                val countdownTimeSec =
                    ((ChatServerTimeRecorder.serverTime - data.model.timeSite) / 1000).toInt()
                        .coerceAtLeast(0)
                        .coerceAtMost(data.model.timerSet.toInt())

                //剩余时间
                val leftTime = (data.model.timerSet - countdownTimeSec).coerceAtLeast(0).toInt()

                val countdownTimeStr = formatCountdown(countdownTimeSec)
                val leftTimeStr = formatCountdown(leftTime)
                binding.tvMsgContent.text = context?.buildSpannableTextWithColor(
                    R.string.majlis_13000006, R.color.majlis_FED957,
                    countdownTimeStr, leftTimeStr
                )
            }
        }

    }

    /**
     * Splits seconds into minutes and remainder, e.g. 175 becomes 2 and 55, and formats them with
     * an English locale so the digits stay Western in Arabic locales.
     */
    private fun formatCountdown(totalSeconds: Int): String =
        s.d(byteArrayOf(), "").format(Locale.ENGLISH, totalSeconds / 60, totalSeconds % 60)
}
