/*
 * Factory callback that returns a backpack engine from MajlisCoreEngine for the CHAT tracking
 * scene by calling createBackpackEngine on each invocation.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.backpack.BackpackEngine
import com.common.support.majlis.core.type.TrackCommonScene

/**
 * 创建聊天场景的背包引擎
 */
internal object ChatDetailSingleBackpackEngineFactory : Function0<BackpackEngine> {

    override fun invoke(): BackpackEngine =
        MajlisCoreEngine.createBackpackEngine(TrackCommonScene.CHAT)

}
