/*
 * Builds a context whose resources use a given locale, wrapped so BaseActivity can pass it to
 * attachBaseContext.
 */
package com.zentator.bigposcds.base

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList

import java.util.Locale

class LocalizationUtils(base: Context) :
    ContextWrapper(base) {

    companion object {
        fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper {
            var context: Context = c
            val resources: Resources = context.resources
            val configuration: Configuration = resources.configuration
            val localeList = LocaleList(localeToSwitchTo)
            // This sets the default locale list for the whole process, not only for the returned
            // context, so later readers of the default list also see this locale.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            context = c.createConfigurationContext(configuration)
            return LocalizationUtils(context)
        }
    }
}
