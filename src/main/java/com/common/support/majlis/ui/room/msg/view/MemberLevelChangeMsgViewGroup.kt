/*
 * Renders a member level change notice in a fixed text color. It fills a localized HTML template,
 * putting the user's nickname in the first placeholder and the level in the second. It then passes
 * where each value starts to highlightRoomMsgUserName.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Context
import com.common.support.majlis.core.data.notification.MemberLevelChangeMsgModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.msg.highlightRoomMsgUserName
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.color
import com.common.support.utils.string
import java.util.regex.Matcher
import kotlin.text.Regex

class MemberLevelChangeMsgViewGroup(context: Context) : CommonMsgViewGroup(context) {

    fun showData(data: MemberLevelChangeMsgModel) {
        with(binding) {
            this.tvContent.setTextColor(color(R.color.majlis_FF4EBCA1))
            val string =
                string(R.string.majlis_room_msg_member_level_change).fromHtmlSafelyCommon()
            // Fill the first placeholder with the nickname, the second with the new level
            val indexCountryName = string.indexOf(string(R.string.majlis_common_placeholder_xxxx1))
            val stringContent1 =
                string.replace(
                    Regex(string(R.string.majlis_common_placeholder_xxxx1)),
                    Matcher.quoteReplacement(data.user.nickname),
                )
            // Stops binding when the text is too short to hold the nickname at that index, leaving
            // the text as before except for its color.
            if (stringContent1.length < indexCountryName + data.user.nickname.length) {
                return
            }
            // The search starts after the nickname, so placeholder text inside a nickname is
            // skipped. With the first placeholder at 4 and nickname "Sam", the search begins at 7.
            val indexOrderNum = stringContent1.indexOf(
                string(R.string.majlis_common_placeholder_xxxx2),
                indexCountryName + data.user.nickname.length,
            )
            val stringContent2 = stringContent1.replace(
                Regex(string(R.string.majlis_common_placeholder_xxxx2)),
                data.level.toString(),
            )
            // indexOrderNum marks the level's start for highlighting and is -1 when the second
            // placeholder is not found.
            this.tvContent.highlightRoomMsgUserName(
                context,
                stringContent2,
                data.user.nickname,
                data.user.id,
                data.level.toString(),
                userNameStartIndex = indexCountryName,
                topStartIndex = indexOrderNum,
            )
        }
    }
}
