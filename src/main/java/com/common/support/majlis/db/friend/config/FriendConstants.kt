/*
 * Holds the friend-info table name as a JVM static field.
 */
package com.common.support.majlis.db.friend.config

import ijiami_majlis.s.s.s

internal class FriendConstants {
    object TableName {
        @JvmField
        val FRIEND_INFO = s.d(byteArrayOf(), "")
    }
}
