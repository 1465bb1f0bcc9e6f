/*
 * Sends requests to the local server through RxJava observables and hands the parsed JSON back
 * through RefreshWithDictionary callbacks. Each call first checks getWifiIp, builds a Gson
 * JsonObject with the app version, getAppID and call-specific fields, subscribes on the io
 * scheduler, and adds the subscription to one CompositeDisposable shared by the singleton. The
 * order list call wraps the request in a non-cancelable progress dialog and calls back only on a
 * 200 response that passes checkDataSyncJsonObject. The auto-disappear call shows no dialog and
 * calls back with the interface defaults on the failure paths it handles.
 */
package com.zentator.bigposcds.localserverapi

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.zentator.bigposcds.R
import com.zentator.bigposcds.global.CommonUtils
import com.zentator.bigposcds.global.addTypePram
import com.zentator.bigposcds.global.getAppID
import com.zentator.bigposcds.global.getWifiIp
import com.zentator.bigposcds.http.RequestInterfaceLocalServer
import com.zentator.bigposcds.interface_.RefreshWithDictionary
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * Calls to the local server API used in cds client
 */
object LocalServerApiCalls {

    /**
     * One container shared by both API calls, so disposing it cancels pending requests from either
     * method.
     */
    val mCompositeDisposable = CompositeDisposable()

    val mCommonUtils = CommonUtils


    /**
     * Builds and shows a non-cancelable spinner dialog and returns it; the caller must dismiss it,
     * since back presses and outside touches cannot close it.
     */
    fun createDialogShow(context: Context): Dialog {
        val dialog = Dialog(context, R.style.TransparentProgressDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.customprogressbar)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar1)
        val iv_bg_color = dialog.findViewById<ImageView>(R.id.iv_bg_color)
        iv_bg_color.tag = 0
        iv_bg_color.postDelayed({
        }, 100L)

        // Tints the spinner with the yellow colour resource, keeping its own shape.
        progressBar.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(context, R.color.coloryellow),
                PorterDuff.Mode.SRC_ATOP)
        progressBar.isIndeterminate = true
        // A failure to show the dialog is swallowed and the dialog is still returned, so callers
        // can call dismiss on it either way.
        try {
            dialog.show()
            val window = dialog.window
            if (window != null)
                window.setGravity(Gravity.CENTER)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
        }
        return dialog
    }

    /**
     * Returns the installed package's version name, or an empty string if the package lookup
     * throws NameNotFoundException.
     */
    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * With an empty getWifiIp result nothing happens: no dialog and no callback.
     */
    fun apiCallForGetOrderList(context: Context, refreshData: RefreshWithDictionary) {
        if (context.getWifiIp().isNotEmpty()) {

            // The dialog is shown before the request is built and is dismissed on the response, on
            // a stream error or on a setup exception.
            var dialog = createDialogShow(context)

            try {
                val server = RequestInterfaceLocalServer.Factory.create(context)
                val jsonObject = JsonObject()
                jsonObject.addProperty("appVer", getVersionName(context))
                jsonObject.addProperty("cdsAppId", getAppID())
                jsonObject.addTypePram(context)
                // Results are observed on the main thread, so the dismiss and the callback can
                // touch the UI.
                mCompositeDisposable.add(server.getFirstTimeOrdersData(jsonObject)//List API
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ response ->
                            dialog?.dismiss()
                            // A non-200 response only closes the dialog; the caller gets no
                            // callback.
                            if (response.code() == 200) {
                                val jsonObject = response.body()
                                // The Gson body is turned into text and parsed again as an
                                // org.json JSONObject, the type passed to checkDataSyncJsonObject
                                // and jsonToMap.
                                val jsonObj = JSONObject(jsonObject.toString())
                                if (mCommonUtils.checkDataSyncJsonObject(context, jsonObj)) {
                                    refreshData.onValuesReceive("", CommonUtils.jsonToMap(jsonObj))
                                }
                            }
                        }, { e ->
                            dialog?.dismiss()
                            e.printStackTrace()
                        })
                )

            } catch (e: Exception) {
                // A setup exception closes the dialog and, as with other failures here, sends no
                // callback.
                if (dialog != null) {
                    dialog?.dismiss()
                }
                e.message
            }
        }

    }

    /**
     * Unlike the order list call, every handled failure path calls back with no arguments, so the
     * caller receives an empty tag and an empty map.
     */
    fun apiCallAutoDisappearOder(context: Context, cart_id: String, refreshData: RefreshWithDictionary) {
        if (context.getWifiIp().isNotEmpty()) {


            try {
                val server = RequestInterfaceLocalServer.Factory.create(context)
                val jsonObject = JsonObject()
                jsonObject.addProperty("appVer", getVersionName(context))
                jsonObject.addProperty("cdsAppId", getAppID())
                jsonObject.addProperty("cart_id", cart_id)
                // Sends the cart_id together with a fixed nextStatus of "3".
                jsonObject.addProperty("nextStatus", "3")
                jsonObject.addTypePram(context)
                // Results are observed on the computation scheduler, so the callback runs off the
                // main thread and must not touch views directly.
                mCompositeDisposable.add(server.autoDisappearOrderApi(jsonObject)
                        .observeOn(Schedulers.computation())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ response ->

                            if (response.code() == 200) {
                                val jsonObject = response.body()
                                val jsonObj = JSONObject(jsonObject.toString())
                                if (mCommonUtils.checkDataSyncJsonObject(context, jsonObj)) {
                                    refreshData.onValuesReceive("", CommonUtils.jsonToMap(jsonObj))
                                } else {
                                    refreshData.onValuesReceive()
                                }
                            } else {
                                refreshData.onValuesReceive()
                            }
                        }, { e ->
                            refreshData.onValuesReceive()
                            e.printStackTrace()
                        })
                )

            } catch (e: Exception) {
                refreshData.onValuesReceive()
                e.message
            }
        } else {
            refreshData.onValuesReceive()
        }

    }
}
