/*
 * Checks three helpers directly. The first is whether a language change needs a restart, given the
 * stored language. The second is what getDisAppearTime gives for an order, given the stored
 * auto-disappear time. The third is how checkString turns values into text. The Robolectric runner
 * gives Preferences the application to store in.
 */
package com.zentator.bigposcds

import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.Preferences
import com.zentator.bigposcds.global.checkLangForRestart
import com.zentator.bigposcds.global.checkString
import com.zentator.bigposcds.global.getDisAppearTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules under the jobs that the screens' tests reach only in part. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun restartOnlyIntoOrOutOfArabicAndUrdu() {
        // A restart holds when exactly one of the stored and the new language is Arabic or Urdu.
        Preferences.setPreference(Host.app, Consts.LANGUALGE, Consts.LANGUALGE_ARABIC)
        assertEquals(false, Consts.LANGUALGE_URDU.checkLangForRestart())
        assertEquals(true, Consts.LANGUALGE_THAI.checkLangForRestart())
        Preferences.setPreference(Host.app, Consts.LANGUALGE, Consts.LANGUALGE_THAI)
        assertEquals(false, Consts.LANGUALGE_JAPANIES.checkLangForRestart())
        assertEquals(true, Consts.LANGUALGE_URDU.checkLangForRestart())
    }

    @Test
    fun ordersDisappearOnlyWhenOlderThanTheStoredTime() {
        Preferences.setPreference(Host.app, Consts.PREF_CDS_ODER_AUTO_DIS, "0")
        // A status time that doesn't parse, or none at all, gives -1 even with 0 stored.
        assertEquals(-1, hashMapOf<String, Any>("order_status_time" to "-").getDisAppearTime())
        assertEquals(-1, hashMapOf<String, Any>().getDisAppearTime())
        // None stored gives 600 s; a time ahead of now reads as 0 s old
        Preferences.setPreference(Host.app, Consts.PREF_CDS_ODER_AUTO_DIS, "")
        assertEquals(-1, hashMapOf<String, Any>("order_status_time" to "2099-01-01 00:00:00").getDisAppearTime())
        // A time long past exceeds the 600 s default and gives 2.
        assertEquals(2, hashMapOf<String, Any>("order_status_time" to "2020-01-01 00:00:00").getDisAppearTime())
    }

    @Test
    fun valuesReadAsText() {
        // Doubles keep their .0; null and the text null both give the fallback.
        assertEquals("5.0", checkString(5.0))
        assertEquals("-1", checkString(-1))
        assertEquals("x", checkString(null, "x"))
        assertEquals("x", checkString("null", "x"))
    }
}
