package com.common.support.majlis.core.engine

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.Peer
import com.common.support.majlis.core.StandInLogin
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.engine.hall.HallEngine
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.ui.maintab.MainTabActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 9: the entry (MajlisKit / MajlisCore), the engine registry, hall paging and error answers. */
@RunWith(RobolectricTestRunner::class)
class CoreEnginesTest {

    private val engines = MajlisCoreEngine

    @Before
    fun login() = StandInLogin.open(this)

    private fun hall(type: HallRoomType = HallRoomType.POPULAR): HallEngine =
        engines.createHallEngine(type, 0, Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycle)

    private fun seededRoomIds(): List<Long> = hall().let { runBlocking(Dispatchers.IO) { it.refreshRooms() } }.data!!.roomList.map { it.roomId }

    @Test
    fun openConnectsTheUserAndStartsTheHall() {
        StandInLogin.close()
        StandInLogin.open(this, "hall-user")
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(MainTabActivity::class.java.name, started.component?.className)
        assertTrue(MajlisCore.isConnected())
        assertEquals(StandInLogin.userId, engines.userEngine.myUserId)
        val hall = hall()
        val rooms = runBlocking(Dispatchers.IO) { hall.refreshRooms() }
        assertTrue(rooms.isSuccess)
        assertEquals(standin.server.Seed.rooms.map { it.name }.toSet(), rooms.data!!.roomList.map { it.name }.toSet())
    }

    @Test
    fun hallPagesThroughAllRoomsOnce() {
        val owners = (1..16).map { Peer(StandInLogin.server, "owner-$it") }
        owners.forEachIndexed { i, peer ->
            peer.send { room.httpApi.createRoom(HttpApiWebExtraProto.CreateRoomReq.newBuilder().setName("Room $i").build()) }
        }
        val hall = hall()
        val first = runBlocking(Dispatchers.IO) { hall.refreshRooms() }.data!!
        assertTrue(hall.isRefresh)
        val second = runBlocking(Dispatchers.IO) { hall.loadNextPageRooms() }.data!!
        assertFalse(hall.isRefresh)
        val third = runBlocking(Dispatchers.IO) { hall.loadNextPageRooms() }.data!!
        assertEquals(20, first.roomList.size)
        assertEquals(first.totalCount - 20, second.roomList.size)
        assertTrue(third.roomList.isEmpty())
        val all = (first.roomList + second.roomList).map { it.roomId }
        assertEquals(first.totalCount, all.toSet().size)
        assertTrue(runBlocking(Dispatchers.IO) { hall.refreshRooms() }.isSuccess)
        assertTrue(hall.isRefresh)
        owners.forEach { it.close() }
    }

    @Test
    fun roomEngineLivesOnlyInsideARoom() {
        val (a, b) = seededRoomIds()
        assertFalse(engines.isRoomExists())
        assertNull(engines.roomEngine)
        assertTrue(runCatching { engines.requireRoomEngine() }.isFailure)

        assertTrue(runBlocking(Dispatchers.IO) { engines.manageRoomEngine.login(a, StandInLogin.userId, "") }.isSuccess)
        val inA = engines.requireRoomEngine()
        assertEquals(a, inA.roomInfo.roomId)

        val missing = runBlocking(Dispatchers.IO) { engines.manageRoomEngine.changeRoom(1L, "", a) }
        assertFalse(missing.isSuccess)
        assertSame(inA, engines.roomEngine)

        assertTrue(runBlocking(Dispatchers.IO) { engines.manageRoomEngine.changeRoom(b, "", a) }.isSuccess)
        val inB = engines.requireRoomEngine()
        assertNotSame(inA, inB)
        assertTrue(inA.isDestroyed())
        assertEquals(b, inB.roomInfo.roomId)

        engines.manageRoomEngine.logout()
        assertNull(engines.roomEngine)
        assertTrue(inB.isDestroyed())
    }

    @Test
    fun answersBecomeTheCodesResponses() {
        val refused = runBlocking(Dispatchers.IO) { engines.manageRoomEngine.login(1L, StandInLogin.userId, "") }
        assertEquals(RespCode.REQ_ERR_ROOM_NOT_FOUND, refused.code)
        assertTrue(refused.isRequestError)
        assertTrue(refused.message.isNotEmpty())
        assertNull(engines.roomEngine)

        val created = runBlocking(Dispatchers.IO) { engines.manageRoomEngine.createRoom(0) }
        assertTrue("${created.code} ${created.message}", created.isSuccess)
        assertEquals(created.data?.roomId, runBlocking(Dispatchers.IO) { engines.manageRoomEngine.requestMyRoom() }.data?.hallRoomModel?.roomId)

        val hall = hall()
        StandInLogin.close()
        val offline = runBlocking(Dispatchers.IO) { hall.refreshRooms() }
        assertEquals(RespCode.REQUEST_RETROFIT_HTTP_EXCEPTION, offline.code)
    }

    @Test
    fun mockHostLoginGoesThroughTheGateway() {
        var model: LoginResultModel? = null
        var failure: Int? = null
        runBlocking(Dispatchers.IO) {
            MajlisCore.mockHostLogin(3, 0, "mock-user", "dev", "127.0.0.1", "1.0", "", { model = it }) { code, _ -> failure = code }
        }
        assertNull(failure)
        assertNotNull(model?.token)
        assertTrue(model!!.userInfo.userId > 0)
        runBlocking(Dispatchers.IO) {
            MajlisCore.mockHostLogin(3, 0, "", "dev", "127.0.0.1", "1.0", "", { model = it }) { code, _ -> failure = code }
        }
        assertEquals(RespCode.REQ_ERR_MOCK_LOGIN_FAILED, failure)
    }
}
