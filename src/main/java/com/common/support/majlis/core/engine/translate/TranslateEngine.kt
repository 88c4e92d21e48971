package com.common.support.majlis.core.engine.translate

import com.common.support.majlis.core.data.request.TranslateModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.TranslateCommonScene

/**
 * Translation of messages into the language the SDK shows.
 */
interface TranslateEngine : BaseEngine {

    suspend fun requestTranslateMessage(text: String, msgId: String, scene: TranslateCommonScene): Response<TranslateModel>

    /** Translates the chat message [msgId] and keeps the translation with the stored message. */
    suspend fun translate(text: String, msgId: String): Response<TranslateModel>
}
