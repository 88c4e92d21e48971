/*
 * Holds one country entry, built from a HttpRoomProto.CountryInfo message or restored from a
 * Parcel, and picks its display name by the configured show language. The proto constructor,
 * writeToParcel and CREATOR all use the same nine-field order, so a change to one must be mirrored
 * in the other two. equals and hashCode key on the language-dependent showName plus the mutable
 * keyword, not on the three raw name fields.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.protobuf.HttpRoomProto

import ijiami_majlis.s.s.s

/**
 * 国家信息
 */
data class CountryInfoModel(
    /*英文名*/
    val enName: String,
    /*国家代码*/
    val countryCode: Int,
    /*短名称*/
    val shortName: String,
    /*是否热门*/
    val isHot: Int,
    /*热门数字*/
    val hotNum: Long,
    /*id*/
    val countryId: Int,
    /*是否支持*/
    val isSupported: Boolean,
    /*阿拉伯语名*/
    val arName: String,
    /*土耳其语名称*/
    val trName: String
) : Parcelable {
    /**
     * Fills enName from the proto's showName field. isSupported is true only when the proto value
     * is exactly 1, so 0, 2 or -1 all give false.
     */
    constructor(proto: HttpRoomProto.CountryInfo) : this(
        proto.showName,
        proto.countryCode,
        proto.shortName,
        proto.isHot,
        proto.hotNum,
        proto.countryId,
        proto.isSupported == 1,
        proto.arName,
        proto.trName
    )

    /**
     * UI显示国家名称
     */
    val showName: String
        get() = when (MajlisConfig.getShowLanguage()) {
            // UNKNOWN falls back to the English name, the same as ENGLISH.
            LanguageType.UNKNOWN -> enName
            LanguageType.ENGLISH -> enName
            LanguageType.ARABIC -> arName
            LanguageType.TURKISH -> trName
        }

    /**
     * Mutable and outside the constructor, so it is not written to the Parcel and comes back null
     * after a round trip. It still takes part in equals and hashCode, so changing it on an
     * instance held in a hash set or map changes its hash.
     */
    var keyword: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CountryInfoModel
        // Compares the display name for the current language, so the result can change when the
        // show language changes. Two entries with equal enName but different arName are equal
        // under English and unequal under Arabic.
        if (showName != other.showName) return false
        if (countryCode != other.countryCode) return false
        if (shortName != other.shortName) return false
        if (isHot != other.isHot) return false
        if (hotNum != other.hotNum) return false
        if (countryId != other.countryId) return false
        if (keyword != other.keyword) return false
        return isSupported == other.isSupported
    }

    /**
     * Uses exactly the fields equals compares, in a 31-multiplier chain, so equal objects hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = showName.hashCode()
        result = 31 * result + countryCode
        result = 31 * result + shortName.hashCode()
        result = 31 * result + isHot
        result = 31 * result + hotNum.hashCode()
        result = 31 * result + countryId
        result = 31 * result + (keyword?.hashCode() ?: 0)
        result = 31 * result + isSupported.hashCode()
        return result
    }

    override fun toString(): String {
        // Joins the nine constructor fields in declaration order, each preceded by a string
        // returned by s.d; keyword is left out.
        return s.d(
            byteArrayOf(),
            ""
        ) + enName + s.d(
            byteArrayOf(),
            ""
        ) + countryCode + s.d(
            byteArrayOf(),
            ""
        ) + shortName + s.d(
            byteArrayOf(),
            ""
        ) + isHot + s.d(
            byteArrayOf(),
            ""
        ) + hotNum + s.d(
            byteArrayOf(),
            ""
        ) + countryId + s.d(
            byteArrayOf(),
            ""
        ) + isSupported + s.d(
            byteArrayOf(),
            ""
        ) + arName + s.d(
            byteArrayOf(),
            ""
        ) + trName + ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enName)
        parcel.writeInt(countryCode)
        parcel.writeString(shortName)
        parcel.writeInt(isHot)
        parcel.writeLong(hotNum)
        parcel.writeInt(countryId)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isSupported) 1 else 0)
        parcel.writeString(arName)
        parcel.writeString(trName)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryInfoModel> = object : Parcelable.Creator<CountryInfoModel> {
            override fun createFromParcel(parcel: Parcel): CountryInfoModel {
                // Reads in exactly the order writeToParcel writes. Each !! throws if a null string
                // is read, and writeToParcel only writes these non-null String fields.
                return CountryInfoModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CountryInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
