/*
 * Converts a long-link mic unlock-and-up notification into a model whose userMic is a MicBean
 * built from the message's mic user.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class UnlockAndUpMicModel(
    val userMic: MicBean
)  {
    constructor(comMessage: LongLinkClientProto.NotifyMicUnlockAndUp) : this(
        MicBean(comMessage.micUser))
}
