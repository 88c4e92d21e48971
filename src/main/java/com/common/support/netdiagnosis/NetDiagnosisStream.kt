/*
 * Measures download and upload throughput in bytes per second using blocking OkHttp calls, with a
 * single file in the app cache directory shared between the two. A download writes the URL's body
 * into a temporary file, times the transfer, and renames the result to the cache file. An upload
 * then posts that file as a multipart form and times the request. Upload returns -1 until a
 * non-empty cache file exists, either one found at construction or one left by a completed
 * download, so a download should run first. Failures return -1.
 */
package com.common.support.netdiagnosis

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

class NetDiagnosisStream(context: Context) {

    private val cacheDir: String = context.cacheDir.path

    private val CACHE_FILE_NAME: String = "yllGameNetDiag.cache"

    /**
     * The file that an upload sends. It is null until a non-empty cache file is known.
     */
    private var cacheFile: File?

    init {
        val realPathName = cacheDir + File.separator + CACHE_FILE_NAME
        val file = File(realPathName)
        // A file left by an earlier instance is reused only if it is non-empty, so an upload never
        // sends an empty file.
        cacheFile = if (file.exists() && file.isFile && file.length() > 0) {
            file
        } else {
            null
        }
    }

    fun downStreamSpeed(okHttpClient: OkHttpClient, downUrl: String): Float {
        val speed: Float
        var size: Long
        Log.d("NetDiagnosisStream", "downUrl" + downUrl)
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        size = 0
        speed = try {
            val tmp = createTempFile("${CACHE_FILE_NAME}_")
            val diag = Request.Builder().get().url(downUrl).build()
            // The timer starts before the call, so connection setup counts toward the elapsed
            // time.
            val startTime = System.currentTimeMillis()
            val response = okHttpClient.newCall(diag).execute()
            if (!response.isSuccessful) {
                response.close()
                tmp.delete()
                return -1F
            }
            inputStream = response.body?.byteStream()
            if (tmp.exists()) {
                tmp.delete()
            }
            tmp.createNewFile()
            fileOutputStream = FileOutputStream(tmp)
            val totalSize = response.body?.contentLength() ?: 0L
            // If the body reports no positive length (OkHttp gives -1 when the length is unknown),
            // nothing is copied, size stays 0 and the result is 0.
            if (inputStream != null && totalSize > 0) {
                val buff = ByteArray(1024)
                var len = 0
                while ((inputStream.read(buff).also { len = it }) != -1) {
                    fileOutputStream.write(buff, 0, len)
                }
                fileOutputStream.flush()
            }
            // 文件删掉
            val oldFile = File(cacheDir, CACHE_FILE_NAME)
            if (oldFile.exists()) {
                oldFile.delete()
            }
            size = tmp.length()
            // 文件改名
            val newFile = File(cacheDir, CACHE_FILE_NAME)
            tmp.renameTo(newFile)
            cacheFile = newFile
            val endTime = System.currentTimeMillis()
            val diff = ((endTime - startTime) / 1000F)
            // For example, 2,000,000 bytes in 4000 ms gives 2000000 / 4.0 = 500,000 bytes per
            // second.
            if (diff > 0) (size / diff) else -1F
        } catch (e: Throwable) {
            -1F
        } finally {
            inputStream?.close()
            fileOutputStream?.close()
        }

        return speed
    }


    fun uploadStreamSpeed(okHttpClient: OkHttpClient, uploadUrl: String): Float {
        // Returns -1 before any network work when no download has produced a file yet.
        val cacheFile = cacheFile ?: return -1F
        val speed: Float
        try {
            val requestFile = cacheFile.asRequestBody(null)
            val body = MultipartBody.Part.createFormData("file", "netDiag", requestFile)
            val requestBody = MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
            }.addPart(body).build()
            val request = Request.Builder().post(requestBody)
                .url(uploadUrl)
                .build()

            val startTime = System.currentTimeMillis()
            val response = okHttpClient.newCall(request).execute()
            val endTime = System.currentTimeMillis()
            // The elapsed time covers the whole request and response headers; the response body is
            // read after the timer stops.
            val diff = ((endTime - startTime) / 1000F)
            speed = if (response.isSuccessful) {
                val jsonObject = JSONObject(response.body?.string())
                Log.d("NetDiagnosisStream", "response jsonObject：$jsonObject")
                // Counts as a success only when the HTTP call succeeds and the JSON body carries
                // ResultCode 1000.
                if (jsonObject.optInt("ResultCode") == 1000)
                    if (diff > 0) {
                        (this.cacheFile!!.length() / diff)
                    } else -1F
                else {
                    -1F
                }
            } else {
                response.close()
                -1F
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return -1F
        }
        return speed
    }

    private fun createTempFile(fileName: String): File {
        // If the file already exists, createNewFile leaves it alone and the same file is returned.
        val file = File(cacheDir, fileName)
        file.createNewFile()
        return file
    }
}
