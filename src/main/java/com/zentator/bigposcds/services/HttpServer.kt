/*
 * Runs a small HTTP server on this device's Wi-Fi address at port 8088. Another terminal uses it
 * to check this display's status, push its app id, timezone and server address, send order lists
 * and change the auto-disappear time. reStartServer stops any running instance and waits on the
 * main looper. startServer then checks the port in the background, reports the result on the UI
 * thread and, when the port is free, builds the server and registers its routes in
 * startHttpServer. The built server is kept in androidServer so stopServer can close it later.
 */
package com.zentator.bigposcds.services

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.zentator.bigposcds.activity.BannerActivity
import com.zentator.bigposcds.base.App
import com.zentator.bigposcds.global.CommonUtils
import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.checkBoolean
import com.zentator.bigposcds.global.checkString
import com.zentator.bigposcds.global.getCdsDeviceId
import com.zentator.bigposcds.global.getWifiIp
import com.zentator.bigposcds.global.isAlreadyConnected
import com.zentator.bigposcds.global.removePrefAfterLogout
import com.zentator.bigposcds.global.setOrderAutoDis
import com.zentator.bigposcds.global.Preferences
import com.zentator.bigposcds.global.RefreshWithDic
import com.safframework.kotlin.coroutines.runInBackground
import com.safframework.kotlin.coroutines.runOnUI
import com.safframework.server.converter.gson.GsonConverter
import com.safframework.server.core.AndroidServer
import org.json.JSONObject
import java.net.ServerSocket

object HttpServer {
    /**
     * Assigned only after the port check succeeds, so a failed start leaves the previous instance
     * here.
     */
    internal var androidServer: AndroidServer? = null

    /**
     * Listener called only for getCDSAppId requests that are not a logout.
     */
    var onResult: ((Boolean) -> Unit)? = null

    /**
     * Used both for the availability check and as the bound port, so changing it changes both.
     */
    internal val runningPort = 8088

    private fun startServer(context: Context, callback: (Boolean) -> Unit = {}) {
        stopServer() // Stop existing server before starting a new one.
        runInBackground {
            val isPortFree = isPortAvailable(runningPort)
            runOnUI { callback(isPortFree) } // False when the port is taken and nothing starts.
            if (isPortFree) {
                androidServer = AndroidServer.Builder {
                    converter { GsonConverter() } // Configure JSON converter.
                    port { runningPort } // Set server port.
                    // 1000 * 10_000 = 10,000,000 bytes, about 10 MB.
                    maxContentLength { 1000 * 10_000 } // Max request body size in bytes.
                    address { context.getWifiIp() } // Get server address using Wi-Fi IP.
                }.build().also { startHttpServer(context, it) }
            }
        }
    }

    fun stopServer() {
        try {
            androidServer?.close() // Close the server safely.
        } catch (e: Exception) {
        }
    }

    /**
     * Calls stopServer at once, then calls startServer after delay milliseconds (5000 by default)
     * on the main thread; callback receives whether the port was free.
     */
    fun reStartServer(context: Context, delay: Long = 5000, callback: (Boolean) -> Unit = {}) {
        try {
            stopServer()
            Handler(Looper.getMainLooper()).postDelayed({
                startServer(context, callback)
            },delay)
        } catch (e: Exception) {
        }
    }

    /**
     * Any exception while binding, such as the port already being in use, counts as unavailable.
     */
    internal fun isPortAvailable(port: Int): Boolean {
        return try {
            ServerSocket(port).use { true } // Try binding to the port, and close it automatically.
        } catch (e: Exception) {
            false
        }
    }

    internal fun startHttpServer(context: Context, androidServer: AndroidServer) {
        // Every route is registered on the same server before start() is called. Each POST route
        // parses req.content() as a JSON object, so a body that is not a JSON object throws before
        // a response is set.
        androidServer
            .get("hello") { _, res ->
                res.setBodyText("Api Response {}") // Return placeholder response.
            }
            .post("getCDSStatus") { req, res ->
                val params = CommonUtils.convertJsonObjectToHashMap(JSONObject(req.content()))
                // status is true only when the caller's ipAddress equals this device's Wi-Fi IP
                // and isAlreadyConnected returns true; type is always "5".
                res.setBodyJson(
                    hashMapOf(
                        "status" to (params["ipAddress"]== context.getWifiIp() && HttpServer.isAlreadyConnected()) ,
                        "type" to "5",
                        "device_key" to context.getCdsDeviceId(),
                        "device_name" to CommonUtils.getDeviceName(),
                        "device_ip" to context.getWifiIp(),
                    )
                ) // Respond with status and connection check.
            }
            .post("getCDSAppId") { req, res ->
                val params = CommonUtils.convertJsonObjectToHashMap(JSONObject(req.content()))
                // Never reassigned, so every reply from this route carries true.
                var status: Boolean = true
                // A normal request stores the settings, while a logout request clears preferences
                // and returns the app to BannerActivity.
                if (!(checkBoolean(params["isForLogout"]))) {
                    Preferences.setPreference(
                        context, Consts.PREF_CDS_APP_ID, checkString(params["cdsAppID"])
                    )
                    Preferences.setPreference(
                        context, Consts.PREF_TIMEZONE, checkString(params["timezone"])
                    )
                    val ipAddor = checkString(params["motherIP"])

                    if (ipAddor.isNotEmpty()) {
                        var ip = "http://$ipAddor:8080/"
                        Preferences.setPreference(context, Consts.MOTHERLOCALSERVER_IP, ip)
                    }
                    onResult?.invoke(status)
                } else {
                    HttpServer.removePrefAfterLogout()
                    App.currentActivity()?.let {
                        // Clears the current task's activities before opening the banner screen;
                        // if App reports no current activity, only the preferences are cleared.
                        it.finishAffinity()
                        it.startActivity(Intent(it, BannerActivity::class.java))
                    }
                }
                res.setBodyJson(hashMapOf("status" to status))
            }
            .post("getCDSOrderList") { req, res ->
                val params = CommonUtils.convertJsonObjectToHashMap(JSONObject(req.content()))
                var terminalID: String = ""
                // When the key is present but its value is empty, an empty terminal ID overwrites
                // the stored one; when the key is absent, the stored ID is left unchanged.
                if (params.containsKey("mother_terminal_id")) {
                    val motherTerminalID = checkString(params["mother_terminal_id"])
                    if (motherTerminalID.isNotEmpty()) {
                        terminalID = motherTerminalID
                    }
                    Preferences.setPreference(context, Consts.MOTHER_TERMINAL_ID, terminalID)
                }

                if (checkBoolean(params["isNotificationEnabled"])) {
                    CommonUtils.beep(context)
                }
                // Passes the whole parameter map to listeners under the "orders" key.
                RefreshWithDic.getInstance().notifyCartData(params, "orders")

                res.setBodyJson(hashMapOf("status" to true))
            }
            .post("updateAutoDisappearTime") { req, res ->
                val params = CommonUtils.convertJsonObjectToHashMap(JSONObject(req.content()))
                if (checkBoolean(params["isUpdateAutoDisappearTime"])) {
                    // Passes the raw value on without converting it.
                    setOrderAutoDis(params["autoDisAppearTime"])
                }
                RefreshWithDic.getInstance().notifyCartData(params, "orders")
                res.setBodyJson(hashMapOf("status" to true))
            }
            .start()
    }
}
