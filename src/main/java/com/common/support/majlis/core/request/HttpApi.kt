/*
 * Declares the room service's HTTP endpoints as a Retrofit interface: each suspend method posts
 * one protobuf request message as the body to a fixed path and resumes with that endpoint's
 * response message wrapped in LBProtoResponse. Retrofit builds the implementation at runtime, so
 * the Retrofit instance in use must carry a converter able to write these request types and read
 * the wrapper. Request and response types come from three generated holders, HttpApiWebProto,
 * HttpApiWebExtraProto and HttpRoomProto. Every path starts with a slash, which Retrofit resolves
 * against the host root of the base URL rather than the base URL's own path. The nested interface
 * only holds constants.
 */
package com.common.support.majlis.core.request

import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.HttpRoomProto

import ijiami_majlis.s.s.s

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Http请求统一入口api
 *
 */
interface HttpApi {

    /**
     * 周星排行榜
     */
    @POST("/api/api.Room/GetWeekStarRank")
    suspend fun weeklyGiftRank(
        @Body
        requestBody: HttpApiWebExtraProto.GetWeekStarRankReq
    ): LBProtoResponse<HttpApiWebExtraProto.GetWeekStarRankResp>

    /**
     * 获取礼物墙等级列表
     */
    @POST("/api/api.Room/GetGiftWallList")
    suspend fun giftWallList(
        @Body
        requestBody: HttpApiWebProto.GetGiftWallListReq
    ): LBProtoResponse<HttpApiWebProto.GetGiftWallListResp>

    /**
     * 获取用户道具礼物的收集情况
     */
    @POST("/api/api.Room/GetUserGiftWallDetail")
    suspend fun giftWallDetail(
        @Body
        requestBody: HttpApiWebExtraProto.GetUserGiftWallDetailReq
    ): LBProtoResponse<HttpApiWebExtraProto.GetUserGiftWallDetailResp>

    /**
     * 发送消息
     */
    @POST("/api/api.Room/SendMsg")
    suspend fun sendMsg(
        @Body
        requestBody: HttpApiWebExtraProto.SendMsgReq
    ): LBProtoResponse<HttpApiWebExtraProto.SendMsgResp>

    /**
     * 发送礼物
     */
    @POST(
        "/api/api.Room/SendGiftMsg"
    )
    /**
     * Sending a gift and sending a text message are separate endpoints with separate request
     * types, so a gift cannot be sent through sendMsg; each must be built as its own message.
     */
    suspend fun sendGift(
        @Body
        requestBody: HttpApiWebExtraProto.SendGiftMsgReq
    ): LBProtoResponse<HttpApiWebExtraProto.SendGiftMsgResp>

    /**
     * 获取房间所有礼物信息
     */
    @POST(
        "/api/api.Room/PropList"
    )
    suspend fun propList(
        @Body requestBody: HttpApiWebExtraProto.PropListReq
    ): LBProtoResponse<HttpApiWebExtraProto.PropListResp>

    /**
     * 获取S3上传信息
     */
    @POST(
        "/api/api.Room/GetS3UploadInfoV2"
    )
    /**
     * The path and the response type carry the V2 suffix while the request type does not; a change
     * to this call has to keep the path, request and response types in step, since Retrofit checks
     * none of them against the server.
     */
    suspend fun s3UploadInfo(
        @Body
        requestBody: HttpApiWebProto.GetS3UploadInfoReq
    ): LBProtoResponse<HttpApiWebProto.GetS3UploadInfoV2Resp>

    /**
     * 获取历史房间列表
     */
    @POST(
        "/api/api.Room/ListHistory"
    )
    /**
     * History, consume, joined, recommended, follow, new and popular room lists are each a
     * separate endpoint with its own request type, so every list has to be requested through its
     * own method; their names line up with the ROOM_LIST_ constants in the nested interface.
     */
    suspend fun historyRoomList(
        @Body
        requestBody: HttpApiWebProto.ListHistoryReq
    ): LBProtoResponse<HttpApiWebProto.ListHistoryResp>

    /**
     * 获取消费房间列表
     */

    @POST(
        "/api/api.Room/GetConsumeList"
    )
    /**
     * Unlike the history and joined lists, the consume list's types live in HttpApiWebExtraProto,
     * so the holder must match when copying or editing a list call.
     */
    suspend fun consumeList(
        @Body
        requestBody: HttpApiWebExtraProto.GetConsumeListReq
    ): LBProtoResponse<HttpApiWebExtraProto.GetConsumeListResp>

