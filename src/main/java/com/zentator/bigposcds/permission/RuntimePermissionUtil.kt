/*
 * Wraps the AndroidX permission helpers. The requestPermission overloads show the system prompt,
 * the grant results from the activity's callback go to onRequestPermissionsResult, and that method
 * reports to an RPResultListener. The check methods test current grants without prompting.
 */
package com.zentator.bigposcds.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object RuntimePermissionUtil {

    /**
     * Calls the listener once per entry. Two permissions with one denied give one granted call and
     * one denied call, and an empty array calls neither.
     */
    fun onRequestPermissionsResult(grantResults: IntArray, rpResultListener: RPResultListener) {
        if (grantResults.isNotEmpty()) {
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    rpResultListener.onPermissionGranted()
                } else {
                    rpResultListener.onPermissionDenied()
                }
            }
        }
    }



    fun requestPermission(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }


    fun checkPermissonGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Returns true when no permissions are passed, and stops at the first permission that is not
     * granted.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

}
