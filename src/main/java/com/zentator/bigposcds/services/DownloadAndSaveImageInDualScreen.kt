/*
 * Downloads banner images one at a time on a background thread and saves them as files in an
 * app-private directory. checkPendingBannerImages runs a task for the first map in the list; when
 * that task reports through its callback, it removes the entry and starts the next task, and
 * onFinalResult fires once the list is empty. Each task names the file from id and updated_at,
 * reuses a file that already exists, or loads the image with Glide and writes it, returning the
 * map with filePath set.
 */
package com.zentator.bigposcds.services

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.AsyncTask
import com.zentator.bigposcds.base.App
import com.zentator.bigposcds.global.checkHashMap
import com.zentator.bigposcds.global.checkString
import com.zentator.bigposcds.global.removeAllSpecialChar
import com.zentator.bigposcds.global.setLog
import com.zentator.bigposcds.interface_.RefreshWithDictionary
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer

class DownloadAndSaveImageInDualScreen(context: Context, val onResult: RefreshWithDictionary?) : AsyncTask<HashMap<String, Any>, Unit, HashMap<String, Any>>() {

    private var mContext: WeakReference<Context> = WeakReference(context)

    companion object {
        // Shared by every chain; assign it before calling checkPendingBannerImages.
        var onFinalResult: ((Boolean) -> Unit)? = null

        fun checkPendingBannerImages(context: Context, dataArray: ArrayList<Any?>) {
            if (dataArray.size > 0) {
                DownloadAndSaveImageInDualScreen(context, object : RefreshWithDictionary {
                    override fun onValuesReceive(tag: String, dataDic: HashMap<String, Any>) {
                        // Mutates the caller's list, so each entry is processed once and in order,
                        // with only one task running at a time.
                        dataArray.removeAt(0)
                        if (dataArray.size > 0) {
                            checkPendingBannerImages(context, dataArray)
                        } else {
                            onFinalResult?.invoke(true)
                        }
                    }
                }).execute(checkHashMap(dataArray[0]))
            } else {
                onFinalResult?.invoke(true)
            }
        }
    }

    override fun doInBackground(vararg dicBanner: HashMap<String, Any>?): HashMap<String, Any> {
        var fos: FileOutputStream? = null
        var dstFile: File? = null
        try {
            val dicInfo = checkHashMap(dicBanner[0])
            // The name combines id and updated_at, so a changed banner gets a new file instead of
            // reusing the old one.
            var fileName = "${checkString(dicInfo["id"])}_${checkString(dicInfo["updated_at"])}"
            fileName = removeAllSpecialChar(fileName)

            val imagePath = checkString(dicInfo["image"])

            // A path with no dot makes getFileWithExt throw, and the catch below treats that as a
            // failed save.
            val isGifImage = getFileWithExt(imgPath = imagePath, isNeedOnlyExtension = true).contains(".gif", ignoreCase = true)
            val internalDirectory = File(App.context.getExternalFilesDir("banner_images").toString())
            if (!internalDirectory.exists()) {
                internalDirectory.mkdirs()
            }

            val cw = ContextWrapper(App.context)
            // getDir creates the private directory when it is missing.
            val directory: File = cw.getDir("banner_images", Context.MODE_PRIVATE)

            dstFile = File(directory, getFileWithExt(fileName, imagePath))
            // An existing file is reported as saved without downloading again.
            if (dstFile.exists()) {
                dicInfo["filePath"] = dstFile.absoluteFile.toString()
                "Bannerrrrrrr Holaaa Image already saved.".setLog()
                return dicInfo
            } else {

                fos = FileOutputStream(dstFile)

                // Skipping Glide's memory and disk caches means every load comes from the source
                // and no second copy is kept.
                val options = RequestOptions().downsample(DownsampleStrategy.DEFAULT).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                if (isGifImage) {
                    // If the context has been collected, let yields null and the code falls
                    // through to the cleanup and the empty result.
                    mContext.get()?.let { myContext ->
                        val loadImageviaGlide = Glide.with(myContext).asGif().load(imagePath).apply(options).submit().get()
                        val buffer = loadImageviaGlide.buffer
                        val size = buffer.capacity()

                        val bytes = ByteArray(size)
                        (buffer.duplicate().clear() as ByteBuffer).get(bytes)

                        fos.write(bytes, 0, size)

                        fos.flush()
                        fos.close()
                        dicInfo["filePath"] = dstFile.absoluteFile.toString()
                        "Bannerrrrrrr Holaaa GIF Image saved.".setLog()
                        return dicInfo
                    }
                } else {
                    mContext.get()?.let { myContext ->
                        val image = Glide.with(myContext).asBitmap().load(imagePath).apply(options).submit().get()
                        // The match looks anywhere in the path, not only at the extension, and
                        // every other image is written as PNG, which ignores the quality value.
                        if (imagePath.contains("jpg", ignoreCase = true) || imagePath.contains("jpeg", ignoreCase = true)) image.compress(Bitmap.CompressFormat.JPEG, 75, fos)
                        else image.compress(Bitmap.CompressFormat.PNG, 75, fos)
                        fos.flush()
                        fos.close()
                        dicInfo["filePath"] = dstFile.absoluteFile.toString()
                        "Bannerrrrrrr Holaaa Image saved.".setLog()
                        return dicInfo
                    }

                }
            }
        } catch (e: Exception) {
            "Bannerrrrrrr Opps Image failed to save.".setLog()
        }
        // Nothing was saved: a file opened here is closed and removed, so a later call tries again.
        fos?.run { close(); dstFile?.delete() }
        return HashMap()
    }

    override fun onPostExecute(dicInfo: HashMap<String, Any>) {
        super.onPostExecute(dicInfo)
        // Only a saved or already existing file triggers onResult; the empty map returned on
        // failure skips it.
        if (checkString(dicInfo["filePath"]).isNotEmpty()) {
            onResult?.onValuesReceive(dataDic = HashMap())
        }
    }

    fun getFileWithExt(fileName: String = "", imgPath: String, isNeedOnlyExtension: Boolean = false): String {
        // Takes everything from the last dot onward. For example, "banner.gif" with fileName "7_x"
        // gives "7_x.gif", or ".gif" alone when only the extension is wanted. A query such as
        // "b.png?v=1" stays part of the extension.
        val imageExt = imgPath.substring(imgPath.lastIndexOf("."), imgPath.length)
        return when (isNeedOnlyExtension) {
            true -> imageExt
            else -> "$fileName$imageExt"
        }
    }
}
