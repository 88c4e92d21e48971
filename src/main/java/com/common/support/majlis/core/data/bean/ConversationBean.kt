/*
 * Holds one conversation's metadata and converts it both ways between the stored conversation
 * entity and an Android Parcel. The two enum fields are stored as their value in the entity but as
 * their enum name in the Parcel, so each format can only be read back by its own counterpart.
 */
package com.common.support.majlis.core.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.type.ChatContentSubType
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.db.chat.entity.DBConversationEntity

/**
 * 单个会话元数据结构
 */
data class ConversationBean(
    // 来源用户id
    val fromUserId: Long,
    // 会话id
    val convId: String,
    // 最后一条消息的id
    var latestMsgId: String,
    // 最后一条消息更新的时间
    var updateTime: Long,
    // 未读消息数量
    var unreadMsgCount: Int,
    // 会话类型
    val type: ChatConvType,
    // 会话子类型
    val subType: ChatContentSubType,
): Parcelable {

    /**
     * Rebuilds the bean from a stored entity; the entity keeps type and subType as raw values,
     * which TypeConstructor maps back to enums.
     */
    constructor(data : DBConversationEntity) : this(
        fromUserId = data.fromUserId,
        convId = data.convId,
        latestMsgId = data.latestMsgId,
        updateTime = data.updateTime,
        unreadMsgCount = data.unreadMsgCount,
        type = TypeConstructor.createChatConvType(data.type),
        subType = TypeConstructor.createChatContentSubType(data.subType),
    )

    /**
     * Reverse of the entity constructor: it writes each enum's value, not its name, so that
     * constructor can map them back.
     */
    internal fun createDBConversation(): DBConversationEntity {
        return DBConversationEntity(
            fromUserId = fromUserId,
            convId = convId,
            latestMsgId = latestMsgId,
            updateTime = updateTime,
            unreadMsgCount = unreadMsgCount,
            type = type.value,
            subType = subType.value,
        )
    }

    /**
     * The field order here is the Parcel layout, and createFromParcel reads the same seven fields
     * in the same order, so any change must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fromUserId)
        parcel.writeString(convId)
        parcel.writeString(latestMsgId)
        parcel.writeLong(updateTime)
        parcel.writeInt(unreadMsgCount)
        parcel.writeString(type.name)
        parcel.writeString(subType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConversationBean> {
        /**
         * Each !! throws a NullPointerException if a null string is read, and valueOf throws
         * IllegalArgumentException if a name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): ConversationBean {
            return ConversationBean(
                fromUserId = parcel.readLong(),
                convId = parcel.readString()!!,
                latestMsgId = parcel.readString()!!,
                updateTime = parcel.readLong(),
                unreadMsgCount = parcel.readInt(),
                type = ChatConvType.valueOf(parcel.readString()!!),
                subType = ChatContentSubType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<ConversationBean?> {
            return arrayOfNulls(size)
        }
    }
}
