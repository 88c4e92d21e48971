/*
 * Opens a URL in an external activity. An invalid URL is logged and dropped, and a valid one is
 * wrapped in an Intent whose action comes from s.d. That Intent is started through the static
 * wrapper, and exceptions from parsing or starting are logged rather than thrown.
 */
package com.common.support.utils

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil

import androidx.appcompat.app.AppCompatActivity

import com.safedk.android.utils.Logger

import ijiami_majlis.s.s.s

object SystemBrowserUtil {
    fun open(activity: AppCompatActivity, url: String) {
        // URLUtil only checks the form of the string, so a well-formed URL may still fail to
        // resolve at start.
        if (!URLUtil.isValidUrl(url)) {
            logEForUtil(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") + url + "" }
            return
        }
        try {
            val uri = Uri.parse(url)
            val intent = Intent(s.d(byteArrayOf(), ""), uri)
            safedk_AppCompatActivity_startActivity_a955971bc7cfd53da954b60b6b0cd311(activity, intent)
        } catch (e: Exception) {
            logEForUtil(s.d(byteArrayOf(), ""), e)
        }
    }

    @JvmStatic
    fun safedk_AppCompatActivity_startActivity_a955971bc7cfd53da954b60b6b0cd311(activity: AppCompatActivity, intent: Intent?) {
        Logger.d("")
        // A null intent is skipped silently after the log call.
        if (intent == null) return
        activity.startActivity(intent)
    }}
