/*
 * Only the POPULAR hall room type counts as a chat page.
 */
package com.common.support.majlis.core.type

fun HallRoomType.isChatPage() = this == HallRoomType.POPULAR
