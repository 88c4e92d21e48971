/*
 * Records a user entering a room for the first time, together with that room's ID.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class NewUserInRoomModel(val user: RoomUserBean, val roomId: Long) {

    /**
     * Builds the model from the long-link first-entry notification.
     */
    constructor(proto: LongLinkClientProto.NotifyNewUserFirstEnterRoom)
            : this(RoomUserBean(proto.user), proto.roomId)
}