    /**
     * 获取加入房间列表
     */
    @POST(
        "/api/api.Room/ListJoined"
    )
    /**
     * Joined rooms come from ListJoined, which is a different endpoint from followRoomList; the
     * two lists are not interchangeable.
     */
    suspend fun joinedRoomList(
        @Body
        requestBody: HttpApiWebProto.ListJoinedReq
    ): LBProtoResponse<HttpApiWebProto.ListJoinedResp>

    /**
     * 推荐关注房间接口
     */
    @POST(
        "/api/api.Room/ListRecommended"
    )
    /**
     * Recommended rooms use their own ListRecommended request type rather than reusing the follow
     * or popular requests.
     */
    suspend fun recommendFollowRoomList(
        @Body
        requestBody: HttpApiWebProto.ListRecommendedReq
    ): LBProtoResponse<HttpApiWebProto.ListRecommendedResp>

    /**
     * 获取关注房间信息
     */
    @POST(
        "/api/api.Room/ListFollow"
    )
    /**
     * Reads the followed rooms; followRoom just below writes a follow, and the two differ only by
     * path and request type.
     */
    suspend fun followRoomList(
        @Body
        requestBody: HttpApiWebProto.ListFollowReq
    ): LBProtoResponse<HttpApiWebProto.ListFollowResp>

    /**
     * 关注房间接口
     */
    @POST(
        "/api/api.Room/FollowRoom"
    )
    /**
     * Changes follow state on the server, so it is not safe to retry blindly the way the read-only
     * list calls can be.
     */
    suspend fun followRoom(
        @Body
        requestBody: HttpApiWebProto.FollowRoomReq
    ): LBProtoResponse<HttpApiWebProto.FollowRoomResp>

    /**
     * 获取最新的房间列表
     */
    @POST(
        "/api/api.Room/ListNew"
    )
    /**
     * Newest rooms, served from ListNew with HttpApiWebProto types.
     */
    suspend fun newRoomList(
        @Body
        requestBody: HttpApiWebProto.ListNewReq
    ): LBProtoResponse<HttpApiWebProto.ListNewResp>

    /**
     * 搜索房间
     */
    @POST(
        "/api/api.Room/SearchRoom"
    )
    /**
     * Searches rooms only; searching members inside a room goes through roomMemberSearch and
     * searching users through searchUser, each on its own path.
     */
    suspend fun searchRoom(
        @Body
        requestBody: HttpApiWebProto.SearchRoomReq
    ): LBProtoResponse<HttpApiWebProto.SearchRoomResp>

    /**
     * 获取热门的房间列表
     */
    @POST(
        "/api/api.Room/ListPopular"
    )
    /**
     * Popular rooms are the one room list here whose types come from HttpApiWebExtraProto together
     * with the consume list; the rest use HttpApiWebProto.
     */
    suspend fun popularRoomList(
        @Body
        requestBody: HttpApiWebExtraProto.ListPopularReq
    ): LBProtoResponse<HttpApiWebExtraProto.ListPopularResp>

    /**
     * 获取房间贡献排行
     */
    @POST(
        "/api/api.Room/ContribRank"
    )
    /**
     * Contribution ranking and contribution total (roomContribSum) are two calls with separate
     * request types, so showing both needs two requests.
     */
    suspend fun roomContribRank(
        @Body
        requestBody: HttpApiWebProto.ContribRankReq
    ): LBProtoResponse<HttpApiWebProto.ContribRankResp>

    /**
     * Mock登录
     */
    @POST(
        "/mock/api.Room/MockUserRegisterOrLogin"
    )
    /**
     * Only this call posts under /mock instead of /api, so it reaches a different route prefix on
     * the same base URL.
     */
    suspend fun mockRegisterOrLogin(
        @Body
        requestBody: HttpApiWebProto.MockUserRegisterOrLoginReq
    ): LBProtoResponse<HttpApiWebProto.MockUserRegisterOrLoginResp>

    /**
     * 获取房间贡献总和
     */
    @POST(
        "/api/api.Room/ContribSum"
    )
    /**
     * Returns the room's contribution total, separate from the ranked list that roomContribRank
     * returns.
     */
    suspend fun roomContribSum(
        @Body
        requestBody: HttpApiWebProto.ContribSumReq
    ): LBProtoResponse<HttpApiWebProto.ContribSumResp>

