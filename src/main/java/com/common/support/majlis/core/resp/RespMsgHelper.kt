/*
 * Maps server error codes to localized text loaded from a JSON asset. init starts a background IO
 * coroutine that parses the asset into a map keyed by each entry's code. getServerMsgFromLocal
 * subtracts 300000 from the code it is given and returns the Arabic, Turkish or English text for
 * the configured language. Until the map is filled, lookups return an empty string. destroy clears
 * the map and the flag so a later call loads it again.
 */
package com.common.support.majlis.core.resp

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.data.local.LocalRespMsgModel
import com.common.support.majlis.core.utils.logE
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.ParameterizedTypeImpl
import com.common.support.utils.Utils
import com.common.support.utils.readTextFromAssets
import com.google.gson.JsonParseException
import ijiami_majlis.s.s.s
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Tools to use server code in local lans.
 */
internal object RespMsgHelper {

    private var msgMap: Map<Int, LocalRespMsgModel>? = null

    @JvmField
    val DEFAULT_MSG = s.d(byteArrayOf(), "")

    private val isInitialized = AtomicBoolean(false)

    /**
     * Read data from assets
     */
    fun init() {
        // Once the flag is set, later calls do nothing, even while the first read is still
        // running, so lookups can find no map for a short time.
        if (isInitialized.get()) {
            return
        }
        isInitialized.set(true)

        CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), "")))
            .launch {
                readFromAssets()
            }
    }

    /**
     * Read data from json in assets.
     */
    @Synchronized
    private fun readFromAssets() {
        try {
            val json =
                Utils.app.readTextFromAssets(s.d(byteArrayOf(), ""))?.takeIf { it.isNotEmpty() }

            json?.let {
                val data = it.takeIf { text -> text.isNotBlank() }?.let { text ->
                    GsonUtils.instance(false, emptyMap())
                        .fromJson<List<LocalRespMsgModel>>(text, ParameterizedTypeImpl(LocalRespMsgModel::class.java))
                }
                // An empty list leaves msgMap unchanged while the flag stays set, so lookups for
                // it return empty text until destroy is called.
                if (data == null || data.isEmpty()) return
                msgMap =
                    data.associateBy { item -> item.code } // Convert List<LocalRespMsgModel> to Map<Int, LocalRespMsgModel> by code
            }
        } catch (e: JsonParseException) {
            // Clearing the flag makes the next lookup call init again and retry the parse.
            isInitialized.set(false)
            s.d(byteArrayOf(), "").logE(e)
        }
    }

    fun getServerMsgFromLocal(code: Int): String {
        if (!isInitialized.get()) {
            init()
            // A lookup made before loading only starts the load and returns empty, so the caller
            // falls back to its own message.
            return ""
        }
        // Codes arrive shifted by 300000 as Response builds them, so 301111 looks up the entry
        // with code 1111.
        return (code - 300_000).let {
            when (MajlisConfig.showLanguage) {
                LanguageType.ARABIC -> msgMap?.get(it)?.arabic
                LanguageType.TURKISH -> msgMap?.get(it)?.turkey
                else -> msgMap?.get(it)?.english
            }
        } ?: ""
    }

    fun destroy() {
        msgMap = null
        isInitialized.set(false)
    }
}
