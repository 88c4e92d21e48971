/*
 * Wraps a server result in a code, a message and optional data, using its own code ranges. 100000
 * means success, 200000 to 299999 are system errors, and 300000 to 399999 are request errors made
 * by adding 300000 to a raw server code. createFrom and createFromNew turn raw codes into this
 * scheme and fill the message from RespMsgHelper's local table, falling back to a generic string
 * that carries the code. createFrom also reacts to specific codes, such as sending an exit-room
 * notification. The other factories build a Response directly without any translation.
 */
package com.common.support.majlis.core.resp

import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.engine.room.sendExitRoomNotification
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.ui.R
import ijiami_majlis.s.s.s

/**
 * 封装返回值，在Server返回之后对code进行修改
 */
/**
 *
 * - code : Int - 错误码
 * - message : String - 错误消息, 有错误码的错误不一定有消息
 * - data : T? - 消息体
 */
class Response<T> private constructor(
    val code: Int,
    val message: String = "",
    val data: T? = null,
) {

    /**
     * 判断是否请求成功
     */
    val isSuccess: Boolean get() = code == 100_000

    /**
     * 判断是否是Server的错误
     */
    val isSystemError: Boolean get() = (200_000 until 300_000).contains(code)

    /**
     * 判断是否是请求的错误
     */
    val isRequestError: Boolean get() = isRequestError(code)

    companion object {

        private fun isRequestError(code: Int): Boolean {
            return (300_000 until 400_000).contains(code)
        }

        /**
         * 从一个[LBProtoResponse]来创建对象
         * 同时根据code对应的[String]
         */
        internal fun <T, E : Any> createFrom(apiResponse: LBProtoResponse<out E>, data: T? = null): Response<T> {
            s.d(byteArrayOf(), "").logD { "${s.d(byteArrayOf(), "")}${apiResponse.code}${s.d(byteArrayOf(), "")}${apiResponse.data}${s.d(byteArrayOf(), "")}${apiResponse.message}" }
            // Raw 10000 or 1000 counts as success; any other code is shifted, so raw 1111 becomes
            // 301111.
            val code = if (apiResponse.code != 10_000 && apiResponse.code != 1_000) apiResponse.code + 300_000
            else 100_000
            var message = ""
            if (code != 100_000) {
                // The message comes from the local localized text first, then from the server's
                // own message, and last from a generic unknown-error string.
                message = RespMsgHelper.getServerMsgFromLocal(code).takeIf { it.isNotEmpty() } ?: apiResponse.message ?: ""
                // For request errors the generic text shows the raw server code, so the user sees
                // 1111 rather than 301111.
                message = message.takeIf { it.isNotEmpty() } ?: "${MajlisCoreInternal.application.getString(R.string.majlis_unknown_error_with_code)} ${if (isRequestError(code)) apiResponse.code else code}"
            }
            // This runs before the response is returned, so the side effect fires each time a
            // translated response carries a matching code.
            handleSpecificCode(code, message)
            return Response(
                code = code,
                message = message,
                data = data
            )
        }

        /**
         * 根据HTTP和数据的Code来配置对应的字符串
         */
        internal fun <T> createFromNew(responseCode: Int, dataCode: Int?, data: T? = null): Response<T> {
            s.d(byteArrayOf(), "").logD { "${s.d(byteArrayOf(), "")}$responseCode${s.d(byteArrayOf(), "")}$dataCode${s.d(byteArrayOf(), "")}$data" }
            // Only a transport code of 10000 lets the data code decide the result; any other
            // transport code is itself shifted into the request-error range.
            val code = if (responseCode == 10_000) {
                when (dataCode) {
                    10_000 -> 100_000
                    // A successful transport with no data code returns 100018 at once, with an
                    // empty message and no data, and skips the message lookup.
                    null -> return Response(code = 100_018)
                    else -> 300_000 + dataCode
                }
            } else {
                300_000 + responseCode
            }
            // A success carries no message; every other code gets the local text, or else the
            // generic text followed by a code.
            return (if (code == 100_000) ""
            else RespMsgHelper.getServerMsgFromLocal(code).takeIf { it.isNotEmpty() } ?: "${MajlisCoreInternal.application.getString(R.string.majlis_unknown_error_with_code)} ${if (isRequestError(code)) dataCode else code}").let {
                Response(
                    code = code,
                    message = it,
                    data = data
                )
            }
        }

        /**
         * 单纯获取对应的code
         */
        fun getCodeForNewHttp(responseCode: Int, dataCode: Int?): Int {
            // Returns raw codes without the offset: 10000 with 10000 gives 10000, a null data code
            // gives 0, and a failed transport code is returned unchanged.
            return if (responseCode == 10_000) {
                when (dataCode) {
                    10_000 -> 10_000
                    else -> dataCode ?: 0
                }
            } else {
                responseCode
            }
        }

        /**
         * 请求成功
         */
        fun <T> createSuccessResponse(data: T? = null): Response<T> {
            return Response(
                code = 100_000,
                data = data
            )
        }

        /**
         * 使用[code],[message]来构造[Response]
         */
        internal fun <T> create(code: Int, message: String = "", data: T? = null): Response<T> {
            return Response(code, message, data)
        }

        // Only 301111, which is raw 1111, has a side effect: it sends the exit-room notification
        // with the resolved message.
        private fun handleSpecificCode(code: Int, msg: String) {
            when (code) {
                // 没在当前房间内
                301_111 -> {
                    sendExitRoomNotification(msg)
                }

                else -> {}
            }
        }
    }
}
