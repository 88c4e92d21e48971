/*
 * Builds one-line text descriptions of WebView callback arguments and reports the device's total
 * memory as a whole number. Each describer that takes a nullable argument returns a fixed string
 * for null. Otherwise it joins fixed labels with the argument's fields by string concatenation.
 */
package com.common.support.majlis.ui.web

import android.app.ActivityManager
import android.net.http.SslError
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.webview.ui.CommonWebView

import ijiami_majlis.s.s.s

import kotlin.math.ceil

object MajlisWebUtils {
    /**
     * A null description or failingUrl is appended as the text null, because concatenation accepts
     * null.
     */
    fun getReceivedError(view: CommonWebView, errorCode: Int, description: String?, failingUrl: String?) =
        s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + errorCode + s.d(byteArrayOf(), "") + description + s.d(byteArrayOf(), "") + failingUrl

    fun getWebResourceRequestString(request: WebResourceRequest?) =
        if (request==null) {
            s.d(byteArrayOf(), "")
        } else {
            // The header map is appended through its own toString, so every header ends up inside
            // this one string.
            s.d(byteArrayOf(), "") + request.url + s.d(byteArrayOf(), "") + request.isForMainFrame + "" + (s.d(byteArrayOf(), "") + request.isRedirect) + s.d(byteArrayOf(), "") + request.hasGesture() + s.d(byteArrayOf(), "") + request.method + s.d(byteArrayOf(), "") + request.requestHeaders + ""
        }

    fun getWebResourceErrorString(error: WebResourceError?) =
        if (error==null) {
            s.d(byteArrayOf(), "")
        } else {
            s.d(byteArrayOf(), "") + error.errorCode + s.d(byteArrayOf(), "") + error.description + s.d(byteArrayOf(), "")
        }

    fun getWebResourceResponse(errorResponse: WebResourceResponse?) =
        if (errorResponse==null) {
            s.d(byteArrayOf(), "")
        } else {
            // The data stream is only handed to concatenation, and nothing here reads from it.
            s.d(byteArrayOf(), "") + errorResponse.mimeType + s.d(byteArrayOf(), "") + errorResponse.encoding + s.d(byteArrayOf(), "") + errorResponse.statusCode + s.d(byteArrayOf(), "") + errorResponse.reasonPhrase + s.d(byteArrayOf(), "") + errorResponse.responseHeaders + s.d(byteArrayOf(), "") + errorResponse.data + ""
        }

    fun getSslErrorString(error: SslError?) =
        if (error==null) {
            s.d(byteArrayOf(), "")
        } else {
            s.d(byteArrayOf(), "") + error.url + s.d(byteArrayOf(), "") + error.primaryError + s.d(byteArrayOf(), "") + error.certificate + ""
        }

    // Average of the total memory in binary and decimal gigabytes, rounded up
    fun getTotalMem(): Long {
        // The cast throws if the lookup returns null or another type.
        val am = MajlisUIInternal.application.getSystemService(s.d(byteArrayOf(), "")) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        // getMemoryInfo fills mi in place, so it must run before totalMem is read, since a fresh
        // MemoryInfo holds 0.
        am.getMemoryInfo(mi)
        // For totalMem = 8,000,000,000 bytes, 7.45 GiB and 8.0 GB average to about 7.73, and ceil
        // gives 8; the float math keeps only about seven significant digits.
        return ceil(((mi.totalMem*1.0f/1024f/1024f/1024f).toDouble() + mi.totalMem*1.0f/1000f/1000f/1000f)/2).toLong()
    }
}
