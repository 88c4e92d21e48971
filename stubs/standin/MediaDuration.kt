// Stand-in helper (no outside library): reads a media file's length from its headers (MP3, WAV, MP4/M4A), for the voice and EVA stand-ins.
package standin

import java.io.File
import java.io.RandomAccessFile

object MediaDuration {

    /** Length in ms, or -1 when the file is missing or its format is not one of MP3, WAV, MP4. */
    fun millis(path: String?): Long {
        val file = path?.let { File(it) }?.takeIf { it.isFile } ?: return -1
        return runCatching {
            RandomAccessFile(file, "r").use { raf ->
                val head = ByteArray(12).also { raf.readFully(it) }
                when {
                    String(head, 4, 4, Charsets.ISO_8859_1) == "ftyp" -> mp4(raf)
                    String(head, 0, 4, Charsets.ISO_8859_1) == "RIFF" -> wav(raf)
                    else -> mp3(raf)
                }
            }
        }.getOrDefault(-1L)
    }

    private fun RandomAccessFile.u32(at: Long): Long { seek(at); return readInt().toLong() and 0xffffffffL }

    private fun mp4(raf: RandomAccessFile): Long {
        var pos = 0L
        var end = raf.length()
        while (pos + 8 <= end) {
            var size = raf.u32(pos)
            val type = ByteArray(4).also { raf.readFully(it) }.toString(Charsets.ISO_8859_1)
            if (size == 1L) size = raf.readLong() else if (size == 0L) size = end - pos
            when (type) {
                "moov" -> { end = pos + size; pos += 8; continue }
                "mvhd" -> {
                    val version = raf.u32(pos + 8) ushr 24
                    val timescale = raf.u32(pos + if (version == 1L) 28 else 20)
                    val duration = if (version == 1L) raf.readLong() else raf.readInt().toLong() and 0xffffffffL
                    return if (timescale > 0) duration * 1000 / timescale else -1
                }
            }
            if (size < 8) return -1
            pos += size
        }
        return -1
    }

    private fun wav(raf: RandomAccessFile): Long {
        var pos = 12L
        var byteRate = 0L
        while (pos + 8 <= raf.length()) {
            raf.seek(pos)
            val id = ByteArray(4).also { raf.readFully(it) }.toString(Charsets.ISO_8859_1)
            val size = Integer.reverseBytes(raf.readInt()).toLong() and 0xffffffffL
            if (id == "fmt ") { raf.seek(pos + 16); byteRate = Integer.reverseBytes(raf.readInt()).toLong() and 0xffffffffL }
            if (id == "data") return if (byteRate > 0) size * 1000 / byteRate else -1
            pos += 8 + size + (size and 1)
        }
        return -1
    }

    private val BITRATES_V1 = intArrayOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320)
    private val BITRATES_V2 = intArrayOf(0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160)

    /** MPEG audio layer III: frame count from a Xing/Info header, else constant bitrate over the file. */
    private fun mp3(raf: RandomAccessFile): Long {
        var start = 0L
        raf.seek(0)
        val id3 = ByteArray(10).also { raf.readFully(it) }
        if (String(id3, 0, 3, Charsets.ISO_8859_1) == "ID3") {
            start = 10L + ((id3[6].toInt() and 0x7f) shl 21 or (id3[7].toInt() and 0x7f shl 14) or
                (id3[8].toInt() and 0x7f shl 7) or (id3[9].toInt() and 0x7f))
        }
        val limit = minOf(raf.length() - 4, start + 64 * 1024)
        var pos = start
        while (pos < limit) {
            val h = raf.u32(pos).toInt()
            val version = (h ushr 19) and 3 // 3 = MPEG1, 2 = MPEG2, 0 = MPEG2.5
            val layer = (h ushr 17) and 3 // 1 = layer III
            val bitrateIndex = (h ushr 12) and 15
            val rateIndex = (h ushr 10) and 3
            if ((h ushr 21) and 0x7ff != 0x7ff || version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                pos++
                continue
            }
            val sampleRate = intArrayOf(44100, 48000, 32000)[rateIndex] shr (if (version == 3) 0 else if (version == 2) 1 else 2)
            val samplesPerFrame = if (version == 3) 1152 else 576
            val mono = (h ushr 6) and 3 == 3
            val sideInfo = if (version == 3) (if (mono) 17 else 32) else (if (mono) 9 else 17)
            raf.seek(pos + 4 + sideInfo)
            val tag = ByteArray(4).also { raf.readFully(it) }.toString(Charsets.ISO_8859_1)
            if ((tag == "Xing" || tag == "Info") && raf.readInt() and 1 != 0) {
                val frames = raf.readInt().toLong() and 0xffffffffL
                return frames * samplesPerFrame * 1000 / sampleRate
            }
            val kbps = (if (version == 3) BITRATES_V1 else BITRATES_V2)[bitrateIndex]
            return (raf.length() - pos) * 8 / kbps
        }
        return -1
    }
}
