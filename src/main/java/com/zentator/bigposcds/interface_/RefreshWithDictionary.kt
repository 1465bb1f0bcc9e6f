/*
 * Callback that reports a string tag and a key-value map, both defaulting to empty.
 */
package com.zentator.bigposcds.interface_

import java.util.HashMap

interface RefreshWithDictionary {
    fun onValuesReceive(tag: String="", dataDic: HashMap<String, Any> = HashMap())
}
