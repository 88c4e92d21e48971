/*
 * Drives WalletActivity against SdkFixture's server world and compares the user's diamond and gold
 * held there with the numbers the screen prints. Every read of the world holds its monitor. Each
 * test gets a wallet already launched for the user whose app id is "10001", acts through sdk.click
 * or direct field input, and waits in sdk.await until the server's answer shows in both the world
 * and the views. The purchase test goes past the pay screen by reflection, and the quick exchange
 * test pauses the store before the answer comes.
 */
package com.common.support.majlis.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.trade.proxy.PayGeneralProcessor
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkFixture
import com.common.support.majlis.ui.fillBindings
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.texts
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.WalletDiamondAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The wallet as the Me tab opens it: balances, diamonds exchanged for gold, the diamond goods and an unpaid purchase. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private val sdk = SdkFixture()
    /**
     * single() fails the test if no user, or more than one, has this app id.
     */
    private val me = synchronized(sdk.server.world) { sdk.server.world.users.values.single { it.appUserId == "10001" } }
    /**
     * JUnit builds a new instance per test, so each test starts with its own freshly launched
     * wallet.
     */
    private val wallet = sdk.launch(WalletActivity::class.java, Intent(sdk.app, WalletActivity::class.java))

    @After
    fun close() = sdk.close()

    /**
     * Server-side (diamond, gold); shown() gives the same pair as the screen's text, so the two
     * can be compared after every exchange.
     */
    private fun balances() = synchronized(sdk.server.world) { me.diamond to me.gold }

    private fun shown() = wallet.findViewById<TextView>(R.id.majlis_et_diamond).text.toString() to
        wallet.findViewById<TextView>(R.id.majlis_et_gold).text.toString()

    @Test
    fun theWalletShowsTheBalancesAndExchangesDiamondsForGold() {
        val (diamond, gold) = balances()
        // Compared as plain number strings, so the screen must print the balances without grouping
        // or units.
        sdk.await("balances shown") { shown() == "$diamond" to "$gold" }
        sdk.click(wallet.findViewById(R.id.majlis_wallet_tab_gold))
        sdk.await("exchange rules listed") { wallet.findViewById<RecyclerView>(R.id.majlis_wallet_gold_hint_rv).childCount > 0 }
        val input = wallet.findViewById<EditText>(R.id.majlis_wallet_gold_ed)
        // One over the balance: with 500 diamonds, 501 is typed and the field must fall back to
        // 500 along with the exceed toast.
        input.setText("${diamond + 1}")
        assertEquals("$diamond", input.text.toString())
        assertEquals(wallet.getString(R.string.majlis_wallet_gold_exchange_exceed_toast), ShadowToast.getTextOfLatestToast())
        input.setText("30")
        sdk.click(wallet.findViewById(R.id.majlis_wallet_gold_exchange))
        val ratio = sdk.server.world.settings.exchangeRatio
        // With ratio r, 30 diamonds buy 30 * r gold; for r = 10, balances of 500 and 0 become 470
        // and 300, both in the world and on screen.
        sdk.await("exchanged") { balances() == diamond - 30 to gold + 30 * ratio && shown() == "${diamond - 30}" to "${gold + 30 * ratio}" }
    }

    @Test
    fun theDiamondListShowsTheServersGoodsAndAPurchaseEndsUnpaid() {
        // Snapshot taken before the purchase; the last assert compares it to show an unpaid
        // purchase moved neither balance.
        val before = balances()
        val list = wallet.findViewById<RecyclerView>(R.id.majlis_wallet_diamond_rv)
        sdk.await("goods listed") { texts(list).containsAll(listOf("100", "550", "1200")) }
        // The goods and the pay situation share one hidden key: the pay screen gets the situation only and closes.
        sdk.click(list.getChildAt(0))
        sdk.await("pay screen closed") { sdk.started.any { it.get() is WalletTransparentActivity && it.get().isFinishing } }
        // Past it: the goods under the key; onCreate then stops at the situation, which is set as the wallet sends it.
        val goods = (list.adapter as WalletDiamondAdapter).dataList[0].data!!
        val pay = Robolectric.buildActivity(WalletTransparentActivity::class.java, Intent(sdk.app, WalletTransparentActivity::class.java).putExtra("", goods))
        fillBindings(pay.get(), pay.get())
        assertTrue(runCatching { pay.create() }.isFailure)
        // Both the private field and the private createTradeOrder are reached by name, so renaming
        // either in WalletTransparentActivity breaks this test.
        WalletTransparentActivity::class.java.getDeclaredField("situationType").apply { isAccessible = true }.set(pay.get(), PaySituationType.WALLET)
        WalletTransparentActivity::class.java.getDeclaredMethod("createTradeOrder", goods.javaClass).apply { isAccessible = true }.invoke(pay.get(), goods)
        // The pay screen closes 100 ms after the pay answer: the main looper's clock is moved on.
        sdk.await("purchase ended") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); pay.get().isFinishing }
        // The order number is built as "order-<user id>-<goods id>-" plus a suffix; user 7 buying
        // goods 3 gives "order-7-3-...".
        assertTrue(PayGeneralProcessor.staticOrderNo.startsWith("order-${me.id}-${goods.id}-"))
        assertEquals(wallet.getString(R.string.majlis_wallet_pay_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(before, balances())
    }

    @Test
    fun theGoldDetailsRestoredBySystemStillShowTheGold() {
        sdk.click(wallet.findViewById(R.id.majlis_wallet_tab_gold))
        sdk.click(R.id.majlis_wallet_gold_details_tv)
        val title = wallet.getString(R.string.majlis_wallet_gold_details)
        sdk.await("gold details shown") { title in sdk.texts() }
        // restore recreates the wallet from its saved state, and the details title must then be
        // found among the screen texts again.
        sdk.restore(sdk.started.single { it.get() === wallet })
        sdk.await("gold details shown again") { title in sdk.texts() }
    }

    @Test
    fun anExchangeAnsweredAfterTheStoreWentToTheBackgroundClosesTheQuickExchange() {
        val (diamond, gold) = balances()
        val store = sdk.launch(StoreActivity::class.java, Intent(sdk.app, StoreActivity::class.java))
        // Controller of the store just launched, kept so the test can pause, stop and save it.
        val page = sdk.started.last()
        sdk.click(store.findViewById(R.id.majlis_et_gold))
        // The quick exchange is used only after the engine has loaded a positive exchange ratio.
        sdk.await("exchange ratio known") { MajlisCoreEngine.userEngine.childWalletEngine.exchangeRatio > 0 }
        sdk.view<EditText>(R.id.majlis_wallet_gold_ed).setText("30")
        val exchange = sdk.view<View>(R.id.majlis_wallet_gold_exchange)
        Thread.sleep(510)
        exchange.performClick()
        page.pause().stop().saveInstanceState(Bundle()) // the app goes to the background before the answer comes
        val ratio = sdk.server.world.settings.exchangeRatio
        sdk.await("exchanged") { balances() == diamond - 30 to gold + 30 * ratio }
        // The dialog must close even though the store was stopped when the exchange answer
        // arrived.
        sdk.await("quick exchange closed") { store.supportFragmentManager.fragments.none { it is QuickExchangeDialog } }
    }
}
