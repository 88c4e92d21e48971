/*
 * Supplier that reads the track event engine from MajlisCoreEngine on every call instead of
 * keeping its own reference.
 */
package com.common.support.majlis.ui.gift

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine

private object SendGiftDialogManagerTrackEngine : () -> TrackEventEngine {

    override fun invoke(): TrackEventEngine = MajlisCoreEngine.trackEventEngine

}
