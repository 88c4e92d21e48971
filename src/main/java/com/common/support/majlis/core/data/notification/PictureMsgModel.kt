/*
 * Picture message whose id, state and picture data change after creation; the base message copies
 * sender, origin data and image URL from sendPictureModel only once, so updates must refresh those
 * base fields too.
 */
package com.common.support.majlis.core.data.notification

import android.net.Uri

import com.common.support.majlis.core.type.PictureMsgStateType

/**
 * Desc:图片消息模型
 */
data class PictureMsgModel(
    override var id: String,
    /**
     * @see [PictureMsgStateType]
     */
    internal var state: PictureMsgStateType,
    val localTempId: Long = 0L,
    val localUri: Uri? = null,
    internal var sendPictureModel: SendPictureModel
) : RoomUserMsgModel(
    id, sendPictureModel.srcUser, "",
    4108L, sendPictureModel.originData, sendPictureModel.imageUrl
) {

    // 只读暴露，修改只能通过下面的更新方法
    fun getState(): PictureMsgStateType = state

    /**
     * Returns the live instance, which updateDataAfterUpload mutates in place.
     */
    fun getSendPictureModel(): SendPictureModel = sendPictureModel

    //从服务器更新数据
    fun updateDataFromServer(
        id: String,
        state: PictureMsgStateType,
        sendPictureModel: SendPictureModel
    ) {
        this.id = id
        this.state = state
        this.sendPictureModel = sendPictureModel
        // Base fields were copied at construction, so replacing the model alone leaves them stale.
        this.reportContent = sendPictureModel.imageUrl
        this.updateOriginData(sendPictureModel.originData)
    }

    //上传图片信息后更新数据
    fun updateDataAfterUpload(
        state: PictureMsgStateType,
        imageUrl: String = "",
        imageId: String = ""
    ) {
        this.state = state
        this.sendPictureModel.imageUrl = imageUrl
        // Runs after the URL assignment; omitted arguments reset URL and id to their defaults.
        this.reportContent = sendPictureModel.imageUrl
        this.sendPictureModel.imageId = imageId
    }

}
