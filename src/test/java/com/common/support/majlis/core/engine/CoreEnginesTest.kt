/*
 * Runs MajlisKit and the MajlisCoreEngine registry against the server that StandInLogin starts,
 * with Peer users acting as other clients. Opening the SDK must start MainTabActivity, and the
 * hall must show the seeded rooms and page through every room exactly once. A room engine exists
 * only between login and logout and is replaced on a room change. Refusals and a stopped server
 * become RespCode values, and mock host logins go through the gateway. Engine calls run on
 * Dispatchers.IO through io, which blocks the test thread until they end.
 */
package com.common.support.majlis.core.engine

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.common.support.majlis.config.env.EnvType
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.Peer
import com.common.support.majlis.core.StandInLogin
import com.common.support.majlis.core.await
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.engine.hall.HallEngine
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.ui.MajlisKit
import com.common.support.majlis.ui.maintab.MainTabActivity
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.Seed

/** The entry (MajlisKit / MajlisCore), the engine registry, hall paging and error answers. */
@RunWith(RobolectricTestRunner::class)
class CoreEnginesTest {

    private val engines = MajlisCoreEngine
    /**
     * A getter, so every use reads the registry's current manageRoomEngine.
     */
    private val manage get() = engines.manageRoomEngine

    @Before
    fun login() = StandInLogin.open(this)

    companion object {
        @JvmStatic
        @AfterClass
        fun logout() = StandInLogin.close()
    }

    /** Engine calls run on IO, as the screens' Request sends them. */
    private fun <T> io(block: suspend CoroutineScope.() -> T): T = runBlocking(Dispatchers.IO, block)

    /**
     * Each call makes a new POPULAR hall engine, passing 0, bound to the lifecycle of a freshly
     * set-up activity.
     */
    private fun hall(): HallEngine = engines.createHallEngine(
        HallRoomType.POPULAR, 0, Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycle
    )

    /**
     * Room ids of the hall's first page; throws if the answer carries no data.
     */
    private fun hallRoomIds(): List<Long> = hall().let { io { it.refreshRooms() } }.data!!.roomList.map { it.roomId }

    @Test
    fun openConnectsTheUserAndStartsTheHallWithTheServersRooms() {
        // Closing the class's login first makes open run fully for a new user, and that full run
        // is what starts the activity checked below.
        StandInLogin.close()
        StandInLogin.open(this, "hall-user")
        // Takes the next activity from Robolectric's queue of started activities.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(MainTabActivity::class.java.name, started.component?.className)
        assertTrue(MajlisCore.isConnected())
        assertEquals(StandInLogin.userId, engines.userEngine.myUserId)
        val hall = hall()
        val rooms = io { hall.refreshRooms() }.data!!.roomList
        assertEquals(Seed.rooms.map { it.name }.toSet(), rooms.map { it.name }.toSet())
    }

    @Test
    fun hallPagesThroughAllRoomsOnce() {
        // 16 more owners each create a room, so the hall has more rooms than one 20-room page.
        val owners = (1..16).map { Peer(StandInLogin.server, "owner-$it") }
        owners.forEach { it.send { room.httpApi.createRoom(HttpApiWebExtraProto.CreateRoomReq.newBuilder().setName("Room ${it.id}").build()) } }
        val hall = hall()
        val first = io { hall.refreshRooms() }.data!!
        // isRefresh is true after a refresh and false after loading a later page.
        assertTrue(hall.isRefresh)
        val second = io { hall.loadNextPageRooms() }.data!!
        assertFalse(hall.isRefresh)
        assertEquals(20, first.roomList.size)
        // The second page holds the rest, and the two pages' ids together number totalCount, so no
        // room repeats or is missed; a third load is empty and a new refresh starts over.
        assertEquals(first.totalCount - 20, second.roomList.size)
        assertEquals(first.totalCount, (first.roomList + second.roomList).map { it.roomId }.toSet().size)
        assertTrue(io { hall.loadNextPageRooms() }.data!!.roomList.isEmpty())
        assertTrue(io { hall.refreshRooms() }.isSuccess && hall.isRefresh)
        owners.forEach { it.close() }
    }

