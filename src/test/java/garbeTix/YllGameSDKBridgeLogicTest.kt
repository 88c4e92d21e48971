/*
 * Drives YllGameSDKBridgeLogic through the calls the Unity game makes, then checks what each call
 * leaves behind: a toast, a message sent back to Unity, an event recorded by YGEventApi, or an
 * activity started on the test screen. Before every test, startGame runs under Robolectric. It
 * makes a plain Activity the UnityPlayer's current activity, fixes the device id and SIM country,
 * and calls InitFromUnity before InitSDK, so most answers arrive as GameBridge.method(argument).
 * Tests that read the shared message or event lists first note their size, so only entries added
 * by the test are compared.
 */
package garbeTix

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.net.Uri
import android.provider.Settings
import android.telephony.TelephonyManager
import com.unity3d.player.UnityPlayer
import com.yllgame.sdk.YllGameSdk
import com.yllgame.sdk.event.YGEventApi
import com.yllgame.sdk.utils.SpUseUtils
import mesUnityPlayerActivity.WebViewActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The game's bridge calls, made as the game makes them. */
@RunWith(RobolectricTestRunner::class)
class YllGameSDKBridgeLogicTest {

    /**
     * The activity that bridge calls reach the screen through; deviceFacts and otherHostServices
     * read its shadow for started activities, requested permissions and package data.
     */
    private lateinit var game: Activity

