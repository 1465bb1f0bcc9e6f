package com.zentator.bigposcds

import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.Preferences
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue

/**
 * A mother server for the tests on 127.0.0.1:8080, stored as the app's mother URL. The order-list
 * reply is [reply] with the orders of [orders] that autoDisAppearOrder has not dropped; files are
 * served by GET path; every POST is kept in [posts].
 */
class Mother {
    val server = MockWebServer()
    val reply = JSONObject().put("code", "200")
    var orders = JSONArray()
    val files = HashMap<String, Pair<String, ByteArray>>()
    /** Paths of [files] whose download breaks off halfway. */
    val cutOff = HashSet<String>()
    val posts = LinkedBlockingQueue<Pair<String, JSONObject>>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.trim('/')
                files[path]?.let { (type, bytes) ->
                    return MockResponse().addHeader("Content-Type", type).setBody(Buffer().write(bytes))
                        .apply { if (path in cutOff) socketPolicy = SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY }
                }
                val body = JSONObject(request.body.readUtf8())
                posts.add(path to body)
                if (path == "autoDisAppearOrder") {
                    orders = JSONArray((0 until orders.length()).map { orders.getJSONObject(it) }
                        .filter { it.getString("cart_id") != body.getString("cart_id") })
                    return MockResponse().setBody("""{"code":"200"}""")
                }
                return MockResponse().setBody(JSONObject(reply.toString()).put("orders", orders).toString())
            }
        }
        server.start(InetAddress.getLoopbackAddress(), 8080)
        Preferences.setPreference(Host.app, Consts.MOTHERLOCALSERVER_IP, "http://127.0.0.1:8080/")
    }

    fun url(path: String) = server.url(path).toString()

    fun order(cartId: String, status: String, vararg fields: Pair<String, String>) = JSONObject()
        .put("cart_id", cartId).put("order_items_status", status)
        .also { order -> fields.forEach { order.put(it.first, it.second) } }

    /** A banner entry as the reply's dataArr holds it, for the file served at [path]. */
    fun banner(id: Int, path: String) =
        JSONObject().put("id", id).put("updated_at", "2026-12-01 09:00:00").put("image", url(path))
}
