package com.common.support.majlis.pay

import java.text.NumberFormat
import java.util.Currency

/** A Play price ([amountMicros] millionths of [currencyCode]) in the device's locale, e.g. "US$0.99". */
internal fun customFormattedPrice(currencyCode: String, amountMicros: Long): String {
    val format = NumberFormat.getCurrencyInstance()
    format.currency = Currency.getInstance(currencyCode)
    return format.format(amountMicros / 1_000_000.0)
}
