package com.common.support.majlis.config

/** 打开 SDK 页面时的配置（见 MajlisKit.openRoomHallPage） */
data class OpenSdkPageConfig(
    val isAllowClickSoundEffect: Boolean,
    val isAllowBackgroundMusic: Boolean,
    val operateType: OpenSdkPageOperateType,
)
