/*
 * Declares the room-level request surface of a Retrofit client whose bodies are protobuf messages.
 * Each suspend method posts one LongLinkClientProto request to a numeric path and awaits the
 * paired response wrapped in LBProtoResponse. Retrofit builds the implementation at runtime, so
 * the Retrofit instance must have converters that encode these protobuf bodies and decode
 * LBProtoResponse, or the calls fail. Many numbers pair with NotificationCode: the push is often
 * the request number plus one (onMic 4005, USER_ON_MIC 4006), and some pushes reuse the number
 * itself (sendGift and SEND_GIFT are both 4061).
 */
package com.common.support.majlis.core.request

import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import ijiami_majlis.s.s.s
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Because every method is a suspend function, Retrofit resumes the caller with the decoded
 * response, or throws the failure into the coroutine, instead of handing back a Call. Retrofit
 * resolves each numeric path against the client's base URL, so editing a number sends a different
 * command and breaks its pairing with the push codes.
 */
interface SocketApi {

    /**
     * Only login adds needPending:false; every other method sends label:4 alone, so any handling
     * keyed on that header reaches login only. When another user enters, the push arrives as
     * USER_LOGIN_ROOM 4002, not 4001.
     */
    @Headers("label:4", "needPending:false")
    @POST("4000")
    suspend fun loginRoom(@Body requestBody: LongLinkClientProto.LogInReq):
            LBProtoResponse<LongLinkClientProto.LogInRes>

    /**
     * The push for a user leaving is USER_LOGOUT_ROOM 4020, so not every request number maps to
     * its push by adding one.
     */
    @Headers("label:4")
    @POST("4001")
    suspend fun logoutRoom(@Body requestBody: LongLinkClientProto.LogOutReq):
            LBProtoResponse<LongLinkClientProto.LogOutRes>

    @Headers("label:4")
    @POST("4003")
    suspend fun loadUserList(@Body requestBody: LongLinkClientProto.LoadUserListReq):
            LBProtoResponse<LongLinkClientProto.LoadUserListRes>

    @Headers("label:4")
    @POST("4004")
    suspend fun refreshUserList(@Body requestBody: LongLinkClientProto.RefreshUserListReq):
            LBProtoResponse<LongLinkClientProto.RefreshUserListRes>

    /**
     * The mic calls from 4005 to 4017 follow the plus-one rule. For example, 4009 downMic pairs
     * with USER_DOWN_MIC 4010, and 4015 lockMic pairs with LOCK_MIC 4016.
     */
    @Headers("label:4")
    @POST("4005")
    suspend fun onMic(@Body requestBody: LongLinkClientProto.MicUpReq):
            LBProtoResponse<LongLinkClientProto.MicUpRes>

    @Headers("label:4")
    @POST("4007")
    suspend fun inviteOnMic(@Body requestBody: LongLinkClientProto.InviteMicReq):
            LBProtoResponse<LongLinkClientProto.InviteMicRes>

    @Headers("label:4")
    @POST("4009")
    suspend fun downMic(@Body requestBody: LongLinkClientProto.MicDownReq):
            LBProtoResponse<LongLinkClientProto.MicDownRes>

    @Headers("label:4")
    @POST("4011")
    suspend fun kickDownMic(@Body requestBody: LongLinkClientProto.KickMicReq):
            LBProtoResponse<LongLinkClientProto.KickMicRes>

    @Headers("label:4")
    @POST("4013")
    suspend fun toggleMicNum(@Body requestBody: LongLinkClientProto.ChangeMicOrderReq):
            LBProtoResponse<LongLinkClientProto.ChangeMicOrderRes>

    @Headers("label:4")
    @POST("4015")
    suspend fun lockMic(@Body requestBody: LongLinkClientProto.MicLockReq):
            LBProtoResponse<LongLinkClientProto.MicLockRes>

    @Headers("label:4")
    @POST("4017")
    suspend fun unlockMic(@Body requestBody: LongLinkClientProto.MicUnLockReq):
            LBProtoResponse<LongLinkClientProto.MicUnLockRes>

    @Headers("label:4")
    @POST("4025")
    suspend fun forbid(@Body requestBody: LongLinkClientProto.RoomUserSilenceReq):
            LBProtoResponse<LongLinkClientProto.RoomUserSilenceRes>