    /**
     * 获取房间成员
     */
    @POST(
        "/api/api.Room/GetRoomMembers"
    )
    /**
     * Lists room members; filtering by a search term goes through roomMemberSearch rather than
     * through this request.
     */
    suspend fun roomMemberList(
        @Body
        requestBody: HttpApiWebProto.GetRoomMembersReq
    ): LBProtoResponse<HttpApiWebProto.GetRoomMembersResp>

    /**
     * 搜索房间成员
     */
    @POST(
        "/api/api.Room/RoomMemberSearch"
    )
    /**
     * Member search inside a room, distinct from the room-level searchRoom and the user-level
     * searchUser.
     */
    suspend fun roomMemberSearch(
        @Body
        requestBody: HttpApiWebProto.RoomMemberSearchReq
    ): LBProtoResponse<HttpApiWebProto.RoomMemberSearchResp>

    /**
     * 获取房间活动列表
     */
    @POST(
        "/api/api.Room/GetRoomActivityList"
    )
    /**
     * Activity list for a room, requested with HttpApiWebProto types.
     */
    suspend fun roomActivity(
        @Body
        requestBody: HttpApiWebProto.GetRoomActivityListReq
    ): LBProtoResponse<HttpApiWebProto.GetRoomActivityListResp>

    /**
     * 获取房间在线人数
     */
    @POST(
        "/api/api.Room/GetOnlineCnt"
    )
    /**
     * Online count is a separate call from roomMemberList, so a count and a member page are
     * fetched independently.
     */
    suspend fun roomOnlineCnt(
        @Body
        requestBody: HttpApiWebProto.GetOnlineCntReq
    ): LBProtoResponse<HttpApiWebProto.GetOnlineCntResp>

    /**
     * 获取房间经验值
     */
    @POST(
        "/api/api.Room/GetExpInfo"
    )
    /**
     * Room experience information, posted to GetExpInfo.
     */
    suspend fun roomExpInfo(
        @Body
        requestBody: HttpApiWebProto.GetExpInfoReq
    ): LBProtoResponse<HttpApiWebProto.GetExpInfoResp>

    /**
     * Room type information, posted to GetRoomTypeInfo with the same body and wrapper pattern as
     * the calls around it.
     */
    @POST(
        "/api/api.Room/GetRoomTypeInfo"
    )
    suspend fun roomTypeInfo(
        @Body
        requestBody: HttpApiWebProto.GetRoomTypeInfoReq
    ): LBProtoResponse<HttpApiWebProto.GetRoomTypeInfoResp>

    /**
     * 获取好友所在的在线房间
     */
    @POST(
        "/api/api.Room/GetUserFriendOnlineRoomId"
    )
    /**
     * Returns friends' online rooms; the current user's own online room comes from
     * getUserOnlineRoom on a different path.
     */
    suspend fun getFriendInRoomInfo(
        @Body
        requestBody: HttpApiWebProto.GetUserFriendOnlineRoomIdReq
    ): LBProtoResponse<HttpApiWebProto.GetUserFriendOnlineRoomIdResp>

    /**
     * 创建房间
     */
    @POST(
        "/api/api.Room/CreateRoom"
    )
    /**
     * Room creation uses HttpApiWebExtraProto types, while createApply below uses HttpApiWebProto,
     * so the two requests are built from different holders.
     */
    suspend fun createRoom(
        @Body
        requestBody: HttpApiWebExtraProto.CreateRoomReq
    ): LBProtoResponse<HttpApiWebExtraProto.CreateRoomResp>

    /**
     * 创建申请
     */
    @POST(
        "/api/api.Room/CreateApply"
    )
    /**
     * Creates an application through CreateApply, separate from createRoom.
     */
    suspend fun createApply(
        @Body
        requestBody: HttpApiWebProto.CreateApplyReq
    ): LBProtoResponse<HttpApiWebProto.CreateApplyResp>

    /**
     * 更新房间设置
     */
    @POST(
        "/api/api.Room/UpdateRoomSettingV2"
    )
    /**
     * Two endpoints write room settings: this V2 one with HttpApiWebExtraProto types, and
     * updateRoomSetting posting to RoomSetting with HttpApiWebProto types; isRoomSettingModifiable
     * queries whether settings may be changed.
     */
    suspend fun updateRoomSettingV2(
        @Body requestBody: HttpApiWebExtraProto.UpdateRoomSettingV2Req
    ): LBProtoResponse<HttpApiWebExtraProto.UpdateRoomSettingV2Resp>

