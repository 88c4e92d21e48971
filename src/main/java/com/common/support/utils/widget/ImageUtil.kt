/*
 * Decodes bitmaps on the IO dispatcher, either straight from a drawable resource or by re-encoding
 * a BitmapDrawable's bitmap as JPEG and decoding it back. Both paths apply the caller's preferred
 * config and sample size. Both return null instead of a bitmap when there is nothing to decode.
 */
package com.common.support.utils.widget

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUtil {

    /**
     * 将drawable id 按指定配置和采样率解析成Bitmap
     * @param drawableId 资源id
     * @param config 解析的配置格式
     * @param inSampleSize 采样率
     * @return 成功则返回解析后的bitmap;failed则返回null
     */
    suspend fun drawableToBitmap(resources: Resources, drawableId:Int, config: Bitmap.Config, inSampleSize:Int): Bitmap? = withContext(
        Dispatchers.IO){
        val options:BitmapFactory.Options = BitmapFactory.Options()
        options.inPreferredConfig = config
        // A sample size of 4 decodes a 400x400 image as 100x100; values below 1 are treated as 1.
        options.inSampleSize = inSampleSize

        return@withContext BitmapFactory.decodeResource(resources, drawableId, options)
    }

    /**
     * 压缩drawable并返回对应Bitmap
     *
     * @param quality 希望得到的图像的质量，范围为0-100；通常0表示得到的图像尺寸最小但是质量很低；
     *                100则表示得到的图像尺寸较大但是质量较好；
     * @return 成功则返回目标Bitmap；失败则返回null
     */
    suspend fun drawableToBitmap(drawable: Drawable, quality:Int, config: Bitmap.Config, inSampleSize:Int): Bitmap? = withContext(
        Dispatchers.IO){
        // Drawables that are not BitmapDrawable, and bitmap drawables without a bitmap, yield
        // null.
        return@withContext if(drawable is BitmapDrawable){
            val bitmap = drawable.bitmap ?: null
            if(null != bitmap){
                val baos = ByteArrayOutputStream()
                // JPEG keeps no alpha channel, and quality 0 to 100 trades size for fidelity. The
                // bitmap decoded below carries this loss, while the source bitmap stays unchanged.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                val output = baos.toByteArray()

                val options:BitmapFactory.Options = BitmapFactory.Options()
                options.inPreferredConfig = config
                options.inSampleSize = inSampleSize

                BitmapFactory.decodeByteArray(output, 0, output.size,options)
            }else{
                null
            }
        }else{
            null
        }
    }
}
