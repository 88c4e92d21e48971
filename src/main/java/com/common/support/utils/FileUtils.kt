/*
 * Static file helpers: reading, writing and inserting small text, creating and deleting files,
 * reading and setting modification times, block-wise encryption and decryption with javax.crypto,
 * and copying a content Uri into the app cache. Most methods report failure as 0, false, an empty
 * string or null and log or swallow I/O errors rather than throw, while the cipher methods let
 * setup and padding exceptions escape. Both write paths call createNewFile first.
 * copyFile2Cache(context, uri) chains getFileName, isInsideDir and the three-argument
 * copyFile2Cache, which uses createFileDirectorys to build missing parent folders.
 */
package com.common.support.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.webkit.MimeTypeMap
import com.common.support.majlis.ui.utils.logE
import com.yalantis.ucrop.util.MimeType
import ijiami_majlis.s.s.s
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Android文件util
 */
object FileUtils {
    /**
     * Tag passed to every log call in this object.
     */
    private val logTag = ""

    /**
     * 获取文件的上次修改时间
     *
     * @param file 要获取的文件对象
     * @return 文件对象的上次修改时间
     */
    fun getFileModifiedTime(file: File): Long {
        //文件不存在返回0
        if (!file.exists()) return 0

        //没有权限时当作没有文件处理
        return try {
            // File.lastModified also yields 0 when the time cannot be read, so 0 covers both a
            // missing file and an unreadable time.
            file.lastModified()
        } catch (ignore: SecurityException) {
            0
        }
    }

    /**
     * 设置文件的修改时间
     *
     * @param file 要操作的文件对象
     * @param time 要设置的时间
     */
    fun setFileModifiedTime(file: File, time: Long) {
        try {
            // setLastModified throws IllegalArgumentException for a negative time; both caught
            // exceptions are only logged.
            file.setLastModified(time)
        } catch (e: IllegalArgumentException) {
            logEForUtil(logTag, e)
        } catch (e: SecurityException) {
            logEForUtil(logTag, e)
        }
    }

    /**
     * 插入写入指定文件内容
     *
     * 这个接口不要操作过于大块的数据
     * @param file         抽象的文件对象
     * @param content      要插入的内容
     * @param seekPosition 要插入的文件中的位置
     * @return 是否插入成功
     */
    fun writeSmallFileContent(file: File, content: String, seekPosition: Long): Boolean {
        //文件不能写入，判断失败
        if (file.exists() && !file.canWrite()) return false

        //操作前先尝试创建文件
        //若文件已经存在，则不会有任何操作
        if (!createNewFile(file)) return false

        try {
            @Suppress("ControlFlowWithEmptyBody", "SpellCheckingInspection")
            var lenght: Int
            // Insertion rewrites the tail. For a 10-byte file and seekPosition 4, lenght is 6:
            // bytes 4..9 are read into buff, content is written from offset 4, then the 6 saved
            // bytes follow it, so the whole tail is held in memory. A seekPosition past the end
            // gives lenght 0 through coerceAtLeast, and the content is simply written at that
            // position.
            @Suppress("SpellCheckingInspection")
            RandomAccessFile(file, s.d(byteArrayOf(), "")).use { rf ->
                lenght = (rf.length() - seekPosition).coerceAtLeast(0).toInt()
                //读取seek后面的内容
                val buff = ByteArray(lenght)
                rf.seek(seekPosition)
                rf.read(buff, 0, buff.size)
                //seek到指定位置写入要插入的内容
                rf.seek(seekPosition)
                // Content is encoded as UTF-8, so seekPosition is a byte offset, not a character
                // index.
                rf.write(content.toByteArray(charset("UTF-8")))
                //再将原来的内容写回去
                rf.write(buff)
            }
        } catch (e: IOException) {
            logE(logTag, e)
            return false
        }

        return true
    }

