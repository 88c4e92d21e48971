/*
 * Works out how big to show a picture message from the picture's pixel width and height, then
 * resizes the image view to that size. resizePictureImageView is the public entry. It calls
 * getImageFormatSize and passes the width and height pair to resize. The size either uses fixed
 * box shapes built from maxSize and two thirds of it, or fixes one side at maxSize and scales the
 * other side to keep the aspect ratio.
 */
package com.common.support.majlis.ui.room.msg

import android.widget.ImageView
import com.common.support.majlis.core.data.notification.SendPictureModel
import com.common.support.majlis.core.utils.logD
import com.common.support.utils.widget.resize
import ijiami_majlis.s.s.s

object PictureMsgUtils {

    private val logTag = ""

    /**
     * 重设图片消息的图片image view大小
     * 由于图片大小不定,所以需要通过图片宽高比例进行缩放
     *
     */
    fun resizePictureImageView(
        iv: ImageView,
        model: SendPictureModel,
        maxSize: Int
    ) {
        val size = getImageFormatSize(model, maxSize)
        logD(logTag) { s.d(byteArrayOf(), "") + size }
        iv.resize(size.first, size.second)
    }

    private fun getImageFormatSize(
        model: SendPictureModel,
        maxSizeDp: Int
    ): Pair<Int, Int> {
        // 缩放最长边
        val maxSize = maxSizeDp

        // 缩放短边
        val minSize = maxSizeDp * 2 / 3

        // 比例: W / H
        //     宽 / 高
        val ratio = model.widthInPixel.toFloat() / model.heightInPixel

        // The branches are checked in order, so a ratio of exactly 1.5 gives the wide box and
        // never reaches case 4. Zero sizes also land here: height 0 gives an infinite ratio, which
        // is a wide image, and width 0 gives a ratio of 0, which is a long image.
        return when {
            // 1. 方形
            model.widthInPixel == model.heightInPixel -> {
                Pair(maxSize, maxSize)
            }
            // 2. 宽图
            ratio >= 1.5f -> {
                Pair(maxSize, minSize)
            }

            // 3. 长图
            ratio <= 0.6666667f -> {
                Pair(minSize, maxSize)
            }

            // 4. 宽屏: 固定宽度,高度比例缩放
            1.0f <= ratio && ratio <= 1.5f -> {
                // The division is integer math. For example, with maxSize 180 and a 1200x1000
                // picture, the ratio is 1.2, so the height is 1000*180/1200 = 150 and the result
                // is (180, 150).
                Pair(maxSize, model.heightInPixel * maxSize / model.widthInPixel)
            }

            // 5. 窄屏: 固定高度,宽度比例缩放
            0.6666667f <= ratio && ratio <= 1.0f -> {
                // With maxSize 180 and a 900x1000 picture, the ratio is 0.9, so the width is
                // 900*180/1000 = 162 and the result is (162, 180).
                Pair(model.widthInPixel * maxSize / model.heightInPixel, maxSize)
            }

            // 6. 其他情况
            else -> {

                // Reached only when the ratio is NaN, which happens when the float math gives no
                // number.
                Pair(maxSize, maxSize)
            }
        }
    }

}
