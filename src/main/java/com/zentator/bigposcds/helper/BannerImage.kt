/*
 * Keeps the banner media stored in the app's private "banner_images" directory in step with the
 * list of banner entries the server sends. checkImageVideoStatus is the entry point: it first has
 * checkAndDelteOldData prune stored files whose names no longer match an entry. For video lists it
 * then downloads the first entry through download, while image lists go to
 * DownloadAndSaveImageInDualScreen. Stored files are named from each entry's "id" and
 * "updated_at", so the pruning check and the download agree on names. Results go back through
 * RefreshWithDictionary callbacks.
 */
package com.zentator.bigposcds.helper

import android.content.Context
import android.content.ContextWrapper

import com.zentator.bigposcds.base.App
import com.zentator.bigposcds.global.checkAnyArrayList
import com.zentator.bigposcds.global.checkBoolean
import com.zentator.bigposcds.global.checkHashMap
import com.zentator.bigposcds.global.checkString
import com.zentator.bigposcds.global.removeAllSpecialChar
import com.zentator.bigposcds.global.setVideoFileSaved
import com.zentator.bigposcds.http.RequestInterfaceForInternet
import com.zentator.bigposcds.interface_.RefreshWithDictionary
import com.zentator.bigposcds.services.DownloadAndSaveImageInDualScreen
import com.zentator.bigposcds.services.SaveVideoOffline
import com.zentator.bigposcds.services.doAsyncProcess
import com.safframework.kotlin.coroutines.runOnUI

import java.io.File

object BannerImage {
    /**
     * Takes the text after the last "/" (for a content type) or the last "." (for a URL) and turns
     * a leading "/" into ".". For example, "video/mp4" with true gives "/mp4" and then ".mp4". If
     * the separator is missing, substring(-1, …) throws and the fallback is ".mp4".
     */
    fun String.getFileWithExt(isConentType: Boolean): String {
        var result = try {
            this.substring(
                this.lastIndexOf(
                    if (isConentType) "/" else "."
                ), this.length
            )
        } catch (e: Exception) {
            ".mp4"
        }
        if (result.contains("/")) {
            result = result.replace("/", ".")
        }
        return result
    }

    fun checkImageVideoStatus(
        context: Context,
        originalDataDic: HashMap<String, Any?>,
        refreshWithDic: RefreshWithDictionary?
    ) {
        // The "isVideoFile" flag picks the branch, and it is read again inside the callback.
        if (checkBoolean(originalDataDic["isDataFound"])) {
            val datas = checkAnyArrayList(originalDataDic["dataArr"])
            checkAndDelteOldData(datas,
                checkBoolean(originalDataDic["isVideoFile"]),
                object : RefreshWithDictionary {
                    override fun onValuesReceive(tag: String, dataDic: HashMap<String, Any>) {
                        if (checkBoolean(originalDataDic["isVideoFile"])) {
                            setVideoFileSaved(true)
                            // "isVideoFound" is true when no stored file matches an entry, so only
                            // then is a new video fetched.
                            if (checkBoolean(dataDic["isVideoFound"])) {
                                download(context, datas, refreshWithDic)
                            } else {
                                refreshWithDic?.onValuesReceive()
                            }
                        } else {
                            setVideoFileSaved(false)
                            // The handler is set before checkPendingBannerImages runs, so it is in
                            // place when that work reports back.
                            DownloadAndSaveImageInDualScreen.onFinalResult = {
                                refreshWithDic?.onValuesReceive(dataDic = hashMapOf("status" to true,
                                    "isVideoFile" to false))
                            }
                            DownloadAndSaveImageInDualScreen.checkPendingBannerImages(context,
                                datas)
                        }
                    }
                })
        } else {
            // With no data found, all stored banners are removed and the caller gets status false.
            deleteAllFileDatas()
            refreshWithDic?.onValuesReceive(dataDic = hashMapOf("status" to false))
        }
    }

