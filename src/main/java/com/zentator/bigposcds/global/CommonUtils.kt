/*
 * Holds stateless helpers for drawing, JSON conversion, device naming, sync-response checks, a
 * blocking progress dialog and a notification sound. JSON can become a map in two ways that give
 * different value types: convertJsonObjectToHashMap goes through Gson, while jsonToMap walks the
 * org.json tree through the mutually recursive toMap and toList. getDeviceName builds its fallback
 * text with the private capitalize.
 */
package com.zentator.bigposcds.global

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.zentator.bigposcds.R
import com.zentator.bigposcds.base.App
import com.zentator.bigposcds.localserverapi.LocalServerApiCalls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommonUtils {

    /**
     * Returns a new two-stop, left-to-right gradient with square corners on each call, so callers
     * never share one drawable.
     */
    fun Gradientdrawable(): GradientDrawable {
        val colors = intArrayOf(Color.parseColor("#EEE375"), Color.parseColor("#F6CB33"))
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        gradientDrawable.cornerRadius = 0f
        return gradientDrawable
    }

    /**
     * Gson maps JSON numbers to Double here, so {"id":3} yields 3.0, unlike toMap, which keeps the
     * org.json number types.
     */
    fun convertJsonObjectToHashMap(data: JSONObject): HashMap<String, Any> {
        return Gson().fromJson<HashMap<String, Any>>(
            data.toString(),
            object : TypeToken<HashMap<String, Any>>() {}.type
        )
    }

    /**
     * Prefers the Bluetooth adapter's name. Any exception, such as a device without Bluetooth
     * where the adapter is null, falls back to the same manufacturer-and-model text as an empty
     * name does.
     */
    fun getDeviceName(): String {
        try {
            val myDevice = (App.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            val name = myDevice.name
            if (!name.isNullOrEmpty()) return name
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The manufacturer is prefixed only when the model does not already start with it,
            // ignoring case: manufacturer "abc" with model "X1" gives "Abc X1", while model "ABC
            // X1" gives "ABC X1".
            return if (model.startsWith(manufacturer, ignoreCase = true)) capitalize(model) else capitalize(
                manufacturer
            ) + " " + model

        } catch (e: Exception) {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.startsWith(manufacturer, ignoreCase = true)) capitalize(model) else capitalize(
                manufacturer
            ) + " " + model
        }
    }

    /**
     * Uppercases the first letter after the start or after whitespace and leaves the other
     * characters as they are. Non-letters do not clear the flag, so "1ab cd" becomes "1Ab Cd".
     */
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) return str
        val arr = str.toCharArray()
        var capitalizeNext = true
        var phrase = ""
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c)
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase += c
        }
        return phrase
    }

    @Throws(JSONException::class)
    fun checkDataSyncJsonObject(context: Context, json: JSONObject): Boolean {

        // Missing keys default to empty strings, so a response without "code" counts as success
        // unless it sets isDisconnect.
        val msg = if (json.has("code")) json.getString("code") else ""
        val description = if (json.has("msg")) json.getString("msg") else ""
        val motherIpadVer = if (json.has("motherIpadVar")) json.getString("motherIpadVar") else ""
        // isDisconnect is checked before the code, so a true flag logs out even when the code is
        // 405 or 406. Returns false in these three cases and true otherwise.
        if (json.has("isDisconnect") && json.getBoolean("isDisconnect")) {
            context.logout()
            return false
        } else if (msg == "405") {
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setMessage(StringFile.please_try_after_some_time)
            alertDialog.setPositiveButton("OK") { dialog, which -> dialog.dismiss() }
            val dialog = alertDialog.create()
            dialog.show()
            return false

        } else if (msg == "406") {
            val mViewVersion = LocalServerApiCalls.getVersionName(context)
            // Shows this app's version next to the value from "motherIpadVar", which is empty when
            // that key is absent.
            val message = "You app version " + mViewVersion + " and mother version " + motherIpadVer
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setMessage(message)
            alertDialog.setPositiveButton("OK") { dialog, which -> dialog.dismiss() }
            val dialog = alertDialog.create()
            dialog.show()
            return false

        } else
            return true
    }

    @Throws(JSONException::class)
    fun jsonToMap(json: JSONObject): HashMap<String, Any> {
        var retMap = HashMap<String, Any>()

        // The result stays an empty map only on the NULL branch; any other object is converted by
        // toMap.
        if (json !== JSONObject.NULL) {
            retMap = toMap(json)
        }
        return retMap
    }

    @Throws(JSONException::class)
    fun toMap(`object`: JSONObject): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val keysItr = `object`.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            var value = `object`.get(key)
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            map[key] = value
        }
        return map
    }

    @Throws(JSONException::class)
    fun toList(array: JSONArray): ArrayList<Any> {
        val list = ArrayList<Any>()
        for (i in 0 until array.length()) {
            var value = array.get(i)
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            list.add(value)
        }
        return list
    }

    /**
     * The dialog is returned even when the activity is finishing and nothing is shown. It cannot
     * be cancelled by the back key or by touching outside, so the caller must dismiss it.
     */
    fun createDialogShow(context: Activity): Dialog {
        val dialog = Dialog(context, R.style.TransparentProgressDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.customprogressbar)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar1)
        val imageBackgroundColor = dialog.findViewById<ImageView>(R.id.iv_bg_color)
        imageBackgroundColor.tag = 0
        imageBackgroundColor.postDelayed({ }, 100)

        val wb = progressBar.indeterminateDrawable
        // Tints the progress bar's indeterminate drawable with the coloryellow resource.
        wb.setColorFilter(ContextCompat.getColor(context, R.color.coloryellow), PorterDuff.Mode.SRC_ATOP)
        progressBar.isIndeterminate = true

        if (!context.isFinishing) dialog.show()
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    /**
     * Creates a new player on every call and releases it when the sound ends. Any failure is
     * swallowed and no sound plays.
     */
    fun beep(context: Context) {
        try {
            // create returns null when the sound cannot be prepared; the call on the next line
            // then throws, and the catch ends the method silently.
            val beep = MediaPlayer.create(context, R.raw.cds_sound)
            beep.setOnCompletionListener { it.release() }
            beep.start()
        } catch (e: Exception) {
        }
    }
}
