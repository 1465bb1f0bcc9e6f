package com.zentator.bigposcds.services

import android.content.Context
import com.safframework.kotlin.coroutines.runInBackground
import com.zentator.bigposcds.base.App
import com.zentator.bigposcds.interface_.RefreshWithDictionary
import okhttp3.ResponseBody
import java.io.File

/**
 * Runs the block off the main thread.
 */
fun doAsyncProcess(block: () -> Unit) = runInBackground { block() }

object SaveVideoOffline {
    /**
     * Writes the body into the banner_images folder that BannerImage lists, then calls back with
     * status true and the file's path, or with status false and the error. A file left half written
     * by a failed download is removed, so it is not later taken for the saved video.
     */
    fun saveToDisk(body: ResponseBody, fileName: String, callback: RefreshWithDictionary) {
        var file: File? = null
        try {
            App.context.getExternalFilesDir("banner_images")?.mkdirs()
            file = File(App.context.getDir("banner_images", Context.MODE_PRIVATE), fileName)
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            callback.onValuesReceive(dataDic = hashMapOf("status" to true, "filePath" to file.absolutePath))
        } catch (e: Exception) {
            file?.delete()
            callback.onValuesReceive(dataDic = hashMapOf("status" to false, "error" to e.toString()))
        }
    }
}
