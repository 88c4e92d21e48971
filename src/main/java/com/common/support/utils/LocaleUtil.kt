/*
 * Finds the app's language, first from a code passed to init, else from the system's first
 * preferred locale, and applies it to a Context. getLanguage feeds updateLanguage, so init should
 * run before contexts are wrapped. Failures are logged and fall back rather than thrown.
 */
package com.common.support.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import android.text.TextUtils

import ijiami_majlis.s.s.s

import java.util.Locale

object LocaleUtil {

    private val logTag = ""

    internal var appLanguageCode: String = ""

    fun init(appLanguageCode: String) {
        this.appLanguageCode = appLanguageCode
    }

    /**
     * 获取应用设置的语言，未设置时使用系统语言
     */
    fun getLanguage(): String {
        return logTag.logDForUtil {
            s.d(byteArrayOf(), "") + appLanguageCode
        }.let {
            // The logging block's result is discarded. An empty code, including before init, falls
            // back to the system language.
            if (TextUtils.isEmpty(appLanguageCode)) getSystemLanguage() else appLanguageCode
        }
    }

    /**
     * 获取系统的语言
     */
    fun getSystemLanguage(): String {
        var systemLanguage: String = ""
        try {
            val systemLanguageList = LocaleList.getDefault()
            // Index 0 holds the user's top preference; an empty list falls back to the JVM default
            // locale.
            systemLanguage = if (systemLanguageList.size() > 0) {
                systemLanguageList.get(0).language
            } else {
                Locale.getDefault().language
            }
            logTag.logDForUtil {
                s.d(byteArrayOf(), "") + systemLanguage
            }
        } catch (e: Exception) {
            logTag.logEForUtil(e)
            // On any exception the result is empty, and updateLanguage would then build a Locale
            // from it.
            systemLanguage = ""
        }
        return systemLanguage
    }


    /**
     * 按当前语言更新 Context 的配置
     */
    fun updateLanguage(context: Context?): Context? {
        if (context == null) return null
        var curContext: Context = context
        return try {
            val languageCode: String = getLanguage()
            //设置语言
            val locale = Locale(languageCode)
            val resources: Resources = curContext.resources
            val configuration: Configuration = resources.configuration
            configuration.setLocale(locale)
            // Pins the font scale to 1.0, so the system font-size setting doesn't resize text.
            configuration.fontScale = 1.0f
            curContext = curContext.createConfigurationContext(configuration)
            //设置资源
            resources.updateConfiguration(configuration, resources.displayMetrics)
            resources.flushLayoutCache()
            curContext
        } catch (e: Exception) {
            logTag.logEForUtil(e)
            // If the failure comes after createConfigurationContext, the new context is returned
            // rather than the original one.
            curContext
        }
    }

}
