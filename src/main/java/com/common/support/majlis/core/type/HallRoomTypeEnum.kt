/*
 * Five hall room list kinds, told apart by ordinal with no integer code.
 */
package com.common.support.majlis.core.type

/** 大厅房间列表类型（isChatPage() 见 HallRoomType.kt） */
enum class HallRoomType {
    POPULAR,
    RECOMMEND,
    FOLLOWING,
    JOINED,
    VISITED,
}