    /**
     * 写入指定文件内容
     *
     * 不推荐用此方法在主线程进行大块数据写入操作
     *
     * @param file       抽象的文件对象
     * @param content    要插入的内容
     * @param appendMode 是否追加
     * @return 是否写入成功
     */
    fun writeSmallFileContent(file: File, content: String, appendMode: Boolean): Boolean {
        //文件无法写入
        if (file.exists() && !file.canWrite()) return false

        //创建文件
        //若文件已经存在，则不会有任何操作
        if (!createNewFile(file)) return false


        try {
            // With appendMode false, FileWriter truncates the file; with true, the text goes at
            // the end. newLine adds the line separator after the content, so each call writes one
            // line.
            FileWriter(file, appendMode).use { fw -> BufferedWriter(fw).use { bw ->
                bw.write(content)
                bw.newLine()
                bw.flush()
            }
            }
        } catch (e: IOException) {
            logE(logTag, e)
            return false
        }

        return true
    }

    /**
     * 读取指定文件内容
     *
     * @param file 抽象的文件对象
     * @return 读取成功返回文件内容，若读取失败则返回空字符串
     */
    fun readFileContent(file: File): String {
        //文件无法读取
        if (!file.canRead()) return ""

        //文件不存在
        if (!file.exists()) return ""

        try {
            // InputStreamReader without a charset decodes with the platform default.
            FileInputStream(file.absolutePath).use { fis -> BufferedReader(InputStreamReader(fis)).use { br ->
                val sb = StringBuilder()
                var line = br.readLine();
                while (line != null) {
                    // Every line, including the last, gets a trailing \n, so text "a\r\nb" comes
                    // back as "a\nb\n".
                    sb.append(line).append("\n");
                    line = br.readLine();
                }

                // Returning from inside use still closes the reader and the stream.
                return sb.toString()
            }
            }
        } catch (e: IOException) {
            logE(logTag, e)
        }

        return ""
    }

    /**
     * 读取文件内容
     *
     * @param filePath 文件路径
     * @return 文件内容，读取失败返回空字符串
     */
    fun readFileContent(filePath: String): String {
        val file = File(filePath)
        return readFileContent(file)
    }

    /**
     * 尝试创建新文件
     *
     * @param file 抽象的文件对象
     * @return 创建成功，或者已经存在返回`true`，否则返回`false`
     */
    fun createNewFile(file: File): Boolean {
        //文件存在，返回成功
        return try {
            // An existing path, even a directory, counts as success. createNewFile throws
            // IOException when the parent directory is missing, and that becomes false.
            if (file.exists()) true else file.createNewFile()
        } catch (e: IOException) {
            false
        } catch (e: SecurityException) {
            false
        }

    }

    /**
     * 删除文件，文件不存在时视为删除成功
     *
     * @param file 抽象的文件对象
     * @return 删除成功返回`true`，否则返回`false`
     */
    fun deleteFile(file: File): Boolean {
        return try {
            // A missing file counts as deleted; File.delete returns false for a non-empty
            // directory.
            if (!file.exists()) true else file.delete()
        } catch (e: SecurityException) {
            false
        }

    }

    /**
     * 加密文件
     *
     * @param inputFile  抽象的待加密文件对象
     * @param outputFile 抽象的输出文件对象
     * @param key        密钥
     * @return 加密成功返回`true`，否则返回`false`
     */
    @Synchronized
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Synchronized on the FileUtils object, so encryptFile and decryptFile never run at the same
     * time. Exceptions from Cipher.getInstance, init and doFinal reach the caller; only
     * IOException turns into false.
     */
    fun encryptFile(inputFile: File, outputFile: File, key: ByteArray): Boolean {
        //输入文件不存在且无法创建
        if (!createNewFile(inputFile))
            // createNewFile returns true for files that already exist, so these checks only fail
            // when a missing file cannot be created.
            return false

        //尝试创建文件
        if (!createNewFile(outputFile))
            return false

        //加密算法，不要轻易修改
        @Suppress("SpellCheckingInspection")
        val cipher = javax.crypto.Cipher.getInstance(s.d(byteArrayOf(), ""))

        //密钥处理
        @Suppress("SpellCheckingInspection")
        val secretKeySpec = javax.crypto.spec.SecretKeySpec(key, s.d(byteArrayOf(), ""))

        //加密模式
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, secretKeySpec)

