package com.common.support.majlis.ui.hall.config

/** 大厅的三个页面，顺序即 tab 下标 */
enum class HallPageType {
    EXPLORE,
    CHAT,
    MINE,
}
