/*
 * Checks the user-level engines (wallet exchange, friend applications, chat messages, gifts and
 * room shares, and the trade and pay flow) after StandInLogin logs in before each test. balances()
 * reads both currencies from the server directly and waits until the wallet engine shows the same
 * values, giving a baseline for later differences. collect() records what an engine's flow emits
 * on `scope`, which close() cancels after each test, when it also closes the peers. Engine calls
 * go through io, which blocks on Dispatchers.IO.
 */
package com.common.support.majlis.core.engine.user

import android.app.Activity
import com.common.support.majlis.core.Peer
import com.common.support.majlis.core.StandInLogin
import com.common.support.majlis.core.await
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.PayResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.friend.FRIEND_APPLY_MSG_TYPE
import com.common.support.majlis.core.engine.trade.proxy.PayGeneralProcessor
import com.common.support.majlis.core.pay.MajlisPaySDK
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.NotificationCode
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.CurrencyType
import com.common.support.majlis.core.type.ExchangeCategoryType
import com.common.support.majlis.core.type.FriendApplyStatusType
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.utilkit.gson.toJson
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The user's wallet, friends, chat and the pay flow against the stand-in (billing answers unpaid). */
@RunWith(RobolectricTestRunner::class)
class UserEnginesTest {

    private val peers = mutableListOf<Peer>()
    /**
     * Each test instance has its own scope; close() cancels it, which stops every collector that
     * collect() started.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * A getter, so every use reads MajlisCoreEngine.userEngine at that moment; property
     * initializers run before login() has opened the session.
     */
    private val user get() = MajlisCoreEngine.userEngine

    /** Engine calls run on IO, as the screens' Request sends them. */
    private fun <T> io(block: suspend CoroutineScope.() -> T): T = runBlocking(Dispatchers.IO, block)

    /**
     * Opened before every test, while the companion closes it once, after the class.
     */
    @Before
    fun login() = StandInLogin.open(this)

    companion object {
        // @JvmStatic gives JUnit the static method that @AfterClass needs.
        @JvmStatic
        @AfterClass
        fun logout() = StandInLogin.close()
    }

    @After
    fun close() {
        // Stops the flow collectors of this test before its peers are closed.
        scope.cancel()
        peers.forEach { it.close() }
    }

    /**
     * Logs a new Peer in against StandInLogin.server under appUserId and records it for close().
     */
    private fun peer(appUserId: String) = Peer(StandInLogin.server, appUserId).also { peers += it }

    /** What [flow] emits from now on. */
    private fun <T> collect(flow: Flow<T>): List<T> =
        CopyOnWriteArrayList<T>().also { seen -> scope.launch(start = CoroutineStart.UNDISPATCHED) { flow.collect { seen += it } } }

    /**
     * Asks the server directly with the currency's value as coin type, going around the wallet
     * engine.
     */
    private fun serverBalance(currency: CurrencyType): Long = io {
        MajlisCoreNetService.roomNewHttpApi.requestUserBalance(HttpRoomProto.GetUserBalanceReq.newBuilder().setCoinType(currency.value).build())
    }.data.balance

    /** The wallet engine's balances once they agree with the server's. */
    private fun balances(): Pair<Long, Long> {
        val wallet = user.childWalletEngine
        // The server's values are read first, then the engine refreshes, and the await holds until
        // both agree, so the pair returned is valid for both.
        val (diamonds, gold) = serverBalance(CurrencyType.DIAMOND) to serverBalance(CurrencyType.GOLD)
        wallet.updateAllBalance()
        await("wallet balances read") { wallet.diamondBalance == diamonds && wallet.goldBalance == gold }
        return diamonds to gold
    }

