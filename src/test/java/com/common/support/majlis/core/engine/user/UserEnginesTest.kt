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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 11: the user's wallet, friends, chat and the pay flow against the stand-in (billing answers unpaid). */
@RunWith(RobolectricTestRunner::class)
class UserEnginesTest {

    private val peers = mutableListOf<Peer>()
    private val scope = CoroutineScope(Dispatchers.IO)
    private val user get() = MajlisCoreEngine.userEngine

    @Before
    fun login() = StandInLogin.open(this)

    @After
    fun close() {
        scope.cancel()
        println("T3DBG close 60 ${System.currentTimeMillis()}")
        peers.forEach { it.close() }
        println("T3DBG close 61 ${System.currentTimeMillis()}")
    }

    private fun peer(appUserId: String) = Peer(StandInLogin.server, appUserId).also { peers += it }

    /** What [flow] emits from now on. */
    private fun <T> collect(flow: Flow<T>): List<T> =
        CopyOnWriteArrayList<T>().also { seen -> scope.launch(start = CoroutineStart.UNDISPATCHED) { flow.collect { seen += it } } }

    private fun serverBalance(currency: CurrencyType): Long = runBlocking(Dispatchers.IO) {
        MajlisCoreNetService.roomNewHttpApi.requestUserBalance(HttpRoomProto.GetUserBalanceReq.newBuilder().setCoinType(currency.value).build())
        println("T3DBG close 71 ${System.currentTimeMillis()}")
    }.data.balance

    /** The wallet engine's balances once they agree with the server's. */
    private fun balances(): Pair<Long, Long> {
        val wallet = user.childWalletEngine
        val (diamonds, gold) = serverBalance(CurrencyType.DIAMOND) to serverBalance(CurrencyType.GOLD)
        println("T3DBG close 77 ${System.currentTimeMillis()}")
        wallet.updateAllBalance()
        println("T3DBG close 78 ${System.currentTimeMillis()}")
        await("wallet balances read") { wallet.diamondBalance == diamonds && wallet.goldBalance == gold }
        println("T3DBG close 79 ${System.currentTimeMillis()}")
        return diamonds to gold
    }

    @Test
    fun exchangeTurnsDiamondsIntoGoldAtTheServersRatio() {
        val wallet = user.childWalletEngine
        val (diamonds, gold) = balances()
        println("T3DBG exchangeTurnsDiamondsIntoGoldAtTheServersRatio 86 ${System.currentTimeMillis()}")
        val ratio = runBlocking(Dispatchers.IO) { wallet.requestExchangeRatio() }.data!!
        assertEquals(ratio, wallet.exchangeRatio)
        println("T3DBG exchangeTurnsDiamondsIntoGoldAtTheServersRatio 88 ${System.currentTimeMillis()}")

        val wrongRatio = runBlocking(Dispatchers.IO) { wallet.requestExchange(10, ExchangeCategoryType.DIAMOND_TO_GOLD_COIN, ratio + 1) }
        println("T3DBG exchangeTurnsDiamondsIntoGoldAtTheServersRatio 90 ${System.currentTimeMillis()}")
        assertEquals(RespCode.REQ_ERR_HTTP_DIAMOND_MISMATCH, wrongRatio.code)
        println("T3DBG exchangeTurnsDiamondsIntoGoldAtTheServersRatio 91 ${System.currentTimeMillis()}")
        val tooMuch = runBlocking(Dispatchers.IO) { wallet.requestExchange(diamonds + 1, ExchangeCategoryType.DIAMOND_TO_GOLD_COIN, ratio) }
        println("T3DBG exchangeTurnsDiamondsIntoGoldAtTheServersRatio 92 ${System.currentTimeMillis()}")
        assertEquals(RespCode.REQ_ERR_CURRENCY_NOT_ENOUGH, tooMuch.code)
        println("T3DBG exchangeTurnsDiamondsIntoGoldAtTheServersRatio 93 ${System.currentTimeMillis()}")

        assertTrue(runBlocking(Dispatchers.IO) { wallet.requestExchange(100, ExchangeCategoryType.DIAMOND_TO_GOLD_COIN, wallet.exchangeRatio) }.isSuccess)
        println("T3DBG exchangeTurnsDiamondsIntoGoldAtTheServersRatio 95 ${System.currentTimeMillis()}")
        await("balances after the exchange") { wallet.diamondBalance == diamonds - 100 && wallet.goldBalance == gold + 100 * ratio }
        println("T3DBG exchangeTurnsDiamondsIntoGoldAtTheServersRatio 96 ${System.currentTimeMillis()}")
        assertEquals(-100L, runBlocking(Dispatchers.IO) { wallet.refreshBalanceDetail(1) }.data!!.changeList.first().amount)
        println("T3DBG exchangeTurnsDiamondsIntoGoldAtTheServersRatio 97 ${System.currentTimeMillis()}")
        assertEquals(100 * ratio, runBlocking(Dispatchers.IO) { wallet.refreshBalanceDetail(2) }.data!!.changeList.first().amount)
        println("T3DBG exchangeTurnsDiamondsIntoGoldAtTheServersRatio 98 ${System.currentTimeMillis()}")
    }

