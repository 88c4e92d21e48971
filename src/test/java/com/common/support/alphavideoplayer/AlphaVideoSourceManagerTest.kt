/*
 * Checks that a download abandoned at the timeout is not remembered as a result. The fake
 * downloader hangs on its first call and writes the file on its second, so the first lookup gives
 * null and the second a path to that file.
 */
package com.common.support.alphavideoplayer

import java.io.File
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AlphaVideoSourceManagerTest {

    @Test
    fun aDownloadThatTimedOutIsTriedAgainOnTheNextRequest() = runBlocking {
        val url = "https://cdn.example.com/gift.mp4"
        var calls = 0
        AlphaVideoSourceManager.init(RuntimeEnvironment.getApplication(), object : Downloader {
            override suspend fun onDownload(fileDir: File, fileName: String, url: String): Boolean {
                if (++calls == 1) awaitCancellation() // the first try hangs past the timeout
                File(fileDir, fileName).writeText("video")
                return true
            }
        })
        // A short timeout, so the hanging first try does not hold the test up long.
        AlphaVideoSourceManager.downloadTimeOut = 500

        assertNull(AlphaVideoSourceManager.getVideoFilePathByUrl(url))
        val path = AlphaVideoSourceManager.getVideoFilePathByUrl(url)

        // Two calls show that the second lookup downloaded again instead of reusing the failed
        // attempt.
        assertEquals(2, calls)
        assertEquals("video", File(path!!).readText())
    }
}
