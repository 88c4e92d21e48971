// Stand-in for the game's servers: the in-memory state of the stand-in server (users, rooms, seats, gifts, friends, chat, wallets, bags).
package standin.server

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.type.AudioSupporterType
import com.common.support.majlis.core.type.CurrencyType
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.RoomType
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

internal val OWNER = RoomRoleType.OWNER.value
internal val MANAGER = RoomRoleType.MANAGER.value
internal val MEMBER = RoomRoleType.MEMBER.value
internal val GOLD = CurrencyType.GOLD.value
internal val DIAMOND = CurrencyType.DIAMOND.value
internal val TODAY = HttpRoomProto.RankTimeType.dateRankType_VALUE
internal val LAST_WEEK = HttpRoomProto.RankTimeType.lastWeekRankType_VALUE
internal val THIS_WEEK = HttpRoomProto.RankTimeType.weekRankType_VALUE
internal val THIS_MONTH = HttpRoomProto.RankTimeType.monthRankType_VALUE

internal fun now() = System.currentTimeMillis()

internal class User(val id: Long, val appUserId: String, var name: String) {
    var token = UUID.randomUUID().toString()
    val oldTokens = mutableSetOf<String>()
    var avatar = ""
    var sex = 0
    var countryCode = ""
    var language = 0
    var introduction = ""
    var birthDay = 0
    var birthMonth = 0
    var modifyNameNum = 0
    var diamond = 0L
    var gold = 0L
    var spent = 0L // diamonds spent: the experience of the user level and the VIP score
    var roomId = 0L
    var wageReceived = 0L
    val followed = linkedSetOf<Long>()
    val visited = linkedSetOf<Long>() // most recent last
    val blocked = linkedSetOf<Long>()
    val bag = linkedMapOf<Long, Long>() // store goods id -> expiry (unix seconds)
    val worn = mutableMapOf<Int, Long>() // goods type -> goods id
    val giftBag = linkedMapOf<Long, Long>() // gift id -> count
    val balanceLog = mutableListOf<HttpRoomProto.ConsumeLog>()
    var followIntoRoom = true
    var viewBirthday = true
    var rejectApply = false
    var vipLevelSeen = 0L // the VIP level the user last saw on the VIP page
    val links = mutableMapOf<Kind, Link>()
    val level get() = levelOf(spent)
    val vipLevel get() = (spent / VIP_STEP).coerceAtMost(VIP_MAX)

    companion object {
        const val VIP_STEP = 1000L
        const val VIP_MAX = 10L

        /** Level n needs 10·n² experience. */
        fun levelOf(exp: Long) = Math.sqrt(exp / 10.0).toLong()
        fun expOf(level: Long) = 10 * level * level
    }
}

internal class Room(val id: Long, var ownerId: Long, var name: String, var countryCode: String, var micCount: Int) {
    val created = now()
    var image = ""
    var notice = ""
    var backgroundId = 0L
    var password = ""
    var canSetPwd = true
    var micOnType = OnMicRuleType.ALL.value
    var audio = AudioSupporterType.AGORA.value
    var roomType = RoomType.SUPERIOR.value
    var dues = 0
    var memberGroupName = ""
    val admin = mutableMapOf<String, Int>() // admin permission settings by name, 1 = managers may
    val seats = sortedMapOf<Int, Long>() // seat -> user
    val locked = sortedSetOf<Int>()
    val online = linkedSetOf<Long>()
    val roles = linkedMapOf<Long, Int>() // member or manager, in joining order
    val joinedAt = mutableMapOf<Long, Long>()
    val followers = linkedSetOf<Long>()
    val silenced = mutableSetOf<Long>()
    val kicked = mutableSetOf<Long>()
    val unlocked = mutableSetOf<Long>()
    val invited = mutableSetOf<Long>()
    val recreation = mutableMapOf<Int, Int>()
    var luckyConfigId = 0
    var timer: LongLinkClientProto.TimerCtlOpNotify? = null

    fun role(userId: Long) = if (userId == ownerId) OWNER else roles[userId] ?: 0
    fun seatOf(userId: Long) = seats.entries.firstOrNull { it.value == userId }?.key ?: -1
}

internal class GiftRecord(val time: Long, val roomId: Long, val from: Long, val to: Long, val giftId: Long, val count: Int, val value: Long)
internal class ChatMsg(val id: String, val from: Long, val to: Long, val type: Int, val content: String, val time: Long)
internal class Apply(val id: Long, val from: Long, val to: Long, var agree: Int, val created: Long, var updated: Long)

