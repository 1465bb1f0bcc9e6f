/*
 * Shared extension helpers for the app: they watch the default network to start or stop the
 * embedded HttpServer, build a device identifier, show or hide the keyboard and toasts, convert
 * between maps and JSON, and shape order data into display lists and header text. Most of the
 * remaining helpers keep no state of their own; they read and write through Preferences with
 * App.context. setLocalServerStatus relies on getWifiIp returning an empty string to decide that
 * the server must stop. getCdsDeviceId returns the stored PREF_DEVICE_ID when present and only
 * otherwise hashes build and hardware values.
 */
package com.zentator.bigposcds.global

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zentator.bigposcds.activity.BannerActivity
import com.zentator.bigposcds.base.App
import com.zentator.bigposcds.base.BaseActivity
import com.zentator.bigposcds.global.Consts.MOTHER_TERMINAL_ID
import com.zentator.bigposcds.global.Consts.PREF_CDS_APP_ID
import com.zentator.bigposcds.global.Consts.PREF_DEVICE_ID
import com.zentator.bigposcds.global.Preferences.getPreference
import com.zentator.bigposcds.global.Preferences.getPreference_boolean
import com.zentator.bigposcds.global.Preferences.removeAllPreference
import com.zentator.bigposcds.global.Preferences.setPreference
import com.zentator.bigposcds.localserverapi.LocalServerApiCalls
import com.zentator.bigposcds.services.HttpServer
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.InetAddress
import java.net.NetworkInterface
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Enumeration
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

fun Context.setLocalServerStatus(isGetDataAgain: Boolean = false, callback: (Boolean) -> Unit) {
    // The captured flag controls the callback. When false, the first server restart completion is
    // swallowed and flips the flag, so only later completions call callback(true). When true,
    // every completion calls it. Once true, it stays true for the lifetime of the registration.
    var tempCheckCallback = isGetDataAgain
    val connectivityManager: ConnectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    connectivityManager.registerDefaultNetworkCallback(object :
        ConnectivityManager.NetworkCallback() {


        override fun onAvailable (network: Network){
            // getWifiIp returns "" when no usable address is found, and may show a toast; in that
            // case the server is stopped instead of restarted.
            if (this@setLocalServerStatus.getWifiIp().isNotEmpty()) {
                HttpServer.reStartServer(this@setLocalServerStatus) {
                    if (tempCheckCallback) {
                        callback.invoke(true)

                    } else
                        tempCheckCallback = true
                }
            } else {
                HttpServer.stopServer()
            }
        }


        // Losing the default network always stops the server, whatever its state.
        override fun onLost (network: Network){
            HttpServer.stopServer()
        }
    })
}

/**
 * Acts as the cached id for getCdsDeviceId. This function itself never writes the computed id back
 * to the preference.
 */
