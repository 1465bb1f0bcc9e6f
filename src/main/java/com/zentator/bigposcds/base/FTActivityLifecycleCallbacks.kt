/*
 * Holds one activity reference, overwritten on every create and resume; the other callbacks do
 * nothing.
 */
package com.zentator.bigposcds.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Records the activity in front, which App.currentActivity() answers. It is cleared when that
 * activity is destroyed.
 */
class FTActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check means an older activity destroyed after a newer one resumed leaves
        // the newer reference in place.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
