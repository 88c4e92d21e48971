/*
 * Shows a room notice when a user's daily or weekly contribution rank moves into or within the top
 * five. The chosen string is HTML-parsed and its placeholders are filled in order. The offsets
 * found while filling are handed to highlightRoomMsgUserName so the username and rank can be
 * styled. Other ranking types or rank combinations set no new text.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Context

import com.common.support.majlis.core.data.notification.ContributeTop5ChangeMsgModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.msg.highlightRoomMsgUserName
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.color

import ijiami_majlis.s.s.s

import java.util.regex.Matcher

class ContributeTop5ChangeMsgViewGroup(context: Context) : CommonMsgViewGroup(context) {

    private val logTag = ""

    fun showData(data: ContributeTop5ChangeMsgModel) {
        logTag.logD { s.d(byteArrayOf(), "") + data }
        binding.tvContent.setTextColor(color(R.color.majlis_FF4EBCA1))

        // The upgrade path needs lastTop in 1..5 and nowTop under 5, e.g. 4 to 2; 3 to 5 lands
        // here but sets no text, while lastTop 0 or 7 with nowTop up to 5 takes the entry path.
        if (data.lastTop <= 5 && data.lastTop > 0) {

            if (data.nowTop < 5) {
                val res = when {
                    data.isDailyRanking -> R.string.majlis_room_contribute_top5_change_msg_upgrade_daily
                    data.isWeeklyRanking -> R.string.majlis_room_contribute_top5_change_msg_upgrade_weekly
                    else -> return
                }
                val str: CharSequence = context.getString(res).fromHtmlSafelyCommon()
                val placeholder1HtmlStr = context.getString(R.string.majlis_common_placeholder_xxxx1)
                val placeholder1StrIndex = str.indexOf(placeholder1HtmlStr)
                // Every occurrence of the placeholder is replaced, and quoteReplacement makes a
                // '$' or '\' in the username go in literally rather than being read as a group
                // reference.
                val str1 = str.replace(placeholder1HtmlStr.toRegex(),
                    Matcher.quoteReplacement(data.username))
                // Gives up unless the username span, starting at the placeholder's old index, fits
                // inside the new text.
                if (str1.length < placeholder1StrIndex + data.username.length) return

                val placeholder2HtmlStr = context.getString(R.string.majlis_common_placeholder_xxxx2)
                // The search starts just past the username (index 0 plus a 3-letter name starts at
                // 3), and the index stays valid in str2 because only text from there on changes.
                val placeholder2StrIndex = str1
                    .indexOf(placeholder2HtmlStr, placeholder1StrIndex + data.username.length)
                val str2 = str1
                    .replace(placeholder2HtmlStr.toRegex(), data.nowTop.toString())
                binding.tvContent.highlightRoomMsgUserName(
                    context,
                    str2, data.username, data.userId, data.nowTop.toString(),
                    userNameStartIndex = placeholder1StrIndex,
                    topStartIndex = placeholder2StrIndex
                )
            }
        } else if (data.nowTop <= 5) {
            val res = when {
                data.isDailyRanking -> R.string.majlis_room_contribute_top5_change_msg_new_daily
                data.isWeeklyRanking -> R.string.majlis_room_contribute_top5_change_msg_new_weekly
                else -> return
            }
            val str: CharSequence = context.getString(res).fromHtmlSafelyCommon()
            val placeholder1HtmlStr = context.getString(R.string.majlis_common_placeholder_xxxx1)
            val placeholder1StrIndex = str.indexOf(placeholder1HtmlStr)
            val str1 = str.replace(placeholder1HtmlStr.toRegex(),
                Matcher.quoteReplacement(data.username))
            // In the entry text the top-five label itself is located and highlighted instead of a
            // substituted rank number.
            val placeholder2HtmlStr = context.getString(R.string.majlis_room_contribute_top5)
            if (str1.length < placeholder1StrIndex + data.username.length) return
            val placeholder2StrIndex = str1
                .indexOf(placeholder2HtmlStr, placeholder1StrIndex + data.username.length)
            binding.tvContent.highlightRoomMsgUserName(
                context,
                str1, data.username, data.userId, placeholder2HtmlStr,
                userNameStartIndex = placeholder1StrIndex,
                topStartIndex = placeholder2StrIndex
            )
        }
    }
}
