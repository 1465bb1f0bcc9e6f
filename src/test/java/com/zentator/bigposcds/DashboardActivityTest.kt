/*
 * Robolectric tests of DashboardActivity against Mother, a fake mother server whose orders, reply
 * and files the tests fill and whose posts they read. Each test stores app id "CDS-1" and mother
 * terminal id "3" first. Afterwards each test shuts the fake server and HttpServer. start() builds
 * the activity and waits for at least one order-list post. The tests cover row labels and columns,
 * a pushed reload, auto-disappear, the image slider, the looping video and the network callbacks.
 */
package com.zentator.bigposcds

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.zentator.bigposcds.activity.BannerActivity
import com.zentator.bigposcds.activity.DashboardActivity
import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.Preferences
import com.zentator.bigposcds.helper.BannerImage
import com.zentator.bigposcds.services.HttpServer
import org.json.JSONArray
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1600dp-h1000dp")
class DashboardActivityTest {
    private lateinit var mother: Mother

    @Before
    fun setUp() {
        Host.setUpDevice()
        mother = Mother()
        Preferences.setPreference(Host.app, Consts.PREF_CDS_APP_ID, "CDS-1")
        // As the expected labels show, this id prefixes queue numbers, as in "3-13".
        Preferences.setPreference(Host.app, Consts.MOTHER_TERMINAL_ID, "3")
    }

    @After
    fun tearDown() {
        mother.server.shutdown()
        HttpServer.stopServer()
    }

    /**
     * Counts the order-list requests the fake mother has received, matched by path name.
     */
    private fun orderLists() = mother.posts.count { it.first == "getCDSOrderFromProList" }

    private fun start(): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also {
            // Fails the test if no order-list request ever arrives; the extra turn then lets the
            // reply reach the adapters.
            assertTrue(Host.turnUntil { orderLists() > 0 })
            Host.turn()
        }

    /**
     * Positions without a bound view holder are dropped by mapNotNull. The text view id depends on
     * which list is read.
     */
    private fun rowTexts(list: RecyclerView) = (0 until list.adapter!!.itemCount).mapNotNull {
        list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(
            if (list.id == R.id.rvReady) R.id.tvReady else R.id.tvPreparing)?.text?.toString()
    }

