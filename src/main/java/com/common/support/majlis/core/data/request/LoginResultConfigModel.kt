/*
 * Holds one login configuration flag, false unless the payload sets it.
 */
package com.common.support.majlis.core.data.request

data class LoginResultConfigModel(
    val isNewUserRoleWindow: Boolean = false
)
