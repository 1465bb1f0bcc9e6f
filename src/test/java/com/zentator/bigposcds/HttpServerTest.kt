/*
 * Drives HttpServer over real HTTP on the device's Wi-Fi address, port 8088, as BannerActivity
 * starts it. Each setUp prepares the device through Host before building the activity. It then
 * waits until the hello route answers and registers a RefreshWithDic listener that records the tag
 * of each notification in order. Tests post JSON bodies and check the reply, the stored
 * preferences, the activity the app asked to start and the recorded tags. tearDown stops the
 * server so the next setUp can start it again on the same port.
 */
package com.zentator.bigposcds

import com.zentator.bigposcds.activity.BannerActivity
import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.Preferences
import com.zentator.bigposcds.global.RefreshWithDic
import com.zentator.bigposcds.global.getOrderAutoDis
import com.zentator.bigposcds.global.getWifiIp
import com.zentator.bigposcds.services.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** Real requests to HttpServer as BannerActivity starts it. */
@RunWith(RobolectricTestRunner::class)
class HttpServerTest {
    private lateinit var banner: BannerActivity
    /**
     * Tags in the order onDataReceived delivered them; the result maps are not kept.
     */
    private val notices = ArrayList<String>()

    @Before
    fun setUp() {
        // Must come before the activity is built: Wi-Fi is set on each activity in its pre-create
        // callback, and every request goes to that Wi-Fi address.
        Host.setUpDevice()
        banner = Robolectric.buildActivity(BannerActivity::class.java).setup().get()
        // Fails setup when hello gives no reply within Host's default 10 s.
        assertTrue(Host.awaitServer())
        RefreshWithDic.getInstance().setListener(object : RefreshWithDic.OnDataRefresh {
            override fun onDataReceived(result: HashMap<String, Any>, tag: String) {
                notices.add(tag)
            }
        })
    }

    @After
    fun tearDown() = HttpServer.stopServer()

    @Test
    fun helloAnswers() {
        // Code and body are both matched exactly: 200 and the text Api Response {}.
        assertEquals(200 to "Api Response {}", Host.http("hello"))
    }

    @Test
    fun statusDescribesThisDevice() {
        val status = JSONObject(Host.http("getCDSStatus", """{"ipAddress":"${banner.getWifiIp()}"}""").second)
        assertEquals(true, status.getBoolean("status"))
        assertEquals("5", status.getString("type"))
        // Only the key's form is checked: 32 characters of 0-9 and A-F.
        assertTrue(status.getString("device_key").matches(Regex("[0-9A-F]{32}")))
        assertTrue(status.getString("device_name").isNotEmpty())
        assertEquals(banner.getWifiIp(), status.getString("device_ip"))

        // Another IP, or a mother already stored, answers false
        assertEquals(false, JSONObject(Host.http("getCDSStatus", """{"ipAddress":"x"}""").second).getBoolean("status"))
    }

    @Test
    fun appIdIsStoredAndMovesOnThenLogoutClearsAllButLanguage() {
        Host.http("getCDSAppId", """{"cdsAppID":"CDS-9","timezone":"Asia/Tokyo","motherIP":"127.0.0.1"}""")
        assertEquals("CDS-9", Preferences.getPreference(banner, Consts.PREF_CDS_APP_ID))
        assertEquals("Asia/Tokyo", Preferences.getPreference(banner, Consts.PREF_TIMEZONE))
        assertEquals("http://127.0.0.1:8080/", Preferences.getPreference(banner, Consts.MOTHERLOCALSERVER_IP))
        // nextStarted takes from Robolectric's queue, so this call sees the dashboard and the call
        // after logout sees the banner.
        assertEquals(DASHBOARD, Host.nextStarted().component!!.className)
        assertTrue(banner.isFinishing)

        // Set just before logout so the check below shows the language survives it.
        Preferences.setPreference(banner, Consts.LANGUALGE, Consts.LANGUALGE_THAI)
        Host.http("getCDSAppId", """{"isForLogout":true}""")
        // Cleared values read back as an empty string.
        assertEquals("", Preferences.getPreference(banner, Consts.PREF_CDS_APP_ID))
        assertEquals("", Preferences.getPreference(banner, Consts.MOTHERLOCALSERVER_IP))
        assertEquals(Consts.LANGUALGE_THAI, Preferences.getPreference(banner, Consts.LANGUALGE))
        assertEquals(BannerActivity::class.java.name, Host.nextStarted().component!!.className)
    }

    @Test
    fun orderListPushStoresTerminalAndNotifies() {
        val beeps = ArrayList<ShadowMediaPlayer>()
        // Each player reports 100 ms of media and no preparation delay, and each one created is
        // recorded.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> beeps.add(shadow) }
        val reply = Host.http("getCDSOrderList", """{"mother_terminal_id":"3","isNotificationEnabled":true}""")
        assertEquals(200 to """{"status":true}""", reply)
        assertEquals("3", Preferences.getPreference(banner, Consts.MOTHER_TERMINAL_ID))
        // One order-list push gives one notice, tagged orders.
        assertEquals(listOf("orders"), notices)
        // The beep's player is released once the sound ends
        assertEquals(ShadowMediaPlayer.State.STARTED, beeps.single().state)
        // With 100 ms of media and 20 ms per turn, about five turns pass before completion.
        assertTrue(Host.turnUntil { beeps.single().state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun autoDisappearTimeIsStoredEmptyGiving600() {
        Host.http("updateAutoDisappearTime", """{"isUpdateAutoDisappearTime":true,"autoDisAppearTime":"45"}""")
        assertEquals("45", getOrderAutoDis())
        Host.http("updateAutoDisappearTime", """{"isUpdateAutoDisappearTime":true,"autoDisAppearTime":""}""")
        // An empty time is stored as 600.
        assertEquals("600", Preferences.getPreference(banner, Consts.PREF_CDS_ODER_AUTO_DIS))
        // Each update sends one orders notice, so two in all.
        assertEquals(listOf("orders", "orders"), notices)
    }

    companion object {
        /**
         * Compared by class name, as the component of the started intent gives it.
         */
        const val DASHBOARD = "com.zentator.bigposcds.activity.DashboardActivity"
    }
}
