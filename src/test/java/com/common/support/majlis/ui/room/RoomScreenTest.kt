/*
 * Drives RoomActivity through RoomFixture under Robolectric: each test opens the room as one app
 * user id, clicks views or visible texts as a user would, then uses fx.sdk.await until the
 * server's room state in fx.server.world and the shown views agree. The fixture is the only shared
 * state; close() tears it down after each test that called open(). Where behaviour depends on
 * elapsed time, the main looper's clock is advanced with idleFor. Some tests restore or destroy
 * activity controllers taken from fx.sdk.started to check what outlives the page.
 */
package com.common.support.majlis.ui.room

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.gift.GiftViewGroup
import com.common.support.majlis.ui.room.gift.MajlisEvaView
import com.common.support.majlis.ui.room.msg.view.LuckyNumberMsgViewGroup
import com.common.support.majlis.ui.room.music.AddMusicActivity
import com.common.support.majlis.ui.room.music.MyMusicActivity
import com.common.support.majlis.ui.room.recreation.LuckyNumberSettingDialog
import com.common.support.majlis.ui.room.setting.MembershipFeeDialog
import com.common.support.majlis.ui.room.setting.RoomSettingActivity
import com.common.support.majlis.ui.texts
import com.common.support.majlis.ui.views
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room screen's seats, messages, gifts, recreation, music and settings through RoomActivity, opened past the hidden intent-key stop ([RoomFixture]). */
@RunWith(RobolectricTestRunner::class)
class RoomScreenTest {

    private lateinit var fx: RoomFixture

    /**
     * Each call builds a fresh fixture and stores it in fx. The `me` getter below always looks up
     * "10001", so it names the acting user only when the default id is used.
     */
    private fun open(appUserId: String = "10001") = RoomFixture(appUserId).also { fx = it }

    @After
    fun close() {
        // Skips teardown when no fixture was opened.
        if (::fx.isInitialized) fx.close()
    }

    private fun seats() = fx.seats()

    /**
     * Re-reads the room on every access so that await lambdas see the server's latest state;
     * getValue throws if the room id is absent.
     */
    private val serverRoom get() = fx.server.world.rooms.getValue(fx.roomId)
    /**
     * single() throws unless exactly one server user carries app id "10001".
     */
    private val me get() = fx.server.world.users.values.single { it.appUserId == "10001" }.id

    @Test
    fun theScreenShowsTheRoomsNameNoticeAndSeats() {
        open()
        assertTrue("Desert Nights" in fx.room.texts())
        fx.sdk.await("the notice in the messages") { "Welcome to the majlis" in fx.room.texts() }
        // Seat numbers are 0-based, but an empty seat shows a 1-based label: seat 0 shows "1",
        // through seat 7 showing "8".
        assertEquals((0 until 8).toList(), seats().map { it.num })
        assertEquals((1..8).map { "$it" }, seats().map { texts(it).single() })
    }

    @Test
    fun aGuestTakesASeatAndLeavesIt() {
        open()
        // A guest's click on a free seat takes it with no menu step; the server's seat list and
        // the seat's label are both awaited.
        fx.click(seats()[1])
        fx.sdk.await("me on seat 1") { serverRoom.seats[1] == me }
        fx.sdk.await("my name on seat 1") { texts(seats()[1]) == listOf("Player 10001") }
        // A second click on one's own seat opens the seat menu; after leaving, the seat shows its
        // number "2" again.
        fx.click(seats()[1])
        fx.clickText(fx.room.getString(R.string.majlis_mic_leave))
        fx.sdk.await("seat 1 free") { serverRoom.seats[1] == null && texts(seats()[1]) == listOf("2") }
    }

