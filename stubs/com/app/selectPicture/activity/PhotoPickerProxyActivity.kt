// Stand-in for the in-house picture picker's com.app.selectPicture.activity.PhotoPickerProxyActivity: picks an image with the device's content picker, copies it to the cache, refuses a GIF when GIFs are off and re-encodes it to fit maxImageKB.
package com.app.selectPicture.activity

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.app.selectPicture.PictureTakeAndClipUtils
import com.app.selectPicture.SelectImage
import com.app.selectPicture.startForResult.ResultLauncher
import java.io.File

object PhotoPickerProxyActivity {

    /** [callback] gets the picked file, or null when nothing (acceptable) was picked; [uploadType] is the app's purpose. */
    fun pick(activity: FragmentActivity, enableGif: Boolean, maxImageKB: Long, uploadType: Any, callback: (File?) -> Unit) {
        ResultLauncher.launch(activity, ActivityResultContracts.GetContent(), "image/*", null) { uri: Uri? ->
            callback(uri?.let { accept(activity, it, enableGif, maxImageKB) })
        }
    }

    private fun accept(activity: FragmentActivity, uri: Uri, enableGif: Boolean, maxImageKB: Long): File? {
        val dir = File(activity.cacheDir, "select_picture").apply { mkdirs() }
        val file = File(dir, "pick_${System.nanoTime()}")
        runCatching {
            activity.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        if (!file.isFile || file.length() == 0L) return null
        val isGif = file.inputStream().use { String(ByteArray(4).also { b -> it.read(b) }, Charsets.ISO_8859_1) } == "GIF8"
        if (isGif && !enableGif) return refuse(file, "GIF images are not supported")
        val limit = maxImageKB * 1024
        if (limit <= 0 || file.length() <= limit || isGif) return file
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return refuse(file, "Image cannot be read")
        file.delete()
        for (quality in intArrayOf(90, 70, 50, 30)) {
            val smaller = PictureTakeAndClipUtils.save(activity, bitmap, "pick", quality)
            if (smaller.length() <= limit) return smaller
            smaller.delete()
        }
        return refuse(null, "Image is larger than $maxImageKB KB")
    }

    private fun refuse(file: File?, message: String): File? {
        file?.delete()
        SelectImage.toastEngine?.invoke(message)
        return null
    }
}