    @Test
    fun exchangeTurnsDiamondsIntoGoldAtTheServersRatio() {
        val wallet = user.childWalletEngine
        val (diamonds, gold) = balances()
        // requestExchangeRatio also stores the ratio in wallet.exchangeRatio, which the next line
        // checks.
        val ratio = io { wallet.requestExchangeRatio() }.data!!
        assertEquals(ratio, wallet.exchangeRatio)

        // The client sends the ratio it expects, and a ratio that is not the server's is refused
        // with REQ_ERR_HTTP_DIAMOND_MISMATCH.
        val wrongRatio = io { wallet.requestExchange(10, ExchangeCategoryType.DIAMOND_TO_GOLD_COIN, ratio + 1) }
        assertEquals(RespCode.REQ_ERR_HTTP_DIAMOND_MISMATCH, wrongRatio.code)
        // One diamond more than the balance is refused before anything changes.
        val tooMuch = io { wallet.requestExchange(diamonds + 1, ExchangeCategoryType.DIAMOND_TO_GOLD_COIN, ratio) }
        assertEquals(RespCode.REQ_ERR_CURRENCY_NOT_ENOUGH, tooMuch.code)

        assertTrue(io { wallet.requestExchange(100, ExchangeCategoryType.DIAMOND_TO_GOLD_COIN, wallet.exchangeRatio) }.isSuccess)
        // With a ratio of 10, the 100 diamonds taken add 1000 gold.
        await("balances after the exchange") { wallet.diamondBalance == diamonds - 100 && wallet.goldBalance == gold + 100 * ratio }
        // The newest entry of detail list 1 is the 100 taken, and that of list 2 is the 100 ×
        // ratio added.
        assertEquals(-100L, io { wallet.refreshBalanceDetail(1) }.data!!.changeList.first().amount)
        assertEquals(100 * ratio, io { wallet.refreshBalanceDetail(2) }.data!!.changeList.first().amount)
    }

    @Test
    fun acceptingOrRejectingAnApplicationChangesTheRelation() {
        val friends = user.childFriendEngine
        val (a, b) = peer("friend-a") to peer("friend-b")
        // Each peer applies by sending me a chat message of type FRIEND_APPLY_MSG_TYPE.
        listOf(a, b).forEach { p ->
            p.send { chat.httpApi.sendMsg(HttpApiWebExtraProto.SendMsgReq.newBuilder().setToUserId(StandInLogin.userId).setMsgType(FRIEND_APPLY_MSG_TYPE).build()) }
        }
        val applies = io { friends.getFriendApplyList() }.data!!
        val applyOf = { p: Peer -> applies.first { it.targetUser.id == p.id } }
        // Both applications start as PENDING.
        assertTrue(applies.all { it.status == FriendApplyStatusType.PENDING })
        // Collection starts before either application is handled, so both relation changes are
        // recorded.
        val relations = collect(friends.friendRelationFlow)

        assertTrue(io { friends.handleFriendApply(applyOf(a).applyId, a.id, FriendApplyStatusType.ACCEPT) }.isSuccess)
        assertTrue(io { friends.handleFriendApply(applyOf(b).applyId, b.id, FriendApplyStatusType.REJECT) }.isSuccess)
        await("relations told") { relations.size == 2 }
        // Rejecting tells REFUSE on the flow, while queryRelation for b then answers NONE.
        assertEquals(setOf(a.id to UserRelationType.FRIEND, b.id to UserRelationType.REFUSE), relations.toSet())
        assertEquals(UserRelationType.FRIEND, io { friends.queryRelation(a.id) }.data)
        assertEquals(UserRelationType.NONE, io { friends.queryRelation(b.id) }.data)
        // Only the accepted applicant is in the friend list.
        assertEquals(listOf(a.id), io { friends.getFriendList() }.data!!.friendList.map { it.targetUser.id })
        assertEquals(UserRelationType.FRIEND, io { friends.getFriendRelation(a.id) })

        // The relation reads above also emit on the flow, bringing it to 4 entries.
        await("queried relations told") { relations.size == 4 }
        val again = io { friends.handleFriendApply(applyOf(b).applyId, b.id, FriendApplyStatusType.ACCEPT) }
        // An application that has already been handled is refused as expired, even when the choice
        // is changed.
        assertEquals(RespCode.REQ_ERR_FRIEND_APPLY_EXPIRED, again.code)
        // Adding someone who is already a friend is refused with REQ_ERR_ADD_FRIEND_REPEAT.
        assertEquals(RespCode.REQ_ERR_ADD_FRIEND_REPEAT, io { friends.addFriend(a.id) }.code)
        // After 300 ms the flow still holds 4 entries, so neither refused call emitted a relation.
        Thread.sleep(300)
        assertEquals(4, relations.size)
    }

