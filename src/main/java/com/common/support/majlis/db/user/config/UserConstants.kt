/*
 * Groups the integer codes for the relation between two users; unknown and refused use negative
 * values, none is zero.
 */
package com.common.support.majlis.db.user.config

object UserConstants {
    object UserRelationType {
        /** 未知 */
        const val UNKNOWN = -1

        /** 无 */
        const val NONE = 0

        /** 拒绝 */
        const val REFUSE = -2

        /** 好友 */
        const val FRIEND = 1
    }
}
