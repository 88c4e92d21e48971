/*
 * Wraps the user id carried by a NotifyRoomManagerDown long-link message.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class CancelManagerModel(val userId: Long) {
    /**
     * Only userId is copied from the proto.
     */
    constructor(proto: LongLinkClientProto.NotifyRoomManagerDown)
            : this(proto.userId)
}