fun Any.getDeviceIdFromPref(): String = getPreference(App.context, PREF_DEVICE_ID)
// Not named getDeviceId: Context has had a member of that name since API 34, and a member wins.
fun Context.getCdsDeviceId(): String {
    val tempDEviceId = getDeviceIdFromPref()
    if (tempDEviceId.isNotEmpty())
        return tempDEviceId
    // The raw string is "35", then one digit per Build field (its length mod 10; for example,
    // BRAND "google" gives 6), then ANDROID_ID, the Wi-Fi MAC and the Bluetooth MAC. In Kotlin
    // string concatenation, a null MAC appends the text "null".
    val ANDROID_ID: String = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
    val wm = getSystemService(Context.WIFI_SERVICE) as WifiManager
    val m_szWLANMAC = wm.connectionInfo.macAddress

    val m_szBTMAC: String = if (BluetoothAdapter.getDefaultAdapter() != null) BluetoothAdapter.getDefaultAdapter().address
            ?: "" else ""


    var m_szLongID = "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10 + ANDROID_ID + m_szWLANMAC + m_szBTMAC
    System.out.println("m_szLongID " + m_szLongID)
    var m: MessageDigest? = null
    try {
        m = MessageDigest.getInstance("MD5")
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    m!!.update(m_szLongID.toByteArray(), 0, m_szLongID.length)
    var p: ByteArray = m.digest()
    var m_szUniqueID = ""
    // Each digest byte becomes two hex characters, with a leading zero added for values up to 0xF
    // (0x0A gives "0a"). The 16 MD5 bytes therefore yield 32 characters, which are then
    // uppercased.
    for (i in p.indices) {
        var b = p[i].toInt() and 0xFF
        if (b <= 0xF) m_szUniqueID += "0"
        m_szUniqueID += Integer.toHexString(b)
    }

    return m_szUniqueID.uppercase()
}


fun Context.showSoftKeyboard(view: EditText?) {
    if (view != null) {
        try {
            // Focus and showSoftInput run 150 ms later on the view's message queue, not
            // immediately. Exceptions from posting are ignored.
            view.postDelayed(Runnable {
                view.requestFocus()
                val imm =
                    this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }, 150
            )
        } catch (ignored: Exception) {

        }
    }
}

/**
 * Does nothing when no view currently has focus, because the window token comes from the focused
 * view.
 */
fun Activity.hideSoftKeyboard() {
    try {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    } catch (ignored: Exception) {

    }
}


fun Context.getWifiIp(): String {
    val localIpAdress: String? = getLocalIpAddress()
    if (localIpAdress != null && isValidIpAddress(localIpAdress)) {
        return localIpAdress
    }
    val wifiManager = ContextCompat.getSystemService(this, WifiManager::class.java)
        ?: return showToast("No wifi available").let { "" }
    if (!wifiManager.isWifiEnabled) {
        return showToast("Wifi is disabled").let { "" }
    }
    val info = wifiManager.connectionInfo
            ?: return showToast("Wifi not connected").let { "" }
    val ip = info.ipAddress
    return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
}

fun Any.getLocalIpAddress(): String? {
    try {
        val interfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
        while (interfaces.hasMoreElements()) {
            val networkInterface: NetworkInterface = interfaces.nextElement()
            val addresses: Enumeration<InetAddress> = networkInterface.getInetAddresses()
            while (addresses.hasMoreElements()) {
                val address: InetAddress = addresses.nextElement()
                if (!address.isLoopbackAddress && address.isSiteLocalAddress) {
                    return address.hostAddress
                }
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return null
}

fun Any.isValidIpAddress(ipAddress: String): Boolean {
    val IpPattern: Pattern = Pattern.compile(
        "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$"
    )
    return IpPattern.matcher(ipAddress).matches()
}

/**
 * Any exception from creating or showing the toast is discarded silently.
 */
fun Context.showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    try {
        Toast.makeText(this, msg, duration).show()
    } catch (e: Exception) {

    }



}


/**
 * Any exception during conversion yields an empty JsonObject rather than propagating.
 */
fun HashMap<String, Any>.convertJsonObject(): JsonObject {
    return try {
        // Create Gson object
        val gson = Gson()
        // Convert Java HashMap To a Json element
        val jsonElement: JsonElement = gson.toJsonTree(this)
        // And then convert the jsonElement to JsonObject
        jsonElement.asJsonObject
    } catch (error: Exception) {

        JsonObject()
    }

}

fun HashMap<String, Any>.dicWithAddParamJsonObj(context: Context): JsonObject {
    // Mutates the receiver map: appVer is added, or overwritten if already present, before the
    // conversion.
    this["appVer"] = LocalServerApiCalls.getVersionName(context)

    return this.convertJsonObject()
}

fun Any.getAppID(): String = getPreference(App.context, PREF_CDS_APP_ID)

/**
 * Arrays are rebuilt as a JSONObject keyed "0", "1", …, and converted recursively; only the values
 * are kept as a list. Nested objects recurse, and JSONObject.NULL becomes Kotlin null.
 */
fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith {
    when (val value = get(it)) {
        is JSONArray -> {
            val map = (0 until value.length()).associate { Pair(it.toString(), value.get(it)) }
            JSONObject(map).toMap().values.toList()
        }
        is JSONObject -> value.toMap()
        JSONObject.NULL -> null
        else -> value
    }
}

fun JsonObject.addTypePram(context:Context){
    this.addProperty("type", "5")
    // The device id is resolved on every call, through the preference or the MD5 computation.
    this.addProperty("device_key", context.getCdsDeviceId())
}


/**
 * The receiver must be a BaseActivity, or the cast throws. Preferences are cleared before the task
 * is finished and BannerActivity is started.
 */
fun Context.logout() {
    removePrefAfterLogout()
    (this as BaseActivity).finishAffinity()
    startActivity(Intent(this, BannerActivity::class.java))
}


/**
 * Saves both language values, wipes all preferences, then restores those two values, so the
 * language choice survives logout.
 */
fun Any.removePrefAfterLogout(){
    val langCode = getPreference(App.context, Consts.LANGCODE)
    val currentLangSelected = getPreference(App.context, Consts.LANGUALGE)
    removeAllPreference(App.context)
    setPreference(App.context, Consts.LANGCODE, langCode)
    setPreference(App.context, Consts.LANGUALGE, currentLangSelected)

}
fun Any.getCurrentLanguage(): String {
    return getPreference(App.context, Consts.LANGUALGE)
}

/**
 * True only when the new language crosses between the Arabic/Urdu group and any other language, in
 * either direction. For example, current Arabic to new Urdu gives false, while current English to
 * new Urdu gives true.
 */
fun String.checkLangForRestart(): Boolean {
    val currentLangSelected = getPreference(App.context, Consts.LANGUALGE)
    val result = if ((currentLangSelected == Consts.LANGUALGE_ARABIC || currentLangSelected == Consts.LANGUALGE_URDU) && (this != Consts.LANGUALGE_ARABIC && this != Consts.LANGUALGE_URDU)) {
        true

    } else if ((currentLangSelected != Consts.LANGUALGE_ARABIC && currentLangSelected != Consts.LANGUALGE_URDU) && (this == Consts.LANGUALGE_ARABIC || this == Consts.LANGUALGE_URDU)) {
        true
    } else {
        false
    }

    return result
}

fun Context.getLocalizeLanguageCode(): Locale {
    var langCode = "en"
    val currentLangSelected = getPreference(this, Consts.LANGUALGE)
    // Urdu also maps to the "ar" locale; every other selection gets "en".
    if (currentLangSelected == Consts.LANGUALGE_URDU || currentLangSelected == Consts.LANGUALGE_ARABIC) {
        langCode = "ar"
    }

    var locale = Locale(langCode)

    return locale

}


/**
 * Items whose order_items_status is the string "0" go to preparingOrders; every other value goes
 * to readyOrders.
 */
fun ArrayList<Any?>.setOrderPreReady(): HashMap<String, Any?> {
    val preparingOrder = arrayListOf<Any?>()
    val readyOrder = arrayListOf<Any?>()
    this.forEach {
        val item = checkHashMap(it)
        val itemStatus = checkString(item["order_items_status"])
        if (itemStatus == "0") {
            preparingOrder.add(item)
        } else {
            readyOrder.add(item)
        }

    }

    val hm = hashMapOf<String, Any?>("preparingOrders" to preparingOrder,
        "readyOrders" to readyOrder)
    return hm
}

 /**
  * Precedence is header_title, then table_name, then queue_number, then tag_number, else "". For a
  * table with table_order_id "11,12,13" and order_id "12", the suffix is "(2)". If order_id is
  * absent from the list, indexOf gives -1 and the suffix is "(0)".
  */
 fun HashMap<String, Any>.setOrderHeader():String{

    val titleHeader  = checkString(this["header_title"])
    if(titleHeader.isNotEmpty())
        return titleHeader

    var showMsg = checkString(this["tag_number"])
    val orderFrom = checkString(this["order_from"])
    val ternuminalId =  getPreference(App.context, MOTHER_TERMINAL_ID)
    // With terminal "3" and queue_number "7.0", the result is "3-7"; every ".0" in the text is
    // removed.
    val queueNumber = "$ternuminalId-${checkString(this["queue_number"]).replace(".0","")}"



    if (checkString(this["table_name"]).isNotEmpty()){
        var labelForMulti = ""
        val listOfOrderId = checkString(this["table_order_id"]).split(",")
        if (listOfOrderId.size > 1){
            labelForMulti = "(${listOfOrderId.indexOf(checkString(this["order_id"])) + 1})"
        }

        showMsg = checkString(this["table_name"]) + labelForMulti // Handel it for multiple order for one table
    }else if (checkString(this["queue_number"]).isNotEmpty()){
        if (showMsg.isNotEmpty()){
            showMsg = "".addTagTxt(showMsg, orderFrom)
        }else{
            showMsg = queueNumber
        }
    }else if (showMsg.isNotEmpty()){
        val currentOrderNum = checkString(this["order_number"])
        // The order number is appended only when positive; for example, tag "A5" and order "12"
        // give "A5(12)".
        if (currentOrderNum.isNotEmpty() && currentOrderNum.toInteger() >0){
            showMsg += "($currentOrderNum)"
        }
    }else{
        showMsg = ""

    }
    return showMsg


}

/**
 * Returns the receiver unchanged for a blank tag. With order_from "1" the raw tag is appended;
 * otherwise "QR-<mother terminal id>-<tag>" is appended, for example "QR-3-15".
 */
fun String.addTagTxt(tag_number: String, order_from:String): String {
    val mtId = getPreference(App.context, Consts.MOTHER_TERMINAL_ID)
    if(tag_number.trim().isEmpty())
        return this
    var showMsg = this
    showMsg +=
        if (tag_number.isNotEmpty()) {
            if (order_from == "1"){
                tag_number
            }else{
             "QR-$mtId-$tag_number" }
        } else { "" }
    return showMsg
}

/**
 * Zero-pads the integer value; for example, "7" with 3 digits gives "007". Locale.ENGLISH keeps
 * the digits ASCII.
 */
fun String.generateFormater(digits:Int): String {
    return String.format(Locale.ENGLISH,"%0${digits}d", this.toInteger())
}

/**
 * Both the getter and the setter substitute "600" when the stored or given value is empty.
 */
fun Any.getOrderAutoDis():String =  getPreference(App.context, Consts.PREF_CDS_ODER_AUTO_DIS).run { if (isEmpty()) "600" else this }

fun setOrderAutoDis(value: Any?)=  setPreference(App.context, Consts.PREF_CDS_ODER_AUTO_DIS, checkString(value).run { if (isEmpty()) "600" else this })


fun Any.isVideoFileSaved() = getPreference_boolean(App.context, Consts.PREF_VIDEO_FILE_STATUS)
fun Any.setVideoFileSaved(status:Boolean = false) = setPreference(App.context, Consts.PREF_VIDEO_FILE_STATUS, status)

/**
 * Each colon, space and hyphen is replaced separately, so "12:30 - A" becomes "12_30___A".
 */
fun removeAllSpecialChar(value: String, replaceWith:String = "_") = value.replace(":", replaceWith).replace(" ", replaceWith).replace("-", replaceWith)

fun String.setLog() {

}


/**
 * Returns true exactly when no MOTHERLOCALSERVER_IP is stored.
 */
fun Any.isAlreadyConnected (): Boolean =  getPreference(App.context, Consts.MOTHERLOCALSERVER_IP).isEmpty()


/**
 * Counts 1–10 give 1, 11–20 give 2, 21–30 give 3, and anything above 30 gives 4. Zero and negative
 * counts give 1.
 */
fun Int.OrdersPartitions():Int{
    return when{
        this <= 10 -> 1
        this <= 20 -> 2
        this <= 30 -> 3
        else-> 4
    }
}

/**
 * Caps the value at 40; smaller values, including negatives, pass through unchanged.
 */
fun Int.maxOrdersSize():Int{
    return when{
        this > 40 -> 40
        else-> this
    }
}
