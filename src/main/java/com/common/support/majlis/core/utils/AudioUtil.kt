/*
 * Reads audio entries from the device's external media store and turns the matching rows into
 * MusicModel objects. The query uses a fixed projection, selection, one selection argument and
 * sort order. The code then walks the cursor and keeps only rows whose flag column equals 1 and
 * whose path has one of three endings. For each kept row it builds a content URI from the row id.
 * A column the cursor lacks (index -1) falls back to an empty string or 0. Errors raised while
 * reading rows are printed and swallowed, so the caller gets whatever was collected before the
 * failure, possibly an empty list.
 */
package com.common.support.majlis.core.utils

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.common.support.majlis.core.data.request.MusicModel
import ijiami_majlis.s.s.s

object AudioUtil {
    private val logTag = ""
    @SuppressLint("Range")
    fun queryAllAudios(context: Context): List<MusicModel> {
        val resolver = context.contentResolver
        val mAudios = resolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), "")
            ),
            s.d(byteArrayOf(), ""),
            arrayOf(s.d(byteArrayOf(), "")),
            s.d(byteArrayOf(), "")
        )
        // The lambda runs only when logging is enabled, so the count is read only then; a null
        // cursor shows up as "null" in the text.
        logD(logTag) { s.d(byteArrayOf(), "") + mAudios?.count }
        val mMusicFiles = ArrayList<MusicModel>()
        try {
            // use closes the cursor when the block ends, whether normally or by exception.
            mAudios?.use { cursor ->
                val idColumn = cursor.getColumnIndex(s.d(byteArrayOf(), ""))
                val titleColumn = cursor.getColumnIndex(s.d(byteArrayOf(), ""))
                val artistColumn = cursor.getColumnIndex(s.d(byteArrayOf(), ""))
                val durationColumn = cursor.getColumnIndex(s.d(byteArrayOf(), ""))
                val dataColumn = cursor.getColumnIndex(s.d(byteArrayOf(), ""))
                val isMusicColumn =
                    cursor.getColumnIndex(s.d(byteArrayOf(), ""))
                val displayNameColumn = cursor.getColumnIndex(s.d(byteArrayOf(), ""))
                val albumIdColumn = cursor.getColumnIndex(s.d(byteArrayOf(), ""))
                while (cursor.moveToNext()) {
                    // Without the flag column every row counts as not flagged and is skipped, so
                    // the result is empty.
                    val isMusic = isMusicColumn != -1 && cursor.getInt(isMusicColumn) == 1
                    val path = if (dataColumn == -1) "" else cursor.getString(dataColumn)

                    // Only flagged entries whose path has one of the accepted endings are kept
                    if (isMusic && (path.endsWith(s.d(byteArrayOf(), ""))
                                || path.endsWith(s.d(byteArrayOf(), ""))
                                || path.endsWith(s.d(byteArrayOf(), "")))
                    ) {
                        val id = cursor.getLong(idColumn)
                        // The album value below is derived from this artist text, not from an
                        // album column.
                        val artist = if (artistColumn == -1) "" else cursor.getString(artistColumn)
                        // Cut the value at the last separator
                        val album = artist?.substringBeforeLast(s.d(byteArrayOf(), ""))
                        val title = if (titleColumn == -1) "" else cursor.getString(titleColumn)
                        val duration = if (durationColumn == -1) 0L else cursor.getLong(durationColumn)
                        val displayName = if (displayNameColumn == -1) "" else cursor.getString(displayNameColumn)
                        val albumId = if (albumIdColumn == -1) "" else cursor.getString(albumIdColumn)
                        // Appends the numeric id as the last path segment of the media URI; id 42
                        // gives the external audio URI followed by "/42".
                        var uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                        // The artist and the path are not stored; only the derived album and the
                        // content URI string are kept.
                        mMusicFiles.add(
                            MusicModel(
                                id,
                                title,
                                duration,
                                displayName,
                                album,
                                albumId,
                                uri.toString()
                            )
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            // The exception is only printed, and the rows gathered so far are still returned
            // below.
            e.printStackTrace()
        } finally {
            mAudios?.close()
        }
        return mMusicFiles
    }
}
