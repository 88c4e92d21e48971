/*
 * Replaces a time placeholder in a text with an expiry time formatted in local time. The Long
 * overload converts to a string and delegates to the String overload. That overload parses the
 * string as epoch milliseconds and passes it to utcToLocal.
 */
package com.common.support.majlis.core.utils

import com.common.support.majlis.ui.utils.MajlisDateUtils
import ijiami_majlis.s.s.s

object ExpireAtUtils {
  private val REPLACE_TIME_FLAG = s.d(byteArrayOf(), "")

  fun getRealContent(content: String?, expireAt: Long?, contentReplaceFlag: String?= null): String {
    return getRealContent(content, expireAt?.toString(), contentReplaceFlag)
  }

  fun getRealContent(content: String?, expireAt: String?, contentReplaceFlag: String?= null): String {
    if (content.isNullOrEmpty()) {
      return ""
    } else {
      // A null or unparsable expireAt becomes 0, which utcToLocal turns into an empty string, so
      // the placeholder is simply removed.
      val time = utcToLocal(getExpireTime(expireAt), MajlisDateUtils.DDMMYYYYHHMMSSPattern)
      return if (time.isEmpty()) {
        // A caller-supplied flag takes precedence over the default placeholder.
        content.replace(contentReplaceFlag ?: REPLACE_TIME_FLAG, "")
      } else {
        content.replace(contentReplaceFlag ?: REPLACE_TIME_FLAG, time)
      }
    }
  }

  private fun getExpireTime(time: String?): Long {
    var expireAt = 0L
    try {
      expireAt = time?.toLong() ?: 0L
    } catch (e: NumberFormatException) {

    }
    return expireAt
  }
}
