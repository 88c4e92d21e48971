/*
 * Holds the application and, per logged-in user, one pay processor with its own coroutine scope.
 * connect first tears down any earlier processor and scope through destroy, then gives a new
 * processor a fresh scope. destroy stops the processor before cancelling the scope. Both methods
 * are synchronized, so the processor and scope fields change together.
 */
package com.common.support.majlis.core.pay

import android.app.Application

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.trade.proxy.IPayProcessor
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.pay.PayProcessor
import com.common.support.majlis.utilkit.coroutineExceptionHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Entry of the SDK's payments: [init] keeps the application, [connect] makes the pay processor of the logged-in
 * user (Google Play billing), [destroy] ends it.
 */
object MajlisPaySDK {

    private const val logTag = "MajlisPaySDK"

    lateinit var application: Application
        private set

    @Volatile
    var payProcessor: IPayProcessor? = null
        private set

    private var payScope: CoroutineScope? = null

    fun init(application: Application) {
        this.application = application
    }

    @Synchronized
    fun connect(userId: Long) {
        destroy()
        // SupervisorJob keeps one failed child from cancelling the others; work runs on the IO
        // dispatcher, with the handler built for this tag.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(logTag))
        payScope = scope
        payProcessor = PayProcessor(userId.toString(), scope, MajlisConfig.isLoggable()).apply {
            setLogFun { message -> logD(logTag) { message } }
        }
    }

    @Synchronized
    fun destroy() {
        payProcessor?.destroy()
        payProcessor = null
        payScope?.cancel()
        payScope = null
    }
}
