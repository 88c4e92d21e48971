/*
 * Holds one reported message with its time, content, report status and optional reply.
 */
package com.common.support.majlis.core.data.bean

data class ReportContentDetailBean(
    val id: Long,//留言id
    val time: String,
    val content: String,//内容
    val isReport: Boolean,//是否已经被举报
    val replyInfo: ReportContentDetailReplyBean?//回复内容
)
