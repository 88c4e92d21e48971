package com.common.support.alphavideoplayer

/**
 * 视频源
 *
 */
data class VideoSource(
    val videoUrl: String,
    val loopCount: Int = 0,
    var isPriority: Boolean = false,//是否是优先级任务
    var isAlphaVideo: Boolean = true,//是否是透明视频
)
