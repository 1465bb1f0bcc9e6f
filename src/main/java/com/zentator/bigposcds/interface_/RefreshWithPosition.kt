/*
 * Callback that reports a clicked position, an optional tag and a take-away flag defaulting to
 * false.
 */
package com.zentator.bigposcds.interface_

interface RefreshWithPosition {
    fun onValuesReceive(clickPosition: Int, tag: String = "", isTakeAway: Boolean = false)
}
