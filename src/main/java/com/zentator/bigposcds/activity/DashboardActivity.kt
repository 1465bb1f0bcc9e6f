/*
 * Shows orders in two grids, preparing and ready, beside a media area that either loops one saved
 * video or slides saved images. loadOrders fetches the list through LocalServerApiCalls and splits
 * it with setOrderPreReady. It then refreshes both adapters, resizes their columns and hands the
 * reply to BannerImage, whose callback drives showBanners. One main-thread handler repeats two
 * runnables: a one-second auto-disappear check, and a slide step every SLIDE_DELAY. onDestroy
 * removes both runnables and releases the player.
 */
package com.zentator.bigposcds.activity

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.zentator.bigposcds.adapter.PreparingAdapter
import com.zentator.bigposcds.adapter.ReadyAdapter
import com.zentator.bigposcds.adapter.ViewPagerAdapter
import com.zentator.bigposcds.base.BaseActivity
import com.zentator.bigposcds.databinding.ActivityDashboardBinding
import com.zentator.bigposcds.global.OrdersPartitions
import com.zentator.bigposcds.global.RefreshWithDic
import com.zentator.bigposcds.global.StringFile
import com.zentator.bigposcds.global.checkAnyArrayList
import com.zentator.bigposcds.global.checkHashMap
import com.zentator.bigposcds.global.checkString
import com.zentator.bigposcds.global.getDisAppearTime
import com.zentator.bigposcds.global.isVideoFileSaved
import com.zentator.bigposcds.global.setLocalServerStatus
import com.zentator.bigposcds.global.setOrderPreReady
import com.zentator.bigposcds.helper.BannerImage
import com.zentator.bigposcds.interface_.RefreshWithDictionary
import com.zentator.bigposcds.localserverapi.LocalServerApiCalls
import java.io.File

/**
 * Preparing and ready orders from the mother server, with the banner images or video beside them.
 * The orders reload on start, on each "orders" notice from HttpServer, after an auto-disappear and
 * when the network comes back.
 */
class DashboardActivity : BaseActivity(), RefreshWithDic.OnDataRefresh {

    lateinit var mBinding: ActivityDashboardBinding
    lateinit var preparingAdapter: PreparingAdapter
    lateinit var readyAdapter: ReadyAdapter
    lateinit var imageAdapter: ViewPagerAdapter
    /**
     * Built on the first video in showBanners and reused by later calls; onDestroy releases it and
     * sets it back to null.
     */
    var player: ExoPlayer? = null
    /**
     * Index of the slide on screen; showBanners sets it back to 0 whenever it hands the slider a
     * new image list.
     */
    var slidePosition = 0

    /** Cart ids already sent to the mother to disappear, so each is sent once. */
    private val sentCartIds = HashSet<String>()
    /**
     * Both runnables post to this one handler, so removeCallbacksAndMessages(null) in onDestroy
     * stops them together; the main looper lets them touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val autoDisappearCheck = object : Runnable {
        override fun run() {
            checkAutoDisappear()
            // Re-posts itself after each check, so the check runs about once a second until
            // onDestroy.
            handler.postDelayed(this, 1000L)
        }
    }

    private val nextSlide = object : Runnable {
        override fun run() {
            if (imageAdapter.itemCount > 1) {
                // Wraps back to the start: with 3 images, position 2 goes to 0. The guard above
                // keeps the modulo off zero and skips scrolling when only one image is shown.
                slidePosition = (slidePosition + 1) % imageAdapter.itemCount
                mBinding.rcvForImages.scrollToPosition(slidePosition)
            }
            // Re-posted even with no images, so sliding starts on its own once images arrive.
            handler.postDelayed(this, SLIDE_DELAY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.tvPreparing.text = StringFile.preparing_txt
        mBinding.tvReady.text = StringFile.ready_txt

        preparingAdapter = PreparingAdapter(this, arrayListOf(), null)
        readyAdapter = ReadyAdapter(this, arrayListOf(), null)
        mBinding.rvPreparing.layoutManager = GridLayoutManager(this, 1)
        mBinding.rvPreparing.adapter = preparingAdapter
        mBinding.rvReady.layoutManager = GridLayoutManager(this, 1)
        mBinding.rvReady.adapter = readyAdapter

        imageAdapter = ViewPagerAdapter(this, arrayListOf())
        mBinding.rcvForImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rcvForImages.adapter = imageAdapter
        // Makes a swipe settle on one whole slide instead of stopping between two.
        PagerSnapHelper().attachToRecyclerView(mBinding.rcvForImages)

        RefreshWithDic.getInstance().setListener(this)
        // setLocalServerStatus is given loadOrders as its callback.
        setLocalServerStatus { loadOrders() }
        loadOrders()
        handler.postDelayed(autoDisappearCheck, 1000L)
        handler.postDelayed(nextSlide, SLIDE_DELAY)
    }

    /** HttpServer calls this from its own thread. */
    override fun onDataReceived(result: HashMap<String, Any>, tag: String) {
        // Every other tag is ignored. Adapters and views must be changed on the main thread, hence
        // runOnUiThread.
        if (tag == "orders") runOnUiThread { loadOrders() }
    }

