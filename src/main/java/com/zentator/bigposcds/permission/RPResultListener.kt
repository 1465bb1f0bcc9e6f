/*
 * Callbacks that RuntimePermissionUtil.onRequestPermissionsResult calls once for each grant
 * result.
 */
package com.zentator.bigposcds.permission

interface RPResultListener {
    fun onPermissionGranted()
    fun onPermissionDenied()
}
