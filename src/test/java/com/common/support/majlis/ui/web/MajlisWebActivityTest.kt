/*
 * Launches MajlisWebActivity on a local URL and checks it through Robolectric's WebView shadow:
 * the URL it loads, the user info its JavaScript interface sends back into the page, the loading
 * overlay on back, the progress bar after a page load, and the cookie read for the URL. Each test
 * builds its own SdkFixture and closes it afterwards.
 */
package com.common.support.majlis.ui.web

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkFixture
import com.common.support.majlis.ui.web.interfaces.MajlisJavascriptInterface
import com.common.support.webview.cookie.YLCookieManager
import com.common.support.webview.ui.CommonWebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MajlisWebActivityTest {

    private val sdk = SdkFixture()

    @After
    fun close() = sdk.close()

    @Test
    fun loadsItsUrlAndItsJavascriptInterfaceAnswersTheUsersInfo() {
        // The Builder's four extras share one hidden key (README): the URL goes under "".
        val url = "http://127.0.0.1/h5/vip_rule"
        val web = sdk.launch(MajlisWebActivity::class.java, Intent(sdk.app, MajlisWebActivity::class.java).putExtra("", url))
        // The shadow records the last URL passed to loadUrl and the JavaScript interfaces
        // registered on the view.
        val page = shadowOf(web.findViewById<WebView>(R.id.webView))
        assertEquals(url, page.lastLoadedUrl)

        // The interface's name is hidden ("") and so is the reply's prefix: the page is sent the bare JSON.
        (page.getJavascriptInterface("") as MajlisJavascriptInterface).getUserInfo()
        // The reply comes back as a new loadUrl, so the wait ends once the last loaded URL differs
        // from the page URL; that value is then parsed as JSON.
        sdk.await("user info sent to the page") { page.lastLoadedUrl != url }
        val info = JSONObject(page.lastLoadedUrl)
        assertEquals(MajlisConfig.userId, info.getLong("userId"))
        assertEquals("Player 10001", info.getString("nickName"))
    }

    @Test
    fun backWhileThePageLoadsClosesTheLoadingOverlay() {
        val web = sdk.launch(MajlisWebActivity::class.java, Intent(sdk.app, MajlisWebActivity::class.java).putExtra("", "http://127.0.0.1/h5/vip_rule"))
        val loading = web.findViewById<View>(R.id.majlis_loading_id)
        assertTrue(loading.isShown)
        web.onBackPressed()
        // Back must hide the overlay yet leave the activity running, so both must be false.
        assertFalse(loading.isShown || web.isFinishing)
    }

    @Test
    fun aPageLoadLeavesTheProgressBarTheScreenTookOutAlone() {
        val url = "http://127.0.0.1/h5/vip_rule"
        val web = sdk.launch(MajlisWebActivity::class.java, Intent(sdk.app, MajlisWebActivity::class.java).putExtra("", url))
        val page = web.findViewById<CommonWebView>(R.id.webView)
        // The screen takes the web view's progress bar out; the page's progress (10, 40, 80, 100) must not drive it.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks()
        page.loadUrl(url)
        sdk.drive()
        assertFalse(web.findViewById<View>(R.id.majlis_loading_id).isShown)
        // A progress of 0 shows the removed bar received none of the page's progress values.
        assertEquals(0, page.getProgressBar().progress)
    }

    @Test
    fun aPageWithoutCookiesReadsNoCookie() {
        val url = "http://127.0.0.1/h5/vip_rule"
        sdk.launch(MajlisWebActivity::class.java, Intent(sdk.app, MajlisWebActivity::class.java).putExtra("", url))
        // Launching the page sets no cookie for its URL, so the lookup gives null.
        assertNull(YLCookieManager.getCookie(url))
    }
}
