/*
 * Describes one pay detail reported to the app and can cross process boundaries as a Parcelable.
 * An omitted orderId or thirdId is taken from PayGeneralProcessor, and an omitted createAt from
 * ChatServerTimeRecorder, at the moment of construction, so reports built at different times can
 * carry different defaults. paySdkVersion and dbId are the only mutable properties and can be set
 * after creation. writeToParcel and Creator share a fixed field order that both must keep.
 */
package com.common.support.majlis.core.data.local

import android.os.Parcel
import android.os.Parcelable

import com.common.support.majlis.core.engine.trade.proxy.PayGeneralProcessor
import com.common.support.majlis.core.netservice.http.chat.ChatServerTimeRecorder
import com.common.support.majlis.core.type.PaySituationType

import ijiami_majlis.s.s.s

/**
 * <p>上报给APP支付的详情实体</p>
 *
 * @property situation 支付的进行状态
 *
 * @property orderId 订单号
 *
 * @property token 渠道token
 *
 * @property desc 描述
 *
 * @property thirdId 渠道id
 *
 * @property createAt 上报创建的时间
 *
 * @property paySdkVersion 渠道paySdk的版本
 *
 * @property dbId 插入数据库后生成的ID
 */
data class ReportPayDetailModel(
    val situation: PaySituationType,
    val orderId: String = PayGeneralProcessor.staticOrderNo,
    val token: String = "",
    val desc: String = "",
    val thirdId: String = PayGeneralProcessor.thirdId,
    val createAt: Long = ChatServerTimeRecorder.serverTime,
    var paySdkVersion: String = "",
    internal var dbId: String = ""
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Matches on all eight properties, including the mutable paySdkVersion and dbId.
     */
    override fun equals(other: Any?): Boolean {
        if (this===other) {
            return true
        }

        if (other !is ReportPayDetailModel) {
            return false
        }

        if (situation != other.situation) {
            return false
        }

        if (orderId != other.orderId) {
            return false
        }

        if (token != other.token) {
            return false
        }

        if (desc != other.desc) {
            return false
        }

        if (thirdId != other.thirdId) {
            return false
        }

        if (createAt != other.createAt) {
            return false
        }

        if (paySdkVersion != other.paySdkVersion) {
            return false
        }

        if (dbId != other.dbId) {
            return false
        }

        return true
    }

    /**
     * Combines the eight hashes with multiplier 31 in the order equals checks them; because
     * paySdkVersion and dbId are included, changing either after creation changes the result.
     */
    override fun hashCode(): Int {
        var result = situation.hashCode()

        result = 31 * result + orderId.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + thirdId.hashCode()
        result = 31 * result + createAt.hashCode()
        result = 31 * result + paySdkVersion.hashCode()
        result = 31 * result + dbId.hashCode()

        return result
    }

    /**
     * Puts each property, in declaration order, after a piece returned by s.d.
     */
    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}$situation${s.d(byteArrayOf(), "")}$orderId${s.d(byteArrayOf(), "")}$token${s.d(byteArrayOf(), "")}$desc${s.d(byteArrayOf(), "")}$thirdId${s.d(byteArrayOf(), "")}$createAt${s.d(byteArrayOf(), "")}$paySdkVersion${s.d(byteArrayOf(), "")}$dbId"
    }

    /**
     * Stores situation by its enum name and createAt as a long between the strings, and the reader
     * must follow this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(situation.name)
        parcel.writeString(orderId)
        parcel.writeString(token)
        parcel.writeString(desc)
        parcel.writeString(thirdId)
        parcel.writeLong(createAt)
        parcel.writeString(paySdkVersion)
        parcel.writeString(dbId)
    }

    class Creator : Parcelable.Creator<ReportPayDetailModel> {
        /**
         * Reads in write order; PaySituationType.valueOf throws IllegalArgumentException for a
         * name that is not a constant, and each !! throws on a null slot.
         */
        override fun createFromParcel(parcel: Parcel): ReportPayDetailModel {
            return ReportPayDetailModel(
                PaySituationType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReportPayDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportPayDetailModel> = Creator()
    }
}
