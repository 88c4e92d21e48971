/*
 * Each test logs in through StandInLogin, resolves a seeded room's owner as a Peer together with
 * that room's id, and enters the room through manageRoomEngine. Other peers then send socket
 * requests such as seat, lock, forbid, upgrade and logout. The test waits until the child engines
 * (mic, role, user, msg, online, gift) reflect those requests. Every Peer made through peer() is
 * kept in `peers` and closed after the test, after the engine has logged out of its room. Engine
 * calls go through io, which blocks on Dispatchers.IO. One test drives RTCSdk and
 * AgoraOperationImpl directly and uses no room.
 */
package com.common.support.majlis.core.engine.room

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.Peer
import com.common.support.majlis.core.StandInLogin
import com.common.support.majlis.core.await
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto as P
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.rtc.AgoraOperationImpl
import com.common.support.rtc.RTCConfig
import com.common.support.rtc.RTCSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Seed

/** The room engine and its children against the stand-in: seats, roles, forbid, online users, gifts. */
@RunWith(RobolectricTestRunner::class)
class RoomEnginesTest {

    /**
     * JUnit 4 builds a new instance for each test method, so this list only ever holds the peers
     * of the running test.
     */
    private val peers = mutableListOf<Peer>()

    /** Engine calls run on IO, as the screens' Request sends them. */
    private fun <T> io(block: suspend CoroutineScope.() -> T): T = runBlocking(Dispatchers.IO, block)

    /**
     * StandInLogin.open runs before every test, while the matching StandInLogin.close in the
     * companion runs only once, after the last test of the class.
     */
    @Before
    fun login() = StandInLogin.open(this)

    companion object {
        // JUnit needs @AfterClass methods to be static; without @JvmStatic the companion function
        // has no static form and JUnit rejects it.
        @JvmStatic
        @AfterClass
        fun logout() = StandInLogin.close()
    }

    @After
    fun leave() {
        // Takes the engine out of whatever room the test entered, so the next test's enter starts
        // from outside any room.
        MajlisCoreEngine.manageRoomEngine.logout()
        peers.forEach { it.close() }
    }

    /**
     * Logs a new Peer in against StandInLogin.server under appUserId and records it for leave() to
     * close.
     */
    private fun peer(appUserId: String) = Peer(StandInLogin.server, appUserId).also { peers += it }

    /** The owner of seeded room [i] (logged in again as a peer) and the room's id. */
    private fun owner(i: Int): Pair<Peer, Long> {
        // Seeded owners log in as "seed-" followed by the seed's owner value, so owner(i) always
        // acts as the real owner of Seed.rooms[i].
        val owner = peer("seed-${Seed.rooms[i].owner}")
        // findMyRoom is sent with an empty request, so the room returned is the one belonging to
        // the peer that sends it, here the seeded owner.
        return owner to owner.ok { room.httpApi.findMyRoom(HttpApiWebExtraProto.FindMyRoomReq.getDefaultInstance()) }.room.roomId
    }

    /**
     * apply returns the same Peer, so calls chain as peer(..).enter(id).seat(id, 2).
     */
    private fun Peer.enter(roomId: Long) = apply { send { room.socketApi.loginRoom(P.LogInReq.newBuilder().setRoomId(roomId).build()) } }

    /**
     * The micOrder value sent here is the index the tests read back from micList: seat(roomId, 2)
     * is checked at micList[2].
     */
    private fun Peer.seat(roomId: Long, seat: Int) =
        apply { send { room.socketApi.onMic(P.MicUpReq.newBuilder().setRoomId(roomId).setMicOrder(seat).build()) } }

    /**
     * Fails the test with the response's code and message when the login is refused; calling it
     * again, as in mySeatFromTheLoginShowsMeForbidden, logs in once more.
     */
    private fun enter(roomId: Long): RoomEngine {
        val response = io { MajlisCoreEngine.manageRoomEngine.login(roomId, StandInLogin.userId, "") }
        assertTrue("${response.code} ${response.message}", response.isSuccess)
        // requireRoomEngine is read only after the login, so it returns the engine of the room
        // just entered.
        return MajlisCoreEngine.requireRoomEngine()
    }