    @Test
    fun theOwnerSeesANewUserEnterAndLocksASeat() {
        open("seed-Fahad")
        // A new user joining as a peer triggers the entry notice that the owner sees in the
        // messages.
        fx.peer("guest")
        fx.sdk.await("a new user's first entry shown to the owner") { "guest entered the room" in fx.room.texts() }
        fx.click(seats()[2])
        fx.clickText(fx.room.getString(R.string.majlis_mic_lock))
        // The lock must show both in the server's locked set and in the seat view; unlocking is
        // checked the same way.
        fx.sdk.await("seat 2 locked") { 2 in serverRoom.locked && seats()[2].isLocked() }
        fx.click(seats()[2])
        fx.clickText(fx.room.getString(R.string.majlis_mic_unlock))
        fx.sdk.await("seat 2 unlocked") { 2 !in serverRoom.locked && !seats()[2].isLocked() }
    }

    @Test
    fun aTextMessageReachesTheRoom() {
        open()
        val guest = fx.peer("guest")
        // The input bar is opened by tapping its background before et_input is typed into.
        fx.click(R.id.view_input_bg)
        fx.view<EditText>(R.id.et_input).setText("Salam, majlis")
        fx.click(R.id.iv_send)
        fx.sdk.await("my message shown") { "Salam, majlis" in fx.room.texts() }
        // awaitPush waits for the guest peer to receive a SEND_TEXT_MSG push; its bytes are
        // decoded as UTF-8. Finding the text there shows the message went through the server to
        // other users, not just onto the local screen.
        assertTrue(String(guest.awaitPush(NotificationCode.SEND_TEXT_MSG)).contains("Salam, majlis"))
    }

    @Test
    fun aGiftGoesToASeatedUser() {
        open()
        // seat = 0 makes the peer join already seated on seat 0.
        val guest = fx.peer("guest", seat = 0)
        fx.sdk.await("guest on seat 0") { seats()[0].isTaken() }
        // The gift panel opened by itself at room start (a hidden extra key reads as ""), before the guest came: the
        // user closes it and opens it again from the bottom bar, where it offers the seated guest.
        fx.click(R.id.view_gift_top)
        fx.click(R.id.iv_gift)
        // tv_user reading "guest" means the reopened panel picked the seated guest as the
        // receiver.
        fx.sdk.await("the guest chosen") { fx.view<TextView>(R.id.tv_user).text == "guest" }
        // Searches the views of every root for the first gift cell whose texts include "Rose".
        fx.click(fx.roots().flatMap { views(it) }.filterIsInstance<GiftViewGroup>().first { "Rose" in texts(it) })
        fx.clickText(fx.room.getString(R.string.majlis_gift_send_button))
        // Gift id 1 is the rose; the record must match sender, receiver and gift.
        fx.sdk.await("the rose recorded") { fx.server.world.giftRecords.any { it.from == me && it.to == guest.id && it.giftId == 1L } }
        // The balance is read only after the record exists, so the price has already been charged.
        assertEquals(999L, fx.server.world.users.getValue(me).diamond)
    }

    @Test
    fun recreationLuckyNumberCountdownAndLuckyDraw() {
        open("seed-Fahad")
        // The recreation menu closes after each choice, so iv_game is clicked again before each of
        // the three features.
        fx.click(R.id.iv_game)
        fx.click(R.id.iv_lucky_number)
        fx.sdk.await("my lucky number in the messages") {
            // The lucky number arrives as a LuckyNumberMsgViewGroup inside the message list and
            // must be shown.
            views(fx.room.findViewById(R.id.rv_msg)).filterIsInstance<LuckyNumberMsgViewGroup>().any { it.isShown }
        }

        fx.click(R.id.iv_game)
        fx.click(R.id.iv_time_count)
        fx.clickText(fx.room.getString(R.string.majlis_common_ok))
        // Both the server's timer value and the visible countdown view are required.
        fx.sdk.await("the countdown shown") { serverRoom.timer?.timerValueSet!! > 0 && fx.room.findViewById<View>(R.id.countdownView).isShown }

        fx.click(R.id.iv_game)
        fx.click(R.id.iv_lucky_draw)
        // Picks all users in the room as the pool and one winner, then confirms.
        fx.clickText(fx.room.getString(R.string.majlis_recreation_lucky_draw_all_users_in_room))
        fx.clickText(fx.room.getString(R.string.majlis_recreation_lucky_draw_number_1))
        fx.click(R.id.iv_confirm)
        // The owner is the only user in the room, so the expected text is the participants label
        // followed by " 1".
        val participants = fx.room.getString(R.string.majlis_recreation_lucky_draw_msg_participants) + " 1"
        fx.sdk.await("the draw among the one user in the room") { participants in fx.room.texts() }
    }

