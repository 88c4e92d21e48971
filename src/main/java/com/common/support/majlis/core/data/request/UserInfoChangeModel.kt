/*
 * Holds a user's profile fields from a long-link user-info-change notification and passes them
 * between Android components as a Parcelable. The proto constructor turns null proto strings into
 * empty strings and maps the sex and language codes through TypeConstructor. writeToParcel and
 * Creator.createFromParcel must keep the same field order: name, sex, avatar, three ints, bio,
 * language, then the nullable local image path. getAvatarUrlIfLocalExist returns localImageUrl in
 * place of the server avatar once that field is set.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor

data class UserInfoChangeModel(
        val name: String,
        val sex: SexType,
        val avatarUrl: String,
        val countryId: Int,
        val birthDay: Int,
        val birthMonth: Int,
        val bio: String,
        val language: LanguageType,
        /**
         * 存储本地图片链接
         * 该变量为内部使用，从服务端收到的变量该默认值为空
         */
        internal var localImageUrl: String? = null
) : Parcelable {

    /**
     * localImageUrl keeps its default of null here, so a model built from the server shows
     * avatarUrl until code in this module assigns a local path.
     */
    constructor(proto: LongLinkClientProto.NotifyUserInfoChange) : this(
            proto.name ?: "",
            TypeConstructor.createSexType(proto.sex),
            proto.avatar ?: "",
            proto.countryId,
            proto.birthDay,
            proto.birthMonth,
            proto.introduction ?: "",
            TypeConstructor.createLanguageType(proto.language)
    )

    /**
     * 判断是否存在本地地址，有本地地址使用本地地址替换服务器地址
     */
    fun getAvatarUrlIfLocalExist(): String {
        // A non-null local path wins over the server URL; if localImageUrl is null, avatarUrl is
        // returned unchanged.
        return localImageUrl ?: avatarUrl
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoChangeModel> = Creator()
    }

    class Creator : Parcelable.Creator<UserInfoChangeModel> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. The !! calls hold because
         * every non-null string field is written non-null. valueOf throws IllegalArgumentException
         * if the stored name is not a constant of the enum.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoChangeModel = UserInfoChangeModel(
                parcel.readString()!!,
                SexType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                LanguageType.valueOf(parcel.readString()!!),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<UserInfoChangeModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            // Enums are stored by constant name, so the name must still exist when the parcel is
            // read.
            writeString(sex.name)
            writeString(avatarUrl)
            writeInt(countryId)
            writeInt(birthDay)
            writeInt(birthMonth)
            writeString(bio)
            writeString(language.name)
            // Written last because it is the only nullable field; the matching final readString in
            // Creator returns null for it.
            writeString(localImageUrl)
        }
    }
}
