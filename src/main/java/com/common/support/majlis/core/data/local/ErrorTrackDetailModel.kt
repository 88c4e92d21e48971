package com.common.support.majlis.core.data.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * error 详情 bean
 */
@Parcelize
data class ErrorTrackDetailModel(
    /**
     * 错误标题
     */
     val errTitle: String,
    /**
     * 错误信息
     */
     override val errMsg: String
): BaseClientErrorDetailModel(
    logLevel = 0,
    detail = errMsg
), Parcelable
