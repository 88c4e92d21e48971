/*
 * Drives StoreActivity and BagActivity through SdkFixture and checks their effect on the user held
 * in the server's world. Every read or write of sdk.server.world here holds a lock on it. Tests
 * buy goods, fall short of funds, wear and take off an item, and restore a bag from sdk.started to
 * check that preview dialogs left from an ended page close themselves while the list stays.
 */
package com.common.support.majlis.ui.store

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkFixture
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.store.bag.BagPreviewDialog
import com.common.support.majlis.ui.store.widget.StoreThemePreviewDialog
import com.common.support.majlis.ui.texts
import com.common.support.majlis.ui.views
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store (as the me page opens it) and the bag, past the ViewBindingLazy stop, against the stand-in's goods. */
@RunWith(RobolectricTestRunner::class)
class StoreBagTest {

    private val sdk = SdkFixture()
    /**
     * Looks up the logged-in user by MajlisConfig.userId on each access; getValue throws if the
     * server has no such user.
     */
    private val me get() = sdk.server.world.users.getValue(MajlisConfig.userId)

    @After
    fun close() = sdk.close()

    /** Clicks the [n]th shown view [id] of the newest root that has it, past the 500 ms click guard. */
    private fun click(id: Int, n: Int = 0) {
        // Waits until some root shows more than n matching views, so the 0-based nth exists: n = 1
        // needs two shown.
        sdk.await("view ${sdk.app.resources.getResourceEntryName(id)} shown") { sdk.roots().any { r -> views(r).count { it.id == id && it.isShown } > n } }
        // firstNotNullOf takes the match from the first root in roots() order that has an nth
        // shown view.
        sdk.click(sdk.roots().firstNotNullOf { r -> views(r).filter { it.id == id && it.isShown }.getOrNull(n) })
    }

    /**
     * Returns only once both frames are listed, so later clicks hit loaded items.
     */
    private fun openStore(): StoreActivity = sdk.launch(StoreActivity::class.java, Intent(sdk.app, StoreActivity::class.java)).also { store ->
        sdk.await("frames listed") { store.texts().containsAll(listOf("Golden Frame", "Silver Frame")) }
    }

    @Test
    fun aPurchaseLowersTheBalanceAndPutsTheItemInTheBag() {
        openStore()
        click(R.id.majlis_purchase_tv) // the first goods, Golden Frame for 300 diamonds
        // tv_right is the confirm button of the purchase dialog.
        click(R.id.tv_right)
        // A drop to 700 after the 300-diamond price means the user started with 1,000; goods id
        // 101 must also be in the bag.
        sdk.await("bought") { synchronized(sdk.server.world) { me.diamond == 700L && 101L in me.bag } }
    }

    @Test
    fun tooLittleGoldOffersTheExchange() {
        val store = openStore()
        // Index 1 of the selection backgrounds is the second item.
        click(R.id.majlis_item_store_select_bg_iv, 1) // Silver Frame, 500 gold; a new user has none
        click(R.id.majlis_purchase_tv)
        click(R.id.tv_right)
        // Lacking gold, the store shows QuickExchangeDialog instead of completing the purchase.
        sdk.await("exchange offered") { store.supportFragmentManager.fragments.any { it is QuickExchangeDialog } }
    }

    @Test
    fun theBagWearsAndTakesOffAnItem() {
        // The bag maps a goods id to its expiry in epoch seconds; adding 86,400 makes it last one
        // more day.
        synchronized(sdk.server.world) { me.bag[101L] = System.currentTimeMillis() / 1000 + 86_400 }
        // The goods type of the tab to show is passed under the extra key "".
        sdk.launch(BagActivity::class.java, Intent(sdk.app, BagActivity::class.java).putExtra("", StoreGoodsType.FRAME.value))
        click(R.id.majlis_item_bag_tv)
        // worn maps a goods type value to the id of the item worn in that slot.
        sdk.await("worn") { synchronized(sdk.server.world) { me.worn[StoreGoodsType.FRAME.value] == 101L } }
        // Once the item is worn, the button reads the take-off (cancel) label.
        sdk.await("shown worn") { sdk.texts().contains(sdk.app.getString(R.string.majlis_store_bag_cancel)) }
        click(R.id.majlis_item_bag_tv)
        sdk.await("taken off") { synchronized(sdk.server.world) { StoreGoodsType.FRAME.value !in me.worn } }
    }

    @Test
    fun theBagRestoredBySystemStillListsItsItems() {
        synchronized(sdk.server.world) { me.bag[101L] = System.currentTimeMillis() / 1000 + 86_400 }
        sdk.launch(BagActivity::class.java, Intent(sdk.app, BagActivity::class.java).putExtra("", StoreGoodsType.FRAME.value))
        // The view lookup after the restore succeeds only if the restored bag lists its items
        // again.
        sdk.restore(sdk.started.last())
        sdk.view<View>(R.id.majlis_item_bag_tv)
    }

    @Test
    fun theBagPreviewShownWhenTheSystemRestoresTheBagClosesItself() {
        synchronized(sdk.server.world) { me.bag[101L] = System.currentTimeMillis() / 1000 + 86_400 }
        val bag = sdk.launch(BagActivity::class.java, Intent(sdk.app, BagActivity::class.java).putExtra("", StoreGoodsType.FRAME.value))
        // Walks up from the button to the item view placed directly in the RecyclerView, so the
        // click hits the item, which opens the preview, not the button.
        sdk.click(generateSequence(sdk.view<View>(R.id.majlis_item_bag_tv)) { it.parent as? View }.first { it.parent is RecyclerView })
        sdk.await("the preview") { bag.supportFragmentManager.fragments.any { it is BagPreviewDialog } }
        // Identity comparison picks the controller of this exact bag instance.
        val restored = sdk.restore(sdk.started.last { it.get() === bag }) as BagActivity
        // Its item went with the ended page: the restored preview closes itself, the bag stays.
        assertTrue(restored.supportFragmentManager.fragments.none { it is BagPreviewDialog })
        sdk.view<View>(R.id.majlis_item_bag_tv)
    }

    @Test
    fun theThemePreviewShownWhenTheSystemRestoresTheBagClosesItself() {
        // Item 401 is the one the theme tab lists as "Night Sky Theme".
        synchronized(sdk.server.world) { me.bag[401L] = System.currentTimeMillis() / 1000 + 86_400 }
        val bag = sdk.launch(BagActivity::class.java, Intent(sdk.app, BagActivity::class.java).putExtra("", StoreGoodsType.THEME.value))
        sdk.clickText("Night Sky Theme")
        sdk.await("the preview") { bag.supportFragmentManager.fragments.any { it is StoreThemePreviewDialog } }
        val restored = sdk.restore(sdk.started.last { it.get() === bag }) as BagActivity
        // Its themes went with the ended page: the restored preview closes itself, the theme tab stays.
        assertTrue(restored.supportFragmentManager.fragments.none { it is StoreThemePreviewDialog })
        assertTrue("Night Sky Theme" in restored.texts())
    }
}
