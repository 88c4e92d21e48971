/*
 * Implements the store and bag against the new room HTTP API: listing, purchase, wearing and red
 * dots. Each call goes through requestApi, which maps the protobuf reply into the returned data.
 * After a successful wear or take-off, the engine updates the profile returned by basicInfo and
 * publishes a local notification. Local state therefore changes only after the server accepts the
 * change, and a failed response leaves it as it was.
 */
package com.common.support.majlis.core.engine.store

import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.request.NotificationLocalRequestId
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.StoreGoodsType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** [basicInfo] reads the user's profile, whose worn avatar frame and bubble this engine keeps up to date. */
internal class StoreEngineImpl(
    private val basicInfo: () -> UserInfoBasicModel?,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), StoreEngine {

    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    /**
     * The category is sent as its enum value. Each entry of the reply list becomes a
     * StoreGoodsModel, in the order of the reply.
     */
    override suspend fun getStoreList(category: StoreGoodsType): Response<List<StoreGoodsModel>> = requestApi({
        newHttpApi.requestStoreList(HttpRoomProto.GetStoreListReq.newBuilder().setGoodsType(category.value).build())
    }) { resp -> resp.listList.map { StoreGoodsModel(it) } }

    /**
     * The reply body is dropped, so the Response carries only success or failure.
     */
    override suspend fun requestPurchase(id: Long, price: Long, category: StoreGoodsType): Response<Unit> = requestApi({
        newHttpApi.requestPurchase(
            HttpRoomProto.PurchaseReq.newBuilder().setGoodsId(id).setGoodsType(category.value).setPrice(price).build()
        )
    }) { }

    override suspend fun requestUserWear(
        id: Long, userId: Long, goodsType: StoreGoodsType, isUse: Boolean, data: BagGoodsModel?
    ): Response<Boolean> {
        val request = HttpRoomProto.UserWearReq.newBuilder().setGoodsId(id).setGoodsType(goodsType.value).setWear(isUse).build()
        // The data of the response is the requested isUse echoed back, not a value read from the
        // reply.
        val response = requestApi({ newHttpApi.wearProp(request) }) { isUse }
        // Only a successful response triggers the local update, so after a failure the old frame
        // or bubble stays in the profile.
        if (response.isSuccess) onWearChanged(goodsType, isUse, data)
        return response
    }

    /** The profile and the screens showing the user's avatar frame or bubble learn what is worn now. */
    private fun onWearChanged(goodsType: StoreGoodsType, isUse: Boolean, data: BagGoodsModel?) {
        when (goodsType) {
            StoreGoodsType.FRAME -> {
                // The frame is null when taking off, and also when wearing with null data. A null
                // frame clears the profile's frame and publishes UNWEAR_AVATAR_FRAME. For example,
                // isUse=true with data present publishes WEAR_AVATAR_FRAME carrying the new model.
                val frame = data?.takeIf { isUse }?.let { AvatarFrameModel(it.id, it.image, it.expired, it.animationUrl) }
                // If basicInfo returns null, the profile is not updated, but the notification
                // below is still published.
                basicInfo()?.updateAvatarFrameInfo(frame)
                if (frame != null) NotificationPublisher.publishLocalNotification(NotificationLocalRequestId.WEAR_AVATAR_FRAME, frame)
                else NotificationPublisher.publishLocalNotification(NotificationLocalRequestId.UNWEAR_AVATAR_FRAME, Unit)
            }
            StoreGoodsType.BUBBLE -> {
                // This follows the same rule as the frame: false isUse or null data means take
                // off. The bubble model also carries the good's name.
                val bubble = data?.takeIf { isUse }?.let { BubbleModel(it.id, it.name, it.image, it.expired) }
                basicInfo()?.updateBubbleInfo(bubble)
                if (bubble != null) NotificationPublisher.publishLocalNotification(NotificationLocalRequestId.WEAR_BUBBLE, bubble)
                else NotificationPublisher.publishLocalNotification(NotificationLocalRequestId.UNWEAR_BUBBLE, Unit)
            }
            else -> {}
        }
    }

    /**
     * The reply's showRedDot is the whole result.
     */
    override suspend fun requestBagRedPoint(): Response<Boolean> = requestApi({
        newHttpApi.requestBackpackRedPoint(HttpRoomProto.GetPackRedDotReq.getDefaultInstance())
    }) { it.showRedDot }

    /**
     * The result has one flag per StoreGoodsType, in declaration order, and a flag is true when
     * goodsTypesList contains that type's value. For example, if the reply lists only the bubble's
     * value, every flag is false except the one at BUBBLE's position.
     */
    override suspend fun requestBagTabRedPoint(): Response<List<Boolean>> = requestApi({
        newHttpApi.requestBackpackTabRedPoint(HttpRoomProto.GetPackTabRedDotReq.getDefaultInstance())
    }) { resp -> StoreGoodsType.values().map { it.value in resp.goodsTypesList } }
}
