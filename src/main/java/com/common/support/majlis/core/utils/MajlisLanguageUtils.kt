/*
 * Works out which language the SDK shows and pushes it to config, the user engine, locale, image
 * picker and fonts. Configured codes are matched against the LanguageType entries, with a default
 * used when none match. initSdkLanguage picks the user's code if it is supported, otherwise the
 * default. saveLanguageCode is the shared write path: it skips when the code is already shown, may
 * sync to the user engine, then updates MajlisConfig. updateLanguageForRebuild also refreshes
 * contexts and the typeface, which depends on the language already saved.
 */
package com.common.support.majlis.core.utils

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.app.selectPicture.SelectImage
import com.common.support.effect.EffectInit
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.utils.LocaleUtil

import ijiami_majlis.s.s.s

object MajlisLanguageUtils {
    private val logTag = ""

    /**
     * 获取默认语言，为空时使用英语
     */
    @Synchronized
    fun getDefaultLanguage(defaultLanguage: String): LanguageType {
        // An empty argument falls back to the English code, so an empty string gives
        // LanguageType.ENGLISH.
        val defaultLanguageCode = defaultLanguage.takeIf { it.isNotEmpty() } ?: LanguageType.ENGLISH.code
        return TypeConstructor.createLanguageType(defaultLanguageCode)
    }

    /**
     * 获取SDK内置支持的目标语言
     */
    @Synchronized
    fun getSupportedLanguages(supportedLanguageList: List<String>, defaultLanguage: String): List<LanguageType> {
        val supportedLanguage = arrayListOf<LanguageType>()
        // Result order follows the input list, and unknown codes are dropped: an input with one
        // unknown code and one matching code gives a one-entry list.
        supportedLanguageList.forEach { languageCode ->
            LanguageType.values().forEach { languageType ->
                if (languageType.code == languageCode) {
                    supportedLanguage.add(languageType)
                }
            }
        }
        // The returned list is never empty; the default language is used when nothing matched.
        if (supportedLanguage.isEmpty()) {
            supportedLanguage.add(getDefaultLanguage(defaultLanguage))
        }

        return supportedLanguage
    }

    /**
     * 初始化时，SDK内置应用语言
     */
    fun initSdkLanguage(supportedLanguageList: List<String>, defaultLanguage: String, userLanguageCode: String) {
        // 获取SDK内置支持的目标语言--初始化配置语言列表
        val supportedLanguages = getSupportedLanguages(supportedLanguageList, defaultLanguage)
        logD(logTag) { s.d(byteArrayOf(), "") + supportedLanguages }

        // 当前用户设置的语言，用于匹配
        val userLanguageCodeType = supportedLanguages.firstOrNull { it.code == userLanguageCode }
        logD(logTag) { s.d(byteArrayOf(), "") + userLanguageCodeType }

        // 设置SDK的语言，默认或者用户选择的语言
        val languageCode = if (userLanguageCodeType == null) {
            val type = getDefaultLanguage(defaultLanguage)
            MajlisCoreEngine.userEngine.syncUserLanguage(type.code)
            type.code
        } else userLanguageCodeType.code
        logD(logTag) { s.d(byteArrayOf(), "") + languageCode }

        // 保存当前使用的语言
        saveLanguageCode(languageCode, false)
    }

    /**
     * 获取使用语言
     */
    private fun getLanguageCode(): String? {
        // A null or empty last selection falls back to the stored per-user code, so the result can
        // be an empty string.
        var showLanguage: String? = MajlisConfig.lastSelectLanguage
        logD(logTag) { s.d(byteArrayOf(), "") + showLanguage }
        if (showLanguage.isNullOrEmpty()) {
            showLanguage = getLocalLanguageCode()
            val localLanguageCode = showLanguage
            logD(logTag) { s.d(byteArrayOf(), "") + localLanguageCode }
        }
        return showLanguage
    }

    /**
     * 保存用户选择语言，并切换使用语言
     */
    fun saveLanguageCode(languageCode: String, sync: Boolean = true) {
        // If the code is already shown this returns early, with no sync and no config update,
        // whatever sync says.
        if (MajlisConfig.getShowLanguage().code == languageCode) return

        logD(logTag) { s.d(byteArrayOf(), "") + languageCode + s.d(byteArrayOf(), "") + sync }
        if (sync) {
            MajlisCoreEngine.userEngine.syncUserLanguage(languageCode)
        }
        // The config update runs after any sync.
        MajlisConfig.updateLanguage(languageCode)
    }

    /**
     * 读取本地保存的用户语言
     */
    private fun getLocalLanguageCode(): String {
        // Gives an empty string when MMKVManager has no instance or the key is missing.
        return MMKVManager.getOrNull()?.get(getKey(), "") ?: ""
    }

    private fun getKey(): String {
        // The key includes the user id, so each user has a separate stored entry.
        return s.d(byteArrayOf(), "") + MajlisConfig.getUserId()
    }

    fun updateLanguageForRebuild(context: Context?, languageCode: String) {
        LocaleUtil.init(languageCode)
        // Uses the default sync=true, so an interactive change also reaches the user engine.
        saveLanguageCode(languageCode)
        LocaleUtil.updateLanguage(MajlisCoreInternal.applicationOrNull)
        LocaleUtil.updateLanguage(context)

        SelectImage.setLanguage(languageCode)
        // getLanguageTypeface reads the shown language from MajlisConfig, so this has to run after
        // saveLanguageCode; the typeface is skipped when no application is available.
        MajlisCoreInternal.applicationOrNull?.let {
            EffectInit.setDefaultTypeface(getLanguageTypeface(it))
        }
    }

    fun getShowName(context: Context?, languageType: LanguageType): String {
        // Uses the application context when none is passed, and returns an empty string when
        // neither exists.
        val contextCopy: Context = context ?: MajlisCoreInternal.applicationOrNull ?: return ""
        return when (languageType) {
            LanguageType.ENGLISH -> contextCopy.getString(R.string.majlis_me_settings_english)
            LanguageType.ARABIC -> contextCopy.getString(R.string.majlis_me_settings_arabic)
            LanguageType.TURKISH -> contextCopy.getString(R.string.majlis_13000081)
            else -> ""
        }
    }

    fun getLanguageTypeface(context: Context): Typeface? {
        return getLanguageFont(context)
    }

    fun getLanguageFont(context: Context): Typeface? {
        // Picks the font from the currently shown language, not from a parameter; any language
        // except Arabic and Turkish gets the default font.
        return when (MajlisConfig.getShowLanguage()) {
            LanguageType.ARABIC -> ResourcesCompat.getFont(context, R.font.majlis_default_ar)
            LanguageType.TURKISH -> ResourcesCompat.getFont(context, R.font.majlis_default_tr)
            else -> ResourcesCompat.getFont(context, R.font.majlis_default)
        }
    }
}
