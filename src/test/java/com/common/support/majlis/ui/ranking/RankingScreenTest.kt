package com.common.support.majlis.ui.ranking

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkFixture
import com.common.support.majlis.ui.views
import com.common.support.majlis.ui.texts
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.GiftRecord
import standin.server.now

/** The ranking screen past the ViewBindingLazy stop, opened with the intent that the hall's opener sends. */
@RunWith(RobolectricTestRunner::class)
class RankingScreenTest {

    private val sdk = SdkFixture()

    @After
    fun close() = sdk.close()

    /** Opens the ranking as the hall's gift-sent entry does (`RankingActivity.start`), with the intent it sends. */
    private fun open(): RankingActivity {
        RankingActivity.start(sdk.top, RankingType.USER_SEND_GIFT, RankingTimeInterval.WEEK_RANK_TYPE)
        return sdk.launch(RankingActivity::class.java, shadowOf(sdk.app).nextStartedActivity)
    }

    /** Clicks [view] past the 500 ms click guard and lets the pager's scroll run. */
    private fun click(view: View) {
        Thread.sleep(510)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sdk.drive()
    }

    /** Selects the kind tab [i] and returns its page. */
    private fun kind(ranking: RankingActivity, i: Int): Fragment {
        click(ranking.findViewById<TabLayout>(R.id.layout_header_tab).getTabAt(i)!!.view)
        sdk.await("kind tab $i shown") { ranking.findViewById<TabLayout>(R.id.layout_header_tab).selectedTabPosition == i }
        return ranking.supportFragmentManager.findFragmentByTag("f$i")!!
    }

    private fun awaitShows(page: Fragment, shown: String, notShown: String) =
        sdk.await("$shown shown, not $notShown") { texts(page.requireView()).let { shown in it && notShown !in it } }

    @Test
    fun eachKindTabListsTheServersRoomMemberRanking() {
        val world = sdk.server.world
        synchronized(world) {
            val (desert, gulf) = listOf("Desert Nights", "Gulf Evening").map { name -> world.rooms.values.first { it.name == name } }
            world.giftRecords += GiftRecord(now(), desert.id, desert.ownerId, desert.ownerId, 5, 1, 999)
            world.giftRecords += GiftRecord(now() - 7 * 24 * 3600_000L, gulf.id, gulf.ownerId, gulf.ownerId, 4, 1, 99)
        }
        val ranking = open()
        // Kind and time share one hidden intent key: the time overwrites the kind, so the page opens on the first tab.
        // Each kind tab's pages put their kind and time under one hidden argument key too, so every page asks for the
        // room-member ranking, for its own time: today (this week on the room-member tab) lists Desert Nights' members'
        // gift, last week Gulf Evening's.
        for (i in 0..4) awaitShows(kind(ranking, i), "Desert Nights", "Gulf Evening")
        val member = kind(ranking, 0)
        click(views(member.requireView()).filterIsInstance<TextView>().single { it.text.toString() == "Last week" })
        awaitShows(member, "Gulf Evening", "Desert Nights")
    }

    @Test
    fun pointsJustBelowAMillionShowAsOneMillion() {
        val world = sdk.server.world
        synchronized(world) {
            val desert = world.rooms.values.first { it.name == "Desert Nights" }
            world.giftRecords += GiftRecord(now(), desert.id, desert.ownerId, desert.ownerId, 5, 1, 999_950)
        }
        awaitShows(kind(open(), 0), "1M", "1000K")
    }

    @Test
    fun theRulesButtonShowsTheSelectedKindsRules() {
        val ranking = open()
        kind(ranking, 2)
        click(ranking.findViewById(R.id.iv_tip))
        val tz = MajlisConfig.timeZone
        val rules = ranking.getString(R.string.majlis_ranking_tip_gift_sent, tz, tz, tz)
        sdk.await("the gift-sent rules") { ShadowDialog.getShownDialogs().any { it.isShowing && rules in texts(it.window!!.decorView) } }
    }

    @Test
    fun myNoRoomRowCreatesMyRoomAtTheCostTheServerTold() {
        val world = sdk.server.world
        val me = synchronized(world) { world.createRoomDiamonds = 300; world.users.values.first { it.appUserId == "10001" } }
        val page = kind(open(), 0)
        val noRoom = page.getString(R.string.majlis_ranking_have_not_create_room)
        sdk.await("the no-room row") { noRoom in texts(page.requireView()) }
        sdk.clickText(noRoom)
        sdk.clickText(page.getString(R.string.majlis_common_confirm)) // the cost's tip asks first
        sdk.await("my room created") { synchronized(world) { world.ownRoom(me) != null } }
        assertEquals(sdk.server.settings.startDiamonds - 300, synchronized(world) { me.diamond })
    }
}
