// Stand-in for com.yalantis.ucrop.util.MimeType (in no served ucrop): the MIME type of an image from its provider or its first bytes.
package com.yalantis.ucrop.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

object MimeType {

    @JvmStatic
    fun isGif(mimeType: String?): Boolean = mimeType != null && mimeType.startsWith("image/gif")

    /** The provider's type for content: uris, else read from the file's signature; "image/jpeg" when unknown. */
    @JvmStatic
    fun getMimeTypeFromMediaContentUri(context: Context, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) context.contentResolver.getType(uri)?.let { return it }
        val head = runCatching {
            context.contentResolver.openInputStream(uri)?.use { input -> ByteArray(12).also { input.read(it) } }
        }.getOrNull() ?: return "image/jpeg"
        val text = String(head, Charsets.ISO_8859_1)
        return when {
            text.startsWith("GIF8") -> "image/gif"
            text.startsWith("\u0089PNG") -> "image/png"
            text.startsWith("RIFF") && text.substring(8) == "WEBP" -> "image/webp"
            text.startsWith("BM") -> "image/bmp"
            else -> "image/jpeg"
        }
    }
}
