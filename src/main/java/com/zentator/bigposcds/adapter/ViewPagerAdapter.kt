/*
 * Shows local image files, given by path, as pages of a RecyclerView slider, loading each path
 * with Glide into the page's image view. onBindViewHolder picks the GIF or still-image loader from
 * the path text. setImages swaps the whole list and redraws all pages.
 */
package com.zentator.bigposcds.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zentator.bigposcds.databinding.ImageSliderItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions

import java.io.File

class ViewPagerAdapter(

    val context: Context,
    var imageList: ArrayList<String>

) : RecyclerView.Adapter<ViewPagerAdapter.SliderImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderImageViewHolder {
        val binding: ImageSliderItemBinding = ImageSliderItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SliderImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SliderImageViewHolder, position: Int) {
        val data = imageList[position]
        val binding = holder.binding

        // Memory and disk caching are both off, so every bind decodes the file from storage again.
        val requestOptions = RequestOptions()
            .downsample(DownsampleStrategy.DEFAULT)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        try {
            // The match ignores case and may sit anywhere in the path, so "/sdcard/promo.GIF"
            // takes the animated branch.
            if (data.contains(".gif", true)) {
                Glide.with(context).asGif().load(Uri.fromFile(File(data))).apply(requestOptions)
                    .into(binding.idIVImage)
            } else {
                Glide.with(context).load(Uri.fromFile(File(data))).apply(requestOptions)
                    .into(binding.idIVImage)
            }
        } catch (_: Exception) {
        }
    }

    override fun getItemCount(): Int = imageList.size

    fun setImages(imgArr: ArrayList<String>) {
        // The list reference is replaced, not copied, so later edits the caller makes to imgArr
        // show in the slider. notifyDataSetChanged then rebinds every page.
        imageList = imgArr
        notifyDataSetChanged()
    }

    inner class SliderImageViewHolder(val binding: ImageSliderItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
