/*
 * Holds an immutable snapshot of a download's progress, copied field by field from an ExoPlayer
 * Download in getDownloadInfo; toString concatenates all four fields.
 */
package com.common.support.majlis.ui.download

import ijiami_majlis.s.s.s

data class DownloadEntity(
    val isTerminalState: Boolean,
    val contentLength: Long,
    val bytesDownloaded: Long,
    val percentDownloaded: Float
) {
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + isTerminalState + s.d(byteArrayOf(), "") + contentLength + s.d(byteArrayOf(), "") + bytesDownloaded + s.d(byteArrayOf(), "") + percentDownloaded + ""
    }
}
