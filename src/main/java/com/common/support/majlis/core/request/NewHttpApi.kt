/*
 * Retrofit builds an implementation of this interface at runtime. Each method sends its protobuf
 * request message as the POST body to a fixed server route. It then suspends until the reply is
 * parsed into an LBProtoResponse typed with the matching response message. Turning bodies into
 * bytes and back is left to the converter the Retrofit instance is built with, so that converter
 * must handle these protobuf message types. Because every method is a suspend function, each call
 * must run inside a coroutine. All routes sit under /router/router.Room/ except mock login, which
 * uses /mock/api.Room/ and the HttpApiWebProto types.
 */
package com.common.support.majlis.core.request

import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 以lb-proto的方式请求http的接口
 */
interface NewHttpApi {
    //获取用户余额
    @POST("/router/router.Room/GetUserBalance")
    suspend fun requestUserBalance(@Body requestBody: HttpRoomProto.GetUserBalanceReq): LBProtoResponse<HttpRoomProto.GetUserBalanceResp>
    //按用户获取账户状态
    @POST("/router/router.Room/GetAccountStatus")
    suspend fun requestUserAccountStatus(@Body requestBody: HttpRoomProto.GetAccountStatusReq): LBProtoResponse<HttpRoomProto.GetAccountStatusResp>
    //获取礼物背包列表
    @POST("/router/router.Room/GetUserGiftProp")
    suspend fun requestBackpackGiftList(@Body requestBody: HttpRoomProto.GetUserGiftPropReq): LBProtoResponse<HttpRoomProto.GetUserGiftPropResp>
    //获取余额历史记录
    @POST("/router/router.Room/GetBalanceHistory")
    suspend fun requestBalanceHistory(@Body requestBody: HttpRoomProto.GetBalanceHistoryReq): LBProtoResponse<HttpRoomProto.GetBalanceHistoryResp>
    //获取红点信息
    @POST("/router/router.Room/GetUserInfoRedDot")
    suspend fun requestUserRedDotInfo(@Body requestBody: HttpRoomProto.GetUserInfoRedDotReq): LBProtoResponse<HttpRoomProto.GetUserInfoRedDotResp>
    //用户进入上报接口
    @POST("/router/router.Room/SendUserEnterLog")
    suspend fun sendUserEnterLog(@Body requestBody: HttpRoomProto.UserEnterLogReq): LBProtoResponse<HttpRoomProto.UserEnterLogResp>
    //获取魔法卡背包列表
    @POST("/router/router.Room/GetHeadWearCardPackList")
    suspend fun requestBackpackMagicCardList(@Body requestBody: HttpRoomProto.GetHeadWearCardPackListReq): LBProtoResponse<HttpRoomProto.GetHeadWearCardPackListResp>
    //刷新通行证赛季状态
    @POST("/router/router.Room/RefreshPassportSeasonState")
    suspend fun refreshPassportSeasonState(@Body requestBody: HttpRoomProto.RefreshPassportSeasonStateReq): LBProtoResponse<HttpRoomProto.RefreshPassportSeasonStateResp>
    //用户点击红点
    @POST("/router/router.Room/UserClickRedDot")
    suspend fun requestUserClickRedDot(@Body requestBody: HttpRoomProto.UserClickRedDotReq): LBProtoResponse<HttpRoomProto.UserClickRedDotResp>
    //获取背包页签红点
    @POST("/router/router.Room/GetPackTabRedDot")
    suspend fun requestBackpackTabRedPoint(@Body requestBody: HttpRoomProto.GetPackTabRedDotReq): LBProtoResponse<HttpRoomProto.GetPackTabRedDotResp>
    //更新用户隐私信息
    @POST("/router/router.Room/UpdatePrivacy")
    suspend fun updateUserPrivacy(@Body requestBody: HttpRoomProto.UpdatePrivacyReq): LBProtoResponse<HttpRoomProto.UpdatePrivacyResp>
    //获取用户隐私信息
    @POST("/router/router.Room/FindPrivacy")
    suspend fun queryUserPrivacyInfo(@Body requestBody: HttpRoomProto.FindPrivacyReq): LBProtoResponse<HttpRoomProto.FindPrivacyResp>
    //模拟登录
    @POST("/mock/api.Room/MockUserRegisterOrLogin")
    suspend fun mockRegisterOrLogin(@Body requestBody: HttpApiWebProto.MockUserRegisterOrLoginReq): LBProtoResponse<HttpApiWebProto.MockUserRegisterOrLoginResp>
    //获取VIP等级相关信息
    @POST("/router/router.Room/GetUserVipLevelInfo")
    suspend fun requestMyVipInfo(@Body requestBody: HttpRoomProto.GetUserVipLevelInfoReq): LBProtoResponse<HttpRoomProto.GetUserVipLevelInfoResp>
    /**
     * Posts a GetRechargeRankListReq and returns the GetRechargeRankListResp wrapped in
     * LBProtoResponse. Because the path begins with a slash, Retrofit resolves it against the host
     * of the base URL and drops any path segment the base URL carries. This holds for every route
     * in this interface. Removing the leading slash would make the route relative to the base
     * URL's path instead.
     */
    @POST("/router/router.Room/GetRechargeRankList")
    suspend fun getRechargeRankList(@Body requestBody: HttpRoomProto.GetRechargeRankListReq): LBProtoResponse<HttpRoomProto.GetRechargeRankListResp>
    //获取礼物排行列表
    @POST("/router/router.Room/GetGiftRankList")
    suspend fun getGiftRankList(@Body requestBody: HttpRoomProto.GetGiftRankListReq): LBProtoResponse<HttpRoomProto.GetGiftRankListResp>
    //获取通行证入口
    @POST("/router/router.Room/GetPassportEntrance")
    suspend fun getPassportEntrance(@Body requestBody: HttpRoomProto.GetPassportEntranceReq): LBProtoResponse<HttpRoomProto.GetPassportEntranceResp>
    //获取用户Banner 列表
    @POST("/router/router.Room/GetUserBannerList")
    suspend fun getUserBannerList(@Body requestBody: HttpRoomProto.GetUserBannerListReq): LBProtoResponse<HttpRoomProto.GetUserBannerListResp>
    //点击用户Banner
    @POST("/router/router.Room/UserClickBanner")
    suspend fun userClickBanner(@Body requestBody: HttpRoomProto.UserClickBannerReq): LBProtoResponse<HttpRoomProto.UserClickBannerResp>
    //获取用户佩戴的道具
    @POST("/router/router.Room/GetUserWearInfo")
    suspend fun requestWearingProp(@Body requestBody: HttpRoomProto.GetUserWearInfoReq): LBProtoResponse<HttpRoomProto.GetUserWearInfoResp>
    //获取用户vip及返水信息
    @POST("/router/router.Room/GetVipLevelInfo")
    suspend fun requestVipRebateInfo(@Body requestBody: HttpRoomProto.GetRoyalInfoReq): LBProtoResponse<HttpRoomProto.GetRoyalInfoResp>
    //获取商城道具列表
    @POST("/router/router.Room/GetStoreList")
    suspend fun requestStoreList(@Body requestBody: HttpRoomProto.GetStoreListReq): LBProtoResponse<HttpRoomProto.GetStoreListResp>
    //执行购买
    @POST("/router/router.Room/Purchase")
    suspend fun requestPurchase(@Body requestBody: HttpRoomProto.PurchaseReq): LBProtoResponse<HttpRoomProto.PurchaseResp>
    //获取排行榜前列列表
    @POST("/router/router.Room/GetRankTopList")
    suspend fun requestMemberGift(@Body requestBody: HttpRoomProto.GetRankTopListReq): LBProtoResponse<HttpRoomProto.GetRankTopListResp>
    //获取用户背包中的气泡列表
    @POST("/router/router.Room/GetBubblePackList")
    suspend fun requestBackpackBubbleList(@Body requestBody: HttpRoomProto.GetBubblePackListReq): LBProtoResponse<HttpRoomProto.GetBubblePackListResp>
    //佩戴道具
    @POST("/router/router.Room/UserWear")
    suspend fun wearProp(@Body requestBody: HttpRoomProto.UserWearReq): LBProtoResponse<HttpRoomProto.UserWearResp>
    //获取用户背包中的气泡列表
    @POST("/router/router.Room/GetBubblePackList")
    suspend fun requestBubblePackList(@Body requestBody: HttpRoomProto.GetBubblePackListReq): LBProtoResponse<HttpRoomProto.GetBubblePackListResp>
    //获取用户背包中的头像框列表
    @POST("/router/router.Room/GetAvatarFramePackList")
    suspend fun requestBackpackAvatarFrameList(@Body requestBody: HttpRoomProto.GetAvatarFramePackListReq): LBProtoResponse<HttpRoomProto.GetAvatarFramePackListResp>
    //获取头像框列表
    @POST("/router/router.Room/GetAvatarFramePackList")
    suspend fun requestAvatarFramePackList(@Body requestBody: HttpRoomProto.GetAvatarFramePackListReq): LBProtoResponse<HttpRoomProto.GetAvatarFramePackListResp>
    //获取背景列表
    @POST("/router/router.Room/GetBackgroundPackList")
    suspend fun requestBackgroundPackList(@Body requestBody: HttpRoomProto.GetBackgroundPackListReq): LBProtoResponse<HttpRoomProto.GetBackgroundPackListResp>
    //获取背包红点
    @POST("/router/router.Room/GetPackRedDot")
    suspend fun requestBackpackRedPoint(@Body requestBody: HttpRoomProto.GetPackRedDotReq): LBProtoResponse<HttpRoomProto.GetPackRedDotResp>
    //获取资料卡背包列表
    @POST("/router/router.Room/GetProfilePackList")
    suspend fun requestProfilePackList(@Body requestBody: HttpRoomProto.GetProfilePackListReq): LBProtoResponse<HttpRoomProto.GetProfilePackListResp>
    //获取黑名单
    @POST("/router/router.Room/GetUserBlackList")
    suspend fun requestBlockList(@Body requestBody: HttpRoomProto.GetUserBlackListReq): LBProtoResponse<HttpRoomProto.GetUserBlackListResp>
    //获取可赠送的头像框列表
    @POST("/router/router.Room/GetGiveAwayAvatarFrameList")
    suspend fun requestRoomAvatarFrameList(@Body requestBody: HttpRoomProto.GetGiveAwayAvatarFrameListReq): LBProtoResponse<HttpRoomProto.GetGiveAwayAvatarFrameListResp>
    //获取用户资料信息
    @POST("/router/router.Room/GetUserProfile")
    suspend fun requestUserInfo(@Body requestBody: HttpRoomProto.GetUserProfileReq): LBProtoResponse<HttpRoomProto.GetUserProfileResp>
    //更新国家编码
    @POST("/router/router.Room/UpdateUserCountryCode")
    suspend fun updateUserCountryCode(@Body requestBody: HttpRoomProto.UpdateUserCountryCodeReq): LBProtoResponse<HttpRoomProto.UpdateUserCountryCodeResp>
    //获取用户在线状态
    @POST("/router/router.Room/GetUserOnlineStatus")
    suspend fun requestUserOnlineStatus(@Body requestBody: HttpRoomProto.GetUserOnlineStatusReq): LBProtoResponse<HttpRoomProto.GetUserOnlineStatusResp>
    //清除新人角色任务弹窗
    @POST("/router/router.Room/CleanNewUserRoleWindow")
    suspend fun requestCleanNewUserRoleWindow(@Body requestBody: HttpRoomProto.CleanNewUserRoleWindowReq): LBProtoResponse<HttpRoomProto.CleanNewUserRoleWindowResp>
    //获取国家统计
    @POST("/router/router.Room/CountryView")
    suspend fun getCountryView(@Body requestBody: HttpRoomProto.CountryViewReq): LBProtoResponse<HttpRoomProto.CountryViewRes>
    //获取房间成员分组积分排行榜
    @POST("/router/router.Room/GetRoomMemberGroupScoreRankList")
    suspend fun getRoomMemberGroupScoreRankList(@Body requestBody: HttpRoomProto.GetRoomMemberGroupScoreRankListReq): LBProtoResponse<HttpRoomProto.GetRoomMemberGroupScoreRankListResp>
    //获取客服token
    @POST("/router/router.Room/GetCustomerToken")
    suspend fun requestGetCustomerToken(@Body requestBody: HttpRoomProto.GetCustomerTokenReq): LBProtoResponse<HttpRoomProto.GetCustomerTokenResp>
    //获取隐私政策信息
    @POST("/router/router.Room/GetUserPrivacyPolicyInfo")
    suspend fun requestGetUserPrivacyPolicyInfo(@Body requestBody: HttpRoomProto.GetUserPrivacyPolicyInfoReq): LBProtoResponse<HttpRoomProto.GetUserPrivacyPolicyInfoResp>
    //获取举报原因列表
    @POST("/router/router.Room/GetReportReasonList")
    suspend fun getReportReasonList(@Body requestBody: HttpRoomProto.GetReportReasonListReq): LBProtoResponse<HttpRoomProto.GetReportReasonListResp>
    //用户已经看了隐私政策
    @POST("/router/router.Room/UserLookPrivacyPolicyInfo")
    suspend fun requestUserLookPrivacyPolicyInfo(@Body requestBody: HttpRoomProto.UserLookPrivacyPolicyInfoReq): LBProtoResponse<HttpRoomProto.UserLookPrivacyPolicyInfoResp>
    //礼物背包红点
    @POST("/router/router.Room/GetGiftPackRedDot")
    suspend fun requestGiftBackpackRedPoint(@Body requestBody: HttpRoomProto.GetGiftPackRedDotReq): LBProtoResponse<HttpRoomProto.GetGiftPackRedDotResp>
    //获取房间内礼物贡献榜消息
    @POST("/router/router.Room/GetRoomGiftRankList")
    suspend fun getRoomGiftRankList(@Body requestBody: HttpRoomProto.GetRoomGiftRankListReq): LBProtoResponse<HttpRoomProto.GetRoomGiftRankListResp>
    //获取当前账号的债务信息
    @POST("/router/router.Room/GetUserDebtInfo")
    suspend fun requestUserDebtInfo(@Body requestBody: HttpRoomProto.GetUserDebtInfoReq): LBProtoResponse<HttpRoomProto.GetUserDebtInfoResp>
    //黑名单相关
    @POST("/router/router.Room/SetBlackList")
    suspend fun block(@Body requestBody: HttpRoomProto.SetBlackListReq): LBProtoResponse<HttpRoomProto.SetBlackListResp>
    //获取H5页面url配置
    @POST("/router/router.Room/GetH5PageUrl")
    suspend fun requestH5UrlConfig(@Body requestBody: HttpRoomProto.GetH5PageUrlReq): LBProtoResponse<HttpRoomProto.GetH5PageUrlResp>
    //获取特殊资源配置
    @POST("/router/router.Room/GetSpecialResourceConfig")
    suspend fun requestSpecialResourceConfig(@Body requestBody: HttpRoomProto.GetSpecialResourceConfigReq): LBProtoResponse<HttpRoomProto.GetSpecialResourceConfigResp>
    //获取欢迎语
    @POST("/router/router.Room/GetWelcomeMsg")
    suspend fun getWelcomeMsg(@Body requestBody: HttpRoomProto.GetWelcomeMsgReq): LBProtoResponse<HttpRoomProto.GetWelcomeMsgRes>
    //获取房间信息
    @POST("/router/router.Room/GetRoomInfo")
    suspend fun roomInfo(@Body requestBody: HttpRoomProto.GetRoomInfoReq): LBProtoResponse<HttpRoomProto.GetRoomInfoResp>
    //获取兑换比例
    @POST("/router/router.Room/GetExchangeRatio")
    suspend fun requestExchangeRatio(@Body requestBody: HttpRoomProto.GetExchangeRatioReq): LBProtoResponse<HttpRoomProto.GetExchangeRatioResp>
    //兑换
    @POST("/router/router.Room/Exchange")
    suspend fun requestExchange(@Body requestBody: HttpRoomProto.ExchangeReq): LBProtoResponse<HttpRoomProto.ExchangeResp>
    //发送游戏表情消息
    @POST("/router/router.Room/SendGameExpression")
    suspend fun sendEmojiMsg(@Body requestBody: HttpRoomProto.SendGameExpressionReq): LBProtoResponse<HttpRoomProto.SendGameExpressionResp>
    //更新用户资料
    @POST("/router/router.Room/ModifyUserProfile")
    suspend fun modifyUserInfo(@Body requestBody: HttpRoomProto.ModifyUserProfileReq): LBProtoResponse<HttpRoomProto.ModifyUserProfileResp>
}
