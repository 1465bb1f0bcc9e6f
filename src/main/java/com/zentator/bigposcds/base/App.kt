/*
 * Application subclass that keeps static handles to itself for code with no Context, tracks
 * activities through lifecycle callbacks, and sets the text language at start. In onCreate it
 * registers the callbacks, stores itself in application, and normalises the stored language
 * choice. It then passes the resulting code to StringFile. The companion's members read these
 * handles: currentActivity works once the object has been constructed, and context works only
 * after onCreate has run.
 */
package com.zentator.bigposcds.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex

import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.Preferences
import com.zentator.bigposcds.global.StringFile

class App: Application(){

    init {
        // Set during construction, before attachBaseContext and onCreate, so currentActivity can
        // reach the callbacks as soon as the Application object exists.
        instance = this
    }

    val mFTActivityLifecycleCallbacks = FTActivityLifecycleCallbacks()


    override fun onCreate() {

        super.onCreate()
        // Registered in Application.onCreate, which runs before any activity of the process is
        // created, so the callbacks see activities from the first one on.
        registerActivityLifecycleCallbacks(mFTActivityLifecycleCallbacks)
        application =this
        // Maps the stored language choice to the code kept under LANGCODE. A missing or unknown
        // value resets both keys to English, so LANGCODE is written on every start. The texts of
        // StringFile then follow that code.
        val preference = Preferences.getPreference(this, Consts.LANGUALGE)
        if (preference == Consts.LANGUALGE_ENGLISH) {
            Preferences.setPreference(this, Consts.LANGCODE, "en")
        } else if (preference == Consts.LANGUALGE_ENGLISH_UK ) {
            Preferences.setPreference(this, Consts.LANGCODE, "en-gb")
        } else if (preference == Consts.LANGUALGE_CHINESE_SIMPLIFIED) {
            Preferences.setPreference(this, Consts.LANGCODE, "zh_hans")
        } else if (preference == Consts.LANGUALGE_CHINESE_TRADITIONAL) {
            Preferences.setPreference(this, Consts.LANGCODE, "zh_hant")
        } else if (preference == Consts.LANGUALGE_INDONESIA) {
            Preferences.setPreference(this, Consts.LANGCODE, "id")
        } else if (preference == Consts.LANGUALGE_JAPANIES) {
            Preferences.setPreference(this, Consts.LANGCODE, "ja")
        } else if (preference == Consts.LANGUALGE_VIETNAME) {
            Preferences.setPreference(this, Consts.LANGCODE, "vi")
        } else if (preference == Consts.LANGUALGE_THAI) {
            Preferences.setPreference(this, Consts.LANGCODE, "th")
        } else if (preference == Consts.LANGUALGE_ARABIC) {
            Preferences.setPreference(this, Consts.LANGCODE, "ar")
        } else if (preference == Consts.LANGUALGE_URDU) {
            Preferences.setPreference(this, Consts.LANGCODE, "urd")
        } else if (preference == Consts.LANGUALGE_BMelayu) {
            Preferences.setPreference(this, Consts.LANGCODE, "bmelayu_my")
        } else {
            Preferences.setPreference(this, Consts.LANGUALGE, Consts.LANGUALGE_ENGLISH)
            Preferences.setPreference(this, Consts.LANGCODE, "en")
        }
        // Reads LANGCODE back from preferences, which each branch above has just written.
        StringFile.lanSetUp(Preferences.getPreference(this, Consts.LANGCODE))
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // Done in attachBaseContext so classes in the extra dex files can be loaded before
        // onCreate and the activities run.
        MultiDex.install(this)
    }

    companion object {

        private var instance: App? = null
        @SuppressLint("StaticFieldLeak")
        var application: Application? = null

        val context: Context
            get() = application!!.applicationContext

        fun currentActivity(): Activity? {
            // Returns null before the Application is constructed; otherwise it returns whatever
            // the callbacks hold as their current activity.
            return instance?.mFTActivityLifecycleCallbacks?.currentActivity
        }
    }
}
