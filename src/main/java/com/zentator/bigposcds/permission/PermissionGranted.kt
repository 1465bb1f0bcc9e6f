/*
 * Keeps one shared instance that passes tag, id and image URL notifications to a single registered
 * listener; setListener must be called before notifyWithTag, or the notification is dropped.
 */
package com.zentator.bigposcds.permission

class PermissionGranted private constructor() {

    private var mListener: PermissionGranted.OnDataRefresh? = null
    var state: Boolean = false

    interface OnDataRefresh {
        fun onDataReceived(tag: String, id: String, imgUrl: String, imgPrimary: String)
    }

    /**
     * Replaces any earlier listener, so only the most recent one receives notifications.
     */
    fun setListener(listener: PermissionGranted.OnDataRefresh) {
        this.mListener = listener
    }

    fun notifyWithTag(tag: String, id : String , imgUrl : String ,ImgPrimary : String = "") {
        if (mListener != null)
            this.mListener!!.onDataReceived(tag, id , imgUrl ,ImgPrimary)
    }


    companion object {
        private var mInstance: PermissionGranted? = null
        fun getInstance(): PermissionGranted {
            if (mInstance == null) {
                mInstance = PermissionGranted()
            }
            return mInstance!!
        }
    }


}
