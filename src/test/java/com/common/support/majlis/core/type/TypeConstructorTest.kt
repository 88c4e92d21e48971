/*
 * Checks TypeConstructor's conversions from the servers' protocol numbers and strings into the
 * SDK's own enum types. One test sends every number declared by fourteen proto enums through the
 * matching create method and expects the same number back as the result's value. Another feeds
 * numbers outside each type's set and expects that type's fallback constant. A third covers the
 * string overloads for language codes and resource suffixes. The tests share no state, and the
 * private numbers helper reads the declared constants by reflection, so the round trip follows the
 * proto enums as they gain constants.
 */
package com.common.support.majlis.core.type

import com.common.support.majlis.config.env.EnvType
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto
import com.google.protobuf.Internal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The rules by which TypeConstructor turns the servers' numbers and strings into the code's types. */
class TypeConstructorTest {

    /** The numbers a proto enum can carry (not protobuf's UNRECOGNIZED, which has none). */
    private fun numbers(protoEnum: Class<out Enum<*>>): List<Int> =
        protoEnum.enumConstants.filter { it.name != "UNRECOGNIZED" }.map { (it as Internal.EnumLite).number }

    /**
     * A round trip: for each declared number n, create(n).value must equal n. This shows that the
     * type has its own constant for n rather than falling back to a default.
     */
    @Test
    fun everyNumberOfAMirroredProtoEnumFindsItsType() {
        // Each pair ties a proto enum class to a lambda that converts a number and reads back the
        // Int value. Only that Int is compared, so the lambda decides which create method stands
        // for which proto.
        val mirrors: List<Pair<Class<out Enum<*>>, (Int) -> Int>> = listOf(
            HttpApiCommonProto.LanguageCode::class.java to { n: Int -> TypeConstructor.createLanguageType(n).value },
            HttpApiCommonProto.Region::class.java to { n: Int -> TypeConstructor.createRegionType(n).value },
            HttpApiCommonProto.Sex::class.java to { n: Int -> TypeConstructor.createSexType(n).value },
            HttpApiCommonProto.RelationType::class.java to { n: Int -> TypeConstructor.createUserRelationType(n).value },
            HttpApiCommonProto.AgreeType::class.java to { n: Int -> TypeConstructor.createAgreeType(n).value },
            HttpApiWebProto.MajlisEnvType::class.java to { n: Int -> TypeConstructor.createEnvType(n).value },
            HttpRoomProto.DebtProductType::class.java to { n: Int -> TypeConstructor.createFrozenBalanceProductType(n).value },
            LongLinkClientProto.GIFT_HORN_TYPE::class.java to { n: Int -> TypeConstructor.createGiftNotificationType(n).value },
            LongLinkClientProto.GIFT_TYPE::class.java to { n: Int -> TypeConstructor.createGiftSizeType(n).value },
            LongLinkClientProto.ROOM_INFO_TYPE::class.java to { n: Int -> TypeConstructor.createRoomInfoChangeType(n).value },
            LongLinkClientProto.LotteryRange::class.java to { n: Int -> TypeConstructor.createLuckyDrawRangeType(n).value },
            LongLinkClientProto.LotteryNumber::class.java to { n: Int -> TypeConstructor.createLuckyDrawNumberType(n).value },
            LongLinkRoomProto.LuckyNumberRangeType::class.java to { n: Int -> TypeConstructor.createLuckyNumberRangeType(n).value },
            LongLinkRoomProto.LuckyNumberGameModeType::class.java to { n: Int -> TypeConstructor.createLuckyNumberPriceType(n).value },
        )

        // Each proto enum is checked on its own, so a failure names the first enum whose numbers
        // do not all survive.
        mirrors.forEach { (protoEnum, create) ->
            val sent = numbers(protoEnum)
            // Whole lists are compared. If sent is [0, 1, 2] and 2 has no constant, the third
            // element becomes the fallback's value, and the message carries the proto's simple
            // name.
            assertEquals(protoEnum.simpleName, sent, sent.map(create))
        }
    }

    /**
     * Each number is outside its type's known set. The fallbacks differ per type (UNKNOWN,
     * UNSPECIFIED, NONE, ILLEGAL, UNRECOGNIZED), so each case names its own expected constant.
     */
    @Test
    fun unknownNumbersFallBackToEachTypesDefault() {
        assertEquals(RoomRoleType.UNKNOWN, TypeConstructor.createRoomRoleType(99))
        assertEquals(SexType.UNSPECIFIED, TypeConstructor.createSexType(7))
        assertEquals(UniqueIdLevelType.NONE, TypeConstructor.createUniqueIdLevelType(9))
        // A negative number takes the same fallback path as a too-large one.
        assertEquals(UserRedDotType.ILLEGAL, TypeConstructor.createUserRedDotType(-1))
        assertEquals(PayType.UNRECOGNIZED, TypeConstructor.createPayType(5))
        // The unknown number is built from KOD_PRE's value. It stays unknown only while no EnvType
        // has the value KOD_PRE.value + 1.
        assertEquals(EnvType.UNKNOWN, TypeConstructor.createEnvType(EnvType.KOD_PRE.value + 1))
        // an unknown frozen state is no debt: the wallet stays usable
        assertFalse(FrozenBalanceType.hasArrears(TypeConstructor.createFrozenBalanceType(8)))
    }

    /**
     * The string overloads map unlisted inputs, here "fr" and "webp", to UNKNOWN and UNSUPPORT.
     */
    @Test
    fun stringsMapByLanguageCodeAndResourceSuffix() {
        assertEquals(LanguageType.ARABIC, TypeConstructor.createLanguageType("ar"))
        assertEquals(LanguageType.UNKNOWN, TypeConstructor.createLanguageType("fr"))
        assertEquals(ResourceSuffixType.SVGA, TypeConstructor.createSpecialResourceSuffixType("svga"))
        assertEquals(ResourceSuffixType.UNSUPPORT, TypeConstructor.createSpecialResourceSuffixType("webp"))
    }
}