    @Test
    fun theMembershipFeeDialogShownWhenTheSystemRestoresTheSettingsClosesItself() {
        open("seed-Fahad")
        fx.click(R.id.iv_fun)
        fx.clickText(fx.room.getString(R.string.majlis_room_menu_setting))
        fx.sdk.awaitActivity<RoomSettingActivity>()
        fx.click(R.id.view_membership_fee)
        // restore recreates the settings activity as the system would and returns the new
        // instance; the membership fee dialog was open when it ended.
        val restored = fx.sdk.restore(fx.sdk.started.last { it.get() is RoomSettingActivity }) as RoomSettingActivity
        // Its confirm action went with the ended page: the restored dialog closes itself, the settings stay.
        assertTrue(restored.supportFragmentManager.fragments.none { it is MembershipFeeDialog })
        assertTrue("Desert Nights" in restored.texts())
    }

    @Test
    fun theMusicPanelOpensMyMusicAndAddMusic() {
        open()
        fx.click(R.id.iv_music)
        fx.clickText(fx.room.getString(R.string.majlis_music_add))
        val mine = fx.sdk.awaitActivity<MyMusicActivity>()
        val add = mine.getString(R.string.majlis_music_add_song)
        // With no stored songs the screen shows only the add label and a count of "0".
        assertEquals(listOf(add, "0"), mine.texts()) // no stored songs: the list's table cannot be made (hidden SQL)
        fx.clickText(add)
        fx.sdk.awaitActivity<AddMusicActivity>()
    }

    @Test
    fun theOwnerRenamesTheRoomInSettings() {
        open("seed-Fahad")
        fx.click(R.id.iv_fun)
        fx.clickText(fx.room.getString(R.string.majlis_room_menu_setting))
        val settings = fx.sdk.awaitActivity<RoomSettingActivity>()
        assertTrue("Desert Nights" in settings.texts())
        fx.click(R.id.view_name)
        fx.view<EditText>(R.id.edit_content).setText("Desert Stars")
        fx.click(R.id.btn_save)
        fx.sdk.await("renamed") { serverRoom.name == "Desert Stars" && "Desert Stars" in settings.texts() }
    }

    @Test
    fun theMembersPageShowsTheCountOutOfTheLimit() {
        open()
        fx.click(R.id.iv_room_info_bg)
        // Tab index 1 is the Members tab; getTabAt returns null for a missing index.
        fx.click(fx.view<TabLayout>(R.id.layout_header_tab).getTabAt(1)!!.view) // Members
        // Advances the main looper one second so the pager reaches the Members page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the pager's scroll to the page
        // Expected text is the server's role count over the fixed 500 limit, e.g. three roles give
        // "3/500".
        val count = "${serverRoom.roles.size}/500"
        // Waits for any text first, so the exact comparison below reports the shown value if it
        // differs.
        fx.sdk.await("the member count out of the limit") { fx.view<TextView>(R.id.tv_quantity_value).text.isNotEmpty() }
        assertEquals(count, fx.view<TextView>(R.id.tv_quantity_value).text.toString())
    }