    /**
     * Downloads only datas[0] and saves it as sanitized "id_updated_at" plus an extension. That
     * base name is the key checkAndDelteOldData later compares against.
     */
    fun download(
        context: Context,
        datas: ArrayList<Any?>,
        refresh: RefreshWithDictionary?
    ) {
        if (datas.size == 0) {
            refresh?.onValuesReceive(dataDic = hashMapOf("status" to false,
                "error" to "Something went wrong while Download File"))
            return
        }

        val urlString = checkString(
            checkHashMap(
                datas[0]
            )["image"]
        )
        val name = checkString(
            checkHashMap(
                datas[0]
            )["id"]
        ) + "_" + checkString(
            checkHashMap(
                datas[0]
            )["updated_at"]
        )

        // execute() is a blocking call, which is why it sits inside doAsyncProcess. Every callback
        // to the caller is posted back with runOnUI.
        doAsyncProcess {
            val download = RequestInterfaceForInternet.Factory.create(context).download(urlString)
                .execute()
            if (download.body() != null) {
                // The extension comes from the content-type header when present, otherwise from
                // the URL.
                SaveVideoOffline.saveToDisk(download.body()!!,
                    removeAllSpecialChar(name) + (checkString(
                        download.headers()["content-type"]
                    ).ifEmpty { urlString }).getFileWithExt(checkString(
                        download.headers()["content-type"]
                    ).isNotEmpty()), object : RefreshWithDictionary {
                        override fun onValuesReceive(
                            tag: String,
                            dataDic: HashMap<String, Any>
                        ) {
                            // This marks the save result as video so the caller can tell it apart
                            // from the image path.
                            dataDic["isVideoFile"] = true
                            runOnUI {
                                refresh?.onValuesReceive(tag, dataDic)
                            }
                        }

                    })
            } else {
                runOnUI {
                    // A missing body clears all stored files, so no partial set of banners is left
                    // behind.
                    deleteAllFileDatas()
                    refresh?.onValuesReceive(dataDic = hashMapOf("status" to false,
                        "error" to "Something went wrong while Download File"))
                }
            }
        }
    }

    // Deletes stored files that no longer match any entry in datas and reports
    // via "isVideoFound" whether a matching stored file is missing.
    fun checkAndDelteOldData(
        datas: ArrayList<Any?>,
        isVideoCheck: Boolean = false,
        refreshWithDic: RefreshWithDictionary?
    ) {
        // The guard checks the external files "banner_images" directory, but the files listed and
        // deleted below come from the private getDir directory.
        if (File(App.context.getExternalFilesDir("banner_images")
                .toString()).exists()
        ) {
            val directory = ContextWrapper(App.context).getDir(
                "banner_images", Context.MODE_PRIVATE
            )
            val files = directory.listFiles()
            var isVideoFile = false
            for (i in files!!.indices) {
                // This strips ".ext" to get the base name. For a file "7_42.mp4" it gives "7_42",
                // which is compared with the same sanitized id_updated_at key used when saving.
                val name = files[i].name.replace(".${files[i].extension}", "")
                if (name.isNotEmpty()) {
                    val data = datas.firstOrNull {
                        removeAllSpecialChar(
                            checkString(
                                checkHashMap(
                                    it
                                )["id"]
                            ) + "_" + checkString(
                                checkHashMap(
                                    it
                                )["updated_at"]
                            )
                        ) == name
                    }
                    // Files whose key matches no entry are stale and get deleted. Files with an
                    // empty base name are skipped.
                    if (data == null) {
                        files[i].delete()
                    }
                }
                // Once one kept file matches an entry, isVideoFile stays true and later files are
                // no longer checked.
                if (isVideoCheck && !isVideoFile) {
                    if (name.isNotEmpty()) {
                        val data = datas.firstOrNull {
                            removeAllSpecialChar(
                                checkString(
                                    checkHashMap(
                                        it
                                    )["id"]
                                ) + "_" + checkString(
                                    checkHashMap(
                                        it
                                    )["updated_at"]
                                )
                            ) == name
                        }
                        if (data != null) {
                            isVideoFile = true
                        } else {
                            isVideoFile = false
                        }
                    }
                }
            }
            // The result is inverted, so the callback reports true when no stored file matched.
            refreshWithDic?.onValuesReceive(dataDic = hashMapOf("isVideoFound" to !isVideoFile))
        } else {
            // The callback is called with no dictionary here, so "isVideoFound" is absent in this
            // case.
            refreshWithDic?.onValuesReceive()
        }
    }

    /**
     * Returns the absolute paths of every file in the private banner directory. The list is empty
     * when the external directory does not exist.
     */
    fun getFilesDatas(): ArrayList<String> {
        val filesPath = ArrayList<String>()
        if (File(App.context.getExternalFilesDir("banner_images")
                .toString()).exists()
        ) {
            val directory = ContextWrapper(App.context).getDir(
                "banner_images", Context.MODE_PRIVATE
            )
            val files = directory.listFiles()
            for (i in files!!.indices) {
                filesPath.add(files[i].absolutePath)
            }
        }
        return filesPath
    }

    fun deleteAllFileDatas() {
        try {
            if (File(App.context.getExternalFilesDir("banner_images")
                    .toString()).exists()
            ) {
                // deleteRecursively removes the directory together with its contents. Any
                // exception is swallowed, so callers go on regardless.
                ContextWrapper(App.context).getDir(
                    "banner_images", Context.MODE_PRIVATE
                ).deleteRecursively()
            }
        } catch (e: Exception) {
        }
    }
}
