// Stand-in for the game's servers: routes each BusinessReq by its path to a handler of the stand-in server.
package standin.server

import com.common.support.longlink.LongLinkHttpProxy
import com.common.support.longlink.LongLinkMessage
import com.common.support.majlis.core.request.HttpApi
import com.common.support.majlis.core.request.NetRequestConstants
import com.common.support.majlis.core.request.NewHttpApi
import com.common.support.majlis.core.request.SocketApi
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import retrofit2.http.POST

/** A refused request: [clientCode] is the RespCode constant the client shows (the server sends it less 300000). */
internal class Fail(val clientCode: Int, message: String = "") : Exception(message)

internal fun fail(clientCode: Int, message: String = ""): Nothing = throw Fail(clientCode, message)

internal typealias Handler = Call.(MessageLite) -> MessageLite?

/** A handler of request type [Q] for [path] (the last segment of the API's @POST path). */
internal inline fun <reified Q : MessageLite> on(path: String, crossinline handle: Call.(Q) -> MessageLite?): Pair<String, Handler> =
    path to { request -> handle(request as Q) }

/**
 * Every endpoint of SocketApi, HttpApi and NewHttpApi by the path LongLinkInterceptor sends (the last segment of
 * @POST): its request parser and its response type, whose empty message answers a path no handler computes.
 */
internal object Router {

    class Endpoint(val request: Parser<*>, val empty: MessageLite)

    private val endpoints: Map<String, Endpoint> = listOf(SocketApi::class.java, HttpApi::class.java, NewHttpApi::class.java)
        .flatMap { it.methods.toList() }
        .mapNotNull { method -> method.getAnnotation(POST::class.java)?.let { it.value.substringAfterLast('/') to endpoint(method) } }
        .toMap()

    private val handlers: Map<String, Handler> = roomHandlers + hallHandlers + userHandlers

    private fun endpoint(method: Method): Endpoint {
        val continuation = method.genericParameterTypes.last() as ParameterizedType
        val response = bound(continuation.actualTypeArguments[0]) as ParameterizedType
        val message = bound(response.actualTypeArguments[0]) as Class<*>
        return Endpoint(
            method.parameterTypes[0].getMethod("parser").invoke(null) as Parser<*>,
            message.getMethod("getDefaultInstance").invoke(null) as MessageLite
        )
    }

    private fun bound(type: Type): Type =
        if (type is WildcardType) (type.lowerBounds.firstOrNull() ?: type.upperBounds[0]) else type

    fun answer(call: Call, req: LongLinkMessage.BusinessReq): LongLinkMessage.BusinessRes {
        val path = req.metadata[LongLinkHttpProxy.KEY_PATH] ?: req.msgHead.toString()
        val ok = if (path.toIntOrNull() != null) NetRequestConstants.WEB_SOCKET_REQUEST_SUCCESS else NetRequestConstants.HTTP_REQUEST_SUCCESS
        fun res(srvCode: Int, code: Int, message: String, body: MessageLite?) = LongLinkMessage.BusinessRes(
            LongLinkMessage.Status(srvCode, code, message), req.metadata, req.msgHead, body?.toByteArray() ?: ByteArray(0)
        )
        val endpoint = endpoints[path] ?: return res(404, 0, "no such path: $path", null)
        if (call.link.user == null && path !in anonymous) return res(401, 0, "not logged in", null)
        return try {
            val request = endpoint.request.parseFrom(req.body) as MessageLite
            res(200, ok, "ok", handlers[path]?.invoke(call, request) ?: endpoint.empty)
        } catch (e: Fail) {
            res(200, e.clientCode - 300_000, e.message ?: "", endpoint.empty)
        } catch (e: Exception) {
            res(500, 0, e.toString(), null)
        }
    }

    private val anonymous = setOf("MockUserRegisterOrLogin")
}