    /**
     * This reuses the KickMicReq and KickMicRes types of kickDownMic, so only the path tells the
     * two apart: 4011 gives the KICKED_DOWN_MIC push 4012, and 4027 gives the KICK_OUT_ROOM push
     * 4028.
     */
    @Headers("label:4")
    @POST("4027")
    suspend fun kickOutRoom(@Body requestBody: LongLinkClientProto.KickMicReq):
            LBProtoResponse<LongLinkClientProto.KickMicRes>

    @Headers("label:4")
    @POST("4031")
    suspend fun cancelManager(@Body requestBody: LongLinkClientProto.RoomManagerDownReq):
            LBProtoResponse<LongLinkClientProto.RoomManagerDownRes>

    @Headers("label:4")
    @POST("4035")
    suspend fun upgradeToManager(@Body requestBody: LongLinkClientProto.RoomMemberUpReq):
            LBProtoResponse<LongLinkClientProto.RoomMemberUpRes>

    @Headers("label:4")
    @POST("4037")
    suspend fun inviteRoomMember(@Body requestBody: LongLinkClientProto.RoomMemberInviteReq):
            LBProtoResponse<LongLinkClientProto.RoomMemberInviteRes>

    @Headers("label:4")
    @POST("4039")
    suspend fun removeRoomMember(@Body requestBody: LongLinkClientProto.RoomMemberRemoveReq):
            LBProtoResponse<LongLinkClientProto.RoomMemberRemoveRes>

    @Headers("label:4")
    @POST("4041")
    suspend fun joinRoomMember(@Body requestBody: LongLinkClientProto.RoomMemberJoinReq):
            LBProtoResponse<LongLinkClientProto.RoomMemberJoinRes>

    @Headers("label:4")
    @POST("4043")
    suspend fun unjoinRoomMember(@Body requestBody: LongLinkClientProto.RoomMemberUnJoinReq):
            LBProtoResponse<LongLinkClientProto.RoomMemberUnJoinRes>

    @Headers("label:4")
    @POST("4047")
    suspend fun jumpRoom(@Body requestBody: LongLinkClientProto.JumpRoomReq):
            LBProtoResponse<LongLinkClientProto.JumpRoomRes>

    @Headers("label:4")
    @POST("4048")
    suspend fun setRoomPwd(@Body requestBody: LongLinkClientProto.SetRoomPwdReq):
            LBProtoResponse<LongLinkClientProto.SetRoomPwdRes>

    @Headers("label:4")
    @POST("4049")
    suspend fun unlockPwdRoom(@Body requestBody: LongLinkClientProto.UnlockPwdRoomReq):
            LBProtoResponse<LongLinkClientProto.UnlockPwdRoomRes>

    @Headers("label:4")
    @POST("4050")
    suspend fun buyPwdRoom(@Body requestBody: LongLinkClientProto.BuyPwdRoomReq):
            LBProtoResponse<LongLinkClientProto.BuyPwdRoomRes>

    /**
     * The text push SEND_TEXT_MSG is also 4053, as with batchSendGift and BATCH_SEND_GIFT at 4078
     * and sendMicEmoji and MIC_EMOJI at 4090. The same number therefore names both the outgoing
     * path and the incoming notification.
     */
    @Headers("label:4")
    @POST("4053")
    suspend fun sendTextMsg(@Body requestBody: LongLinkClientProto.SayTextReq):
            LBProtoResponse<LongLinkClientProto.SayTextRes>

    @Headers("label:4")
    @POST("4057")
    suspend fun sendMicEmojiMsg(@Body requestBody: LongLinkClientProto.SayStickerReq):
            LBProtoResponse<LongLinkClientProto.SayStickerRes>

    @Headers("label:4")
    @POST("4061")
    suspend fun sendGift(@Body requestBody: LongLinkClientProto.SendDiamondGiftReq):
            LBProtoResponse<LongLinkClientProto.SendDiamondGiftRes>

    /**
     * This is a single call that carries both steps, and it is not a lockMic-then-onMic sequence;
     * its push is UNLOCK_AND_UP_MIC 4071.
     */
    @Headers("label:4")
    @POST("4070")
    suspend fun unlockAndUpMic(@Body requestBody: LongLinkClientProto.MicUnlockAndUpReq):
            LBProtoResponse<LongLinkClientProto.MicUnlockAndUpRes>

    @Headers("label:4")
    @POST("4078")
    suspend fun batchSendGift(@Body requestBody: LongLinkClientProto.BatchSendDiamondGiftReq):
            LBProtoResponse<LongLinkClientProto.BatchSendDiamondGiftRes>

    @Headers("label:4")
    @POST("4080")
    suspend fun renewChannelKey(@Body requestBody: LongLinkClientProto.RenewChannelKeyReq):
            LBProtoResponse<LongLinkClientProto.RenewChannelKeyRes>

