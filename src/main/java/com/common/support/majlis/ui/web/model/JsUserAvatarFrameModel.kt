/*
 * Holds one avatar frame's id, static image URL, animated image URL, animation name and expiry,
 * and lets it travel between Android components as a Parcelable. The secondary constructor builds
 * an instance from an AvatarFrameModel. writeToParcel writes the five fields in declaration order,
 * and Creator reads them back in exactly that order, so any change to one must be mirrored in the
 * other. JsUserInfoModel embeds this type and delegates to it.
 */
package com.common.support.majlis.ui.web.model

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.data.notification.AvatarFrameModel

import ijiami_majlis.s.s.s

data class JsUserAvatarFrameModel(
    val id: Long,
    val normalUrl: String,
    val animationUrl: String,
    val animationName: String = "",
    val expired: Long,
) : Parcelable {

    /**
     * A null model yields id 0, empty URLs and expiry 0. The expiry is converted from milliseconds
     * to seconds by integer division, so 1500 becomes 1, and the animation name is always empty
     * here.
     */
    constructor(model: AvatarFrameModel?) : this(
        id = model?.id ?: 0L,
        normalUrl = model?.url ?: "",
        animationUrl = model?.dynamicUrl ?: "",
        animationName = "",
        expired = (model?.expireInMillis ?: 0L) / 1000,
    )

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsUserAvatarFrameModel) return false

        if (id != other.id) return false
        if (normalUrl != other.normalUrl) return false
        if (animationUrl != other.animationUrl) return false
        if (animationName != other.animationName) return false
        if (expired != other.expired) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + normalUrl.hashCode()
        result = 31 * result + animationUrl.hashCode()
        result = 31 * result + animationName.hashCode()
        result = 31 * result + expired.hashCode()
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                id + s.d(byteArrayOf(), "") +
                normalUrl + s.d(byteArrayOf(), "") +
                animationUrl + s.d(byteArrayOf(), "") +
                animationName + s.d(byteArrayOf(), "") +
                expired +
                ""
    }

    /**
     * Each string is written as given. createFromParcel applies !! to every readString, so a
     * parcel holding a null string there would throw when read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(normalUrl)
        parcel.writeString(animationUrl)
        parcel.writeString(animationName)
        parcel.writeLong(expired)
    }

    class Creator : Parcelable.Creator<JsUserAvatarFrameModel> {
        /**
         * Reads follow the order of writeToParcel: long, three strings, long.
         */
        override fun createFromParcel(parcel: Parcel) = JsUserAvatarFrameModel(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
        )

        override fun newArray(size: Int) = arrayOfNulls<JsUserAvatarFrameModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsUserAvatarFrameModel> = Creator()
    }
}
