/*
 * Pairs an uploaded file's URL, taken from the response's imgUrl, with its storage address from a
 * GetS3UploadInfoV2Resp.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpApiWebProto

data class UploadInfoModel constructor(
        val fileUrl: String,
        val awsAddress: String
) {
    constructor(it: HttpApiWebProto.GetS3UploadInfoV2Resp):this(
            it.imgUrl,
            it.awsAddress
    )
}