    @Before
    fun startGame() {
        game = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With this cleared, Login shows no toast, as accountCallsReachTheGamesScreen checks at
        // its end.
        UnityPlayer.currentActivity = game
        // GetDevID returns this id, and TriggerThirdEvent's entry carries it as di.
        Settings.Secure.putString(game.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        // getCountry upper-cases this to TR, and the third-party event carries it as country.
        shadowOf(game.getSystemService(TelephonyManager::class.java)).setSimCountryIso("tr")
        // The name given here is the receiver of the answers seen below, as in
        // GameBridge.PayResult(failed:1001).
        YllGameSDKBridgeLogic.InitFromUnity("GameBridge")
        YllGameSDKBridgeLogic.InitSDK(RuntimeEnvironment.getApplication())
    }

    /**
     * Returns the latest toast text only if the call raised the count of shown toasts, so a toast
     * left by an earlier call gives null rather than a false match; if the call shows several,
     * only the last one's text is returned.
     */
    private fun toastOf(call: () -> Unit): String? {
        val before = ShadowToast.shownToastCount()
        call()
        return if (ShadowToast.shownToastCount() > before) ShadowToast.getTextOfLatestToast() else null
    }

    /**
     * Messages read as object.method(argument); last() throws NoSuchElementException if nothing
     * has been sent yet.
     */
    private fun lastToUnity() = UnityPlayer.sentMessages().last()

    @Test
    fun syncRoleInfoSavesEachValueUnderItsOwnName() {
        // Arguments in order: server id, role id, role name, level, VIP level, castle level.
        YllGameSDKBridgeLogic.SyncRoleInfo("s1", "r1001", "Hero", "12", "3", "castle-5")

        val saved = YllGameSDKBridgeLogic.gameInfoEntity
        // Compared field by field in one list, so two swapped arguments show up as a mismatch.
        assertEquals(
            listOf("s1", "r1001", "Hero", "12", "3", "castle-5"),
            listOf(saved.ServerId, saved.RoleID, saved.RoleName, saved.RoleLevel, saved.RoleVipLevel, saved.RoleCastleLevel)
        )
        // no YllGame account here, so the SDK refuses the sync
        assertEquals("GameBridge.SyncRoleInfoResult(failed)", lastToUnity())
    }

    @Test
    fun accountCallsReachTheGamesScreen() {
        assertEquals("YllGame login: no account on this device", toastOf { YllGameSDKBridgeLogic.Login() })
        assertEquals("YllGame account manager: not signed in", toastOf { YllGameSDKBridgeLogic.OpenAccountManager() })
        assertEquals("YllGame account binding: not signed in", toastOf { YllGameSDKBridgeLogic.CheckBindStat() })
        // Guest login and logout share one toastOf call, so a toast from either one fails the
        // assertion.
        assertNull(toastOf { YllGameSDKBridgeLogic.SilentGuestLogin(); YllGameSDKBridgeLogic.Logout() })
        UnityPlayer.currentActivity = null
        assertNull(toastOf { YllGameSDKBridgeLogic.Login() })
    }

    /**
     * The tr qualifier sets the device locale, which GetSystemLanuage reports as "tr" at the end
     * of the test.
     */
    @Test
    @Config(qualifiers = "tr")
    fun languagesGoToTheSdk() {
        // The field is static, so get(null) reads it without an instance.
        val sdkLanguage = YllGameSdk::class.java.getDeclaredField("language").apply { isAccessible = true }
        YllGameSDKBridgeLogic.SetLanguage("ar")
        assertEquals("ar", sdkLanguage.get(null))
        // "fr" is only accepted once the game's new list reached the SDK
        YllGameSDKBridgeLogic.SetLanguageList(listOf("en", "fr"))
        YllGameSDKBridgeLogic.SetRegionLanguage("fr")
        assertEquals("fr", sdkLanguage.get(null))
        // GetSDKRegionLanguage reports the region language set just above, "fr".
        assertEquals("fr", YllGameSDKBridgeLogic.GetSDKRegionLanguage())
        assertEquals("tr", YllGameSDKBridgeLogic.GetSystemLanuage())
    }

    @Test
    fun paymentsAnswerUnpaid() {
        // Only messages sent after this count are compared: two payment answers, then one price
        // answer.
        val from = UnityPlayer.sentMessages().size
        YllGameSDKBridgeLogic.Pay("gem_100", "100 gems", "0.99", "order-42", "USD", "s1", "r1001", "x")
        // Unlike Pay, PaySubs takes no order id and ends with a notify URL.
        YllGameSDKBridgeLogic.PaySubs("vip_month", "VIP", "4.99", "USD", "s1", "r1001", "x", "https://game.example/notify")
        // no prices without the store: GetProductLocaleInfo answers an empty product list
        YllGameSDKBridgeLogic.GetProductLocaleInfo("[\"gem_100\",\"vip_month\"]")
        // Both payments answer failed with code 1001, and the price query answers an empty JSON
        // array.
        assertEquals(
            List(2) { "GameBridge.PayResult(failed:1001)" } + "GameBridge.OnGetProductLocaleInfo([])",
            UnityPlayer.sentMessages().drop(from)
        )
    }

    @Test
    fun customerServiceAndReports() {
        assertEquals("YllGame customer service: not signed in", toastOf { YllGameSDKBridgeLogic.ShowCustomerView("7", "s1", "r1001") })
        // Besides the toast, ShowCustomerView also sends OnGetCustomerMsg(failed:1001) to the
        // game.
        assertEquals("GameBridge.OnGetCustomerMsg(failed:1001)", lastToUnity())
        assertEquals("YllGame customer service: not signed in", toastOf { YllGameSDKBridgeLogic.SingleShowCustomerView("7") })
        // Only the prefix is checked; this test does not fix the rest of the text.
        assertTrue(toastOf { YllGameSDKBridgeLogic.ShowNetCheckView("s1", "r1001") }!!.startsWith("Network check: "))
        assertEquals("YllGame report: not signed in", toastOf { YllGameSDKBridgeLogic.ShowReportView("r2002", "s2", "spam") })
        // The 2 in the toast matches the two elements of the JSON array "[{},{}]" passed last.
        assertEquals(
            "YllGame report (2 messages): not signed in",
            toastOf { YllGameSDKBridgeLogic.ShowReportCustomMsgView("r1001", "r2002", "s1", "s2", "[{},{}]") }
        )
    }

    @Test
    fun eventsAreTrackedUnderTheirNames() {
        // Events recorded before this point are dropped, so earlier tests don't count.
        val from = YGEventApi.recorded().size
        YllGameSDKBridgeLogic.TriggerDefEvent("tutorial_done")
        YllGameSDKBridgeLogic.UpdateGameBegin()
        YllGameSDKBridgeLogic.UpdateGameE("1.2")
        YllGameSDKBridgeLogic.EnterGameServerSuccess("10.0.0.1")
        YllGameSDKBridgeLogic.EnterGameServerFailure("10.0.0.1", "timeout")
        YllGameSDKBridgeLogic.EnterGameServerCheckSuccess()
        YllGameSDKBridgeLogic.EnterGameServerCheckFailure("bad token")
        YllGameSDKBridgeLogic.CharacterCreation()
        YllGameSDKBridgeLogic.CharacterEnterGame()
        YllGameSDKBridgeLogic.CharacterLevelUP("5")
        YllGameSDKBridgeLogic.CharacterVipLevelUP("2")
        YllGameSDKBridgeLogic.GetDevInfo()
        YllGameSDKBridgeLogic.TriggerThirdEvent("first_pay", "unused", "u7", "union7", "r1001")
        YllGameSDKBridgeLogic.TrackApplovinRevenue(0.5, "USD", "banner", "applovin", "unit1", "home")
        YllGameSDKBridgeLogic.requestAdDataLog("gem", 10, 1, "cfg", "USD", 1, "shop")
        // Each entry is the event name, followed by its parameters in braces; for example,
        // UpdateGameE("1.2") gives game_update_end {tt=1.2}. Fifteen calls give fourteen entries,
        // because GetDevInfo records none. TriggerThirdEvent's second argument appears nowhere in
        // its entry, and its country and di come from startGame.
        assertEquals(
            listOf(
                "tutorial_done", "game_update_begin", "game_update_end {tt=1.2}",
                "game_socket_login_success {si=10.0.0.1}", "game_socket_login_failed {si=10.0.0.1, fm=timeout}",
                "game_user_login_success {}", "game_user_login_failed {fm=bad token}",
                "game_role_create", "game_enter", "game_role_level_up {rl=5}", "game_vip_level_up {vl=2}",
                "third:first_pay {country=TR, ui=u7, di=a1b2c3d4, ri=r1001}",
                "applovin_revenue 0.5 USD banner applovin unit1 home", "ad_data_log gem 10 1 cfg USD 1 shop"
            ),
            YGEventApi.recorded().drop(from)
        )
    }

    @Test
    fun deviceFacts() {
        assertEquals("a1b2c3d4", YllGameSDKBridgeLogic.GetDevID())
        assertEquals("TR", YllGameSDKBridgeLogic.getCountry())
        val phone = shadowOf(game.getSystemService(TelephonyManager::class.java))
        // With the SIM country empty, getCountry falls back to the network country, upper-cased:
        // "sa" gives SA.
        phone.setSimCountryIso("")
        phone.setNetworkCountryIso("sa")
        assertEquals("SA", YllGameSDKBridgeLogic.getCountry())

        // Replaces the signatures in the package info Robolectric keeps for this app, so
        // GetSHA1Signature hashes these three bytes and prints the 20-byte digest as
        // colon-separated upper-case hex pairs.
        shadowOf(game.packageManager).getInternalMutablePackageInfo(game.packageName).signatures =
            arrayOf(Signature(byteArrayOf(1, 2, 3)))
        assertEquals("70:37:80:71:98:C2:2A:7D:2B:08:07:37:1D:76:37:79:A8:4F:DF:CF", YllGameSDKBridgeLogic.GetSHA1Signature())

        // getCPU returns the processor name stored through SpUseUtils.
        SpUseUtils.putCpuProcessor("SM8250")
        assertEquals("SM8250", YllGameSDKBridgeLogic.getCPU())
    }

    @Test
    fun otherHostServices() {
        YllGameSDKBridgeLogic.GetGameDomains()
        // The domain answer goes to SDKHelper, not to the receiver named in InitFromUnity.
        assertEquals("SDKHelper.OnReceiveDomainsDataFailed(1002)", lastToUnity())
        YllGameSDKBridgeLogic.GetActivtiyInfos("s1", "r1001")
        assertEquals("GameBridge.OnReceviceActivityInfosFail()", lastToUnity())
        YllGameSDKBridgeLogic.OpenUpPicture()
        assertEquals("GameBridge.OnReceviceUpPictureData(failed:1001)", lastToUnity())

        val screen = shadowOf(game)
        val store = "https://play.google.com/store/apps/details?id=com.other.game"
        // An empty package name starts nothing, so nextStartedActivity stays null.
        YllGameSDKBridgeLogic.OpenAppOrStore("", store)
        assertNull(screen.nextStartedActivity)
        // This package is not installed under Robolectric, so the store link opens instead.
        // nextStartedActivity consumes each intent it returns, so each later check sees only the
        // newest start.
        YllGameSDKBridgeLogic.OpenAppOrStore("com.other.game", store)
        val view = screen.nextStartedActivity
        // The flags are masked down to FLAG_ACTIVITY_NEW_TASK, so any other flags set on the
        // intent don't matter.
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse(store), Intent.FLAG_ACTIVITY_NEW_TASK),
            listOf(view.action, view.data, view.flags and Intent.FLAG_ACTIVITY_NEW_TASK))

        // The page opens in WebViewActivity, with its address in the "url" extra.
        YllGameSDKBridgeLogic.openWebView("https://game.example/event")
        val web = screen.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://game.example/event", web.getStringExtra("url"))

        // The permission request carries the bridge's own NOTIFICATION_PERMISSION_REQUEST_CODE and
        // asks for POST_NOTIFICATIONS alone.
        YllGameSDKBridgeLogic.applyForNotify()
        val asked = screen.lastRequestedPermission
        assertEquals(YllGameSDKBridgeLogic.NOTIFICATION_PERMISSION_REQUEST_CODE, asked.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions)
    }
}
