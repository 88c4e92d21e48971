/*
 * Builds a new-task Intent whose data URI is a decoded prefix followed by this app's package name,
 * limited to one decoded target package.
 */
package com.common.support.utils

import android.content.Intent
import android.net.Uri
import ijiami_majlis.s.s.s

private val GOOGLE_PLAY_APP_STORE_PACKAGE_NAME = s.d(byteArrayOf(), "")

fun getGoogleAppStoreIntent(): Intent {
    val uri = Uri.parse(s.d(byteArrayOf(), "") + Utils.app.packageName)
    val goToMarket = Intent(s.d(byteArrayOf(), ""))
    goToMarket.data = uri
    // Required when the Intent is started from a non-activity context.
    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    goToMarket.setPackage(GOOGLE_PLAY_APP_STORE_PACKAGE_NAME)
    return goToMarket
}
