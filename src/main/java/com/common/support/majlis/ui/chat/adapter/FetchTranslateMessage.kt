/*
 * Asks the translate engine to translate one message's text for the chat scene and returns its
 * response unchanged.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.TranslateModel
import com.common.support.majlis.core.engine.translate.TranslateEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.TranslateCommonScene

/**
 * Suspends, so it must be called from a coroutine.
 */
suspend fun fetchTranslateMessage(engine: TranslateEngine, text: String, mid: String): Response<TranslateModel> {
    return engine.requestTranslateMessage(text, mid, TranslateCommonScene.CHAT)
}
