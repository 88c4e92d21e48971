/*
 * Exposes the core engine's configuration engine as a file-private property, fetched again on
 * every read.
 */
package com.common.support.majlis.ui.room.profile

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.config.ConfigEngine

private val configEngine: ConfigEngine
    get() = MajlisCoreEngine.configEngine