    @Test
    fun micListFollowsTheSeatNotifications() {
        val (_, roomId) = owner(0)
        val mic = enter(roomId).childMicEngine
        // The list holds one entry per seeded seat from the moment of entry, before any seat
        // notification arrives.
        assertEquals(Seed.rooms[0].mics, mic.micList.size)
        val guest = peer("mic-guest").enter(roomId).seat(roomId, 2)
        // The engine's list changes only when the guest's seat notification is pushed, so this is
        // awaited rather than checked at once.
        await("guest on seat 2") { mic.micList[2].userInfo?.id == guest.id }
        guest.send { room.socketApi.toggleMicNum(P.ChangeMicOrderReq.newBuilder().setRoomId(roomId).setNewMicOrder(5).build()) }
        // A move has to fill seat 5 and also clear seat 2; checking only the new seat would pass
        // even if a stale entry stayed at 2.
        await("guest moved to seat 5") { mic.micList[5].userInfo?.id == guest.id && mic.micList[2].userInfo == null }
        guest.send { room.socketApi.downMic(P.MicDownReq.newBuilder().setRoomId(roomId).build()) }
        await("guest left the seats") { !mic.isOnMic(guest.id) }
        // The engine's own onMic answers success, but seat 0 is filled only by the notification
        // that follows, hence the await on the next line.
        assertTrue(io { mic.onMic(0) }.isSuccess)
        await("me on seat 0") { mic.micList[0].userInfo?.id == StandInLogin.userId }
    }

    @Test
    fun lockedAndTakenSeatsAreRefused() {
        val (owner, roomId) = owner(1)
        val mic = enter(roomId).childMicEngine
        // The owner enters the room before sending lockMic on seat 1.
        owner.enter(roomId).send { room.socketApi.lockMic(P.MicLockReq.newBuilder().setRoomId(roomId).setMicOrder(1).build()) }
        await("seat 1 locked") { mic.micList[1].isLocked }
        peer("seat-guest").enter(roomId).seat(roomId, 0)
        await("seat 0 taken") { mic.micList[0].userInfo != null }
        // Seat 1 is refused because it is locked and seat 0 because it is taken; the two cases
        // give different codes.
        assertEquals(RespCode.REQ_ERR_MIC_LOCKED, io { mic.onMic(1) }.code)
        assertEquals(RespCode.REQ_ERR_MIC_RUN_OUT, io { mic.onMic(0) }.code)
        // onMicByInvite chooses the seat itself: seat 0 is taken and seat 1 is locked, so it
        // answers 2, the first free seat.
        val invited = io { mic.onMicByInvite(owner.id) }
        assertEquals(2, invited.data)
        await("me on the first free seat") { mic.micList[2].userInfo?.id == StandInLogin.userId }
        owner.send { room.socketApi.unlockMic(P.MicUnLockReq.newBuilder().setRoomId(roomId).setMicOrder(1).build()) }
        await("seat 1 unlocked") { !mic.micList[1].isLocked }
    }

    @Test
    fun rolesDecideWhatIMayDo() {
        val (owner, roomId) = owner(2)
        val room = enter(roomId)
        val role = room.childRoleEngine
        // A newcomer holds none of the three roles, so the lockMic just after it is refused with
        // REQ_ERR_NO_PERMISSION.
        assertFalse(role.isRoomOwner() || role.isRoomManager() || role.isRoomMember())
        assertEquals(RespCode.REQ_ERR_NO_PERMISSION, io { room.childMicEngine.lockMic(3) }.code)

        // joinMember makes me a member on its own; the manager role comes only from the owner's
        // upgrade below.
        assertTrue(io { role.joinMember(0) }.isSuccess)
        assertTrue(role.isRoomMember())
        // Inside send, `this.room` is the peer's room property; a bare `room` would be the
        // RoomEngine local of this test.
        owner.send { this.room.socketApi.upgradeToManager(P.RoomMemberUpReq.newBuilder().setRoomId(roomId).setUserId(StandInLogin.userId).build()) }
        await("I am a manager") { role.isRoomManager() }
        assertTrue(io { room.childMicEngine.lockMic(3) }.isSuccess)
        owner.send { this.room.socketApi.cancelManager(P.RoomManagerDownReq.newBuilder().setRoomId(roomId).setUserId(StandInLogin.userId).build()) }
        await("manager taken back") { !role.isRoomManager() }
        // Taking away the manager role leaves the membership joined above in place.
        assertTrue(role.isRoomMember())

        // createRoom followed by changeRoom moves the engine from roomId into my new room, so the
        // role engine has to be fetched again from requireRoomEngine.
        val mine = io { MajlisCoreEngine.manageRoomEngine.createRoom(0) }
        assertTrue("${mine.code} ${mine.message}", mine.isSuccess)
        assertTrue(io { MajlisCoreEngine.manageRoomEngine.changeRoom(mine.data!!.roomId, "", roomId) }.isSuccess)
        val myRole = MajlisCoreEngine.requireRoomEngine().childRoleEngine
        await("I own my room") { myRole.isRoomOwner() }
        assertTrue(myRole.isRoomMember() && myRole.isFollowingRoom())
    }

