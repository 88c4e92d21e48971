package com.common.support.majlis.ui.type

import com.common.support.majlis.ui.utils.PageRouteUtil

/**
 * H5 页面要求跳转的目标（JumpJavascriptInterface.jumpToAppPage 的 id）
 *
 * MAJLIS_* 的 id 在 [MAJLIS_WALLET]..[MAJLIS_MINE_ROOM] 之间；path 为 PageRouteUtil 的相对路径
 */
enum class H5JumpType(val value: Int, val path: String) {
    APP_NOTHING(0, ""),
    APP_MAIN(1, ""),
    MAJLIS_WALLET(2, PageRouteUtil.PATH_WALLET),
    MAJLIS_H5(3, ""),
    MAJLIS_SPECIFIED_ROOM(4, PageRouteUtil.PATH_CHAT_MODULE_OR_ROOM),
    MAJLIS_RECOMMEND_ROOM(5, ""),
    MAJLIS_MINE_ROOM(6, PageRouteUtil.PATH_MY_ROOM),
}