    @Test
    fun chatMessagesReachTheFriendOrComeBackFailed() {
        val chat = user.childChatEngine
        val friend = peer("chat-friend")
        val failures = CopyOnWriteArrayList<Response<*>>()
        // The callback receives only failures; a delivered message adds nothing to failures.
        chat.sendTextMsg("hello", FriendModel(friend.id)) { failures += it }
        // The friend receives the text as a CHAT_MSG push with the SINGLE message type.
        val text = HttpApiWebExtraProto.ChatMsgNotify.parseFrom(friend.awaitPush(NotificationCode.CHAT_MSG))
        assertEquals("hello" to ChatContentType.SINGLE.value, text.content to text.msgType)
        // User id 1 is not found, so this send ends in the failure callback.
        chat.sendTextMsg("nobody", FriendModel(1L)) { failures += it }
        await("send to a missing user fails") { failures.isNotEmpty() }
        assertEquals(RespCode.REQ_ERR_USER_NOT_FOUND, failures.single().code)

        val coffee = io { chat.childGiftEngine.requestAllGifts() }.data!!.classicGiftList.first { it.name == "Coffee" }
        // The diamond baseline is taken after the text sends and before the gift.
        val (diamonds, _) = balances()
        var sent = false
        // Three coffees at the coffee's price; the first lambda marks success and the trailing one
        // records a failure.
        chat.sendGiftMsg(FriendModel(friend.id), SendGiftMessageBean(coffee.id, 3, "", coffee.price.toDouble(), false, 0), { sent = true }) {
            failures += it
        }
        await("gift sent") { sent }
        // The wallet drops by 3 × price once the gift is paid.
        await("gift paid") { user.childWalletEngine.diamondBalance == diamonds - 3 * coffee.price }

        // Collection starts before the friend sends, so the share cannot be missed.
        val shares = collect(chat.receiveRoomShareFlow())
        val share = RoomShareMessageBean("come", "", "Majlis", "1", 7L, friend.id)
        friend.send {
            // A room share is a chat message of the ROOM_SHARE type with the bean as its JSON
            // content.
            this.chat.httpApi.sendMsg(HttpApiWebExtraProto.SendMsgReq.newBuilder().setToUserId(StandInLogin.userId)
                .setMsgType(ChatContentType.ROOM_SHARE.value).setContent(share.toJson()).setMsgId("share-1").build())
        }
        await("room share received") { shares.isNotEmpty() }
        // The received pair's first part carries the friend who sent the share.
        assertEquals(friend.id, shares.single().first.friendInfo?.id)
        // Across the whole test only the send to the missing user failed.
        assertEquals(1, failures.size)
    }

    @Test
    fun payEndsUnpaidWithoutAPlayStore() {
        // A Robolectric Activity for the price query and the pay calls that need one.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val trade = user.getChildTradeEngine(PaySituationType.WALLET)
        val goods = io { trade.rechargeAmountsWithThirdPriceFlow(activity).first() }.data!!.goodsList.first()
        // The first goods offered is paid through Google.
        assertEquals(PayType.GOOGLE, goods.payType)
        // An unknown goods id, -1, is refused with REQ_ERR_GOODS_REMOVED.
        assertEquals(RespCode.REQ_ERR_GOODS_REMOVED, io { trade.createTradeOrder(PayType.GOOGLE, -1, "x") }.code)
        // The order number is the second value of the answer, and the same value is stored in
        // PayGeneralProcessor.staticOrderNo.
        val order = io { trade.createTradeOrder(goods.payType, goods.id, goods.thirdId) }.data!!.second
        assertEquals(order, PayGeneralProcessor.staticOrderNo)
        val (diamonds, _) = balances()

        val results = CopyOnWriteArrayList<Response<PayResultModel>>()
        trade.pay(activity, goods.payType, goods.thirdId, order) { results += it }
        await("pay answered") { results.isNotEmpty() }
        // The Google purchase ends with PAY_FAILED.
        assertEquals(RespCode.PAY_FAILED, results.single().code)
        trade.pay(activity, PayType.HUAWEI, goods.thirdId, order) { results += it }
        await("other channel answered") { results.size == 2 }
        // The Huawei channel is refused with METHOD_NOT_SUPPORT, a different answer from the
        // failed Google pay.
        assertEquals(RespCode.METHOD_NOT_SUPPORT, results[1].code)
        // No purchase is left for the pay processor to find.
        assertTrue(io { MajlisPaySDK.payProcessor!!.queryPurchase() }.isEmpty())

        // Confirming the unpaid order fails with REQ_ERR_CONSUME_FAIL and leaves the diamond
        // balance as it was before the order.
        val unpaid = io { trade.confirmTradeOrder(goods.payType, order, PayResultModel("", "", goods.thirdId)) }
        assertEquals(RespCode.REQ_ERR_CONSUME_FAIL, unpaid.code)
        assertEquals(diamonds, balances().first)
        assertFalse(results.any { it.isSuccess })
    }
}