        try {
            // FileOutputStream truncates outputFile, so any earlier content is replaced.
            FileInputStream(inputFile).use { fis -> FileOutputStream(outputFile).use { fos ->
                val buff = ByteArray(1024)
                var length: Int
                //读取文件，取得长度
                while ((fis.read(buff).also { length = it }) != -1) {
                    //完成加密，不要轻易修改
                    if (length < 1024 || fis.available() == 0) {
                        // A chunk is final when it is short or nothing is left to read. A
                        // 2500-byte file goes through update, update, then doFinal on 452 bytes. A
                        // 2048-byte file ends with doFinal on the second full chunk because
                        // available() is 0 there.
                        fos.write(cipher.doFinal(buff, 0, length))
                    } else {
                        fos.write(cipher.update(buff, 0, length))
                    }
                }
            }
            }
        } catch (e: IOException) {
            logE(logTag, e)
            return false
        }

        return true
    }

    /**
     * 解密文件
     *
     * @param inputFile  抽象的文件对象
     * @param outputFile 抽象的输出文件对象
     * @param key        密钥
     * @return 解密成功返回`true`，否则返回`false`
     */
    @Synchronized
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Same flow as encryptFile, with the cipher and key built the same way but in decrypt mode,
     * and guarded by the same monitor.
     */
    fun decryptFile(inputFile: File, outputFile: File, key: ByteArray): Boolean {
        //输入文件不存在且无法创建
        if (!createNewFile(inputFile)) return false
        //尝试创建文件
        if (!createNewFile(outputFile)) return false

        //加密算法，不要轻易修改
        @Suppress("SpellCheckingInspection")
        val cipher = javax.crypto.Cipher.getInstance(s.d(byteArrayOf(), ""))

        //密钥处理
        @Suppress("SpellCheckingInspection")
        val secretKeySpec = javax.crypto.spec.SecretKeySpec(key, s.d(byteArrayOf(), ""))

        //解密模式
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKeySpec)

        try {
            FileInputStream(inputFile).use { fis -> FileOutputStream(outputFile).use { fos ->
                val buff = ByteArray(1024)
                var read: Int
                //读取文件，取得长度
                while ((fis.read(buff).also { read = it }) != -1) {
                    //完成解密，不要轻易修改
                    if (read < buff.size || fis.available() == 0) {
                        // Errors from doFinal such as BadPaddingException are not IOExceptions, so
                        // they leave the method; use still closes both streams.
                        fos.write(cipher.doFinal(buff, 0, read))
                    } else {
                        fos.write(cipher.update(buff, 0, read))
                    }
                }
            }
            }
        } catch (e: IOException) {
            logE(logTag, e)
            return false
        }

        return true
    }

    /**
     * 创建文件目录
     *
     * @param filePath 文件路径
     */
    private fun createFileDirectorys(filePath: String) {
        //去掉传来的文件名，只取文件dir
        val dir = filePath.substringBeforeLast(s.d(byteArrayOf(75), ""))

        // 逐级创建目录
        var fileDir = ""
        // dir is the path up to its last delimiter, or the whole path when the delimiter is
        // absent. Each split segment is appended to fileDir, and that growing prefix is created
        // with mkdirs when missing.
        dir.split(Regex(s.d(byteArrayOf(), ""))).apply {
            forEach {
                fileDir = fileDir.plus("").plus(it)
                File(fileDir).apply {
                    if (!exists())
                        mkdirs()
                }
            }
        }
    }

    /**
     * 把文件拷贝到cache路径
     *
     * @return 拷贝成功返回缓存文件，否则返回`null`
     */
    fun copyFile2Cache(context: Context, uri: Uri): File? {
        // desFile stays null and is what every failure path returns.
        var desFile: File? = null

        // 获取文件名
        val fileName = getFileName(context, uri)
        if (fileName == null)
            return desFile

        // 加载缓存目录
        val tempdir = File(context.cacheDir, s.d(byteArrayOf(), ""))
        if (!tempdir.exists()) {
            tempdir.mkdirs()
        }

        // 目标文件
        val dstFile = File(tempdir, fileName)
        // The name comes from the Uri provider, so a name containing .. could resolve outside
        // tempdir; such targets are rejected with null.
        if (!isInsideDir(tempdir, dstFile))
            return desFile

        return if (copyFile2Cache(context, uri, dstFile)) dstFile else desFile
    }

    /**
     * 判断文件是否位于指定目录之下
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            // canonicalPath resolves .. and symlinks. The appended separator stops a sibling such
            // as tmp2 from matching the directory tmp.
            file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Copies the Uri's content into file and reports whether the copy succeeded.
     */
    fun copyFile2Cache(context: Context, uri: Uri, file: File): Boolean {
        var result = false
        // Uri 已指向目标文件，只判断文件是否有内容
        if (uri.path == file.absolutePath) {
            // When the Uri path already is this file, nothing is copied, and success means the
            // file exists and is non-empty.
            if (!file.exists() || file.length() <= 0) {
                result = false
            } else {
                result = true
            }
        } else {
            if (!file.exists()) {
                // 保证父目录存在
                createFileDirectorys(file.absolutePath)
                //文件不存在则创建文件
                file.createNewFile()
            }

            var inputStream: BufferedInputStream? = null
            var outputStream: BufferedOutputStream? = null
            try {
                // 用文件流复制文件
                inputStream = BufferedInputStream(context.contentResolver.openInputStream(uri))
                // FileOutputStream truncates, so an existing target is overwritten.
                outputStream = BufferedOutputStream(FileOutputStream(file))
                val buffer = ByteArray(1024 * 4)
                //读取文件流并写入目标文件
                var len: Int = inputStream.read(buffer, 0, 1024 * 4)
                // Data moves in 4096-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                while (len > 0) {
                    outputStream.write(buffer, 0, len)
                    len = inputStream.read(buffer, 0, 1024 * 4)
                }
                outputStream.flush()

                result = true
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Any exception while opening or copying yields false, and the target may then
                // hold partial data.
                result = false
            } finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output close.
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }
        }

        return result
    }

    fun getFileName(context: Context, uri: Uri): String? {
        var fileName: String? = null

        // The MIME type is looked up first and later decides the extension.
        val mineType = MimeType.getMimeTypeFromMediaContentUri(context, uri)
        // Only Uris whose scheme equals the compared value are queried through the content
        // resolver, and the name is read from the first row.
        if (uri.scheme == s.d(byteArrayOf(), "")) {
            val cursor: Cursor? =
                context.contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(s.d(byteArrayOf(), "")))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                if (cursor != null)
                    cursor.close()
            }
        }

        // 查询不到时从路径中截取文件名
        if (fileName == null) {
            // Fallback: keep the part of the Uri path after the last separator, so /a/b/report
            // gives report.
            fileName = uri.path
            val cut = fileName!!.lastIndexOf(File.separator)
            if (cut != -1) {
                fileName = fileName!!.substring(cut + 1)
            }
        }

        // 根据MIME类型补全扩展名
        var eTail = if (mineType != null) MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(mineType) else null

        // When MimeTypeMap knows an extension for the MIME type, the name's last extension is
        // dropped and the mapped one is joined on. substringBeforeLast keeps a name without a dot
        // whole, and the final extension follows the MIME type rather than the provider's name.
        if (eTail != null) {
            val name = if (fileName != null) fileName.substringBeforeLast('.', fileName) else System.currentTimeMillis().toString()
            fileName = name + "" + eTail
        }

        return fileName
    }
}
