/*
 * Wraps a passport entrance response: a link, a numeric status and two flags where 1 means set.
 * isEmpty reports when there is neither a link nor a positive status. getActionRes chooses a
 * string resource for the action.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.ui.R

data class PassportEntranceModel(
    val link: String,
    val status: Long,
    val isNewPass: Int,
    val isNewPassPrepare: Int
) {

    /**
     * Computed once, when the object is built; any other flag value counts as false.
     */
    val isNewPassPreparing = isNewPassPrepare == 1

    constructor(resp: HttpRoomProto.GetPassportEntranceResp) : this(
        link = resp.link,
        status = resp.status,
        isNewPass = resp.isNewPass,
        isNewPassPrepare = resp.isPrepare
    )

    fun isEmpty(): Boolean {
        return !hasLink && !hasActionStatus
    }

    val hasLink: Boolean
        get() = link.isNotEmpty()

    val hasActionStatus: Boolean
        get() = status > 0

    /**
     * The new-pass flag wins over status. For example, isNewPass=1 and status=1 gives
     * majlis_401956, while isNewPass=0 and status=1 gives majlis_401902. Any other case, such as
     * status=2, returns 0, meaning no resource.
     */
    fun getActionRes(): Int {
        return if (isNewPass == 1) R.string.majlis_401956 else if (status == 1L) R.string.majlis_401902 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PassportEntranceModel

        if (link != other.link) return false
        if (status != other.status) return false
        if (isNewPass != other.isNewPass) return false
        return isNewPassPrepare == other.isNewPassPrepare
    }

    override fun hashCode(): Int {
        var result = link.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + isNewPass
        result = 31 * result + isNewPassPrepare
        return result
    }

    companion object {
        /**
         * With a blank link and status 0, the result's isEmpty() returns true.
         */
        fun empty(): PassportEntranceModel {
            return PassportEntranceModel("", 0, 0, 0)
        }
    }
}
