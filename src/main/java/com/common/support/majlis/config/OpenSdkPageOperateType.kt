package com.common.support.majlis.config

/** 打开 SDK 后大厅先展示的页面 */
sealed class OpenSdkPageOperateType

/** 大厅聊天页 */
class HallChatOperateType : OpenSdkPageOperateType()

/** 大厅"我的"页 */
class HallMineOperateType : OpenSdkPageOperateType()