    @Test
    fun acceptingOrRejectingAnApplicationChangesTheRelation() {
        val friends = user.childFriendEngine
        val (a, b) = peer("friend-a") to peer("friend-b")
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 104 ${System.currentTimeMillis()}")
        listOf(a, b).forEach { p ->
            p.send { chat.httpApi.sendMsg(HttpApiWebExtraProto.SendMsgReq.newBuilder().setToUserId(StandInLogin.userId).setMsgType(FRIEND_APPLY_MSG_TYPE).build()) }
        }
        val applies = runBlocking(Dispatchers.IO) { friends.getFriendApplyList() }.data!!
        val applyOf = { p: Peer -> applies.first { it.currentUser.id == p.id } }
        assertTrue(applies.all { it.status == FriendApplyStatusType.PENDING })
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 110 ${System.currentTimeMillis()}")
        val relations = collect(friends.friendRelationFlow)
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 111 ${System.currentTimeMillis()}")

        assertTrue(runBlocking(Dispatchers.IO) { friends.handleFriendApply(applyOf(a).applyId, a.id, FriendApplyStatusType.ACCEPT) }.isSuccess)
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 113 ${System.currentTimeMillis()}")
        assertTrue(runBlocking(Dispatchers.IO) { friends.handleFriendApply(applyOf(b).applyId, b.id, FriendApplyStatusType.REJECT) }.isSuccess)
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 114 ${System.currentTimeMillis()}")
        await("relations told") { relations.size == 2 }
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 115 ${System.currentTimeMillis()}")
        assertEquals(setOf(a.id to UserRelationType.FRIEND, b.id to UserRelationType.REFUSE), relations.toSet())
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 116 ${System.currentTimeMillis()}")
        assertEquals(UserRelationType.FRIEND, runBlocking(Dispatchers.IO) { friends.queryRelation(a.id) }.data)
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 117 ${System.currentTimeMillis()}")
        assertEquals(UserRelationType.NONE, runBlocking(Dispatchers.IO) { friends.queryRelation(b.id) }.data)
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 118 ${System.currentTimeMillis()}")
        assertEquals(listOf(a.id), runBlocking(Dispatchers.IO) { friends.getFriendList() }.data!!.friendList.map { it.targetUser.id })
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 119 ${System.currentTimeMillis()}")
        assertEquals(UserRelationType.FRIEND, runBlocking(Dispatchers.IO) { friends.getFriendRelation(a.id) })
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 120 ${System.currentTimeMillis()}")

        await("queried relations told") { relations.size == 4 }
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 122 ${System.currentTimeMillis()}")
        val again = runBlocking(Dispatchers.IO) { friends.handleFriendApply(applyOf(b).applyId, b.id, FriendApplyStatusType.ACCEPT) }
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 123 ${System.currentTimeMillis()}")
        assertEquals(RespCode.REQ_ERR_FRIEND_APPLY_EXPIRED, again.code)
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 124 ${System.currentTimeMillis()}")
        assertEquals(RespCode.REQ_ERR_ADD_FRIEND_REPEAT, runBlocking(Dispatchers.IO) { friends.addFriend(a.id) }.code)
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 125 ${System.currentTimeMillis()}")
        Thread.sleep(300)
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 126 ${System.currentTimeMillis()}")
        assertEquals(4, relations.size)
        println("T3DBG acceptingOrRejectingAnApplicationChangesTheRelation 127 ${System.currentTimeMillis()}")
    }

    @Test
    fun chatMessagesReachTheFriendOrComeBackFailed() {
        val chat = user.childChatEngine
        val friend = peer("chat-friend")
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 133 ${System.currentTimeMillis()}")
        val failures = CopyOnWriteArrayList<Response<*>>()
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 134 ${System.currentTimeMillis()}")
        chat.sendTextMsg("hello", FriendModel(friend.id)) { failures += it }
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 135 ${System.currentTimeMillis()}")
        val text = HttpApiWebExtraProto.ChatMsgNotify.parseFrom(friend.awaitPush(NotificationCode.CHAT_MSG))
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 136 ${System.currentTimeMillis()}")
        assertEquals("hello" to ChatContentType.SINGLE.value, text.content to text.msgType)
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 137 ${System.currentTimeMillis()}")
        chat.sendTextMsg("nobody", FriendModel(1L)) { failures += it }
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 138 ${System.currentTimeMillis()}")
        await("send to a missing user fails") { failures.isNotEmpty() }
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 139 ${System.currentTimeMillis()}")
        assertEquals(RespCode.REQ_ERR_USER_NOT_FOUND, failures.single().code)
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 140 ${System.currentTimeMillis()}")

        val (diamonds, _) = balances()
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 142 ${System.currentTimeMillis()}")
        var sent = false
        chat.sendGiftMsg(FriendModel(friend.id), SendGiftMessageBean(2, 3, "", 5.0, false, 0), { sent = true }) { failures += it }
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 144 ${System.currentTimeMillis()}")
        await("gift sent") { sent }
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 145 ${System.currentTimeMillis()}")
        await("gift paid") { user.childWalletEngine.diamondBalance == diamonds - 15 }
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 146 ${System.currentTimeMillis()}")

        val shares = collect(chat.receiveRoomShareFlow())
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 148 ${System.currentTimeMillis()}")
        val share = RoomShareMessageBean("come", "", "Majlis", "1", 7L, friend.id)
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 149 ${System.currentTimeMillis()}")
        friend.send {
            this.chat.httpApi.sendMsg(HttpApiWebExtraProto.SendMsgReq.newBuilder().setToUserId(StandInLogin.userId)
                .setMsgType(ChatContentType.ROOM_SHARE.value).setContent(share.toJson()).setMsgId("share-1").build())
        }
        await("room share received") { shares.isNotEmpty() }
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 154 ${System.currentTimeMillis()}")
        assertEquals(friend.id, shares.single().first.friendInfo?.id)
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 155 ${System.currentTimeMillis()}")
        assertEquals(1, failures.size)
        println("T3DBG chatMessagesReachTheFriendOrComeBackFailed 156 ${System.currentTimeMillis()}")
    }

