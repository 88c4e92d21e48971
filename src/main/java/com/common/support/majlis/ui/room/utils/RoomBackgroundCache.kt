/*
 * Loads a room background bitmap directly from the file Glide's disk cache would hold for a url.
 * It also remembers, per room in MMKV, the background id and url last saved. The cache path comes
 * from hashing an EmptySignature and a GlideUrl into one digest and hex-encoding it. The file is
 * then decoded with options chosen from the device's memory level. Decode failures are logged and
 * reported, and then yield null.
 */
package com.common.support.majlis.ui.room.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import com.bumptech.glide.util.Util
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.ui.room.background.RoomBackgroundHandler
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.logIOnline
import com.common.support.majlis.utilkit.MemoryUtils
import com.common.support.utils.Utils
import ijiami_majlis.s.s.s
import java.io.File
import java.security.MessageDigest

object RoomBackgroundCache {

    private val logTag = RoomBackgroundHandler.logTag

    /**
     * Returns null for an empty url, for a path that could not be built, or when decoding fails.
     */
    fun getGlideV4CacheBitmap(staticUrl: String): Bitmap? {

        if (staticUrl.isEmpty()) {
            return null
        }
        val cacheFilePath = getGlideV4CacheFilePath(staticUrl)

        if (cacheFilePath.isEmpty()){
            return null
        }

        val memoryLevel = getMemoryLevel(Utils.app)

        // The lambda lets ImageUtil decode this path with its own options. The options it returns
        // are then used for the real decode.
        val options = ImageUtil.compressBySampleSize(memoryLevel) {
            BitmapFactory.decodeFile(cacheFilePath, it)
        }

        var bitmap: Bitmap? = null

        return try {
            bitmap = BitmapFactory.decodeFile(cacheFilePath, options)
            bitmap
        } catch (throwable: Throwable) {

            logE(logTag, throwable)

            // Catching Throwable also traps OutOfMemoryError, which gets an extra online log.
            if (throwable is OutOfMemoryError) {
                logIOnline(logTag){
                    "${s.d(byteArrayOf(),"")}${bitmap?.byteCount}"
                }
            }

            // Every failure is reported with the CRASH type, not only out-of-memory errors.
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
                CustomExceptionType.CRASH,
                logTag,
                "${s.d(byteArrayOf(),"")}${throwable.message}"
            )

             null
        }
    }

    /**
     * Picks the largest power of two that keeps both halved dimensions at or above the request.
     * outWidth and outHeight must already be filled. For example, 4000x3000 with a request of
     * 1000x750 halves to 2000x1500, and the factor goes 1 → 2 → 4, then stops at 4 because 2000/8
     * < 1000. An image no larger than the request keeps 1.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    // Builds the path of the file Glide's disk cache stores for this url
    fun getGlideV4CacheFilePath(url: String): String {
        // The signature is fed in before the url, and this order shapes the digest. Swapping it
        // would name a different file. Any exception, such as a missing digest algorithm, yields
        // "".
        return try {
            val messageDigest = MessageDigest.getInstance(s.d(byteArrayOf(), ""))
            val signature = EmptySignature.obtain()
            signature.updateDiskCacheKey(messageDigest)

            val glideUrl = GlideUrl(url)
            glideUrl.updateDiskCacheKey(messageDigest)

            // The hex form of the digest becomes the file name inside the cache directory.
            val safeKey = Util.sha256BytesToHex(messageDigest.digest())

            "${Utils.app.cacheDir.path}${File.separator}${s.d(byteArrayOf(), "")}${File.separator}$safeKey${s.d(byteArrayOf(), "")}"
        } catch (e: Exception) {
            logE(logTag, e)
            ""
        }
    }

    /**
     * The background id and url are stored together as one string under a key that ends with
     * roomId.
     */
    fun save(roomId: Long, backgroundId: Long, url: String) {
        MMKVManager.getOrNull()?.save("${s.d(byteArrayOf(), "")}$roomId", "${backgroundId}${url}")
    }

    fun reset(roomId: Long) {
        // Stores an empty string rather than removing the key, and get treats that as no saved
        // background.
        MMKVManager.getOrNull()?.save("${s.d(byteArrayOf(), "")}$roomId", "")
    }

    fun get(roomId: Long): Pair<Long, String> {
        val value = MMKVManager.getOrNull()?.get("${s.d(byteArrayOf(), "")}$roomId", "")

        // A missing, reset or unavailable store all give 0L to "".
        return if (value.isNullOrEmpty()) {
            0L to ""
        } else {
            val (backgroundId, url) = value.split(s.d(byteArrayOf(), ""))
            backgroundId.toLong() to url
        }
    }

    fun getMemoryLevel(context: Context): MemoryUtils.MemoryLevel {

        val memoryInfo = MemoryUtils.getAvailableMemory(context)

        // 2*1024*1024 is still Int, and multiplying by 1024L makes it Long, so the limit is
        // 2,147,483,648 bytes without overflow. Devices above that total always count as high
        // memory, whatever is currently free.
        if (memoryInfo.totalMem > 2 * 1024 * 1024 * 1024L)
            return MemoryUtils.MemoryLevel.MEMORY_HIGH
        return MemoryUtils.getMemoryLevel(memoryInfo)
    }
}
