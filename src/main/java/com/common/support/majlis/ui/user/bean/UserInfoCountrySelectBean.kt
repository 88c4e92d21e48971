/*
 * Pairs one country record with a mutable flag marking whether its row is selected.
 */
package com.common.support.majlis.ui.user.bean

import com.common.support.majlis.core.data.request.CountryInfoModel

data class UserInfoCountrySelectBean(
    val countryInfo: CountryInfoModel,
    var isSelect: Boolean = false
)