    /**
     * 获取标签列表
     */
    @POST(
        "/api/api.Room/GetLabelList"
    )
    /**
     * Label list, requested with HttpApiWebProto types.
     */
    suspend fun labelList(
        @Body requestBody: HttpApiWebProto.GetLabelListReq
    ): LBProtoResponse<HttpApiWebProto.GetLabelListResp>

    /**
     * 批量获取房间信息
     */
    @POST("/api/api.Room/BatchRoomInfo")
    suspend fun batchRoomInfo(
        @Body
        requestBody: HttpApiWebExtraProto.BatchRoomInfoReq
    ): LBProtoResponse<HttpApiWebExtraProto.BatchRoomInfoResp>

    /**
     * 举报
     */
    @POST("/api/api.Room/Report")
    suspend fun report(
        @Body
        requestBody: HttpApiWebExtraProto.ReportReq
    ): LBProtoResponse<HttpApiWebExtraProto.ReportResp>

    /**
     * 上报客户端错误
     */
    @POST("/api/api.Room/UserClientErrReport")
    suspend fun reportClientError(
        @Body
        requestBody: HttpApiWebProto.UserClientErrReportReq
    ): LBProtoResponse<HttpApiWebProto.UserClientErrReportResp>

    /**
     * 获取翻译结果
     */
    @POST(
        "/api/api.Room/TranslateMessage"
    )
    /**
     * The response type name ends in Res rather than Resp, so looking for types by the Resp suffix
     * misses this one.
     */
    suspend fun requestTranslateMessage(
        @Body
        requestBody: HttpApiWebProto.TranslateMessageReq
    ): LBProtoResponse<HttpApiWebProto.TranslateMessageRes>

    /**
     * 用户反馈
     */
    @POST("/api/api.Room/CreateFeedBack")
    suspend fun createFeedback(@Body requestBody: HttpApiWebExtraProto.CreateFeedBackReq): LBProtoResponse<HttpApiWebExtraProto.CreateFeedBackResp>

    /**
     * 获取我的反馈
     */
    @POST("/api/api.Room/GetMyFeedBack")
    suspend fun getMyFeedback(@Body requestBody: HttpApiWebExtraProto.GetMyFeedBackReq): LBProtoResponse<HttpApiWebExtraProto.GetMyFeedBackResp>

    /**
     * 创建交易订单
     */
    @POST("/api/api.Room/CreateTradeOrder")
    suspend fun createTradeOrder(@Body requestBody: HttpApiWebExtraProto.CreateTradeOrderReq): LBProtoResponse<HttpApiWebExtraProto.CreateTradeOrderResp>

    /**
     * 验证交易订单
     */
    @POST("/api/api.Room/ValidateTradeOrder")
    suspend fun validateTradeOrder(@Body requestBody: HttpApiWebExtraProto.ValidateTradeOrderReq): LBProtoResponse<HttpApiWebExtraProto.ValidateTradeOrderResp>

    /**
     * 获取我的房间
     */
    @POST("/api/api.Room/FindMyRoom")
    suspend fun findMyRoom(@Body requestBody: HttpApiWebExtraProto.FindMyRoomReq): LBProtoResponse<HttpApiWebExtraProto.FindMyRoomResp>


    /**
     * 获取房间成员任务
     */
    @POST("/api/api.Room/GetRoomMemberTask")
    suspend fun getRoomMemberTask(@Body requestBody: HttpApiWebProto.GetRoomMemberTaskReq): LBProtoResponse<HttpApiWebProto.GetRoomMemberTaskResp>

    /**
     * 获取房间成员历史排行榜
     */
    @POST("/api/api.Room/GetRoomMemberHistoryRankList")
    suspend fun getRoomMemberHistoryRankList(@Body requestBody: HttpApiWebExtraProto.GetRoomMemberHistoryRankListReq): LBProtoResponse<HttpApiWebExtraProto.GetRoomMemberHistoryRankListResp>

    /**
     * 获取房间成员周排行榜
     */
    @POST("/api/api.Room/GetRoomMemberRankList")
    suspend fun getRoomMemberWeekRankList(@Body requestBody: HttpApiWebExtraProto.GetRoomMemberRankListReq): LBProtoResponse<HttpApiWebExtraProto.GetRoomMemberRankListResp>

    /**
     * 获取我的成员分组信息
     */
    @POST("/api/api.Room/GetMyMemberGroupInfo")
    suspend fun getMyMemberGroupInfo(@Body requestBody: HttpApiWebExtraProto.GetMyMemberGroupInfoReq): LBProtoResponse<HttpApiWebExtraProto.GetMyMemberGroupInfoResp>

