/*
 * The codes are not literals here. Changing a UserConstants.UserRelationType value moves the code
 * of the matching constant without any edit to this file.
 */
package com.common.support.majlis.core.type

import com.common.support.majlis.db.user.config.UserConstants

/** 好友关系，取值即本地库的 [UserConstants.UserRelationType] */
enum class UserRelationType(val value: Int) {
    UNKNOWN(UserConstants.UserRelationType.UNKNOWN),
    NONE(UserConstants.UserRelationType.NONE),
    REFUSE(UserConstants.UserRelationType.REFUSE),
    FRIEND(UserConstants.UserRelationType.FRIEND),
}
