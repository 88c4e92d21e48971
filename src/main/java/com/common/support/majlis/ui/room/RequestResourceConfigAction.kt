/*
 * Suspending wrapper that forwards to the core config engine's new resource config request and
 * returns its response unchanged; it holds no state, so one instance can be reused.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.data.request.ResourceConfigModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.resp.Response

/**
 * 请求 Resource Config
 */
internal class RequestResourceConfigAction {
    suspend operator fun invoke(): Response<List<ResourceConfigModel>> {
        return MajlisCoreEngine.configEngine.requestNewResourceConfig()
    }
}
