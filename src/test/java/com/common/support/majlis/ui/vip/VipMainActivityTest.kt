package com.common.support.majlis.ui.vip

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkFixture
import com.common.support.majlis.ui.fillBindings
import com.common.support.majlis.ui.loading.LoadingDialog
import com.common.support.majlis.ui.texts
import com.common.support.majlis.ui.vip.widget.VipLevelBannerHolder
import com.common.support.majlis.ui.vip.widget.VipUpgradeDialog
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.User

/** The VIP page, opened as MeFragment, WalletActivity and the others open it (a plain intent). */
@RunWith(RobolectricTestRunner::class)
class VipMainActivityTest {

    private val sdk = SdkFixture()
    private val world = sdk.server.world

    @After
    fun close() = sdk.close()

    private fun intent() = Intent(sdk.app, VipMainActivity::class.java)

    private fun spend(vipLevel: Long) = synchronized(world) { world.users.getValue(MajlisConfig.userId).spent = vipLevel * User.VIP_STEP }

    /** The level named on the banner's current card. */
    private fun levelShown(page: VipMainActivity): String {
        val pager = page.findViewById<Banner<*, *>>(R.id.banner).viewPager2
        val card = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem) as VipLevelBannerHolder
        return card.binding.tvLevelName.text.toString()
    }

    @Test
    fun showsTheUsersLevelWithItsEquitiesAndTheUpgradeDialogOnceAfterALevelChange() {
        spend(3)
        synchronized(world) { world.users.getValue(MajlisConfig.userId).vipLevelSeen = 3 }
        val page = sdk.launch(VipMainActivity::class.java, intent())
        sdk.await("level 3 and its equities") { "VIP emoji" in page.texts() && levelShown(page).isNotEmpty() }
        assertEquals(page.getString(R.string.majlis_vip_level_placeholder, "3"), levelShown(page))
        assertFalse("Room notification" in page.texts())
        assertTrue(page.supportFragmentManager.fragments.none { it is VipUpgradeDialog })

        // First visit since a change: the upgrade dialog is shown and throws at its level key (hidden, README),
        // still inside the activity's setup.
        spend(4)
        val changed = Robolectric.buildActivity(VipMainActivity::class.java, intent()).also { fillBindings(it.get(), it.get()) }
        val error = runCatching { changed.setup(); sdk.await("upgrade dialog") { false } }.exceptionOrNull()
        assertTrue(error.toString(), error is ClassCastException && error.stackTrace[0].methodName == "getMyVipLevel")
        assertTrue(changed.get().supportFragmentManager.fragments.any { it is VipUpgradeDialog })

        val next = sdk.launch(VipMainActivity::class.java, intent())
        sdk.await("level 4 shown") { levelShown(next) == next.getString(R.string.majlis_vip_level_placeholder, "4") }
        assertTrue(next.supportFragmentManager.fragments.none { it is VipUpgradeDialog })
    }

    @Test
    fun theLoadingShownWhenTheSystemRestoresThePageClosesItself() {
        // While the stand-in is held it answers nothing, so the page's loading stays shown until the restore.
        val restored = synchronized(world) {
            val page = sdk.launch(VipMainActivity::class.java, intent())
            assertTrue(page.supportFragmentManager.fragments.any { it is LoadingDialog })
            sdk.restore(sdk.started.last { it.get() === page }) as VipMainActivity
        }
        // The restored loading closes itself; the page's own closes once its level is shown.
        sdk.await("the page loaded and no loading left") { restored.supportFragmentManager.fragments.none { it is LoadingDialog } }
        assertTrue(restored.findViewById<TextView>(R.id.tv_level).text.isNotEmpty())
    }
}
