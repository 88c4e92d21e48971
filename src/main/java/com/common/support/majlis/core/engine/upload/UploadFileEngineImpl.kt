/*
 * Uploads a file picked by Uri to remote storage and returns its final URL. Each public upload
 * method passes its UploadType to uploadWithTimeOut, which limits the whole run to 30 seconds.
 * upload copies the content into the cache and compresses it with Luban. It then picks a file
 * type, asks the room HTTP API for upload info, sends the file to the address in that info through
 * the other HTTP API, and builds the URL from the info and a response header. Failures are
 * reported through postCustomException and returned as error Responses.
 */
package com.common.support.majlis.core.engine.upload

import android.content.Context
import android.net.Uri

import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.netservice.longlink.other.OtherNetService
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.utils.FileUtils

import ijiami_majlis.s.s.s

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

import top.zibin.luban.Luban

/**
 * Runs on Dispatchers.IO unless a caller passes another dispatcher, since the work copies files,
 * compresses images and makes network calls.
 */
internal class UploadFileEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), UploadFileEngine {

    /**
     * Both services are resolved lazily, on the first upload rather than when the engine is built.
     */
    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }
    private val otherHttpApi by lazy { OtherNetService.otherHttpApi }

    /**
     * The five upload methods differ only in the UploadType they pass, which selects the upload
     * info and labels any error report.
     */
    override suspend fun uploadRoomPic(uri: Uri): Response<String> = uploadWithTimeOut(UploadType.UPLOAD_ROOM_AVATAR, uri)

    override suspend fun uploadUserPic(uri: Uri): Response<String> = uploadWithTimeOut(UploadType.UPLOAD_USER_AVATAR, uri)
    override suspend fun uploadReportRoomFile(uri: Uri): Response<String> = uploadWithTimeOut(UploadType.REPORT_ROOM, uri)

    override suspend fun uploadReportUserFile(uri: Uri): Response<String> = uploadWithTimeOut(UploadType.REPORT_USER, uri)

    override suspend fun uploadFeedbackPic(uri: Uri): Response<String> = uploadWithTimeOut(UploadType.FEEDBACK, uri)

    /**
     * withTimeout cancels upload after 30 * 1000L = 30000 ms. Only the timeout is turned into a
     * Response; other exceptions from upload still reach the caller.
     */
    override suspend fun uploadWithTimeOut(uploadType: UploadType, uri: Uri) = try {
        withTimeout(30 * 1000L) {
            upload(uploadType, uri)
        }
    } catch (e: TimeoutCancellationException) {
        // 101003: the upload did not finish in time
        Response.create<String>(101003)
    }

    private suspend fun upload(uploadType: UploadType, uri: Uri): Response<String> {
        // The copy gives compression and the HTTP body a real File to read instead of a content
        // Uri.
        val uploadFile = FileUtils.copyFile2Cache(MajlisUIInternal.application, uri)
        val file = imageCompress(uploadType, MajlisUIInternal.application, uploadFile)
        // A null result means no file could be produced, so the error is reported and code 100005
        // is returned with the Uri appended.
        if (file == null) {
            postCustomException(
                uploadType,
                100005,
                errTitle = s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), "") + uri
            )
            return Response.create(100005, s.d(byteArrayOf(), "") + uri)
        }
        val fileSplit = file.name.split(s.d(byteArrayOf(), ""))
        var fileName: String
        if (fileSplit.isEmpty()) {
            postCustomException(
                uploadType,
                100005,
                errTitle = s.d(byteArrayOf(), ""),
                errMsg = s.d(byteArrayOf(), "") + file.name
            )
            return Response.create(100005, s.d(byteArrayOf(), "") + file.name)
        } else {
            // The last piece of the split name is the type. It is kept if it matches one of the
            // four accepted values, ignoring case; otherwise a fixed fallback replaces it.
            var fileType = fileSplit[fileSplit.size - 1]
            if (fileType.equals(s.d(byteArrayOf(), ""), true)
                || fileType.equals(s.d(byteArrayOf(), ""), true)
                || fileType.equals(s.d(byteArrayOf(), ""), true)
                || fileType.equals(s.d(byteArrayOf(), ""), true)
            ) {

            } else {
                fileType = s.d(byteArrayOf(), "")
            }
            // The name sent for upload info holds only the chosen type.
            fileName = "" + fileType
        }
        val fileResp = requestUploadInfo(httpApi, uploadType, fileName)
        val fileInfo = fileResp.data
        // The upload goes ahead only when the info request succeeded and also carried data.
        if (fileResp.isSuccess && fileInfo != null) {
            // The media type is a fixed prefix plus fileName; if that does not parse,
            // toMediaTypeOrNull gives null and the body has no content type.
            val body = file.asRequestBody((s.d(byteArrayOf(), "") + fileName).toMediaTypeOrNull())
            val uploadFileResp = otherHttpApi.uploadFile(
                fileInfo.awsAddress,
                body
            )
            // isSuccessful means an HTTP status from 200 to 299.
            if (uploadFileResp.isSuccessful) {
                val uri = uploadFileResp.headers().get(s.d(byteArrayOf(), ""))
                // The final URL is the info's fileUrl, a fixed separator, then the header value
                // read above.
                val fileUrl = fileInfo.fileUrl + s.d(byteArrayOf(), "") + uri
                // Only fileUrl changes in the copy, and only that URL is returned.
                val newFileInfo = fileInfo.copy(fileUrl = fileUrl)
                logD { s.d(byteArrayOf(), "") + fileUrl }
                return Response.createSuccessResponse(newFileInfo.fileUrl)
            } else {
                // Storage rejected the file, so the report and the returned message carry the
                // upload info and the HTTP status message.
                postCustomException(
                    uploadType,
                    100005,
                    errTitle = s.d(byteArrayOf(), ""),
                    errMsg = s.d(byteArrayOf(), "") + fileResp.data + s.d(byteArrayOf(), "") + uploadFileResp.message()
                )
                return Response.create(
                    100005,
                    s.d(byteArrayOf(), "") + fileResp.data + s.d(byteArrayOf(), "") + uploadFileResp.message()
                )
            }
        } else {
            // The info request failed, so its own code and message are passed on unchanged.
            postCustomException(
                uploadType,
                fileResp.code,
                errTitle = s.d(byteArrayOf(), ""),
                errMsg = fileResp.message
            )
            return Response.create(fileResp.code, fileResp.message)
        }
    }

    /**
     * Sends each error to two sinks in turn: requestAwsError, labelled with the upload type name,
     * and then postExceptionToSailfish under CustomExceptionType.QINIU.
     */
    private suspend fun postCustomException(
        uploadType: UploadType,
        errorCode: Int,
        errTitle: String,
        errMsg: String
    ) {
        MajlisCoreEngine.customExceptionEngine.requestAwsError(
            uploadType.toString(),
            errorCode,
            errTitle,
            errMsg
        )
        MajlisCoreEngine.customExceptionEngine.postExceptionToSailfish(
            CustomExceptionType.QINIU,
            errTitle, errMsg
        )
    }

    private suspend fun imageCompress(uploadType: UploadType, context: Context, file: File?): File? {
        // Compressed output goes to a fixed subfolder of the cache, which is created if it is
        // missing.
        val path = File(context.cacheDir, s.d(byteArrayOf(), ""))
        if (!path.exists()) {
            path.mkdirs()
        }
        val compressedFile = try {
            Luban.with(context)
                .load(file)
                .setTargetDir(path.absolutePath)
                .setFocusAlpha(false)
                .ignoreBy(0)
                .filter { path ->
                    !(path.isNullOrBlank() || path.endsWith(s.d(byteArrayOf(), ""), true))
                }.get()?.getOrNull(0)

        } catch (e: Exception) {
            // A compression failure is reported and yields null, so the uncompressed copy is
            // uploaded instead.
            e.printStackTrace()
            postCustomException(
                uploadType,
                100005,
                errTitle = s.d(byteArrayOf(), ""),
                errMsg = s.d(byteArrayOf(), "") + file?.name
            )
            null
        }
        // If nothing was produced or the path is unchanged, no new file exists and the copy is
        // kept. Otherwise the copy is deleted and only the compressed file remains.
        return if (compressedFile == null || compressedFile.absolutePath == file?.absolutePath) {
            file
        } else {
            file?.delete()
            compressedFile
        }
    }

}
