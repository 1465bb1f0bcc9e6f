/*
 * Base activity that screens extend for runtime permission requests, a shared progress dialog and
 * per-language resources. askStoragePermission and askBLPermission start requests under
 * STORAGE_PERMISSION and BLUETOOTHPERMISSION. onRequestPermissionsResult routes each result
 * through RuntimePermissionUtil and, on success, sends a tag through PermissionGranted so
 * listeners elsewhere can carry on. On API 31 (S) and later, the storage set also includes
 * BLUETOOTH_CONNECT, a runtime permission from that level. attachBaseContext applies the saved
 * language before any resources load.
 */
package com.zentator.bigposcds.base

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zentator.bigposcds.global.CommonUtils
import com.zentator.bigposcds.global.getLocalizeLanguageCode
import com.zentator.bigposcds.global.showToast
import com.zentator.bigposcds.permission.PermissionGranted
import com.zentator.bigposcds.permission.RPResultListener
import com.zentator.bigposcds.permission.RuntimePermissionUtil

open class BaseActivity : AppCompatActivity() {


    val mCommonUtils = CommonUtils
    val REQUEST_FOR_COMMAN = 1
    var filter = IntentFilter()
    var receiver: BroadcastReceiver? = null

    val Bluetooth12Per = Manifest.permission.BLUETOOTH_CONNECT
    val writeStoragePerm = Manifest.permission.WRITE_EXTERNAL_STORAGE
    val readStoragePerm = Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Tag sent to PermissionGranted when the storage set is granted. It is a public var, so a
     * subclass can change it to tell its listener apart.
     */
    var storageTitle = "storage"

    fun askStoragePermission() {

       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RuntimePermissionUtil.requestPermission(
                this,
                arrayOf(writeStoragePerm, readStoragePerm, Bluetooth12Per),
                STORAGE_PERMISSION
            )
        }
        else
        {
            RuntimePermissionUtil.requestPermission(
                this,
                arrayOf(writeStoragePerm, readStoragePerm),
                STORAGE_PERMISSION
            )
        }
    }

    /**
     * True only when every permission in the set that askStoragePermission requests on this API
     * level is held.
     */
    fun checkStoragePermission(): Boolean {


        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RuntimePermissionUtil.hasPermissions(
                this,
                writeStoragePerm,
                readStoragePerm,
                Bluetooth12Per
            )
        } else
             RuntimePermissionUtil.hasPermissions(this, writeStoragePerm, readStoragePerm)

    }

    /**
     * Below API 31, Bluetooth connect has no runtime grant, so this returns true there without
     * checking.
     */
    fun checkBLPermission(): Boolean {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RuntimePermissionUtil.checkPermissonGranted(context = this, permission = Bluetooth12Per)
        } else true

    }

    fun askBLPermission(){
        RuntimePermissionUtil.requestPermission(
           this,
            Bluetooth12Per,
           BLUETOOTHPERMISSION
        )

    }

    var dialog: Dialog? = null

    // GOTO show progress popup if close or popup not shown
    fun showDialog() {
        // A new dialog is created when none exists or the last one is no longer showing. While a
        // dialog is on screen the call does nothing, so repeated calls don't stack popups.
        if (dialog == null) dialog = mCommonUtils.createDialogShow(this) else if (dialog != null) if (!dialog!!.isShowing) dialog =
            mCommonUtils.createDialogShow(this)
    }

    // GOTO close the popup
    fun dissmissDialog() {
        // Does nothing if no dialog was ever made or it is already hidden. The reference is kept,
        // and showDialog replaces it later.
        if (dialog != null) if (dialog!!.isShowing) {
            if (dialog != null) dialog!!.dismiss()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the context here, before the activity is set up, makes every resource this
        // activity loads follow the Locale from getLocalizeLanguageCode.
        super.attachBaseContext(
            LocalizationUtils.updateLocale(
                newBase,
                newBase.getLocalizeLanguageCode()
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {

            STORAGE_PERMISSION ->
                RuntimePermissionUtil.onRequestPermissionsResult(grantResults, object : RPResultListener {
                        override fun onPermissionGranted() {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                if (RuntimePermissionUtil.hasPermissions(this@BaseActivity,
                                        writeStoragePerm,readStoragePerm,Bluetooth12Per)
                                ) {
                                        PermissionGranted.getInstance().notifyWithTag(storageTitle, "", "")
                                }
                            } else {
                                if (RuntimePermissionUtil.hasPermissions(this@BaseActivity,
                                        writeStoragePerm,readStoragePerm)
                                )
                                {
                                        PermissionGranted.getInstance().notifyWithTag(storageTitle, "", "")
                                }
                            }
                        }

                        override fun onPermissionDenied() {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // On S and later the request also covered Bluetooth, so the
                                // message doesn't name storage alone.
                                this@BaseActivity.showToast("Please allow permission", Toast.LENGTH_SHORT)
                            }
                            else
                                this@BaseActivity.showToast("Please allow storage permission", Toast.LENGTH_SHORT)
                        }
                    })

            BLUETOOTHPERMISSION ->
                RuntimePermissionUtil.onRequestPermissionsResult(grantResults, object : RPResultListener {
                    override fun onPermissionGranted() {
                        if (RuntimePermissionUtil.hasPermissions(this@BaseActivity,
                                Bluetooth12Per)
                        ) {
                            PermissionGranted.getInstance().notifyWithTag("AllowBLPermission", "", "")
                        }
                    }

                    override fun onPermissionDenied() {
                        // Unlike storage, a Bluetooth denial also sends a tag, so listeners can
                        // react to refusal as well as to a grant.
                        PermissionGranted.getInstance().notifyWithTag("DeniedBLPermission", "", "")
                        this@BaseActivity.showToast("Please allow Bluetooth permission", Toast.LENGTH_SHORT)
                    }

                })


        }
    }


    companion object {
        /**
         * Request codes passed to requestPermission; the when in onRequestPermissionsResult routes
         * on these same values.
         */
        const val STORAGE_PERMISSION = 101
        const val BLUETOOTHPERMISSION = 102
    }
}