    @Test
    fun roomEngineLivesOnlyInsideARoom() {
        // Two ids from the first page: a to enter, b to change to.
        val (a, b) = hallRoomIds()
        assertFalse(engines.isRoomExists())
        // requireRoomEngine throws while no room is entered.
        assertTrue(runCatching { engines.requireRoomEngine() }.isFailure)

        assertTrue(io { manage.login(a, StandInLogin.userId, "") }.isSuccess)
        val inA = engines.requireRoomEngine()
        assertEquals(a, inA.roomInfo.roomId)
        // A relogin to the same room keeps the same engine instance.
        assertTrue(io { manage.relogin(a, StandInLogin.userId, "") }.isSuccess)
        assertSame(inA, engines.roomEngine)
        // Changing to room 1, which the server does not have, fails and leaves the engine in room
        // a.
        assertFalse(io { manage.changeRoom(1L, "", a) }.isSuccess)
        assertSame(inA, engines.roomEngine)

        // A successful change builds a new engine for b and destroys the one for a.
        assertTrue(io { manage.changeRoom(b, "", a) }.isSuccess)
        val inB = engines.requireRoomEngine()
        assertNotSame(inA, inB)
        assertTrue(inA.isDestroyed())
        assertEquals(b, inB.roomInfo.roomId)

        // Logout clears the registry's room engine and destroys it.
        manage.logout()
        assertNull(engines.roomEngine)
        assertTrue(inB.isDestroyed())
    }

    @Test
    fun answersBecomeTheCodesResponses() {
        // Room 1 does not exist, so login is refused with a message and no room engine is made.
        val refused = io { manage.login(1L, StandInLogin.userId, "") }
        assertEquals(RespCode.REQ_ERR_ROOM_NOT_FOUND, refused.code)
        assertTrue(refused.isRequestError && refused.message.isNotEmpty())
        assertNull(engines.roomEngine)

        val created = io { manage.createRoom(0) }
        assertTrue("${created.code} ${created.message}", created.isSuccess)
        // The room just created comes back as the user's own room.
        assertEquals(created.data?.roomId, io { manage.requestMyRoom() }.data?.hallRoomModel?.roomId)

        val hall = hall()
        // Logging out and stopping the server before the hall's call makes that call fail with
        // REQUEST_RETROFIT_HTTP_EXCEPTION.
        StandInLogin.close()
        assertEquals(RespCode.REQUEST_RETROFIT_HTTP_EXCEPTION, io { hall.refreshRooms() }.code)
    }

    @Test
    fun mockHostLoginGoesThroughTheGateway() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The system's part: a device always gives the app its native library folder (Robolectric leaves it unset).
        app.applicationInfo.nativeLibraryDir = File(app.dataDir, "lib").apply { mkdirs() }.path
        val server = StandInLogin.server
        val logins = CopyOnWriteArrayList<LoginResultModel>()
        val failures = CopyOnWriteArrayList<String>()
        // Starts two logins for different app users; callbacks may come on other threads, hence
        // the copy-on-write lists.
        listOf("mock-a", "mock-b").forEach { appUserId ->
            MajlisKit.mockHostLogin(app, EnvType.DEV, server.gatewayUrl, server.roomUrl, server.chatUrl, 3, 0, appUserId,
                "dev", "127.0.0.1", "1.0", "", { logins += it }) { failures += it }
        }
        // Waits until each login has either succeeded or failed.
        await("both mock logins answered") { logins.size + failures.size == 2 }
        assertEquals(listOf<String>(), failures)
        val byUser = logins.associateBy { it.userInfo.appUserId }
        assertEquals(setOf("mock-a", "mock-b"), byUser.keys)
        assertTrue(byUser.values.all { !it.token.isNullOrEmpty() })
        // Each login's user id matches the id the server gives that app user, in the same order as
        // the keys.
        assertEquals(byUser.keys.map { server.login(it).userInfo.id }, byUser.values.map { it.userInfo.userId })

        val failedCodes = mutableListOf<Int>()
        // With an empty app user id, the mock login is refused with REQ_ERR_MOCK_LOGIN_FAILED.
        io { MajlisCore.mockHostLogin(3, 0, "", "dev", "127.0.0.1", "1.0", "", { }) { code, _ -> failedCodes += code } }
        assertEquals(listOf(RespCode.REQ_ERR_MOCK_LOGIN_FAILED), failedCodes)
    }
}
