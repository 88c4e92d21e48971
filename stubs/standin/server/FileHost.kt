// Stand-in for the game's file host (uploads by PUT to the address the server hands out) and its H5 pages: plain HTTP of the stand-in server.
package standin.server

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * PUT /upload/NAME keeps the body, GET /files/NAME returns it; GET /h5/NAME is a page titled NAME (the H5 URLs
 * of GetH5PageUrl).
 */
internal class FileHost(host: String, port: Int) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName(host), port), 0)
    private val files = ConcurrentHashMap<String, ByteArray>()

    val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            val (code, body) = when {
                exchange.requestMethod == "PUT" && path.startsWith("upload/") -> {
                    files["files/" + path.removePrefix("upload/")] = exchange.requestBody.readBytes()
                    200 to ByteArray(0)
                }
                exchange.requestMethod != "GET" -> 405 to ByteArray(0)
                path.startsWith("h5/") -> 200 to page(path.removePrefix("h5/")).toByteArray()
                else -> files[path]?.let { 200 to it } ?: (404 to ByteArray(0))
            }
            if (path.startsWith("h5/")) exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    private fun page(name: String) = "<html><head><title>$name</title></head><body><h1>$name</h1></body></html>"

    fun start() = server.start()

    fun stop() = server.stop(0)
}
