package com.common.support.majlis.ui.hall.config

/** 大厅房间条目上的手指引导 */
enum class HallFingerGuideStatus {
    INITIAL,
    REFRESH,
    HIDDEN,
}
