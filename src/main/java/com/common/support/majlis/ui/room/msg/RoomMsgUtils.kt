/*
 * Styles a room message in a TextView. The user's name becomes a clickable span that opens that
 * user's business card. An optional level text gets the same highlight color. The spans go onto
 * one Spannable, which is then set as the view's text.
 */
package com.common.support.majlis.ui.room.msg

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.widget.UnifiedClickableSpan
import com.common.support.majlis.uikit.span.ClickLinkMovementMethod
import com.common.support.utils.color

/**
 * By default the name position is found by searching for a space followed by the name, and the +1
 * skips past that space. The level position is its last occurrence in content.
 */
fun TextView.highlightRoomMsgUserName(
    context: Context,
    content: CharSequence,
    userName: String,
    userId: Long,
    level: String = "",
    highColor: Int = color(R.color.majlis_FFFFE939),
    userNameStartIndex: Int = content.indexOf(" $userName") + 1,
    topStartIndex: Int = content.lastIndexOf(level),
) {

    // 开启超链
    movementMethod = ClickLinkMovementMethod.getInstance()
    // 描述显示
    val tipContentSpannableString = if (content is Spannable) {
        // An existing Spannable is used as it is, so the caller's object is changed and any spans
        // already on it stay.
        content
    } else {
        // Plain text is copied into a new SpannableString so spans can be added to it.
        SpannableString(content)
    }
    // 点击昵称
    if (userNameStartIndex > -1) {
        tipContentSpannableString.setSpan(
            object : UnifiedClickableSpan() {
                override fun onSafelyClick(widget: View) {
                    // The dialog needs a FragmentActivity, so with any other context the click
                    // does nothing.
                    if (context !is FragmentActivity) return
                    BusinessCardDialog.buildAndShow(context, userId)
                }

                // This replaces the default link look: the name is drawn in the highlight color
                // with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = highColor
                    ds.isUnderlineText = false
                }
            },
            userNameStartIndex,
            userName.length + userNameStartIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // 高亮top
    if (topStartIndex > -1) {
        tipContentSpannableString.setSpan(
            ForegroundColorSpan(highColor),
            topStartIndex,
            topStartIndex + level.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // The text is set only after every span is attached, and the movement method set above is what
    // makes the clickable span respond to taps.
    text = tipContentSpannableString

}
