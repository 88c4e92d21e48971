package com.common.support.majlis.core.engine.mic

import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.InvitedOnMicModel
import com.common.support.majlis.core.data.notification.KickedDownMicModel
import com.common.support.majlis.core.data.notification.ToggleMicNumModel
import com.common.support.majlis.core.data.notification.UserDownMicModel
import com.common.support.majlis.core.data.notification.UserOnMicModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.flow.Flow

/**
 * The mic seats of the room (taken, locked) and the voice: mine, the whole room's, a user's.
 */
interface MicEngine : BaseEngine {

    /** The seats in order (micNum is the index), copies. */
    val micList: List<MicBean>

    val onMicUserList: List<RoomUserBean>

    fun isOnMic(userId: Long): Boolean

    suspend fun onMic(micNum: Int): Response<Unit>

    /** Takes the first free seat after an invitation of [inviterId]; the data is the seat taken. */
    suspend fun onMicByInvite(inviterId: Long): Response<Int>

    suspend fun downMic(): Response<Unit>

    suspend fun changeMic(micNum: Int): Response<Unit>

    suspend fun lockMic(micNum: Int): Response<Unit>

    suspend fun unlockMic(micNum: Int): Response<Unit>

    suspend fun kickDownMic(userId: Long): Response<Unit>

    suspend fun inviteOnMic(userId: Long): Response<Unit>

    fun kickMicByManager(userId: Long)

    fun inviteMicByManager(userId: Long)

    fun banUserTransmission(userId: Long)

    fun cancelBanUserTransmission(userId: Long)

    fun isMyVoiceOn(): Boolean

    fun turnOnMyMicVoice()

    fun turnOffMyMicVoice()

    fun isRoomAllVoiceOn(): Boolean

    fun turnOnRoomVoice()

    fun turnOffRoomVoice()

    fun turnOnUserVoice(userId: Long)

    fun turnOffUserVoice(userId: Long)

    /** Asks the server for my user in the room again (after a relogin) and puts it on its seat. */
    fun updateMyUserInfo()

    fun micItemChangeFlow(): Flow<MicBean>

    fun micListChangeFlow(): Flow<Unit>

    fun userOnMicFlow(): Flow<UserOnMicModel>

    fun userDownMicFlow(): Flow<UserDownMicModel>

    fun toggleMicNumFlow(): Flow<ToggleMicNumModel>

    fun kickedDownMicFlow(): Flow<KickedDownMicModel>

    fun invitedOnMicFlow(): Flow<InvitedOnMicModel>
}