    /**
     * 获取房间成员分组排行榜
     */
    @POST("/api/api.Room/GetRoomMemberGroupRankList")
    suspend fun getMemberGroupRankingList(@Body requestBody: HttpApiWebExtraProto.GetRoomMemberGroupRankListReq): LBProtoResponse<HttpApiWebExtraProto.GetRoomMemberGroupRankListResp>

    /**
     * 获取交易商品列表
     */
    @POST("/api/api.Room/GetTradeGoodsList")
    suspend fun getTradeGoodsList(@Body requestBody: HttpApiWebExtraProto.GetTradeGoodsListReq): LBProtoResponse<HttpApiWebExtraProto.GetTradeGoodsListResp>

    /**
     * 获取用户房间可领取工资
     */
    @POST("/api/api.Room/GetUserRoomReceiveWage")
    suspend fun getUserRoomReceiveWage(@Body requestBody: HttpApiWebExtraProto.GetUserRoomReceiveWageReq): LBProtoResponse<HttpApiWebExtraProto.GetUserRoomReceiveWageResp>


    /**
     * 获取用户所在的在线房间
     */
    @POST("/api/api.Room/GetUserRoomOnline")
    suspend fun getUserOnlineRoom(@Body requestBody: HttpApiWebExtraProto.GetUserRoomOnlineReq): LBProtoResponse<HttpApiWebExtraProto.GetUserRoomOnlineResp>

    /**
     * 获取用户工资信息
     */
    @POST("/api/api.Room/GetUserWageInfo")
    suspend fun userSalaryInfo(@Body requestBody: HttpApiWebExtraProto.GetUserWageInfoReq): LBProtoResponse<HttpApiWebExtraProto.GetUserWageInfoResp>

    /**
     * 用户领取工资
     */
    @POST("/api/api.Room/UserReceiveWage")
    suspend fun userReceiveSalary(@Body requestBody: HttpApiWebExtraProto.UserReceiveWageReq): LBProtoResponse<HttpApiWebExtraProto.UserReceiveWageResp>

    /**
     * 上报用户行为事件
     */
    @POST("/api/api.Room/UserActionEvent")
    suspend fun trackEvent(@Body requestBody: HttpApiWebProto.UserActionEventReq): LBProtoResponse<HttpApiWebProto.UserActionEventResp>

    /**
     * 检查水果派对是否可见
     */
    @POST("/api/api.Room/CheckFruitPartyVisibility")
    suspend fun requestFruitParty(@Body requestBody: HttpRoomProto.CheckFruitPartyVisibilityReq): LBProtoResponse<HttpRoomProto.CheckFruitPartyVisibilityRes>

    /**
     * 房间设置
     */
    @POST("/api/api.Room/RoomSetting")
    suspend fun updateRoomSetting(@Body requestBody: HttpApiWebProto.RoomSettingReq): LBProtoResponse<HttpApiWebProto.RoomSettingResp>

    /**
     * 用户和其他用户的关系
     */
    @POST("/api/api.Room/FindRelation")
    suspend fun findRelation(@Body requestBody: HttpApiWebExtraProto.FindRelationReq): LBProtoResponse<HttpApiWebExtraProto.FindRelationResp>

    /**
     * 用户好友列表
     */
    @POST("/api/api.Room/FindFriendList")
    suspend fun findFriendList(@Body requestBody: HttpApiWebExtraProto.FindFriendListReq): LBProtoResponse<HttpApiWebExtraProto.FindFriendListResp>

    /**
     * 删除好友
     */
    @POST("/api/api.Room/DeleteFriendRelation")
    suspend fun deleteFriend(@Body requestBody: HttpApiWebExtraProto.DeleteFriendRelationReq): LBProtoResponse<HttpApiWebExtraProto.DeleteFriendRelationResp>

    /**
     * 申请列表
     */
    @POST("/api/api.Room/FindApplyList")
    suspend fun findApplyList(@Body requestBody: HttpApiWebExtraProto.FindApplyListReq): LBProtoResponse<HttpApiWebExtraProto.FindApplyListResp>

    /**
     * 处理申请
     */
    @POST("/api/api.Room/DealApply")
    suspend fun handleApply(@Body requestBody: HttpApiWebExtraProto.DealApplyReq): LBProtoResponse<HttpApiWebExtraProto.DealApplyResp>

