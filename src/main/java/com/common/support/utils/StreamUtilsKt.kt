/*
 * Reads a stream to its end and returns every byte as one array.
 */
package com.common.support.utils

import java.io.ByteArrayOutputStream
import java.io.InputStream

fun InputStream.readAsBytes(): ByteArray {
   return ByteArrayOutputStream().use { bos ->
        val buf = ByteArray(2048)
        var len = 0
        while (true) {
            // read returns -1 at end of stream, which ends the loop; the receiver stream itself is
            // left open.
            len = read(buf, 0, buf.size)
            if (len > 0) {
                bos.write(buf, 0, len)
            } else {
                break
            }
        }
        bos.toByteArray()
    }
}
