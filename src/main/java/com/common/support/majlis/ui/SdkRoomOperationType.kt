/*
 * Three bare room operations, declared without fields or behaviour.
 */
package com.common.support.majlis.ui

/** 进入、切换、退出房间（见 OperateRoomListener） */
enum class SdkRoomOperationType {
    ENTER,
    CHANGE,
    EXIT,
}
