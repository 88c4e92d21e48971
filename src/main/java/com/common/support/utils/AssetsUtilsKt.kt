/*
 * Context extensions that read an asset as text or as a Bitmap, plus a deprecated global wrapper
 * that reads text through Utils.app. Both readers close their streams with use and print the
 * exception instead of throwing.
 */
@file:JvmName("AssetsUtilsKt")

package com.common.support.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.BufferedReader
import java.io.InputStreamReader

/*******************************************************************************************************************
 *****************************************************Assets资源文件读取******************************************
 *******************************************************************************************************************/
fun Context.readTextFromAssets(name: String): String {
    // 出错时返回已读取的部分内容
    val builder = StringBuilder()
    try {
        assets.open(name).use { inputStream ->
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                var str: String? = null
                // readLine strips line terminators and they are not re-added, so lines are joined:
                // "a\nb" yields "ab".
                while (reader.readLine()?.also { str = it } != null) {
                    builder.append(str)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return builder.toString()
}

fun Context.readImageFromAssets(name: String): Bitmap? {
    return try {
        assets.open(name).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Null means the asset could not be opened or read; decodeStream also returns null for
        // data it cannot decode.
        null
    }
}

/**
 * 从assets目录中读取string字符串
 */
@Deprecated("readStringFromAssets is deprecated", ReplaceWith("Utils.app.readTextFromAssets(name)"))
fun readStringFromAssets(name: String): String {
    return Utils.app.readTextFromAssets(name)
}
