/*
 * Exposes the core engine's room engine through requireRoomEngine, looked up on every read rather
 * than cached.
 */
package com.common.support.majlis.ui.room.profile

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine

private val roomEngine: RoomEngine
    get() = MajlisCoreEngine.requireRoomEngine()