    @Test
    fun forbiddenUserMayNotSpeak() {
        val (owner, roomId) = owner(3)
        val room = enter(roomId)
        owner.enter(roomId)
        // Sends the same forbid request for my user id with setType(1); only the enable flag
        // changes between on and off.
        val silence = { on: Boolean ->
            owner.send { this.room.socketApi.forbid(P.RoomUserSilenceReq.newBuilder().setRoomId(roomId).setUserId(StandInLogin.userId).setType(1).setEnable(on).build()) }
        }
        silence(true)
        await("I am forbidden") { room.childUserEngine.isForbidden() }
        // While forbidden, both going on a seat and sending a text are refused, and both with the
        // code FORBIDDEN_ON_MIC.
        assertEquals(RespCode.FORBIDDEN_ON_MIC, io { room.childMicEngine.onMic(0) }.code)
        assertEquals(RespCode.FORBIDDEN_ON_MIC, io { room.childMsgEngine.sendTextMsg("hello", emptyList()) }.code)
        // The refused onMic must leave seat 0 empty and not place me there first.
        assertNull(room.childMicEngine.micList[0].userInfo)
        silence(false)
        await("forbid lifted") { !room.childUserEngine.isForbidden() }
        // Once the forbid is lifted, the same text that was refused before is accepted.
        assertTrue(io { room.childMsgEngine.sendTextMsg("hello", emptyList()) }.isSuccess)
    }

    @Test
    fun mySeatFromTheLoginShowsMeForbidden() {
        // Reuses seeded room 3, the room the previous test forbids in.
        val (owner, roomId) = owner(3)
        val seated = enter(roomId).childMicEngine
        assertTrue(io { seated.onMic(0) }.isSuccess)
        // logged in again while on seat 0: the seat comes with the login's answer
        val mic = enter(roomId).childMicEngine
        owner.enter(roomId).send {
            room.socketApi.forbid(P.RoomUserSilenceReq.newBuilder().setRoomId(roomId).setUserId(StandInLogin.userId).setType(1).setEnable(true).build())
        }
        // The forbid has to reach the seat entry that came with the second login's answer, seen
        // through micList[0]'s userInfo.
        await("my seat shows me forbidden") { mic.micList[0].userInfo?.isForbidden() == true }
    }

    @Test
    fun aVoiceJoinTheEngineRefusedMayBeRetried() {
        // RTCSdk is initialized with the Agora app id from MajlisConfig before any
        // AgoraOperationImpl is created.
        RTCSdk.init(RTCConfig.Builder().apply { agoraAppKey = MajlisConfig.getRtcAgoraAppId() }.build())
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both instances are created from the same Application context.
        val (first, second) = List(2) { AgoraOperationImpl.createInstance(app) }
        assertTrue(first.joinChannel("", "voice-1", 1, emptyList(), false) { })
        // the process has one engine: while it is in voice-1 it refuses the second join
        assertFalse(second.joinChannel("", "voice-2", 2, emptyList(), false) { })
        first.leaveChannel()
        // After first leaves voice-1, the join that second was refused now succeeds on the same
        // instance.
        assertTrue(second.joinChannel("", "voice-2", 2, emptyList(), false) { })
        // Only second is destroyed here; first has already left its channel.
        second.destroy()
    }

