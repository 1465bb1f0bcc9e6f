/*
 * Stand-in for the HTTP server library that HttpServer imports (not served by any registry here):
 * only the members the app calls. It serves real HTTP through NanoHTTPD.
 */
package com.safframework.server.core

import com.safframework.server.converter.gson.GsonConverter
import fi.iki.elonen.NanoHTTPD

class AndroidServer private constructor(private val builder: Builder) {

    class Builder(init: Builder.() -> Unit) {
        internal var converter = GsonConverter()
        internal var port = 8080
        internal var maxContentLength = Int.MAX_VALUE
        internal var address: String? = null

        init {
            init()
        }

        fun converter(block: () -> GsonConverter) { converter = block() }
        fun port(block: () -> Int) { port = block() }
        fun maxContentLength(block: () -> Int) { maxContentLength = block() }
        fun address(block: () -> String) { address = block() }
        fun build() = AndroidServer(this)
    }

    /** The body of a request, as text. */
    class Request(private val body: String) {
        fun content() = body
    }

    class Response(private val converter: GsonConverter) {
        internal var body = ""
        internal var mimeType = NanoHTTPD.MIME_PLAINTEXT

        fun setBodyText(text: String) {
            body = text
            mimeType = NanoHTTPD.MIME_PLAINTEXT
        }

        fun setBodyJson(any: Any) {
            body = converter.toJson(any)
            mimeType = "application/json"
        }
    }

    private val routes = HashMap<Pair<NanoHTTPD.Method, String>, (Request, Response) -> Unit>()

    private val server = object : NanoHTTPD(builder.address, builder.port) {
        override fun serve(session: IHTTPSession): NanoHTTPD.Response {
            val route = routes[session.method to session.uri.trim('/')]
                ?: return newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found")
            val length = session.headers["content-length"]?.toLongOrNull() ?: 0L
            if (length > builder.maxContentLength) {
                return newFixedLengthResponse(NanoHTTPD.Response.Status.PAYLOAD_TOO_LARGE, MIME_PLAINTEXT, "Payload Too Large")
            }
            val body = ByteArray(length.toInt())
            var read = 0
            while (read < body.size) {
                val n = session.inputStream.read(body, read, body.size - read)
                if (n < 0) break
                read += n
            }
            val response = Response(builder.converter)
            return try {
                route(Request(String(body, 0, read, Charsets.UTF_8)), response)
                newFixedLengthResponse(NanoHTTPD.Response.Status.OK, response.mimeType, response.body)
            } catch (e: Exception) {
                newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString())
            }
        }
    }

    fun get(path: String, handler: (Request, Response) -> Unit) = apply { routes[NanoHTTPD.Method.GET to path] = handler }

    fun post(path: String, handler: (Request, Response) -> Unit) = apply { routes[NanoHTTPD.Method.POST to path] = handler }

    fun start() = apply { server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true) }

    fun close() = server.stop()
}