    fun loadOrders() {
        LocalServerApiCalls.apiCallForGetOrderList(this, object : RefreshWithDictionary {
            override fun onValuesReceive(tag: String, dataDic: HashMap<String, Any>) {
                // A missing or non-list "orders" value becomes an empty list, and setOrderPreReady
                // splits it into the two lists read below.
                val orders = checkAnyArrayList(dataDic[ORDERS_KEY]).setOrderPreReady()
                preparingAdapter.refreshList(castOrders(orders["preparingOrders"]))
                readyAdapter.refreshList(castOrders(orders["readyOrders"]))
                // Column counts are recomputed after each refresh, because the row counts may have
                // changed.
                setColumns(mBinding.rvPreparing, preparingAdapter.itemCount)
                setColumns(mBinding.rvReady, readyAdapter.itemCount)
                // BannerImage gets a copy of the reply, so changes it makes to its map do not
                // reach dataDic.
                BannerImage.checkImageVideoStatus(this@DashboardActivity, HashMap(dataDic), object : RefreshWithDictionary {
                    override fun onValuesReceive(tag: String, dataDic: HashMap<String, Any>) {
                        showBanners(dataDic)
                    }
                })
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun castOrders(orders: Any?) = orders as ArrayList<HashMap<String, Any?>>

    /** The rows (at most 40, as maxOrdersSize gives) go in as many columns as OrdersPartitions says. */
    private fun setColumns(list: RecyclerView, rows: Int) {
        (list.layoutManager as GridLayoutManager).spanCount = rows.OrdersPartitions()
    }

    fun checkAutoDisappear() {
        // The ready rows are scanned on every tick; preparing orders are never checked here.
        readyAdapter.getList().forEach { order ->
            val cartId = checkString(order["cart_id"])
            // getDisAppearTime returns 2 only once the time has passed. Because of the &&, add
            // runs only then, and add returns false for an id already in the set. Repeated ticks
            // therefore send each cart id once, even before the reload removes the row.
            if (checkHashMap(order).getDisAppearTime() == 2 && sentCartIds.add(cartId)) {
                LocalServerApiCalls.apiCallAutoDisappearOder(this, cartId, object : RefreshWithDictionary {
                    override fun onValuesReceive(tag: String, dataDic: HashMap<String, Any>) {
                        // The reply may arrive off the main thread, so the reload is posted to it.
                        runOnUiThread { loadOrders() }
                    }
                })
            }
        }
    }

    /**
     * Status false hides the media area; otherwise the saved video plays, looping, or the saved
     * images show in the slider.
     */
    fun showBanners(dataDic: HashMap<String, Any>) {
        // Only a Boolean false hides the area; a missing or non-Boolean status takes the show
        // path.
        if (dataDic["status"] == false) {
            mBinding.llMediaPlayer.visibility = View.GONE
            // Clearing the items keeps the player for reuse; its currentMediaItem becomes null, so
            // the next video is set again below.
            player?.clearMediaItems()
            return
        }
        val files = BannerImage.getFilesDatas()
        mBinding.llMediaPlayer.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
        // The first saved file is taken as the video.
        if (isVideoFileSaved() && files.isNotEmpty()) {
            mBinding.rcvForImages.visibility = View.GONE
            mBinding.playerView.visibility = View.VISIBLE
            val exoPlayer = player ?: ExoPlayer.Builder(this).build().also {
                player = it
                mBinding.playerView.player = it
            }
            val video = MediaItem.fromUri(Uri.fromFile(File(files[0])))
            // A reload naming the same file skips this, so refreshing orders does not restart
            // playback. After clearMediaItems the current item is null, so the video is set and
            // played again.
            if (exoPlayer.currentMediaItem != video) {
                exoPlayer.setMediaItem(video)
                exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                exoPlayer.prepare()
                exoPlayer.play()
            }
        } else {
            // Stops any video before the slider is shown in its place.
            player?.clearMediaItems()
            mBinding.playerView.visibility = View.GONE
            mBinding.rcvForImages.visibility = View.VISIBLE
            slidePosition = 0
            imageAdapter.setImages(files)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        /** The key of the orders list in the mother's order-list reply. */
        const val ORDERS_KEY = "orders"
        /**
         * Milliseconds between slides, 5 seconds.
         */
        const val SLIDE_DELAY = 5000L
    }
}
