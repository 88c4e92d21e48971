/*
 * Turns a NotifySystemBroadcast long-link message into a data model. The raw type and language
 * codes are mapped through TypeConstructor, while the content, room and target link are copied
 * across.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.SystemNotificationType
import com.common.support.majlis.core.type.TypeConstructor

data class SystemNotificationModel(
    val type: SystemNotificationType,
    val language: LanguageType,
    val content: String,
    val roomId: Long,
    val targetUrl: String,
) {
    constructor(proto: LongLinkClientProto.NotifySystemBroadcast) : this(
        type = TypeConstructor.createSystemNotificationType(proto.sysType),
        language = TypeConstructor.createLanguageType(proto.lang),
        content = proto.content ?: "",
        roomId = proto.roomId,
        targetUrl = proto.targetUrl
    )

}
