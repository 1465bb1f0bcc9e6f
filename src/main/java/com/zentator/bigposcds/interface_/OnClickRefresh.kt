/*
 * Callback that reports a position plus up to two optional string tags, both defaulting to empty.
 */
package com.zentator.bigposcds.interface_

interface OnClickRefresh {
    fun onValuesReceive(position: Int, tag: String = "", tag2 : String = "")
}