    @Test
    fun onlineUsersArePaged() {
        val (_, roomId) = owner(4)
        // 24 guests plus me make 25 users, which the engine splits into a page of 20 and a second
        // page of 5.
        val guests = (1..24).map { peer("online-$it").enter(roomId) }
        val online = enter(roomId).childOnlineEngine
        val first = io { online.refreshOnlineUsers() }.data!!
        // onlineCount is set by the refresh and counts me: 24 + 1 = 25.
        assertEquals(25, online.onlineCount)
        val second = io { online.loadNextPageOnlineUsers() }.data!!
        assertEquals(20, first.size)
        assertEquals(5, second.memberList.size)
        // The second page, holding 5 of the 25, is marked as the last.
        assertTrue(second.noMoreData)
        // The two pages together hold every guest and me.
        assertEquals(guests.map { it.id }.toSet() + StandInLogin.userId, (first + second.memberList).map { it.id }.toSet())
        guests.last().send { room.socketApi.logoutRoom(P.LogOutReq.newBuilder().setRoomId(roomId).build()) }
        // A single guest's logout brings the count from 25 down to 24 without another refresh.
        await("count follows a logout") { online.onlineCount == 24 }
    }

    @Test
    fun giftsGoToOneAllOnMicOrAllInRoom() {
        val (_, roomId) = owner(5)
        // Two peers who will take seats 0 and 1, and one listener who stays off the seats.
        val onMic = (0..1).map { peer("gift-mic-$it").enter(roomId) }
        val listener = peer("gift-listener").enter(roomId)
        val room = enter(roomId)
        val gifts = room.childGiftEngine
        val wallet = MajlisCoreEngine.userEngine.childWalletEngine
        val coffee = io { gifts.requestAllGifts() }.data!!.classicGiftList.first { it.name == "Coffee" }
        wallet.updateAllBalance()
        // updateAllBalance answers asynchronously, so the balance is awaited; it has to be above
        // zero before the gifts below can be paid.
        await("balance read") { wallet.diamondBalance > 0 }
        var balance = wallet.diamondBalance

        // With nobody seated, a gift to everyone on mic is refused with
        // REQ_ERR_BATCH_SEND_GIFT_NONE_ON_MIC before any diamonds are taken.
        val none = io { gifts.sendGiftInRoom(BottomUserModel.ALL_ON_MIC_ID, coffee, 1, SendGiftFromType.OTHER) }
        assertEquals(RespCode.REQ_ERR_BATCH_SEND_GIFT_NONE_ON_MIC, none.code)
        onMic.forEachIndexed { i, it -> it.seat(roomId, i) }
        await("both on mic") { room.childMicEngine.onMicUserList.size == 2 }

        val toOne = io { gifts.sendGiftInRoom(listener.id, coffee, 2, SendGiftFromType.OTHER) }.data!!
        // Each gift's cost is the count times the price times the number of receivers. With a
        // price of 10: two coffees to the listener cost 20, one to each of the two seated peers
        // costs 20, and one to everyone in the room costs 30, for the three users there other than
        // me.
        balance -= 2 * coffee.price
        assertEquals(balance, toOne.balance)
        val allOnMic = io { gifts.sendGiftInRoom(BottomUserModel.ALL_ON_MIC_ID, coffee, 1, SendGiftFromType.OTHER) }.data!!
        balance -= 2 * coffee.price
        assertEquals(balance, allOnMic.balance)
        val allInRoom = BottomUserModel.createAllInRoomModel().userId
        val toRoom = io { gifts.sendGiftInRoom(allInRoom, coffee, 1, SendGiftFromType.OTHER) }.data!!
        balance -= 3 * coffee.price
        assertEquals(balance, toRoom.balance)
        // The wallet engine catches up with the balance the gift answers reported.
        await("wallet follows the balance") { wallet.diamondBalance == balance }
        // The BATCH_SEND_GIFT push read from the listener names exactly the two seated peers as
        // receivers, although the listener itself is not one of them.
        val batch = P.NotifyBatchSendDiamondGift.parseFrom(listener.awaitPush(NotificationCode.BATCH_SEND_GIFT))
        assertEquals(onMic.map { it.id }.toSet(), batch.toUserIdsList.toSet())
    }
}