    @Headers("label:4")
    @POST("4090")
    suspend fun sendMicEmoji(@Body requestBody: LongLinkClientProto.MicExpressionReq):
            LBProtoResponse<LongLinkClientProto.MicExpressionRsp>

    @Headers("label:4")
    @POST("4096")
    suspend fun replyMsg(@Body requestBody: LongLinkClientProto.UserMessageReplyReq):
            LBProtoResponse<LongLinkClientProto.UserMessageReplyRsp>

    @Headers("label:4")
    @POST("4104")
    suspend fun sendChatEmojiMsg(@Body requestBody: LongLinkClientProto.SendGameExpressionReq):
            LBProtoResponse<LongLinkClientProto.SendGameExpressionResp>

    /**
     * Declaration order does not matter, because Retrofit maps each method by its own annotations;
     * 4097 sits after 4104 and still posts to 4097.
     */
    @Headers("label:4")
    @POST("4097")
    suspend fun sendMagicCard(@Body requestBody: LongLinkClientProto.SendHeadWearCardReq):
            LBProtoResponse<LongLinkClientProto.SendHeadWearCardRsp>

    @Headers("label:4")
    @POST("4100")
    suspend fun getUserInfoInRoom(@Body requestBody: LongLinkClientProto.GetUserInfoReq):
            LBProtoResponse<LongLinkClientProto.GetUserInfoRes>

    @Headers("label:4")
    @POST("4106")
    suspend fun sendAvatarFrame(@Body requestBody: LongLinkClientProto.SendAvatarFrameReq):
            LBProtoResponse<LongLinkClientProto.SendAvatarFrameReq>

    @Headers("label:4")
    @POST("4108")
    suspend fun sendPictureMsg(@Body requestBody: LongLinkClientProto.SendImageReq):
            LBProtoResponse<LongLinkClientProto.SendImageRsp>

    @Headers("label:4")
    @POST("4110")
    suspend fun sendTaskDone(@Body requestBody: LongLinkClientProto.TaskDoneReq):
            LBProtoResponse<LongLinkClientProto.TaskDoneRsp>

    /**
     * This uses the V2 lucky-number types on path 4115. The pushes in NotificationCode for this
     * feature are LUCKY_NUMBER 4093, and LUCKY_NUMBER_SETTING 4911, which follows
     * setLuckyNumberRangeAndPrice at 4910.
     */
    @Headers("label:4")
    @POST("4115")
    suspend fun sendLuckyNumber(@Body requestBody: LongLinkClientProto.LuckyNumberV2Req):
            LBProtoResponse<LongLinkClientProto.LuckyNumberV2Res>

    @Headers("label:4")
    @POST("4102")
    suspend fun sendStopWatch(@Body requestBody: LongLinkClientProto.StopWatchOpReq):
            LBProtoResponse<LongLinkClientProto.StopWatchOpRes>

    /**
     * The lottery call posts to 4906, and its result push is LUCKY_DRAW_RESULT 4907.
     */
    @Headers("label:4")
    @POST("4906")
    suspend fun setLuckyDraw(@Body requestBody: LongLinkClientProto.LotteryApplianceReq):
            LBProtoResponse<LongLinkClientProto.LotteryApplianceRsp>

    @Headers("label:4")
    @POST("4910")
    suspend fun setLuckyNumberRangeAndPrice(@Body requestBody: LongLinkClientProto.SetLuckyNumberRangeAndPriceV2Req):
            LBProtoResponse<LongLinkClientProto.SetLuckyNumberRangeAndPriceV2Rsp>

    @Headers("label:4")
    @POST("4909")
    suspend fun getLuckyNumberModeConfig(@Body requestBody: LongLinkClientProto.LuckyNumberGameModeConfigReq):
            LBProtoResponse<LongLinkClientProto.LuckyNumberGameModeConfigRes>

    /**
     * The timer control call posts to 4913, and its push is TIMER_CTL 4914.
     */
    @Headers("label:4")
    @POST("4913")
    suspend fun timerCtlRequest(@Body requestBody: LongLinkClientProto.TimerCtlOpReq):
            LBProtoResponse<LongLinkClientProto.TimerCtlOpResp>

    /**
     * This nested interface declares no request methods; its companion only carries a string
     * constant.
     */
    interface CancelableSocketApi {
        companion object {
            @JvmField
            val LOAD_USER_LIST: String = s.d(byteArrayOf(), "")
        }
    }
}
