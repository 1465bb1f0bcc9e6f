/*
 * Keeps a single shared instance that holds at most one OnDataRefresh listener, so notifications
 * reach whichever listener was set last.
 */
package com.zentator.bigposcds.global

class RefreshWithDic private constructor() {
    private var mListener: OnDataRefresh? = null

    interface OnDataRefresh {
        fun onDataReceived(result: HashMap<String, Any>, tag: String = "")
    }

    fun setListener(listener: OnDataRefresh) {
        this.mListener = listener
    }

    /**
     * Does nothing when no listener is set; the defaults send an empty map and an empty tag.
     */
    fun notifyCartData(result: HashMap<String, Any> = HashMap(), tag:String = "") {
        mListener?.onDataReceived(result,tag)
    }

    companion object {
        private var mInstance: RefreshWithDic? = null

        fun getInstance(): RefreshWithDic {
            if (mInstance == null) {
                mInstance = RefreshWithDic()
            }
            return mInstance as RefreshWithDic
        }
    }

}
