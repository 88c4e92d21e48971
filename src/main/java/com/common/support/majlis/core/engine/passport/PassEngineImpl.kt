/*
 * Keeps the latest passport entrance in a state flow. The flow starts empty and is replaced by
 * each successful entrance request or by an explicit update. openPassport reads the link back from
 * it.
 */
package com.common.support.majlis.core.engine.passport

import android.content.Context

import com.common.support.majlis.core.data.request.PassportEntranceModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PassEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), PassEngine {

    private val newHttpApi by lazy { MajlisCoreNetService.roomNewHttpApi }

    /**
     * Starts from PassportEntranceModel.empty(), so collectors of passportStatusFlow get a value
     * before any request finishes.
     */
    private val status = MutableStateFlow(PassportEntranceModel.empty())

    override fun passportStatusFlow(): StateFlow<PassportEntranceModel> = status.asStateFlow()

    override suspend fun requestPassportEntrance(): Response<PassportEntranceModel> {
        val response = requestApi({
            newHttpApi.getPassportEntrance(HttpRoomProto.GetPassportEntranceReq.getDefaultInstance())
        }) { PassportEntranceModel(it) }
        // Only an answer with data replaces the status. A failed request leaves the last known
        // entrance in place, while the caller still gets the failed response.
        response.data?.let { status.value = it }
        return response
    }

    override fun updatePassportStatus(model: PassportEntranceModel) {
        status.value = model
    }

    /**
     * An empty link gives null, so callers check a single value to learn whether there is anything
     * to open.
     */
    override fun openPassport(context: Context): String? = status.value.link.takeIf { it.isNotEmpty() }
}
