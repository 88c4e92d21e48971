/*
 * Sends client error reports to the server's client-error endpoint as JSON strings. Every path
 * ends in report, which wraps the text in a UserClientErrReportReq. The post and pay calls go
 * through reportLater, which launches report in a coroutine and drops its result, while
 * requestAwsError awaits it. Exceptions and upload errors are also written to the local log, and
 * pay reports queue in pendingPayReports until a call asks for them to be sent.
 */
package com.common.support.majlis.core.engine.customexception

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.local.CustomExceptionModel
import com.common.support.majlis.core.data.local.ReportPayDetailModel
import com.common.support.majlis.core.data.local.ReportPayModel
import com.common.support.majlis.core.data.local.UploadErrorDetailModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.CustomExceptionReporterType
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.type.ReportPayOperationType
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.core.utils.logE
import com.common.support.majlis.utilkit.gson.toJson

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class CustomExceptionEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), CustomExceptionEngine {

    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }

    /** Pay reports wait here until one is sent immediately. */
    private val pendingPayReports = CopyOnWriteArrayList<ReportPayModel>()

    /**
     * The reply body is discarded; only the Response from requestApi shows whether the call
     * succeeded.
     */
    private suspend fun report(content: String): Response<Unit> = requestApi({
        httpApi.reportClientError(HttpApiWebProto.UserClientErrReportReq.newBuilder().setContent(content).build())
    }) { }

    private fun reportLater(content: String) {
        launchCoroutine { report(content) }
    }

    /**
     * Only writes to the local debug log; nothing reaches the server.
     */
    override fun postCustomLogToBugly(tag: String, log: String) {
        logD(tag) { log }
    }

    override fun postExceptionToBugly(type: CustomExceptionType, title: String, detail: String) {
        logE(title, { detail })
        reportLater(CustomExceptionModel(CustomExceptionReporterType.BUGLY, type, title, detail).toJson())
    }

    /**
     * Takes the same path as postExceptionToBugly, so the report is tagged BUGLY as its reporter
     * type.
     */
    override fun postExceptionToSailfish(type: CustomExceptionType, title: String, detail: String) {
        postExceptionToBugly(type, title, detail)
    }

    /**
     * The JS type's name is used as the title, so all web errors share one title.
     */
    override fun reportWebErrorToBugly(detail: String) {
        postExceptionToBugly(CustomExceptionType.JS, CustomExceptionType.JS.name, detail)
    }

    override suspend fun requestAwsError(uploadType: String, errCode: Int, errTitle: String, errMsg: String): Response<Unit> {
        logE(uploadType, { errTitle + errMsg })
        return report(UploadErrorDetailModel(errCode, errTitle, errMsg, MajlisConfig.getSdkVersion()).toJson())
    }

    override fun requestReportPaySuccess(
        payType: PayType,
        operation: ReportPayOperationType,
        detail: ReportPayDetailModel,
        immediately: Boolean
    ) {
        // The user id's string followed by openMajlisTime's, e.g. user 42 and time 9 give "429";
        // reports from one open session share it.
        val sessionId = MajlisConfig.getUserId().toString() + MajlisConfig.openMajlisTime
        pendingPayReports.add(ReportPayModel(sessionId, payType.value, operation.name, detail))
        if (!immediately) return
        // A snapshot is taken first, then exactly those items are removed, so a report that
        // another thread adds in between, and that is not equal to a snapshotted one, stays queued
        // for the next immediate call.
        val reports = pendingPayReports.toList()
        pendingPayReports.removeAll(reports.toSet())
        reportLater(reports.toJson())
    }
}