    /**
     * Uses the same pattern that getDisAppearTime parses, set back by the given number of seconds.
     */
    private fun secondsAgo(seconds: Long) =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(System.currentTimeMillis() - seconds * 1000))

    @Test
    fun ordersSplitIntoPreparingAndReadyWithTheirHeaders() {
        // As the assertions show, status "0" lands in Preparing and "1" and "2" in Ready. The
        // expected labels include "QR-3-7" for tag 7 with order_from 2 and "3-13" for queue
        // "13.0". They also include "Table 4(2)" from two table order ids, the header title as
        // given, "B2(42)" and a bare "5".
        mother.orders.put(mother.order("1", "0", "tag_number" to "7", "order_from" to "2", "queue_number" to "12"))
            .put(mother.order("2", "0", "queue_number" to "13.0"))
            .put(mother.order("3", "1", "table_name" to "Table 4", "table_order_id" to "6,9", "order_id" to "9"))
            .put(mother.order("4", "2", "header_title" to "Pick-up A", "tag_number" to "9"))
            .put(mother.order("5", "1", "tag_number" to "B2", "order_number" to "42"))
            .put(mother.order("6", "1", "tag_number" to "5", "order_from" to "1", "queue_number" to "3"))
        val activity = start()

        assertEquals("Preparing", activity.mBinding.tvPreparing.text.toString())
        assertEquals("Ready", activity.mBinding.tvReady.text.toString())
        assertEquals(listOf("QR-3-7", "3-13"), rowTexts(activity.mBinding.rvPreparing))
        assertEquals(listOf("Table 4(2)", "Pick-up A", "B2(42)", "5"), rowTexts(activity.mBinding.rvReady))

        // At most 40 rows, in four columns
        for (i in 1..43) mother.orders.put(mother.order("p$i", "0", "queue_number" to "$i"))
        activity.loadOrders()
        // loadOrders answers asynchronously, so the test waits until the capped count shows.
        assertTrue(Host.turnUntil { activity.preparingAdapter.itemCount == 40 })
        assertEquals(4, (activity.mBinding.rvPreparing.layoutManager as GridLayoutManager).spanCount)
        assertEquals(1, (activity.mBinding.rvReady.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun pushedOrderListReloadsTheDashboard() {
        mother.orders.put(mother.order("1", "0", "queue_number" to "1"))
        Robolectric.buildActivity(BannerActivity::class.java).setup()
        // BannerActivity, finding the stored app id, starts the dashboard; that intent is used to
        // build it. BannerActivity also starts HttpServer.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, Host.nextStarted()).setup().get()
        assertTrue(Host.awaitServer())
        assertTrue(Host.turnUntil { rowTexts(activity.mBinding.rvPreparing) == listOf("3-1") })

        mother.orders.put(mother.order("2", "1", "queue_number" to "2"))
        // Posting to the local HttpServer triggers a reload. The pushed terminal id "4" then
        // prefixes both lists, old order included.
        Host.http("getCDSOrderList", """{"mother_terminal_id":"4","isNotificationEnabled":false}""")
        assertTrue(Host.turnUntil { rowTexts(activity.mBinding.rvReady) == listOf("4-2") })
        assertEquals(listOf("4-1"), rowTexts(activity.mBinding.rvPreparing))
    }

    @Test
    fun readyOrderOlderThanAutoDisappearTimeLeaves() {
        // With a 30-second limit, "old" at 120 seconds is due and "new" at 0 is not. "cooking" is
        // not in the ready list, so it is never checked.
        Preferences.setPreference(Host.app, Consts.PREF_CDS_ODER_AUTO_DIS, "30")
        mother.orders.put(mother.order("old", "1", "queue_number" to "1", "order_status_time" to secondsAgo(120)))
            .put(mother.order("new", "1", "queue_number" to "2", "order_status_time" to secondsAgo(0)))
            .put(mother.order("cooking", "0", "queue_number" to "3", "order_status_time" to secondsAgo(120)))
        val activity = start()
        assertEquals(listOf("3-1", "3-2"), rowTexts(activity.mBinding.rvReady))

        // Waits for the reload that follows the mother's reply to the auto-disappear post.
        assertTrue(Host.turnUntil { rowTexts(activity.mBinding.rvReady) == listOf("3-2") })
        val sent = mother.posts.filter { it.first == "autoDisAppearOrder" }.map { it.second }
        // Exactly one post for "old", although the one-second check ran many times.
        assertEquals(listOf("old"), sent.map { it.getString("cart_id") })
        assertEquals("3", sent[0].getString("nextStatus"))
        assertEquals(listOf("3-3"), rowTexts(activity.mBinding.rvPreparing))
    }

    private fun banners(video: Boolean, vararg paths: String) {
        // Fills the banner part of the reply: a found flag, the video flag and one numbered entry
        // per file path.
        mother.reply.put("isDataFound", true).put("isVideoFile", video).put("dataArr", JSONArray(paths.mapIndexed { i, path -> mother.banner(i + 1, path) }))
    }

    @Test
    fun bannerImagesSlideByThemselvesAndGoWithTheirData() {
        // Read relative to the working directory.
        val png = File("examples/banner1.png").readBytes()
        mother.files["b1.png"] = "image/png" to png
        mother.files["b2.png"] = "image/png" to png
        banners(false, "b1.png", "b2.png")
        val activity = start()
        val slider = activity.mBinding.rcvForImages
        assertTrue(Host.turnUntil { slider.adapter!!.itemCount == 2 })
        assertEquals(View.VISIBLE, activity.mBinding.llMediaPlayer.visibility)
        assertEquals(View.VISIBLE, slider.visibility)
        assertEquals(0, (slider.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // Advancing the clock by one SLIDE_DELAY runs the slide step once, moving from slide 0 to
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DashboardActivity.SLIDE_DELAY))
        assertEquals(1, (slider.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // With no data, the media area hides and BannerImage no longer lists any saved file.
        mother.reply.put("isDataFound", false)
        activity.loadOrders()
        assertTrue(Host.turnUntil { activity.mBinding.llMediaPlayer.visibility == View.GONE })
        assertEquals(emptyList<String>(), BannerImage.getFilesDatas())
    }

    @Test
    fun bannerVideoPlaysLooping() {
        // Only which item the player holds is checked, not whether it decodes.
        mother.files["clip"] = "video/mp4" to ByteArray(256)
        banners(true, "clip")
        val activity = start()
        assertTrue(Host.turnUntil { activity.player != null })

        val player = activity.mBinding.playerView.player!!
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        // Compares paths only, so file URI spelling differences do not matter.
        assertEquals(File(BannerImage.getFilesDatas().single()).toURI().path,
            player.currentMediaItem!!.localConfiguration!!.uri.path)
        assertEquals(View.VISIBLE, activity.mBinding.playerView.visibility)
        assertEquals(View.GONE, activity.mBinding.rcvForImages.visibility)

        // Gone with its data, and played again when it comes back
        mother.reply.put("isDataFound", false)
        activity.loadOrders()
        // clearMediaItems leaves no current item; when the data returns, the item differs from
        // null and is set and played again.
        assertTrue(Host.turnUntil { player.currentMediaItem == null })
        mother.reply.put("isDataFound", true)
        activity.loadOrders()
        assertTrue(Host.turnUntil { player.currentMediaItem != null })
        assertTrue(player.playWhenReady)
    }

    @Test
    fun networkBackRestartsServerAndReloadsLostStopsIt() {
        val activity = start()
        val network = ShadowNetwork.newInstance(1)
        val callbacks = shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks

        // The first restart only arms the callback; from the second on the orders reload
        repeat(2) {
            callbacks.forEach { it.onAvailable(network) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
        assertTrue(Host.awaitServer())
        // Two order-list requests: the one from start and one reload from the second round.
        assertTrue(Host.turnUntil { orderLists() == 2 })

        callbacks.forEach { it.onLost(network) }
        // After onLost the local HTTP server no longer answers, so the request fails.
        assertFalse(runCatching { Host.http("hello") }.isSuccess)
    }
}
