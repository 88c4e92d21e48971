/*
 * Turns raw numeric or string codes, and one app channel, into enum constants by scanning each
 * enum's values() in declaration order and returning the first constant whose value (or code)
 * equals the input. When nothing matches, each function returns a fixed fallback constant, so
 * callers always get a constant back and never null. The functions share no state and can be
 * called in any order. Each values() call builds a fresh array, so every lookup pays for a copy
 * plus a linear scan over that enum's constants.
 */
package com.common.support.majlis.core.type

import com.common.support.majlis.config.channel.AppChannel
import com.common.support.majlis.config.env.EnvType
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.config.user.SexType

// 提供枚举的初始化方法
object TypeConstructor {

    /**
     * If two constants carry the same value, the one declared first wins. For example, with A(1),
     * B(3) and C(3), an input of 3 returns B and C is never reached. This holds for every lookup
     * below.
     */
    fun createFrozenBalanceType(value: Int): FrozenBalanceType {
        FrozenBalanceType.values().forEach {
            if (it.value == value) {
                // forEach is inline, so this return leaves createFrozenBalanceType itself rather
                // than just the lambda, which is what lets the first match stop the scan.
                return it
            }
        }
        // The fallback is NONE rather than UNKNOWN, so an unmatched code reads the same as a real
        // NONE constant to callers.
        return FrozenBalanceType.NONE
    }

    /**
     * The == on strings is an equals() check, so the match is exact and case-sensitive: input that
     * differs from a constant's value only in letter case falls through to UNSUPPORT.
     */
    fun createSpecialResourceSuffixType(value: String): ResourceSuffixType {
        ResourceSuffixType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return ResourceSuffixType.UNSUPPORT
    }

    /**
     * Takes a Long, and the comparison is Long against Long, so callers holding an Int must widen
     * it before calling.
     */
    fun createVipEquityType(value: Long): VipEquityType {
        VipEquityType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return VipEquityType.UNKNOWN
    }

    fun createObtainExpType(value: Int): ObtainExpType {
        ObtainExpType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return ObtainExpType.UNKNOWN
    }

    fun createGiftLevelType(value: Int): GiftLevelType {
        GiftLevelType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return GiftLevelType.UNKNOWN
    }

    /**
     * The numeric overload, resolved when the argument is an Int, matches on each constant's
     * value.
     */
    fun createPayType(value: Int): PayType {
        PayType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return PayType.UNRECOGNIZED
    }

    /**
     * Huawei is tested before Google, so a channel for which both checks are true maps to HUAWEI.
     * Any other channel gets UNRECOGNIZED, the same constant the numeric overload returns for an
     * unmatched code, so callers cannot tell the two cases apart.
     */
    fun createPayType(channel: AppChannel): PayType {
        return if (channel.isHuawei()) {
            PayType.HUAWEI
        } else if (channel.isGoogle()) {
            PayType.GOOGLE
        } else {
            PayType.UNRECOGNIZED
        }
    }

    fun createReportReasonType(value: Int): ReportReasonType {
        ReportReasonType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return ReportReasonType.UNKNOWN
    }

    /**
     * Matches rawValue against each constant's value exactly as the other Int lookups do.
     */
    fun createAudioSupportType(rawValue: Int): AudioSupporterType {
        AudioSupporterType.values().forEach {
            if (it.value == rawValue) {
                return it
            }
        }
        return AudioSupporterType.UNKNOWN
    }

    fun createBalanceChangeType(value: Int): BalanceChangeType {
        BalanceChangeType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        // Unmatched codes are folded into OTHER, a regular category, rather than into a separate
        // unknown marker.
        return BalanceChangeType.OTHER
    }

    fun createDownMicReasonType(value: Int): DownMicReasonType {
        DownMicReasonType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return DownMicReasonType.UNKNOWN
    }

    fun createManagerRoleType(value: Int): ManagerRoleType {
        ManagerRoleType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return ManagerRoleType.UNKNOWN
    }

