package com.common.support.majlis.ui.web.model

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.netservice.switchs.DomainDataManager
import com.common.support.utils.MajlisMemoryUtil
import com.common.support.utils.ScreenUtils

/**
 *  Device and environment info handed to web pages.
 */
data class JsDeviceInfoModel(
    val ip: String,
    val isp: String,
    val userId: Long = MajlisConfig.userId,
    val phoneModel: String = MajlisConfig.deviceModel,
    val osVersion: String = MajlisConfig.osVersion,
    val netType: String = MajlisConfig.networkType,
    val timeZoneStr: String = MajlisConfig.timeZone,
    val statusBarHeight: Int = ScreenUtils.getStatusBarHeight(),
    val appVersion: String = MajlisConfig.appVersion,
    val sdkVersion: String = MajlisConfig.sdkVersion,
    val language: Int = MajlisConfig.showLanguage.value,
    val appId: Int = MajlisConfig.appId,
    val mode: Int = MajlisConfig.envType.value,
    val sourceOrigin: String = DomainDataManager.getSucceedHost(7),
    val defaultSourceOrigin: String = MajlisConfig.fileBaseUrl,
    val isLowMemoryDevice: Boolean = MajlisMemoryUtil.isLowMemoryDevice
)
