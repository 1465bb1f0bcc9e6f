package com.zentator.bigposcds

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Not a test: the launcher that starts the app under Robolectric, as Android's launcher would
 * (README: mvn test -Dtest=AppHost). It starts the application and the manifest's LAUNCHER
 * activity, then the activity of each intent the app starts, drops finished ones, and prints the
 * screen's texts each time they change, until it is stopped with Ctrl-C.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    fun run() {
        Host.setUpDevice()
        val activities = ArrayList<ActivityController<out Activity>>()
        activities.add(start(Host.app.packageManager.getLaunchIntentForPackage(Host.app.packageName)!!))
        var shown = ""
        while (true) {
            Host.turn(50)
            // Only the app's own activities: system screens (permissions, settings) are not hosted
            Host.nextStarted()?.takeIf { it.component != null }?.let { activities.add(start(it)) }
            activities.filter { it.get().isFinishing }.forEach {
                activities.remove(it)
                it.pause().stop().destroy()
            }
            val current = activities.lastOrNull()?.get() ?: continue
            val screen = screen(current)
            if (screen != shown) {
                shown = screen
                println(screen)
            }
        }
    }

    private fun start(intent: android.content.Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The current activity's texts, then those of the dialog showing over it. */
    private fun screen(activity: Activity): String {
        val lines = arrayListOf("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView, lines)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            lines.add("-- dialog")
            texts(dialog.window!!.decorView, lines)
        }
        return lines.joinToString("\n")
    }

    private fun texts(view: View, lines: ArrayList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) lines.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), lines)
    }
}