    fun createUserInfoBanType(value: Int): UserInfoBanType {
        UserInfoBanType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return UserInfoBanType.UNKNOWN
    }

    fun createUserRedDotType(value: Int): UserRedDotType {
        UserRedDotType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        // Here the fallback is ILLEGAL; code checking for an unmatched value must test that
        // constant, not UNKNOWN.
        return UserRedDotType.ILLEGAL
    }

    fun createRegionType(value: Int): RegionType {
        RegionType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return RegionType.UNKNOWN
    }

    fun createRoomOnMicType(value: Int): OnMicRuleType {
        OnMicRuleType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return OnMicRuleType.UNKNOWN
    }

    fun createRoomRoleType(value: Int): RoomRoleType {
        RoomRoleType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return RoomRoleType.UNKNOWN
    }

    fun createRoomType(value: Int): RoomType {
        RoomType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return RoomType.UNKNOWN
    }

    fun createSexType(value: Int): SexType {
        SexType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        // An unmatched code becomes UNSPECIFIED, the same constant as a code that explicitly
        // leaves the field unset.
        return SexType.UNSPECIFIED
    }

    /**
     * Compares Long values like createVipEquityType and falls back to UNKNOWN of
     * RoomSettingIsModifiableType.
     */
    fun createRoomSettingIsModifiedFailType(value: Long): RoomSettingIsModifiableType {
        RoomSettingIsModifiableType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return RoomSettingIsModifiableType.UNKNOWN
    }

    fun createUserRoleType(value: Int): PlatformRoleType {
        PlatformRoleType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return PlatformRoleType.UNKNOWN
    }

    /**
     * An Int argument resolves to this overload, which matches on value. A String resolves to the
     * overload that matches on code.
     */
    fun createLanguageType(value: Int): LanguageType {
        LanguageType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return LanguageType.UNKNOWN
    }

    fun createUserDeletedType(value: Int): UserDeletedType {
        UserDeletedType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return UserDeletedType.UNKNOWN
    }

    /**
     * Matches on the code property rather than value, as an exact, case-sensitive string
     * comparison. Both language overloads fall back to the same UNKNOWN constant.
     */
    fun createLanguageType(code: String): LanguageType {
        LanguageType.values().forEach {
            if (it.code == code) {
                return it
            }
        }
        return LanguageType.UNKNOWN
    }

    fun createGiftSizeType(value: Int): GiftSizeType {
        GiftSizeType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return GiftSizeType.UNKNOWN
    }

    fun createGiftNotificationType(value: Int): GiftNotificationType {
        GiftNotificationType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return GiftNotificationType.UNKNOWN
    }

    fun createRoomInfoChangeType(value: Int): RoomInfoChangeType {
        RoomInfoChangeType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return RoomInfoChangeType.UNKNOWN
    }

    fun createMicType(value: Int): MicType {
        MicType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return MicType.UNKNOWN
    }

