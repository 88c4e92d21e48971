package com.common.support.majlis.db.report.entity

/**
 * 上报记录类
 *
 */
data class DBReportEntity(
    val id: Long = 0,
    /**
     * 日志来源
     */
    val sourceType: Int,
    /**
     * 成功或失败
     */
    val sendType: Int,
    /**
     * 上报的参数或者json
     */
    val logDetail: String,
)
