/*
 * Declares the reporting calls for client problems: local logs, exceptions tagged by
 * CustomExceptionType, web errors, upload errors, and pay-flow steps that can be held back and
 * sent in one batch.
 */
package com.common.support.majlis.core.engine.customexception

import com.common.support.majlis.core.data.local.ReportPayDetailModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.type.ReportPayOperationType

/**
 * Client-side logs, exceptions and pay states, reported to the server's client error endpoint.
 */
interface CustomExceptionEngine : BaseEngine {

    fun postCustomLogToBugly(tag: String, log: String)

    fun postExceptionToBugly(type: CustomExceptionType, title: String, detail: String)

    fun postExceptionToSailfish(type: CustomExceptionType, title: String, detail: String)

    fun reportWebErrorToBugly(detail: String)

    /**
     * In CustomExceptionEngineImpl this suspends until the server answers and returns that answer,
     * unlike the fire-and-forget calls above.
     */
    suspend fun requestAwsError(uploadType: String, errCode: Int, errTitle: String, errMsg: String): Response<Unit>

    /**
     * With immediately false, the report only waits in a queue; the next call with true sends it
     * along with the rest.
     */
    fun requestReportPaySuccess(
        payType: PayType,
        operation: ReportPayOperationType,
        detail: ReportPayDetailModel,
        immediately: Boolean = false
    )
}
