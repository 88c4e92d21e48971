/*
 * Parcelable preselection for sending a gift; only the origin is required, and the other fields
 * default to empty or zero.
 */
package com.common.support.majlis.ui.gift.data

import android.os.Parcelable
import com.common.support.majlis.core.type.SendGiftFromType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendGiftParamModel(
    val selectedUser: BottomUserModel? = null,
    val selectedGiftId: Long = 0,
    val selectedQuantity: Int = 0,
    val from: SendGiftFromType
) : Parcelable
