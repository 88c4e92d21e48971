/*
 * Declares the single method that page script may call across the JavaScript bridge.
 */
package com.common.support.majlis.ui.web.interfaces

import android.webkit.JavascriptInterface

interface ActivitiesJavascriptInterface {

    @JavascriptInterface
    fun requestWeeklyGiftStarRankInfo(userId:Long, giftId:Long, instanceId:Int)
}
