package com.common.support.majlis.core.resp

object NotificationCode {
    const val LOCAL_EXIT_ROOM = 10000  // 主动退出频道
}
