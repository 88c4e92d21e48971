/*
 * Each check compares the host app id from MajlisConfig with one AppType value, so at most one
 * returns true.
 */
package com.common.support.majlis.config.skin

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.type.AppType

/*
 * 皮肤随宿主应用（InitConfig.appId）而定，其它应用用默认皮肤
 */

fun isGreenSkin(): Boolean = MajlisConfig.getAppId() == AppType.ROYAL.value

fun isOliveSkin(): Boolean = MajlisConfig.getAppId() == AppType.MATCH.value

fun isBlueSkin(): Boolean = MajlisConfig.getAppId() == AppType.KOD.value
