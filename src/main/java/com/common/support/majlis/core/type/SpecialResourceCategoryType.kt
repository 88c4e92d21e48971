package com.common.support.majlis.core.type

object SpecialResourceCategoryType {
    const val UNKNOWN = -1L
    const val VIP_ICON = 0L
    const val VIP_STROKE = 1L
    const val ROOM_EMOJI = 2L  // 房间内的互动表情 , 麦位表情
    const val VIP_ROOM_WELCOME = 3L // 房间进场标签
    const val VIP_GIFT_RUNWAY = 4L  // VIP 礼物动画
    const val VIP_GIFT_NOTIFICATION = 5L    // VIP 礼物接收通知
    const val NORMAL_GIFT_NOTIFICATION = 6L    // 普通 礼物接收通知
    const val COMMON_LOADING = 7L    // 普通加载图标
    const val GIFT_RUNWAY_STREAMER_ALL_IN_ROOM = 13L    // 礼物转盘   房间内全麦位礼物动画（主播位）
    const val GIFT_RUNWAY_STREAMER_ALL_ON_MIC = 14L    // 礼物转盘   上麦的用户头像上方的礼物动画
    const val HALL_BANNER_STREAMER = 15L    // 大厅banner自动播放tmpl
    const val MUSIC_SEARCH_LOADING = 12L    // 搜索歌单页面下载loading
    const val GLOBAL_GIFT_NOTIFICATION = 21L    // 全局礼物通知弹窗
    const val GAME_INFO_ICON = 23L  // 游戏信息ICON

    const val VIP_LOGO_LEVEL_EN = 19L    // vip等级png  英文
    const val VIP_LOGO_LEVEL_AR = 20L    // vip等级png  阿拉伯语
    const val VIP_LOGO_LEVEL_TR = 25L    // vip等级png  土耳其语
}
