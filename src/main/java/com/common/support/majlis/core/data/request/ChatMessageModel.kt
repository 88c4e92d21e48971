/*
 * Holds one chat message that can be parcelled, maps it to and from the database entity, and
 * offers yes-or-no checks on its content type, subtype and sender. The secondary constructor reads
 * a DBChatMessageEntity, and createDBChatMessageEntity writes one back. The raw int type is kept
 * in typeValue next to the parsed enum. convId falls back to an id built from the two user ids and
 * typeValue only when the caller omits it. Each type check compares type against a single
 * ChatContentType constant.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.chat.utils.ChatIdManager
import com.common.support.majlis.core.type.ChatContentSubType
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.ChatMsgStateType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.db.chat.entity.DBChatMessageEntity

import kotlinx.parcelize.Parcelize

/**
 * Description：聊天信息model
 */
@Parcelize
data class ChatMessageModel(
    /**
     * 来源用户 ID
     */
    val fromUserId: Long,
    /**
     * 单聊或者是群聊的用户id
     */
    val toUserId: Long,
    /**
     * 聊天记录的创建时间
     */
    val createTime: Long,
    /**
     * 聊天内容类型
     * * [ChatContentType.SINGLE] 单聊类型
     * * [ChatContentType.SEND_GIFT] 赠送礼物
     */
    val type: ChatContentType,
    internal val typeValue: Int,
    /**
     * 聊天内容子类型
     * * [ChatContentSubType.REMOTE_FUTURE] 远程merge未来会话消息
     */
    val subType: ChatContentSubType,
    /**
     * 消息未读状态
     */
    val unread: Boolean,
    /**
     * 聊天内容版本的chatModel
     */
    val msgInfo: ChatMsgInfoModel,
    /**
     * 消息发送的当前状态
     */
    val sendState: ChatMsgStateType,
    /**
     * 会话id（主会话：单聊/群聊）
     * 用于判断会话和消息的归属，
     * 默认值根据[fromUserId],[toUserId],[typeValue]由[ChatIdManager.autoCreateConvId]生成
     */
    val convId: String = ChatIdManager.autoCreateConvId(fromUserId, toUserId, typeValue),
    /**
     * 消息唯一标识[DBChatMessageEntity.mid]
     */
    val mid: String,
) : Parcelable {


    /**
     * data.type goes in twice, once parsed into the enum and once raw as typeValue. data.convId is
     * passed explicitly, so the autoCreateConvId default is never used for database-loaded
     * messages.
     */
    constructor(data: DBChatMessageEntity) : this(
        data.fromUserId,
        data.toUserId,
        data.createTime,
        TypeConstructor.createChatContentType(data.type),
        data.type,
        TypeConstructor.createChatContentSubType(data.subType),
        data.unread,
        ChatMsgInfoModel(data.msgInfo),
        TypeConstructor.createChatMsgStateType(data.sendState),
        data.convId,
        data.mid
    )


    /*************消息类型状态*************/


    /**
     * 分享房间
     */
    @get:JvmName("isRoomShareValue") val isRoomShare: Boolean get() = isRoomShare()

    /**
     * Without the JvmName on the matching property, its getter would compile to isRoomShare() too
     * and clash with this function. The same holds for the isSendGift, isSendEmoji and isMe pairs.
     */
    fun isRoomShare(): Boolean {
        return type == ChatContentType.ROOM_SHARE
    }


    /**
     * 赠送礼物
     */
    @get:JvmName("isSendGiftValue") val isSendGift: Boolean get() = isSendGift()

    fun isSendGift(): Boolean {
        return type == ChatContentType.SEND_GIFT
    }

    /**
     * 幸运礼物
     */
    fun isLuckGift(): Boolean {
        return type == ChatContentType.LUCK_GIFT
    }

    /**
     * 赠送表情
     */
    @get:JvmName("isSendEmojiValue") val isSendEmoji: Boolean get() = isSendEmoji()

    fun isSendEmoji(): Boolean {
        return type == ChatContentType.SEND_EMOJI
    }

    /**
     * 好友申请已同意
     */
    val isFriendRequestAgree: Boolean get() {
        return type == ChatContentType.FRIEND_REQUEST_AGREE
    }


    val isSystemBackpackReward: Boolean get() {
        return type == ChatContentType.SYSTEM_BACKPACK_REWARD
    }

    val isSystemVipReward: Boolean get() {
        return type == ChatContentType.SYSTEM_VIP_REWARD
    }


    val isLevelUpgradeReward: Boolean get() {
        return type == ChatContentType.SYSTEM_LEVEL_UPGRADE
    }


    /**
     * 首充 奖励 通知
     */
    val isRechargeFirstReward: Boolean get() {
        return type == ChatContentType.SYSTEM_RECHARGE_FIRST
    }


    /**
     * 判断 ：是否是 会话里面的我
     */
    @get:JvmName("isMeValue") val isMe: Boolean get() = isMe()

    /**
     * MajlisConfig.userId is read on every call, so the answer follows the current config value
     * rather than the value when the message was created.
     */
    fun isMe(): Boolean {
        return fromUserId == MajlisConfig.userId
    }

    /**
     * 判断 ：是否是 未来会话的消息
     */
    val isFuture: Boolean get() {
        // Unlike the other checks, this one looks at subType, not type.
        return subType == ChatContentSubType.REMOTE_FUTURE
    }

    /**
     * 判断 ：是否是 单聊的消息
     */
    val isSingle: Boolean get() {
        return type == ChatContentType.SINGLE
    }


    /**
     * 转换为 数据库存储的聊天消息：[DBChatMessageEntity]
     */
    internal fun createDBChatMessageEntity(): DBChatMessageEntity {
        // The stored type is the raw typeValue, not a value derived back from the enum. subType
        // and sendState are written through their value fields.
        return DBChatMessageEntity(
            fromUserId,
            toUserId,
            createTime,
            this.typeValue,
            subType.value,
            unread,
            msgInfo.createDBChatMsgInfoEntity(),
            sendState.value,
            convId,
            mid
        )
    }


}