internal class World(val settings: StandInServer.Settings) {
    private val ids = AtomicLong(100_000)
    val users = linkedMapOf<Long, User>()
    val rooms = linkedMapOf<Long, Room>()
    val gifts = Seed.gifts.associateBy { it.id }
    val goods = Seed.goods.associateBy { it.id }
    val giftRecords = mutableListOf<GiftRecord>()
    val friends = mutableMapOf<Long, MutableMap<Long, Long>>() // user -> friend -> since
    val applies = mutableListOf<Apply>()
    val chats = mutableListOf<ChatMsg>()
    val countries: List<String> = Locale.getISOCountries().sorted()
    /** What creating a room costs, in diamonds (FindMyRoom tells it). */
    var createRoomDiamonds = 0L

    init {
        Seed.rooms.forEach { seed ->
            val owner = register("seed-${seed.owner}", seed.owner, 0).apply { countryCode = seed.country }
            createRoom(owner, seed.name, seed.notice, seed.mics)
        }
    }

    fun nextId() = ids.incrementAndGet()

    fun register(appUserId: String, name: String, language: Int): User {
        val user = users.values.firstOrNull { it.appUserId == appUserId }
            ?.apply { oldTokens += token; token = UUID.randomUUID().toString() }
            ?: User(nextId(), appUserId, name).apply {
                diamond = settings.startDiamonds
                gold = settings.startGold
                modifyNameNum = settings.startRenames
                users[id] = this
            }
        if (language != 0) user.language = language
        return user
    }

    fun createRoom(owner: User, name: String, notice: String, mics: Int = 8): Room =
        Room(nextId(), owner.id, name, owner.countryCode, mics).also { it.notice = notice; rooms[it.id] = it }

    fun ownRoom(user: User) = rooms.values.firstOrNull { it.ownerId == user.id }

    fun countryId(code: String) = countries.indexOf(code.uppercase()) + 1

    /** Takes [amount] of [currency] from [user], refusing with [short] when the balance is lower. */
    fun pay(user: User, currency: Int, amount: Long, short: Int, reason: String) {
        if (amount <= 0) return
        if ((if (currency == GOLD) user.gold else user.diamond) < amount) fail(short)
        if (currency == GOLD) user.gold -= amount else { user.diamond -= amount; user.spent += amount }
        log(user, currency, -amount, reason)
    }

    fun credit(user: User, currency: Int, amount: Long, reason: String) {
        if (currency == GOLD) user.gold += amount else user.diamond += amount
        log(user, currency, amount, reason)
    }

    private fun log(user: User, currency: Int, amount: Long, reason: String) {
        user.balanceLog.add(0, HttpRoomProto.ConsumeLog.newBuilder().setUserId(user.id).setBalanceType(currency)
            .setAmount(amount).setName(reason).setCreateTimeUnix(now() / 1000).setCreateTime(java.util.Date().toString()).build())
    }

    fun gift(id: Long) = gifts[id] ?: fail(RespCode.REQ_ERR_GIFT_NOT_FOUND)

    /** The times of the rank time type's window (TODAY, LAST_WEEK, THIS_WEEK, THIS_MONTH). */
    fun period(type: Int): LongRange {
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            when (type) {
                LAST_WEEK, THIS_WEEK -> set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                THIS_MONTH -> set(Calendar.DAY_OF_MONTH, 1)
            }
        }.timeInMillis
        return if (type == LAST_WEEK) start - 7 * 24 * 3600_000L until start else start until Long.MAX_VALUE
    }

    fun window(type: Int): List<GiftRecord> = period(type).let { p -> giftRecords.filter { it.time in p } }

    /** The wage of [owner]'s room not yet received: a share of the gifts sent in it since the last one. */
    fun wage(owner: User): Long = ownRoom(owner)?.let { room ->
        giftRecords.filter { it.roomId == room.id && it.time > owner.wageReceived }.sumOf { it.value } * settings.wagePercent / 100
    } ?: 0

    /** Points per key, highest first. */
    fun rank(records: List<GiftRecord>, key: (GiftRecord) -> Long): List<Pair<Long, Long>> =
        records.groupBy(key).map { (k, list) -> k to list.sumOf { it.value } }.sortedByDescending { it.second }

    fun areFriends(a: Long, b: Long) = friends[a]?.containsKey(b) == true

    fun befriend(a: Long, b: Long) {
        friends.getOrPut(a) { mutableMapOf() }[b] = now()
        friends.getOrPut(b) { mutableMapOf() }[a] = now()
    }
}