    /**
     * From here most lookups use a plain for loop instead of forEach. The return exits the
     * function directly, so the behaviour is the same: first match wins, otherwise the fallback.
     */
    fun createRecreationItemType(value: Int): RecreationItemType {
        for (enum in RecreationItemType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return RecreationItemType.UNKNOWN
    }

    fun createGiftType(value: Int): GiftType {
        for (enum in GiftType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return GiftType.UNKNOWN
    }

    /**
     * The function name differs from the returned type FriendApplyStatusType; the lookup still
     * compares each constant's value with the input.
     */
    fun createAgreeType(value: Int): FriendApplyStatusType {
        for (enum in FriendApplyStatusType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return FriendApplyStatusType.UNKNOWN
    }

    fun createUserRelationType(value: Int): UserRelationType {
        for (enum in UserRelationType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return UserRelationType.UNKNOWN
    }

    fun createChatMsgType(value: Int): ChatMsgType {
        for (enum in ChatMsgType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return ChatMsgType.UNKNOWN
    }

    fun createChatConvType(value: Int): ChatConvType {
        for (enum in ChatConvType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return ChatConvType.UNKNOWN
    }

    fun createChatFeedBackType(value: Int): ChatFeedBackType {
        for (enum in ChatFeedBackType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return ChatFeedBackType.UNKNOWN
    }

    fun createChatContentType(value: Int): ChatContentType {
        for (enum in ChatContentType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return ChatContentType.UNKNOWN
    }

    fun createChatContentSubType(value: Int): ChatContentSubType {
        for (enum in ChatContentSubType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return ChatContentSubType.UNKNOWN
    }

    fun createChatMsgStateType(value: Int): ChatMsgStateType {
        for (enum in ChatMsgStateType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return ChatMsgStateType.UNKNOWN
    }

    fun createRoomBackgroundType(value: Int): RoomBackgroundType {
        for (enum in RoomBackgroundType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        // An unmatched code falls back to UNKNOWN of RoomBackgroundType.
        return RoomBackgroundType.UNKNOWN
    }
    /**
     * Follows the same scan as createRoomBackgroundType, but over RoomBackgroundStatusType's own
     * constants; the two enums are looked up independently.
     */
    fun createRoomBackgroundStatusType(value: Int): RoomBackgroundStatusType {
        for (enum in RoomBackgroundStatusType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return RoomBackgroundStatusType.UNKNOWN
    }

    fun createMemberGroupTaskType(value: Int): MemberGroupTaskType {
        for (enum in MemberGroupTaskType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return MemberGroupTaskType.UNKNOWN
    }

    fun createSystemNotificationType(value: Int): SystemNotificationType {
        for (enum in SystemNotificationType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return SystemNotificationType.UNKNOWN
    }

    fun createFrozenBalanceProductType(value: Int): FrozenBalanceProductType {
        for (enum in FrozenBalanceProductType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return FrozenBalanceProductType.UNKNOWN
    }

    /**
     * Like createVipEquityType, this takes a Long and compares Long values.
     */
    fun createVipChangeType(value: Long): VipChangeType {
        for (enum in VipChangeType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return VipChangeType.UNKNOWN
    }

    fun createCurrencyType(value: Int): CurrencyType {
        // Uses forEach where its neighbours use for loops. Because forEach is inline, the return
        // still exits the function on the first match.
        CurrencyType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return CurrencyType.UNKNOWN
    }

    fun createMagicCardCurrencyType(value: Int): MagicCardCurrencyType {
        for (enum in MagicCardCurrencyType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return MagicCardCurrencyType.UNKNOWN
    }

    fun createLuckyNumberRangeType(value: Int): LuckyNumberRangeType {
        for (enum in LuckyNumberRangeType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return LuckyNumberRangeType.UNKNOWN
    }

    fun createLuckyNumberPriceType(value: Int): LuckyNumberPriceType {
        for (enum in LuckyNumberPriceType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return LuckyNumberPriceType.UNKNOWN
    }

    fun createLuckyDrawRangeType(value: Int): LuckyDrawRangeType {
        for (enum in LuckyDrawRangeType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return LuckyDrawRangeType.UNKNOWN
    }

    fun createLuckyDrawNumberType(value: Int): LuckyDrawNumberType {
        for (enum in LuckyDrawNumberType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return LuckyDrawNumberType.UNKNOWN
    }

    fun createUniqueIdLevelType(value: Int): UniqueIdLevelType {
        for (enum in UniqueIdLevelType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        // Like createFrozenBalanceType, this falls back to NONE rather than UNKNOWN.
        return UniqueIdLevelType.NONE
    }

    fun createPropType(value: Int): PropType {
        for (enum in PropType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return PropType.UNKNOWN
    }

    /**
     * An unmatched environment code yields UNKNOWN rather than any other EnvType constant, so
     * callers must handle UNKNOWN themselves.
     */
    fun createEnvType(value: Int): EnvType {
        for (enum in EnvType.values()) {
            if (enum.value == value) {
                return enum
            }
        }
        return EnvType.UNKNOWN
    }
}
