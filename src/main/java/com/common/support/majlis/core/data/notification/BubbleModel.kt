package com.common.support.majlis.core.data.notification

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import com.common.support.majlis.db.friend.entity.DBBubbleEntity

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class BubbleModel(val id: Long,
                       val name: String, // not include in protobuf, hard code
                       val url: String,
                       var expireInMillis: Long // api definition, if the value is 0, it means that it kept forever. Or, the input value is api return in second. need exchange to millisecond
): Parcelable  {
    companion object { val CREATOR: Parcelable.Creator<BubbleModel> get() = parcelableCreator() }

    constructor(proto: LongLinkUserProto.BubbleInfo)
            : this(proto.id, "", proto.normalUrl ?: "", 1000L * proto.expired )

    constructor(proto: HttpApiCommonProto.BubbleInfo)
            : this(proto.id, "", proto.normalUrl ?: "", 1000L * proto.expired )

    constructor(proto: HttpRoomProto.BubbleInfo)
            : this(proto.id, "", proto.normalUrl ?: "", 1000L * proto.expired )

    constructor(data: DBBubbleEntity)
            : this(data.id, data.name, data.url, data.expireInMillis)

    fun isEffective(): Boolean {
        return id != 0L && url.isNotEmpty()
                && (expireInMillis == 0L || expireInMillis >= System.currentTimeMillis())
    }

    internal fun createDBBubbleEntity(): DBBubbleEntity {
        return DBBubbleEntity(id, name, url, expireInMillis)
    }
}
