/*
 * Singleton supplier that reads the tracking engine from MajlisCoreEngine on every call instead of
 * caching it.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine

private object TrackEventEngineProvider : () -> TrackEventEngine {
    override fun invoke(): TrackEventEngine = MajlisCoreEngine.trackEventEngine
}
