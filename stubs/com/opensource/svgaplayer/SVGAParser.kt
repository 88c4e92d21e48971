// Stand-in for the SVGAPlayer fork's com.opensource.svgaplayer.SVGAParser (not served): decodes an SVGA 2.x file (zlib-packed protobuf MovieEntity) or an SVGA 1.x zip (movie.binary or movie.spec plus PNGs) into an SVGAVideoEntity.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.protobuf.CodedInputStream
import com.google.protobuf.WireFormat
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.zip.InflaterInputStream
import java.util.zip.ZipInputStream

class SVGAParser {

    /** [width] and [height] (0 = original) bound the decoded images; [cachePath] and [key] name the cache, unused here. */
    fun decodeFromInputStream(inputStream: InputStream, cachePath: String, width: Int, height: Int, key: String): SVGAVideoEntity {
        val bytes = inputStream.readBytes()
        if (bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
            val files = HashMap<String, ByteArray>()
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                generateSequence { zip.nextEntry }.filterNot { it.isDirectory }.forEach { files[it.name.substringAfterLast('/')] = zip.readBytes() }
            }
            files["movie.binary"]?.let { return decodeMovie(it, files, width, height) }
            val spec = files["movie.spec"] ?: throw IllegalArgumentException("SVGA zip holds no movie")
            return decodeSpec(JSONObject(String(spec)), files, width, height)
        }
        return decodeMovie(InflaterInputStream(ByteArrayInputStream(bytes)).readBytes(), emptyMap(), width, height)
    }

    private fun fields(bytes: ByteArray, onField: (field: Int, input: CodedInputStream) -> Boolean) {
        val input = CodedInputStream.newInstance(bytes)
        while (true) {
            val tag = input.readTag()
            if (tag == 0) return
            if (!onField(WireFormat.getTagFieldNumber(tag), input)) input.skipField(tag)
        }
    }

    private fun decodeMovie(data: ByteArray, files: Map<String, ByteArray>, width: Int, height: Int): SVGAVideoEntity {
        var version = ""
        var size = SVGARect(0.0, 0.0, 0.0, 0.0)
        var fps = 20
        var frames = 0
        val images = LinkedHashMap<String, Bitmap>()
        val keys = ArrayList<String>()
        // Unknown fields, the movie's audio list among them, are skipped, so no sound is kept,
        // unlike SVGAPlayer, which loads a movie's audios for playback.
        fields(data) { field, input ->
            when (field) {
                1 -> version = input.readString()
                2 -> {
                    var w = 0f
                    var h = 0f
                    fields(input.readByteArray()) { f, p ->
                        when (f) {
                            1 -> w = p.readFloat()
                            2 -> h = p.readFloat()
                            3 -> fps = p.readInt32()
                            4 -> frames = p.readInt32()
                            else -> return@fields false
                        }
                        true
                    }
                    size = SVGARect(0.0, 0.0, w.toDouble(), h.toDouble())
                }
                3 -> {
                    var name = ""
                    var value = ByteArray(0)
                    fields(input.readByteArray()) { f, e ->
                        when (f) {
                            1 -> name = e.readString()
                            2 -> value = e.readByteArray()
                            else -> return@fields false
                        }
                        true
                    }
                    (decodeImage(value, width, height) ?: files["${String(value)}.png"]?.let { decodeImage(it, width, height) })
                        ?.let { images[name] = it }
                }
                // Only each sprite's image key is read; its frames and matte key are skipped,
                // unlike SVGAPlayer, which keeps them to draw and mask each layer.
                4 -> fields(input.readByteArray()) { f, s -> if (f == 1) keys.add(s.readString()); f == 1 }
                else -> return@fields false
            }
            true
        }
        return SVGAVideoEntity(version, size, fps, frames, images, keys)
    }

    private fun decodeSpec(spec: JSONObject, files: Map<String, ByteArray>, width: Int, height: Int): SVGAVideoEntity {
        val movie = spec.optJSONObject("movie") ?: JSONObject()
        val box = movie.optJSONObject("viewBox") ?: JSONObject()
        val images = LinkedHashMap<String, Bitmap>()
        spec.optJSONObject("images")?.let { map ->
            map.keys().forEach { k -> files["${map.optString(k)}.png"]?.let { decodeImage(it, width, height) }?.let { images[k] = it } }
        }
        val sprites = spec.optJSONArray("sprites")
        val keys = (0 until (sprites?.length() ?: 0)).map { sprites!!.getJSONObject(it).optString("imageKey") }
        return SVGAVideoEntity(
            spec.optString("ver"), SVGARect(0.0, 0.0, box.optDouble("width", 0.0), box.optDouble("height", 0.0)),
            movie.optInt("fps", 20), movie.optInt("frames", 0), images, keys
        )
    }

    /** Decodes PNG/JPEG bytes, halving the size while it stays at least [width] x [height]. */
    private fun decodeImage(bytes: ByteArray, width: Int, height: Int): Bitmap? {
        if (bytes.isEmpty()) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        if (width > 0 && height > 0) {
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
