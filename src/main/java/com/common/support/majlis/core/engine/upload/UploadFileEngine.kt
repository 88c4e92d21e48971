package com.common.support.majlis.core.engine.upload

import android.net.Uri

import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.UploadType

/**
 * Uploads of pictures and files to the storage the server names; each answers the file's URL.
 */
interface UploadFileEngine : BaseEngine {

    suspend fun uploadRoomPic(uri: Uri): Response<String>

    suspend fun uploadUserPic(uri: Uri): Response<String>

    suspend fun uploadReportRoomFile(uri: Uri): Response<String>

    suspend fun uploadReportUserFile(uri: Uri): Response<String>

    suspend fun uploadFeedbackPic(uri: Uri): Response<String>

    /** Uploads [uri] as [uploadType]; gives up with code 101003 after 30 s. */
    suspend fun uploadWithTimeOut(uploadType: UploadType, uri: Uri): Response<String>
}
