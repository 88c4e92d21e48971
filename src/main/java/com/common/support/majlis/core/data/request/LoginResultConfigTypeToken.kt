/*
 * Gives Gson the generic type LoginResultConfigModel when it parses the login config.
 */
package com.common.support.majlis.core.data.request

import com.google.gson.reflect.TypeToken

class LoginResultConfigTypeToken : TypeToken<LoginResultConfigModel>() {
}
