/*
 * Brings up the core and UI as app start does, then has CrashUtils pick a log file that is not
 * there yet and write to it through FileUtils, checking the write creates the file and keeps the
 * text.
 */
package com.common.support.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.common.support.majlis.config.InitConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.utils.crash.CrashUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Files written through FileUtils by its caller, the SDK's log file writer (CrashUtils). */
@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {

    @Test
    fun aLogWrittenToAFileNotThereYetIsKept() {
        // MajlisKit.init's steps that give CrashUtils the app's files folder
        val app = ApplicationProvider.getApplicationContext<Application>()
        MajlisCore.init(app, InitConfig(3, "1.0", "test-device", "test"))
        MajlisUIInternal.init(app)
        // This only gives the path; the file itself must not exist yet, as the next assert checks.
        val file = CrashUtils.getOrCreateFile("majlis.log")
        assertFalse(file.exists())

        assertTrue(CrashUtils.writeFileContent("majlis.log", "first line", 1024))

        // The written text must be the file's last line after the write created it.
        assertEquals("first line", file.readLines().last())
    }
}
