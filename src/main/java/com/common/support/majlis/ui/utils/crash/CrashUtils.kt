/*
 * Stores text in files kept in one directory under the application's files directory. Every write
 * first ensures that directory exists, then takes a cached File for the name. If the file is still
 * empty, it writes a header line ending in MajlisConfig.userId, so each file begins with it.
 * Content goes either at a given offset, or is appended after deleting a file that has outgrown a
 * threshold.
 */
package com.common.support.majlis.ui.utils.crash

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.utils.FileUtils
import ijiami_majlis.s.s.s
import java.io.File
import kotlin.LazyThreadSafetyMode

object CrashUtils {

    /**
     * Caches File objects by name; clear drops these entries but leaves the files on disk
     * untouched.
     */
    private val fileMap = HashMap<String, File>()

    private val rootDir: File by lazy(LazyThreadSafetyMode.NONE) {
        File(MajlisUIInternal.application.filesDir.absolutePath, s.d(byteArrayOf(), ""))
    }

    fun writeFileContentFromSpecifiedPosition(filename: String, content: String, seekPosition: Long): Boolean {
        if (!createDir().second) return false
        val file = getOrCreateFile(filename)
        writePrefixContentIfCould(file)
        return FileUtils.writeSmallFileContent(file, content, seekPosition)
    }

    fun writeFileContent(filename: String, content: String, threshold: Long): Boolean {
        if (!createDir().second) return false
        val file = getOrCreateFile(filename)
        // Example: with threshold 1024 and a 1500-byte file, the file is deleted and this write
        // starts it afresh; if deletion fails, nothing is written and false is returned.
        if (file.length() > threshold) {
            if (!FileUtils.deleteFile(file)) return false
        }
        // Written after a possible deletion so a fresh file still starts with the prefix
        writePrefixContentIfCould(file)
        return FileUtils.writeSmallFileContent(file, content, appendMode = true)
    }

    private fun writePrefixContentIfCould(file: File) {
        if (file.length() == 0L) {
            val prefix = s.d(byteArrayOf(), "") + MajlisConfig.userId + "\n"
            FileUtils.writeSmallFileContent(file, prefix, appendMode = true)
        }
    }

    private fun createDir(): Pair<File, Boolean> {
        val rootDir = rootDir
        return rootDir to (rootDir.exists() || rootDir.mkdir())
    }

    fun getOrCreateFile(filename: String): File {
        var tempFile = fileMap[filename]
        if (tempFile == null) {
            tempFile = File(rootDir, filename)
            fileMap.put(filename, tempFile)
        }
        return tempFile
    }

    fun clear() {
        fileMap.clear()
    }

    fun setListener(callback: () -> Any) {
        CrashHandler.getInstance().setListener { callback() }
    }
}
