/*
 * Carries a finished purchase as a Parcelable value, built either field by field or from a stored
 * DBPayEntity record. When no device ID is given, it takes MajlisConfig.deviceId.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.db.pay.entity.DBPayEntity

/**
 * Description： 购买回来的数据
 */
@Keep
@Parcelize
data class PayResultModel(
    /**
     * 支付返回的purchase信息
     */
    val purchaseToken: String,

    /**
     * 交易价格
     */
    val price: String,

    /**
     * 交易id
     */
    val productId: String,

    /**
     * 国家码，为空时不传
     */
    val countryCode: String? = null,

    /**
     * 用户设备的IP
     */
    val payIp: String? = null,

    /**
     * 购买的设备ID
     */
    val payDevice: String = MajlisConfig.deviceId,
) : Parcelable {
    /**
     * Copies token, price and thirdId from the stored record. An empty country becomes null so
     * that it is not sent, and payIp stays null.
     */
    constructor(payType: PayType, data: DBPayEntity) : this(
        purchaseToken = data.token,
        price = data.price,
        productId = data.thirdId,
        countryCode = data.country.ifEmpty { null },
    )
}