    @Test
    fun theMusicPanelShowsThePlayedTimeInMinutesAndSeconds() {
        open()
        // A minute of silence (8 kHz, 8 bit, mono) in the phone's music folder.
        val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).apply { mkdirs() }
        // At 8,000 one-byte samples a second, 60 seconds need 480,000 bytes; 0x80 is the zero
        // level of unsigned 8-bit PCM, so the audio is silent.
        val data = ByteArray(8000 * 60) { 0x80.toByte() }
        // A 44-byte little-endian WAV header: RIFF size 36 plus the data length, a 16-byte PCM fmt
        // chunk (format 1, one channel, 8,000 Hz, 8,000 bytes a second, block align 1, 8 bits),
        // then the data chunk's length.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + data.size)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(data.size).array()
        // The file is listed by its title "Oud", which is clicked below.
        File(music, "Oud.wav").writeBytes(header + data)
        fx.click(R.id.iv_music)
        fx.clickText(fx.room.getString(R.string.majlis_music_add))
        fx.sdk.awaitActivity<MyMusicActivity>()
        fx.clickText(fx.room.getString(R.string.majlis_music_add_song))
        fx.sdk.awaitActivity<AddMusicActivity>()
        fx.clickText("Oud")
        // Waits on the music engine's play list, not the screen, to confirm the song was added.
        fx.sdk.await("the song added") { MajlisCoreEngine.requireRoomEngine().childMusicEngine.playList.isNotEmpty() }
        fx.click(R.id.iv_title_start) // back from the local music
        fx.click(R.id.iv_title_start) // back from My Music to the room
        fx.click(R.id.iv_music)
        fx.click(R.id.iv_music_play_pause)
        // Playback time follows the main looper's clock, so three idle seconds count as three
        // seconds played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // three seconds of the player's clock
        // Waits for the seconds to read "03", then checks the whole minutes:seconds text, "00:03".
        fx.sdk.await("three seconds played") { fx.view<TextView>(R.id.tv_progress).text.endsWith("03") }
        assertEquals("00:03", fx.view<TextView>(R.id.tv_progress).text.toString())
    }

    @Test
    fun theLuckyNumberSettingShownWhenTheSystemRestoresTheRoomClosesItself() {
        open("seed-Fahad")
        fx.click(R.id.iv_game)
        fx.click(R.id.iv_lucky_number_setting)
        // The dialog must be open before the room is restored, or the check after restore would
        // prove nothing.
        assertTrue(fx.room.supportFragmentManager.fragments.any { it is LuckyNumberSettingDialog })
        // Recreates the newest RoomActivity as the system would and returns the new instance.
        val restored = fx.sdk.restore(fx.sdk.started.last { it.get() is RoomActivity }) as RoomActivity
        // Its confirm action went with the ended page: the restored dialog closes itself, the room stays.
        assertTrue(restored.supportFragmentManager.fragments.none { it is LuckyNumberSettingDialog })
        assertTrue("Desert Nights" in restored.texts())
    }

    @Test
    fun aGiftAnimationPlayingWhenTheRoomClosesStops() {
        open()
        // a ten-second gift video (an MP4 head whose mvhd says 10 000 ms), played as the room plays a custom gift
        val video = File(fx.room.cacheDir, "gift.mp4").apply {
            // A 56-byte big-endian MP4 head: a 16-byte ftyp box, then a 40-byte moov box holding a
            // 32-byte mvhd box with timescale 1000 and duration 10,000, which makes 10 seconds.
            writeBytes(ByteBuffer.allocate(56).putInt(16).put("ftypisom".toByteArray()).putInt(0).putInt(40).put("moov".toByteArray())
                .putInt(32).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(10_000).putInt(0).array())
        }
        // Exactly one MajlisEvaView must be in the room's window.
        val eva = views(fx.room.window.decorView).filterIsInstance<MajlisEvaView>().single()
        // The item is queued with an empty extra list.
        eva.addItem(video.path, emptyList())
        // One child view means the gift animation is playing.
        fx.sdk.await("the gift playing") { eva.childCount == 1 }
        // Takes the room through pause, stop and destroy; the player must then have removed its
        // child.
        fx.sdk.started.last { it.get() is RoomActivity }.pause().stop().destroy()
        assertEquals(0, eva.childCount)
    }
}
