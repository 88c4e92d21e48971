/*
 * Asks the server to translate a message into the SDK's display language and, for chat messages,
 * stores the translated text with the saved message. translate calls requestTranslateMessage with
 * the CHAT scene and only touches the database when the response carries data. The network
 * response is returned in every case, so callers see the server's result whether or not the local
 * store was updated.
 */
package com.common.support.majlis.core.engine.translate

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.ChatMsgInfoModel
import com.common.support.majlis.core.data.request.TranslateModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.TranslateCommonScene
import com.common.support.majlis.core.utils.catchDB
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.utilkit.gson.toJson

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class TranslateEngineImpl(
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), TranslateEngine {

    /**
     * Resolved on first use, so the net service is only read when the first translation is
     * requested.
     */
    private val httpApi by lazy { MajlisCoreNetService.roomHttpApi }

    override suspend fun requestTranslateMessage(
        text: String,
        msgId: String,
        scene: TranslateCommonScene
    ): Response<TranslateModel> {
        // The scene only goes to the log; the request itself carries just the text, the message id
        // and the target language.
        logD(logTag) { scene.name + msgId }
        return requestApi({
            httpApi.requestTranslateMessage(
                HttpApiWebProto.TranslateMessageReq.newBuilder().setText(text).setMsgId(msgId)
                    .setTargetLang(MajlisConfig.getShowLanguage().code).build()
            )
        }) { TranslateModel(it) }
    }

    override suspend fun translate(text: String, msgId: String): Response<TranslateModel> {
        val response = requestTranslateMessage(text, msgId, TranslateCommonScene.CHAT)
        // A response without data, such as a failed request, goes back unchanged and nothing is
        // stored.
        val model = response.data ?: return response
        catchDB {
            // Leaving the block early when there is no database, no DAO or no saved message skips
            // the update without changing what is returned.
            val dao = MajlisDB.roomDBManager?.db?.chatMessageDao() ?: return@catchDB
            // The saved message info is wrapped, given the translated text, and written back as
            // JSON under the same msgId.
            val msgInfo = ChatMsgInfoModel(dao.querySpecifiedMessage(msgId)?.chatMessage?.msgInfo ?: return@catchDB)
            msgInfo.setTranslateMessage(model.translatedText)
            dao.updateMsgInfo(msgId, msgInfo.toJson())
        }
        return response
    }
}
