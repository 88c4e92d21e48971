// Stand-in for the game's servers: what a fresh stand-in server starts with (rooms, gifts, store and trade goods, VIP rights), declared in this one place.
package standin.server

import com.common.support.majlis.core.type.StoreGoodsType

internal object Seed {

    class SeedRoom(val name: String, val owner: String, val country: String, val mics: Int, val notice: String)

    class SeedGift(val id: Long, val name: String, val price: Int, val currency: Int, val big: Boolean = false, val luck: Boolean = false)

    class SeedGoods(val id: Long, val name: String, val type: Int, val price: Long, val coin: Int, val days: Long)

    class SeedTrade(val id: Long, val productId: String, val diamonds: Int, val price: Float)

    class SeedVipRight(val title: String, val fromLevel: Long)

    val rooms = listOf(
        SeedRoom("Desert Nights", "Fahad", "SA", 8, "Welcome to the majlis"),
        SeedRoom("Gulf Evening", "Mariam", "AE", 10, "Music and talk every night"),
        SeedRoom("Cairo Cafe", "Omar", "EG", 8, "Tea, jokes and friends"),
        SeedRoom("Istanbul Lounge", "Elif", "TR", 8, "Merhaba"),
        SeedRoom("Kuwait Diwaniya", "Salem", "KW", 5, "Poetry on Thursdays"),
        SeedRoom("Amman Corner", "Layla", "JO", 10, "Be kind"),
    )

    val gifts = listOf(
        SeedGift(1, "Rose", 1, DIAMOND),
        SeedGift(2, "Coffee", 5, DIAMOND),
        SeedGift(3, "Heart", 10, DIAMOND),
        SeedGift(4, "Falcon", 99, DIAMOND, big = true),
        SeedGift(5, "Palace", 999, DIAMOND, big = true),
        SeedGift(6, "Lucky Star", 10, DIAMOND, luck = true),
        SeedGift(7, "Dates", 50, GOLD),
    )

    val goods = listOf(
        SeedGoods(101, "Golden Frame", StoreGoodsType.FRAME.value, 300, DIAMOND, 7),
        SeedGoods(102, "Silver Frame", StoreGoodsType.FRAME.value, 500, GOLD, 7),
        SeedGoods(201, "Sand Bubble", StoreGoodsType.BUBBLE.value, 200, DIAMOND, 7),
        SeedGoods(301, "Oasis Card", StoreGoodsType.PROFILE.value, 400, DIAMOND, 7),
        SeedGoods(401, "Night Sky Theme", StoreGoodsType.THEME.value, 600, DIAMOND, 30),
    )

    val trade = listOf(
        SeedTrade(1, "diamond_100", 100, 0.99f),
        SeedTrade(2, "diamond_550", 550, 4.99f),
        SeedTrade(3, "diamond_1200", 1200, 9.99f),
    )

    val vipRights = listOf(
        SeedVipRight("VIP badge", 1),
        SeedVipRight("Pictures in room chat", 1),
        SeedVipRight("VIP emoji", 3),
        SeedVipRight("Room notification", 4),
        SeedVipRight("Gift runway", 7),
    )
}
