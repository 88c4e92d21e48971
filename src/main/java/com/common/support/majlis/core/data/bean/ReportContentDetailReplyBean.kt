/*
 * Holds the reply shown under a report detail: id and message.
 */
package com.common.support.majlis.core.data.bean

data class ReportContentDetailReplyBean(
    val id: Long,
    val message: String,

    )
