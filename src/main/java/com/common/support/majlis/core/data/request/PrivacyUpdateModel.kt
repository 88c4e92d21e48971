/*
 * Holds the privacy policy update time and the new-policy flag, copied from the server's privacy
 * policy response.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

import com.common.support.majlis.core.protobuf.HttpRoomProto

@Keep
@Parcelize
data class PrivacyUpdateModel(
    val updateUnix: Long,
    val newFlag: Boolean,
) : Parcelable {
    /**
     * Both fields are copied from the response without change.
     */
    constructor(data: HttpRoomProto.GetUserPrivacyPolicyInfoResp) : this(
        updateUnix = data.updateUnix,
        newFlag = data.newFlag,
    )
}
