/*
 * Holds the set of H5 page URLs, either copied from a GetH5PageUrlResp protobuf or built from its
 * default instance. Instances are passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order, because the parcel carries bare
 * strings with no names.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpRoomProto

data class H5UrlConfigModel(
    val levelUrl: String,
    val customerUrl: String,
    val medalUrl: String,
    val weeklyStarUrl: String,
    val roomLevelUrl: String,
    val memberGroupRuleUrl: String,
    val firstRechargeRewardUrl: String,
    val roomSalaryRewardUrl: String,
    val roomTypeUpgradeUrl: String,
    val userAgreementUrl: String,
    val privacyPolicyUrl: String,
    val passportUrl: String,
    val roomMemberGroupExplainUrl: String,
) : Parcelable {

    companion object {
        /**
         * Builds a model from the protobuf default instance, so every field takes the proto's
         * default string value without a server response.
         */
        fun createDefault(): H5UrlConfigModel {
            val proto = HttpRoomProto.GetH5PageUrlResp.getDefaultInstance()
            return H5UrlConfigModel(proto)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<H5UrlConfigModel> = object : Parcelable.Creator<H5UrlConfigModel> {
            override fun createFromParcel(parcel: Parcel): H5UrlConfigModel {
                // Strings are read in the exact order writeToParcel wrote them. The !! throws if a
                // null string is read.
                return H5UrlConfigModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            // Returns an array of null slots for the framework to fill.
            override fun newArray(size: Int): Array<H5UrlConfigModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Maps proto fields onto the model's parameters by position, including the renames weekStarUrl
     * to weeklyStarUrl and roomWageUrl to roomSalaryRewardUrl.
     */
    constructor(proto: HttpRoomProto.GetH5PageUrlResp) : this(
        proto.levelUrl.orEmpty(),
        proto.customerUrl.orEmpty(),
        proto.medalUrl.orEmpty(),
        proto.weekStarUrl.orEmpty(),
        proto.roomLevelUrl.orEmpty(),
        proto.memberGroupRuleUrl.orEmpty(),
        proto.firstRechargeRewardUrl.orEmpty(),
        proto.roomWageUrl.orEmpty(),
        proto.roomTypeUpgradeUrl.orEmpty(),
        proto.userAgreementUrl.orEmpty(),
        proto.privacyPolicyUrl.orEmpty(),
        proto.passportUrl,
        proto.roomMemberGroupExplainUrl,
    )

    /**
     * Returns 0 because only strings are written and the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, which is also the order createFromParcel reads them
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(levelUrl)
        parcel.writeString(customerUrl)
        parcel.writeString(medalUrl)
        parcel.writeString(weeklyStarUrl)
        parcel.writeString(roomLevelUrl)
        parcel.writeString(memberGroupRuleUrl)
        parcel.writeString(firstRechargeRewardUrl)
        parcel.writeString(roomSalaryRewardUrl)
        parcel.writeString(roomTypeUpgradeUrl)
        parcel.writeString(userAgreementUrl)
        parcel.writeString(privacyPolicyUrl)
        parcel.writeString(passportUrl)
        parcel.writeString(roomMemberGroupExplainUrl)
    }
}
