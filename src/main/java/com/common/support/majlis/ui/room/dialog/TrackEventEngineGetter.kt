/*
 * Hands back MajlisCoreEngine.trackEventEngine, read afresh on every call, as a no-argument
 * function.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine

internal class TrackEventEngineGetter : () -> TrackEventEngine {
    override fun invoke(): TrackEventEngine {
        return MajlisCoreEngine.trackEventEngine
    }
}
