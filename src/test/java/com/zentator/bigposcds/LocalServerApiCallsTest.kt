package com.zentator.bigposcds

import com.zentator.bigposcds.activity.BannerActivity
import com.zentator.bigposcds.base.BaseActivity
import com.zentator.bigposcds.global.CommonUtils
import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.Preferences
import com.zentator.bigposcds.global.isVideoFileSaved
import com.zentator.bigposcds.helper.BannerImage
import com.zentator.bigposcds.interface_.RefreshWithDictionary
import com.zentator.bigposcds.localserverapi.LocalServerApiCalls
import com.zentator.bigposcds.services.DownloadAndSaveImageInDualScreen
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The app's calls to the mother, and the banners it saves, against a mother on loopback. */
@RunWith(RobolectricTestRunner::class)
class LocalServerApiCallsTest {
    private lateinit var mother: Mother
    private lateinit var activity: BaseActivity
    private val replies = ArrayList<HashMap<String, Any>>()
    /**
     * Each add is made under the list's lock, since the test does not fix which thread the
     * callback runs on.
     */
    private val callback = object : RefreshWithDictionary {
        override fun onValuesReceive(tag: String, dataDic: HashMap<String, Any>) {
            synchronized(replies) { replies.add(dataDic) }
        }
    }

    @Before
    fun setUp() {
        Host.setUpDevice()
        mother = Mother()
        // Stored before any call and sent in each POST as cdsAppId.
        Preferences.setPreference(Host.app, Consts.PREF_CDS_APP_ID, "CDS-1")
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = mother.server.shutdown()

    @Test
    fun orderListReplyReachesCallback() {
        // One order, cart 7 with status 0, which the next order-list reply carries.
        mother.orders.put(mother.order("7", "0"))
        LocalServerApiCalls.apiCallForGetOrderList(activity, callback)
        assertTrue(Host.turnUntil { replies.isNotEmpty() })

        // The callback's orders value is a list of maps, here a single one with cart_id 7.
        assertEquals("7", (replies[0]["orders"] as List<*>).map { (it as Map<*, *>)["cart_id"] }.single())
        // take blocks until Mother has recorded a POST; one is already there.
        val (path, body) = mother.posts.take()
        assertEquals("getCDSOrderFromProList", path)
        assertEquals("CDS-1", body.getString("cdsAppId"))
        assertEquals("5", body.getString("type"))
        // Only the length of the device key is checked.
        assertEquals(32, body.getString("device_key").length)
    }

    @Test
    fun syncingAndVersionCodesRaiseAlertsWithoutCallback() {
        // Code 405 raises the syncing alert and gives no callback.
        mother.reply.put("code", "405")
        LocalServerApiCalls.apiCallForGetOrderList(activity, callback)
        assertTrue(Host.turnUntil { Host.alertMessage() != "null" })
        assertEquals("Data are syncing, please try again after sync completed.", Host.alertMessage())

        // Code 406 with motherIpadVar 2.0 puts both versions in the alert; put replaces the
        // earlier code.
        mother.reply.put("code", "406").put("motherIpadVar", "2.0")
        LocalServerApiCalls.apiCallForGetOrderList(activity, callback)
        // Waits for 2.0 because the 405 alert stays the latest dialog until the new one shows.
        assertTrue(Host.turnUntil { Host.alertMessage().contains("2.0") })
        assertEquals("You app version 1.5.1 and mother version 2.0", Host.alertMessage())
        assertEquals(0, replies.size)
    }

    @Test
    fun disconnectLogsOutKeepingLanguage() {
        Preferences.setPreference(Host.app, Consts.LANGUALGE, Consts.LANGUALGE_JAPANIES)
        // A disconnect flag in the reply logs out: the activity finishes and BannerActivity
        // starts.
        mother.reply.put("isDisconnect", true)
        LocalServerApiCalls.apiCallForGetOrderList(activity, callback)
        assertTrue(Host.turnUntil { activity.isFinishing })

        assertEquals(BannerActivity::class.java.name, Host.nextStarted().component!!.className)
        assertEquals("", Preferences.getPreference(activity, Consts.PREF_CDS_APP_ID))
        assertEquals(Consts.LANGUALGE_JAPANIES, Preferences.getPreference(activity, Consts.LANGUALGE))
    }

    @Test
    fun autoDisappearPostsCartAndCallsBackEvenOnFailure() {
        LocalServerApiCalls.apiCallAutoDisappearOder(activity, "12", callback)
        assertTrue(Host.turnUntil { replies.isNotEmpty() })
        val (path, body) = mother.posts.take()
        assertEquals("autoDisAppearOrder", path)
        assertEquals("12", body.getString("cart_id"))
        // nextStatus 3 is sent with the cart id; Mother also drops cart 12 from its orders.
        assertEquals("3", body.getString("nextStatus"))
        // Mother's code 200 reaches the callback.
        assertEquals("200", replies[0]["code"])

        // With Mother down the call fails, yet the callback still gets an empty map.
        mother.server.shutdown()
        LocalServerApiCalls.apiCallAutoDisappearOder(activity, "12", callback)
        assertTrue(Host.turnUntil { replies.size == 2 })
        assertEquals(emptyMap<String, Any>(), replies[1])
    }

    @Test
    fun bannerImagesAndVideoAreSavedAndListed() {
        // Read relative to the directory the tests run in.
        val png = File("examples/banner1.png").readBytes()
        mother.files["b1.png"] = "image/png" to png
        // 64 bytes, 0 to 63, so the saved length can be checked exactly.
        mother.files["clip"] = "video/mp4" to ByteArray(64) { it.toByte() }
        val images = JSONArray().put(mother.banner(1, "b1.png"))
        BannerImage.checkImageVideoStatus(activity, hashMapOf("isDataFound" to true, "isVideoFile" to false,
            "dataArr" to CommonUtils.toList(images)), callback)
        assertTrue(Host.turnUntil { replies.isNotEmpty() })
        assertEquals(true, replies[0]["status"])
        // The name is the id, an underscore, then updated_at with each separator turned into an
        // underscore, then the .png extension.
        assertEquals(listOf("1_2026_12_01_09_00_00.png"), BannerImage.getFilesDatas().map { File(it).name })

        // A video replaces the images that are no longer listed
        val video = JSONArray().put(mother.banner(2, "clip"))
        BannerImage.checkImageVideoStatus(activity, hashMapOf("isDataFound" to true, "isVideoFile" to true,
            "dataArr" to CommonUtils.toList(video)), callback)
        assertTrue(Host.turnUntil { replies.size == 2 })
        assertEquals(true, replies[1]["isVideoFile"])
        assertTrue(isVideoFileSaved())
        // Saved as .mp4 though its path, clip, has none; the image, no longer listed, is gone.
        assertEquals(listOf("2_2026_12_01_09_00_00.mp4"), BannerImage.getFilesDatas().map { File(it).name })
        assertEquals(64L, File(BannerImage.getFilesDatas()[0]).length())

        // A video whose download breaks off leaves no file to be taken later for the saved one
        mother.files["cut"] = "video/mp4" to ByteArray(64 * 1024)
        // A 64 KiB body whose response is cut off, so the download cannot finish.
        mother.cutOff.add("cut")
        BannerImage.checkImageVideoStatus(activity, hashMapOf("isDataFound" to true, "isVideoFile" to true,
            "dataArr" to CommonUtils.toList(JSONArray().put(mother.banner(4, "cut")))), callback)
        assertTrue(Host.turnUntil { replies.size == 3 })
        // A broken download reports status false.
        assertEquals(false, replies[2]["status"])
        // Nothing is listed: the earlier clip is dropped and no part of the cut one is kept.
        assertEquals(emptyList<String>(), BannerImage.getFilesDatas())

        // A failed download leaves no file behind, so the next try saves the image
        val later = CommonUtils.toMap(mother.banner(3, "b3.png"))
        // b3.png is not served yet, so this first download fails and gives an empty map; get
        // blocks until the task ends.
        assertEquals(emptyMap<String, Any>(), DownloadAndSaveImageInDualScreen(activity, null).execute(later).get())
        mother.files["b3.png"] = "image/png" to png
        // Once the file is served, the same banner saves to a non-empty file.
        val saved = DownloadAndSaveImageInDualScreen(activity, null).execute(later).get()
        assertTrue(File(saved["filePath"] as String).length() > 0)
    }
}
