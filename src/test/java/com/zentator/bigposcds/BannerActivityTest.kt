/*
 * Robolectric tests of BannerActivity at start. They cover the stored language preferences, the IP
 * labels, HttpServer coming up, the jump to DashboardActivity when an app id is stored, and the
 * permission and Bluetooth dialogs. Host.setUpDevice runs before each test. Afterwards HttpServer
 * is stopped, so the next test starts with no server running.
 */
package com.zentator.bigposcds

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.zentator.bigposcds.activity.BannerActivity
import com.zentator.bigposcds.base.BaseActivity
import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.Preferences
import com.zentator.bigposcds.global.getWifiIp
import com.zentator.bigposcds.services.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BannerActivityTest {

    @Before
    fun setUp() = Host.setUpDevice()

    @After
    fun tearDown() = HttpServer.stopServer()

    @Test
    fun startAppliesEnglishShowsIpAndServesOn8088() {
        val activity = Robolectric.buildActivity(BannerActivity::class.java).setup().get()

        // Read back after setup, so these are the values the activity itself stored at start.
        assertEquals(Consts.LANGUALGE_ENGLISH, Preferences.getPreference(activity, Consts.LANGUALGE))
        assertEquals("en", Preferences.getPreference(activity, Consts.LANGCODE))
        assertEquals("IP address :", activity.mBinding.ipAddress.text.toString())
        // The label must match what getWifiIp gives on this same activity.
        assertEquals(activity.getWifiIp(), activity.mBinding.tvIpAddress.text.toString())
        assertTrue(Host.awaitServer())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun storedAppIdGoesStraightToDashboard() {
        // Stored before the activity is built, so its start-up check already finds the id.
        Preferences.setPreference(Host.app, Consts.PREF_CDS_APP_ID, "CDS-1")
        val activity = Robolectric.buildActivity(BannerActivity::class.java).setup().get()

        // Only the simple class name is compared, taken after the last dot.
        assertEquals("DashboardActivity", Host.nextStarted().component!!.shortClassName.substringAfterLast('.'))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun permissionsAskedAtStartAndDenialsAnswered() {
        val activity = Robolectric.buildActivity(BannerActivity::class.java).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        // One request, coded STORAGE_PERMISSION, also asks for BLUETOOTH_CONNECT.
        assertEquals(BaseActivity.STORAGE_PERMISSION, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.BLUETOOTH_CONNECT))

        // Denying every permission in that request answers with a toast, not a dialog.
        activity.onRequestPermissionsResult(BaseActivity.STORAGE_PERMISSION, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("Please allow permission", ShadowToast.getTextOfLatestToast())

        // The first Bluetooth denial asks again, the second sends to the app's settings
        denyBluetooth(activity)
        assertEquals("Please allow Bluetooth permission", Host.alertMessage())
        clickOk()
        // OK on the first Bluetooth dialog asks again, under the Bluetooth request code.
        assertEquals(BaseActivity.BLUETOOTHPERMISSION, shadowOf(activity).lastRequestedPermission.requestCode)
        denyBluetooth(activity)
        assertEquals("Please allow bluetooth permission from app setting", Host.alertMessage())
        clickOk()
        // OK on the second dialog starts the app-details settings screen for a result, pointed at
        // this package.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.zentator.bigposcds", settings.dataString)
    }

    private fun denyBluetooth(activity: BannerActivity) = activity.onRequestPermissionsResult(
        BaseActivity.BLUETOOTHPERMISSION, arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
        intArrayOf(PackageManager.PERMISSION_DENIED))

    /**
     * The newest dialog, read as an AlertDialog so its buttons can be reached.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun clickOk() {
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the main looper run what the click posted before the next assertion.
        Host.turn()
    }
}
