/*
 * Profile helpers built on the core user engine. One builds the chat-id label with its direction
 * set by the current layout. One fetches the current user's red-dot info, optionally from the
 * engine's cache. One reports a red-dot click. Request failures are logged inside an intercepting
 * handler and are not passed back to the caller.
 */
package com.common.support.majlis.ui.user.utils

import android.content.res.Resources
import com.common.support.effect.feature.EffectSpecialChar
import com.common.support.majlis.core.data.request.UserRedDotInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.UserRedDotType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.isRtlLayout
import ijiami_majlis.s.s.s
import kotlinx.coroutines.CoroutineScope

object UserInfoUtils {

    private val logTag = ""

    //id: showId
    fun getShowIdText(resource: Resources, showId: String): String? {
        // The localized label and the id are joined with one space, for example "label 12345". The
        // joined text goes to getBidiIsolate together with the current RTL flag, and its result is
        // returned as is.
        val chatId = resource.getString(R.string.majlis_business_card_chat_id)

        return EffectSpecialChar.getBidiIsolate(
            "$chatId $showId",
            isRtlLayout()
        )
    }

    /**
     * 请求我的小红点信息
     */
    fun requestMyDotInfo(
        coroutineScope: CoroutineScope,

        useCacheIfHad: Boolean,

        onSuccess: (redDotInfoModel: UserRedDotInfoModel) -> Unit
    ) {
        val userEngine = MajlisCoreEngine.userEngine
        val cacheRedDotInfo = userEngine.myRedDotInfo

        // When useCacheIfHad is true and a cached value exists, onSuccess runs at once, on the
        // calling thread, and no request is sent. A null cache or a false flag always goes to the
        // engine.
        if (useCacheIfHad && cacheRedDotInfo != null) {
            return onSuccess(cacheRedDotInfo)
        }

        Request<UserRedDotInfoModel>(
            coroutineScope = coroutineScope
        ).onSuccess {
            onSuccess(it)
        }.onFailureWithIntercept { code, msg ->
            logD(logTag) { "${s.d(byteArrayOf(), "")}${code}${s.d(byteArrayOf(), "")}${msg}" }

            // The handler returns true after logging as its intercept result. onSuccess is never
            // called for a failed request.
            true
        }.send {
            userEngine.requestMyRedDotInfo()
        }
    }

    /**
     * 上报小红点点击
     */
    fun requestClickRedDotInfo(
        coroutineScope: CoroutineScope,
        type: UserRedDotType
    ) {
        val userEngine = MajlisCoreEngine.userEngine
        // No success handler is registered, so the caller gets no signal either way. A failure is
        // only logged.
        Request<Unit>(
            coroutineScope = coroutineScope
        ).onFailureWithIntercept { code, msg ->
            logD(logTag) { "${s.d(byteArrayOf(), "")}${code}${s.d(byteArrayOf(), "")}${msg}" }

            true
        }.send {
            userEngine.requestClickRedDot(type)
        }
    }
}
