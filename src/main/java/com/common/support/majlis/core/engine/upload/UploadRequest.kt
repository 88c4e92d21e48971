package com.common.support.majlis.core.engine.upload

import com.common.support.majlis.core.data.request.UploadInfoModel
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.request.HttpApi
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.UploadType

/** Where to put a file of [uploadType] (sent as its ordinal) and the URL it will have. */
internal suspend fun requestUploadInfo(
    httpApi: HttpApi,
    uploadType: UploadType,
    fileName: String
): Response<UploadInfoModel> = requestApi({
    httpApi.s3UploadInfo(
        HttpApiWebProto.GetS3UploadInfoReq.newBuilder().setUploadType(uploadType.ordinal).setFileName(fileName).build()
    )
}) { UploadInfoModel(it) }
