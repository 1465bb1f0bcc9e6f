/*
 * Shows the device's Wi-Fi IP on a fullscreen banner screen and stores a local server URL built
 * from it. It then restarts the shared HttpServer and moves to DashboardActivity once getAppID is
 * non-empty, either right away or later from the server's onResult callback. With no IP it goes
 * straight to the dashboard. The activity registers with the PermissionGranted singleton, which
 * reports Bluetooth permission results through onDataReceived. Each denial raises a counter that
 * moves the alert from asking again to opening the app's system settings page, and returning from
 * that page checks the permission again.
 */
package com.zentator.bigposcds.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.zentator.bigposcds.base.BaseActivity
import com.zentator.bigposcds.databinding.ActivityBannerBinding
import com.zentator.bigposcds.fragment.LanguageDialogFragment
import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.Preferences
import com.zentator.bigposcds.global.StringFile
import com.zentator.bigposcds.global.getAppID
import com.zentator.bigposcds.global.getWifiIp
import com.zentator.bigposcds.permission.PermissionGranted
import com.zentator.bigposcds.services.HttpServer

class BannerActivity : BaseActivity(), PermissionGranted.OnDataRefresh {

    lateinit var mBinding : ActivityBannerBinding
    /**
     * Counts Bluetooth denials reported through onDataReceived; once it reaches 2 the alert sends
     * the user to system settings instead of asking again.
     */
    var permissionCount = 0

    @SuppressLint("CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityBannerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Registered before any permission request so that the results of that request reach
        // onDataReceived.
        PermissionGranted.getInstance().setListener(this)
        if (!checkStoragePermission()) {
            askStoragePermission()
        }
        setLabels()
        val ip = getWifiIp()
        mBinding.tvIpAddress.text = ip

        mBinding.ivChangeLanguage.setOnClickListener {
            val languageDialogFragment = LanguageDialogFragment()
            // Runs setLabels again after a language is picked so the label text follows the new
            // choice.
            languageDialogFragment.onResult = {
                setLabels()
            }
            languageDialogFragment.show(supportFragmentManager,"")
        }

        if (ip.isNotEmpty()) {
            Preferences.setPreference(this, Consts.CDSLOCALSERVER_IP, "http://$ip:8080/")
            HttpServer.stopServer()
            // onResult is a single property on HttpServer, so this assignment replaces any earlier
            // handler. It is set before reStartServer so the handler is in place when the
            // restarted server reports.
            HttpServer.onResult = {
                if (getAppID().isNotEmpty()) {
                    startActivity(Intent(this, DashboardActivity::class.java))
                    finish()
                }
            }
            HttpServer.reStartServer(this, 0L)
            // If an app ID already exists, leave at once; otherwise the screen stays until the
            // server's onResult finds one.
            if (getAppID().isNotEmpty()) {
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            }
        } else {
            // With no IP the URL preference is not written and the server is not restarted.
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }
    }

    /* ====================================================================================
       SET LABELS
    ==================================================================================== */
    private fun setLabels() {
        mBinding.ipAddress.text = StringFile.ip_address
    }

    /**
     * Created as a property initializer so the launcher is registered before the activity starts,
     * as registerForActivityResult requires. On return from settings, the permission is checked
     * and requested again if still missing.
     */
    private val goToSettingsRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!checkBLPermission()) {
                askBLPermission()
            }
        }

    override fun onDataReceived(tag: String, id: String, imgUrl: String, ImgPrimary: String) {
        // Only the denial tag triggers an action; id, imgUrl and ImgPrimary are not read.
        when (tag) {
            "AllowBLPermission" -> {
            }

            "DeniedBLPermission" -> {
                permissionCount++
                showBLPermissionAlert()
            }
        }
    }


    fun showBLPermissionAlert() {
        // After the first denial the count is 1, so the OK button asks again. After the second
        // denial the count is 2, so OK opens the settings page.
        val alertMessage = if (permissionCount >= 2) {
            "Please allow bluetooth permission from app setting"
        } else {
            "Please allow Bluetooth permission"
        }
        val builder = AlertDialog.Builder(this)
        // Not cancelable, so OK is the only way to close the dialog and it always leads to another
        // request or to settings.
        builder.setCancelable(false)
        builder.setMessage(alertMessage)
        builder.setPositiveButton("OK") { dialog, which ->
            dialog.dismiss()
            if (permissionCount >= 2) {
                goToSettings()
            } else {
                askBLPermission()
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun goToSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package:" URI makes ACTION_APPLICATION_DETAILS_SETTINGS open this app's own details
        // page.
        intent.data = Uri.parse("package:$packageName")
        goToSettingsRequest.launch(intent)
    }
}
