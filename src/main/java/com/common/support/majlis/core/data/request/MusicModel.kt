/*
 * Mirrors a DBMusicEntity row as a Parcelable model and converts it back to an entity for the
 * database. The secondary constructor copies every entity field, insertTime included. The two
 * conversion methods build entities that differ only in which insertTime they carry.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.db.music.entity.DBMusicEntity

/**
 * insertTime defaults to 0 when not given and, unlike the other fields, can be reassigned within
 * this module.
 */
data class MusicModel(
    val id: Long,
    val title: String?,
    val duration: Long,
    val artist: String?,
    val displayName: String?,
    val mimeType: String?,
    val path: String?,
    internal var insertTime: Long = 0,
) : Parcelable {
    constructor(data: DBMusicEntity) : this(
        id = data.id,
        title = data.title,
        duration = data.duration,
        artist = data.artist,
        displayName = data.displayName,
        mimeType = data.mimeType,
        path = data.path,
        insertTime = data.insertTime
    )

    /**
     * Uses newInsertTime instead of the stored value: a model with insertTime 0 and newInsertTime
     * 1700 yields an entity with 1700, while the model keeps 0.
     */
    internal fun createDBMusicEntity(newInsertTime: Long): DBMusicEntity {
        return DBMusicEntity(
            id = id,
            title = title,
            duration = duration,
            artist = artist,
            displayName = displayName,
            mimeType = mimeType,
            path = path,
            insertTime = newInsertTime
        )
    }

    /**
     * Keeps the stored insertTime unchanged.
     */
    internal fun transformDBMusicEntity(): DBMusicEntity{
        return DBMusicEntity(
            id = id,
            title = title,
            duration = duration,
            artist = artist,
            displayName = displayName,
            mimeType = mimeType,
            path = path,
            insertTime = insertTime
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeLong(duration)
        parcel.writeString(artist)
        parcel.writeString(displayName)
        parcel.writeString(mimeType)
        parcel.writeString(path)
        parcel.writeLong(insertTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MusicModel> {
        override fun createFromParcel(parcel: Parcel): MusicModel {
            // Arguments are positional and must follow the write order id, title, duration,
            // artist, displayName, mimeType, path, insertTime. Swapping two readString calls would
            // silently swap fields such as artist and displayName.
            return MusicModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MusicModel?> {
            return arrayOfNulls(size)
        }
    }
}
