/*
 * Decides whether layout is right-to-left: inside SDK pages it follows the Arabic display-language
 * setting, elsewhere the context's configured layout direction.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.view.View
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.MajlisCore

/** 当前显示语言是否为阿语环境 */
fun isRtlLayout() = MajlisConfig.showLanguage == LanguageType.ARABIC

fun isRtlLayout(context: Context) = if (MajlisCore.isInSDKPage()) isRtlLayout() else context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
