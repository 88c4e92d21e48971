/*
 * Shows the room notice that a user was made a manager, using the layout from CommonMsgViewGroup.
 * The HTML template is parsed, the placeholder's offset is found in the parsed text, and the name
 * is put in its place. The offset and user id then go to highlightRoomMsgUserName, which marks the
 * name.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Context
import com.common.support.majlis.core.data.notification.NewManagerMsgModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.msg.highlightRoomMsgUserName
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.color
import com.common.support.utils.string
import java.util.regex.Matcher

internal class NewManagerMsgViewGroup(context: Context) : CommonMsgViewGroup(context) {
    fun showData(data: NewManagerMsgModel) {
        binding.tvContent.setTextColor(color(R.color.majlis_FF4EBCA1))
        var content: CharSequence = fromHtmlSafelyCommon(string(R.string.majlis_room_msg_new_admin))
        // Start of the user name, taken before the placeholder is replaced
        val placeHolderRange = content.indexOf(string(R.string.majlis_common_placeholder_xxxx1))
        // quoteReplacement keeps a $ or backslash in the user name from being read as a group
        // reference by the regex replace.
        content = content.replace(string(R.string.majlis_common_placeholder_xxxx1).toRegex(), Matcher.quoteReplacement(data.userName))
        binding.tvContent.highlightRoomMsgUserName(context, content, data.userName, userNameStartIndex = placeHolderRange, userId = data.userId)
    }
}
