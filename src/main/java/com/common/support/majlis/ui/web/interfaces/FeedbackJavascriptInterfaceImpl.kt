/*
 * Answers the feedback page's JavaScript calls. Each call starts a coroutine on the activity's
 * lifecycleScope, so the work ends when the activity is destroyed, and exceptions go to the logTag
 * handler. Most calls make a network request through requestApi and pass a string result to
 * sendResult under a callback name from s.d. The picture call instead runs the image picker and
 * uploader on the main thread.
 */
package com.common.support.majlis.ui.web.interfaces

import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.requestApi
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.core.type.UserRedDotType
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.webview.config.WebControl

import ijiami_majlis.s.s.s

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * <pre>
 *    desc   : 反馈中心相关的 js 接口：客服 token、红点、我的反馈、发送反馈、选图上传
 * </pre>
 * The page's callback names are hidden strings.
 */
class FeedbackJavascriptInterfaceImpl(activity: MajlisWebActivity, webControl: WebControl) :
    BaseJavascriptInterface(activity, webControl), FeedbackJavascriptInterface {

    /**
     * Lazy, so the upload helper is made only when a picture is first picked.
     */
    private val imageUpload by lazy { MajlisImageUploadUtils(activity) }

    override fun getSmartToken(instanceId: Int) {
        logD("getSmartToken $instanceId")
        // Runs on IO because the request blocks.
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(logTag)) {
            val response = requestApi({
                MajlisCoreNetService.chatNewHttpApi.requestGetCustomerToken(HttpRoomProto.GetCustomerTokenReq.getDefaultInstance())
            }) { it.token }
            // If there is no token, for example after a failed request, the page gets an empty
            // string.
            sendResult(s.d(byteArrayOf(), ""), response.data.orEmpty())
        }
    }

    override fun clearSmartRedDot(instanceId: Int, type: Int) {
        logD("clearSmartRedDot $instanceId $type")
        // A type that matches no UserRedDotType value is dropped without a request.
        val redDotType = UserRedDotType.values().firstOrNull { it.value == type } ?: return
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(logTag)) {
            MajlisCoreEngine.userEngine.requestClickRedDot(redDotType)
        }
    }

    override fun requestMyFeedback(instanceId: Int) {
        logD("requestMyFeedback $instanceId")
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(logTag)) {
            val response = requestApi({
                MajlisCoreNetService.chatHttpApi.getMyFeedback(HttpApiWebExtraProto.GetMyFeedBackReq.getDefaultInstance())
            }) { }
            // The page learns only whether the request succeeded, as the text "true" or "false".
            sendResult(s.d(byteArrayOf(), ""), response.isSuccess.toString())
        }
    }

    /** Picks a picture, uploads it as a feedback picture and gives the page its url. */
    override fun selectAndUploadImages(instanceId: Int) {
        logD("selectAndUploadImages $instanceId")
        // Runs on the main thread because picking and cropping start UI.
        activity.lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler(logTag)) {
            // The url is sent from a new coroutine in the activity's scope. It has no dispatcher
            // given, so it uses the scope's main dispatcher.
            imageUpload.startUploadAlbumImage(UploadType.FEEDBACK, isClipPhoto = false) { url, _ ->
                activity.lifecycleScope.launch { sendResult(s.d(byteArrayOf(), ""), url) }
            }
        }
    }

    /** Sends the feedback: its text and the urls (comma separated) of the pictures uploaded for it. */
    override fun sendFeedback(instanceId: Int, type: Int, content: String, imageUrls: String) {
        logD("sendFeedback $instanceId $type")
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(logTag)) {
            // The urls are split at commas and blank parts are dropped: "a.jpg,,b.jpg" gives two
            // images, and an empty string gives none.
            val request = HttpApiWebExtraProto.CreateFeedBackReq.newBuilder()
                .setContent(content)
                .addAllImages(imageUrls.split(",").filter { it.isNotBlank() })
                .build()
            val response = requestApi({ MajlisCoreNetService.chatHttpApi.createFeedback(request) }) { }
            // As in requestMyFeedback, the page gets only "true" or "false".
            sendResult(s.d(byteArrayOf(), ""), response.isSuccess.toString())
        }
    }

    /** @see selectAndUploadImages */
    override fun selectAndUploadFiles(instanceId: Int) = selectAndUploadImages(instanceId)
}
