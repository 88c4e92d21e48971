// Stand-in for the in-house picture picker's com.app.selectPicture.PictureTakeAndClipUtils: takes a photo with the device's camera app and "clips" an image to the centred square that the picker's crop frame starts with (no crop screen).
package com.app.selectPicture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.app.selectPicture.startForResult.ResultLauncher
import com.app.selectPicture.startForResult.StartActivityForResultManagerCallback
import java.io.File

object PictureTakeAndClipUtils {

    fun toTakePhoto(
        activity: FragmentActivity,
        isClipPhoto: Boolean,
        initData: Any?,
        fragmentCallback: StartActivityForResultManagerCallback,
        callback: (Int, Intent?) -> Unit
    ) {
        ResultLauncher.launch(activity, ActivityResultContracts.TakePicturePreview(), null, null) { bitmap ->
            if (bitmap == null) {
                fragmentCallback.onResult(Activity.RESULT_CANCELED, null)
                callback(Activity.RESULT_CANCELED, null)
                return@launch
            }
            val uri = Uri.fromFile(save(activity, bitmap, "photo"))
            fragmentCallback.onResult(Activity.RESULT_OK, Intent().setData(uri))
            if (isClipPhoto) toClipPhoto(activity, uri, initData, callback) else callback(Activity.RESULT_OK, Intent().setData(uri))
        }
    }

    fun toClipPhoto(activity: FragmentActivity, uri: Uri, initData: Any?, callback: (Int, Intent?) -> Unit) {
        val bitmap = runCatching {
            activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
        if (bitmap == null) {
            callback(Activity.RESULT_CANCELED, null)
            return
        }
        val side = minOf(bitmap.width, bitmap.height)
        val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        callback(Activity.RESULT_OK, Intent().setData(Uri.fromFile(save(activity, square, "clip"))))
    }

    internal fun save(context: Context, bitmap: Bitmap, prefix: String, quality: Int = 90): File {
        val file = File(File(context.cacheDir, "select_picture").apply { mkdirs() }, "${prefix}_${System.nanoTime()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return file
    }
}