    /**
     * 查询房间设置是否可修改
     */
    @POST("/api/api.Room/GetRoomSettingIsModify")
    suspend fun isRoomSettingModifiable(@Body requestBody: HttpApiWebExtraProto.GetRoomSettingIsModifyReq): LBProtoResponse<HttpApiWebExtraProto.GetRoomSettingIsModifyResp>

    /**
     * 获取房间背景列表
     */
    @POST("/api/api.Room/GetRoomBackendList")
    suspend fun getRoomBgList(@Body requestBody: HttpApiWebExtraProto.GetRoomBackendListReq): LBProtoResponse<HttpApiWebExtraProto.GetRoomBackendListResp>

    /**
     * 升级房间
     */
    @POST("/api/api.Room/UpgradeRoom")
    suspend fun upgradeRoom(@Body requestBody: HttpApiWebProto.UpgradeRoomReq): LBProtoResponse<HttpApiWebProto.UpgradeRoomResp>

    /**
     * 获取娱乐入口页面
     */
    @POST("/api/api.Room/GetRecreationEnterPage")
    suspend fun getRecreationList(@Body requestBody: HttpApiWebExtraProto.GetRecreationEnterPageReq): LBProtoResponse<HttpApiWebExtraProto.GetRecreationEnterPageResp>

    /**
     * 更新娱乐设置
     */
    @POST("/api/api.Room/UpdateRecreationSet")
    suspend fun updateRecreationStatus(@Body requestBody: HttpApiWebExtraProto.UpdateRecreationSetReq): LBProtoResponse<HttpApiWebExtraProto.UpdateRecreationSetResp>

    /**
     * 获取引导房间id
     */
    @POST("/api/api.Room/GetGuideRoomId")
    suspend fun getGuideRoomId(@Body requestBody: HttpApiWebExtraProto.GetGuideRoomIdReq): LBProtoResponse<HttpApiWebExtraProto.GetGuideRoomIdResp>

    /**
     * 查询资源配置信息列表
     */
    @POST("/api/api.Room/GetResourceConfig")
    suspend fun requestResourceConfig(@Body requestBody: HttpApiWebExtraProto.GetResourceConfigReq): LBProtoResponse<HttpApiWebExtraProto.GetResourceConfigResp>

    /**
     * 搜索用户列表
     */
    @POST("/api/api.Room/SearchUser")
    suspend fun searchUser(@Body requestBody: HttpApiWebExtraProto.SearchUserReq): LBProtoResponse<HttpApiWebExtraProto.SearchUserResp>

    /**
     * 分享房间
     */
    @POST("/api/api.Room/SendSharedRoom")
    suspend fun shareRoom(@Body requestBody: HttpApiWebProto.SendSharedRoomReq): LBProtoResponse<HttpApiWebProto.SendSharedRoomResp>

    /**
     * Has no methods and serves only as a holder for the companion constants, reached from Kotlin
     * as HttpApi.CancelableHttpApi.ROOM_LIST_POPULAR and the like.
     */
    interface CancelableHttpApi {
        // Each value is computed once, when the companion is first initialized, by calling s.d,
        // and stays fixed for the life of the process.
        companion object {
            @JvmField
            val ROOM_LIST_POPULAR = s.d(byteArrayOf(), "")
            /**
             * Named after the recommended room list, matching recommendFollowRoomList.
             */
            @JvmField
            val ROOM_LIST_RECOMMEND = s.d(byteArrayOf(), "")
            /**
             * Named after the newest room list, matching newRoomList.
             */
            @JvmField
            val ROOM_LIST_NEW = s.d(byteArrayOf(), "")
            /**
             * Named after the followed room list, matching followRoomList.
             */
            @JvmField
            val ROOM_LIST_FOLLOW = s.d(byteArrayOf(), "")
            /**
             * Named after the joined room list, matching joinedRoomList.
             */
            @JvmField
            val ROOM_LIST_JOINED = s.d(byteArrayOf(), "")
            /**
             * Named after the history room list, matching historyRoomList.
             */
            @JvmField
            val ROOM_LIST_HISTORY = s.d(byteArrayOf(), "")
            /**
             * Named after the consume room list, matching consumeList.
             */
            @JvmField
            val ROOM_LIST_CONSUME = s.d(byteArrayOf(), "")
            /**
             * Breaks the ROOM_LIST_ naming and instead matches the member list call,
             * roomMemberList.
             */
            @JvmField
            val ROOM_MEMBERS = s.d(byteArrayOf(), "")
        }
    }
}
