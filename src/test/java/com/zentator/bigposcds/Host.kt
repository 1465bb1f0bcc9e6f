package com.zentator.bigposcds

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import com.zentator.bigposcds.global.getWifiIp
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.time.Duration

/**
 * What the Android host gives the app here: its application, a device id, Wi-Fi connected on
 * 127.0.0.1, and the main looper turned in step with the clock.
 */
object Host {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * The device's ANDROID_ID, and Wi-Fi on 127.0.0.1. Robolectric keeps Wi-Fi state per context,
     * so each activity's is set before its onCreate.
     */
    fun setUpDevice() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c0de7a2b94e61")
        setLoopbackWifi(app)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) = setLoopbackWifi(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun setLoopbackWifi(context: Context) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress())
        shadowOf(context.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    /** Turns the main looper for about stepMs, letting other threads work meanwhile. */
    fun turn(stepMs: Long = 20) {
        Thread.sleep(stepMs)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
    }

    /** Turns the main looper until done() holds; false after timeoutMs. */
    fun turnUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            turn()
        }
        return true
    }

    /** Sends a request to the app's HttpServer (POST when there is a body); gives code and text. */
    fun http(path: String, body: String? = null): Pair<Int, String> {
        val connection = URL("http://${app.getWifiIp()}:8088/$path").openConnection() as HttpURLConnection
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.bufferedReader().use { it.readText() }
    }

    /** Turns the main looper until HttpServer answers. */
    fun awaitServer() = turnUntil { runCatching { http("hello") }.isSuccess }

    /** The next activity the app asked to start, if any. */
    fun nextStarted() = shadowOf(app).nextStartedActivity

    /** The message of the latest alert dialog; "null" while there is none. */
    fun alertMessage() = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.findViewById<TextView>(android.R.id.message)?.text.toString()
}