    @Test
    fun payEndsUnpaidWithoutAPlayStore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        println("T3DBG payEndsUnpaidWithoutAPlayStore 161 ${System.currentTimeMillis()}")
        val trade = user.getChildTradeEngine(PaySituationType.WALLET)
        println("T3DBG payEndsUnpaidWithoutAPlayStore 162 ${System.currentTimeMillis()}")
        val goods = runBlocking(Dispatchers.IO) { trade.rechargeAmountsWithThirdPriceFlow(activity).first() }.data!!.goodsList.first()
        println("T3DBG payEndsUnpaidWithoutAPlayStore 164 ${System.currentTimeMillis()}")
        assertEquals(PayType.GOOGLE, goods.payType)
        println("T3DBG payEndsUnpaidWithoutAPlayStore 166 ${System.currentTimeMillis()}")
        assertEquals(RespCode.REQ_ERR_GOODS_REMOVED, runBlocking(Dispatchers.IO) { trade.createTradeOrder(PayType.GOOGLE, -1, "x") }.code)
        println("T3DBG payEndsUnpaidWithoutAPlayStore 168 ${System.currentTimeMillis()}")
        val order = runBlocking(Dispatchers.IO) { trade.createTradeOrder(goods.payType, goods.id, goods.thirdId) }.data!!.second
        assertEquals(order, PayGeneralProcessor.staticOrderNo)
        println("T3DBG payEndsUnpaidWithoutAPlayStore 172 ${System.currentTimeMillis()}")
        val (diamonds, _) = balances()
        println("T3DBG payEndsUnpaidWithoutAPlayStore 174 ${System.currentTimeMillis()}")

        val results = CopyOnWriteArrayList<Response<PayResultModel>>()
        println("T3DBG payEndsUnpaidWithoutAPlayStore 177 ${System.currentTimeMillis()}")
        trade.pay(activity, goods.payType, goods.thirdId, order) { results += it }
        println("T3DBG payEndsUnpaidWithoutAPlayStore 179 ${System.currentTimeMillis()}")
        await("pay answered") { results.isNotEmpty() }
        println("T3DBG payEndsUnpaidWithoutAPlayStore 181 ${System.currentTimeMillis()}")
        assertEquals(RespCode.PAY_FAILED, results.single().code)
        println("T3DBG payEndsUnpaidWithoutAPlayStore 183 ${System.currentTimeMillis()}")
        trade.pay(activity, PayType.HUAWEI, goods.thirdId, order) { results += it }
        println("T3DBG payEndsUnpaidWithoutAPlayStore 185 ${System.currentTimeMillis()}")
        await("other channel answered") { results.size == 2 }
        println("T3DBG payEndsUnpaidWithoutAPlayStore 187 ${System.currentTimeMillis()}")
        assertEquals(RespCode.METHOD_NOT_SUPPORT, results[1].code)
        println("T3DBG payEndsUnpaidWithoutAPlayStore 189 ${System.currentTimeMillis()}")
        assertTrue(runBlocking(Dispatchers.IO) { MajlisPaySDK.payProcessor!!.queryPurchase() }.isEmpty())
        println("T3DBG payEndsUnpaidWithoutAPlayStore 191 ${System.currentTimeMillis()}")

        val unpaid = runBlocking(Dispatchers.IO) { trade.confirmTradeOrder(goods.payType, order, PayResultModel("", "", goods.thirdId)) }
        println("T3DBG payEndsUnpaidWithoutAPlayStore 194 ${System.currentTimeMillis()}")
        assertEquals(RespCode.REQ_ERR_CONSUME_FAIL, unpaid.code)
        println("T3DBG payEndsUnpaidWithoutAPlayStore 196 ${System.currentTimeMillis()}")
        assertEquals(diamonds, balances().first)
        println("T3DBG payEndsUnpaidWithoutAPlayStore 198 ${System.currentTimeMillis()}")
        assertFalse(results.any { it.isSuccess })
        println("T3DBG payEndsUnpaidWithoutAPlayStore 200 ${System.currentTimeMillis()}")
    }
}
