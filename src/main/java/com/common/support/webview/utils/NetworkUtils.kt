/*
 * Reports whether the device has a connected active network, looking up ConnectivityManager
 * through the application context.
 */
package com.common.support.webview.utils

import android.content.Context
import android.net.ConnectivityManager

import ijiami_majlis.s.s.s

object NetworkUtils {

    private fun connectivityManager(context: Context) =
        context.applicationContext?.getSystemService(s.d(byteArrayOf(), "")) as? ConnectivityManager

    private fun activeNetworkInfo(context: Context) = connectivityManager(context)?.activeNetworkInfo

    /**
     * Any null along the lookup chain gives false.
     */
    fun isConnected(context: Context) = activeNetworkInfo(context)?.isConnected ?: false
}
