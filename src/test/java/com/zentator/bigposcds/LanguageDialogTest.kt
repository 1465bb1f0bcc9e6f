/*
 * Opens the language dialog from BannerActivity's change-language icon and drives it through its
 * RecyclerView rows and its Done and Cancel buttons. Each test turns the main looper once after a
 * click so the dialog's transactions and posted work run before anything is checked. The checks
 * cover the stored language and language code and the relabelled IP address text. For Arabic they
 * also cover the restart intent and its locale. Every BannerActivity built here starts HttpServer,
 * so tearDown stops it.
 */
package com.zentator.bigposcds

import android.widget.ImageView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zentator.bigposcds.activity.BannerActivity
import com.zentator.bigposcds.fragment.LanguageDialogFragment
import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.Preferences
import com.zentator.bigposcds.services.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Tests run with the w1600dp-h1000dp qualifiers, so resources are picked for a 1600 by 1000 dp
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1600dp-h1000dp")
class LanguageDialogTest {

    @Before
    fun setUp() = Host.setUpDevice()

    @After
    fun tearDown() = HttpServer.stopServer()

    private fun openDialog(activity: BannerActivity): LanguageDialogFragment {
        activity.mBinding.ivChangeLanguage.performClick()
        Host.turn()
        // single() fails unless exactly one dialog fragment is attached, so an earlier dialog must
        // be gone before the next one opens.
        return activity.supportFragmentManager.fragments.filterIsInstance<LanguageDialogFragment>().single()
    }

    private fun rows(dialog: LanguageDialogFragment) = dialog.dialog!!.findViewById<RecyclerView>(R.id.rvSettings)

    /**
     * Only rows that are laid out have a holder; any other position makes the !! throw.
     */
    private fun row(dialog: LanguageDialogFragment, position: Int): View =
        rows(dialog).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Positions 0 to 11 whose check mark is visible; 12 matches the item count asserted below.
     */
    private fun checked(dialog: LanguageDialogFragment) = (0 until 12).filter {
        row(dialog, it).findViewById<ImageView>(R.id.ivcheck).visibility == View.VISIBLE
    }

    @Test
    fun tappedLanguageIsStoredAndRelabelsOnDone() {
        // Stored before the activity is built, so the dialog opens with row 5, Japanese, checked.
        Preferences.setPreference(Host.app, Consts.LANGUALGE, Consts.LANGUALGE_JAPANIES)
        val activity = Robolectric.buildActivity(BannerActivity::class.java).setup().get()
        val dialog = openDialog(activity)
        assertEquals(12, rows(dialog).adapter!!.itemCount)
        assertEquals(listOf(5), checked(dialog))

        // Row 2 is Chinese simplified, stored with code zh_hans once Done is pressed.
        row(dialog, 2).performClick()
        Host.turn()
        assertEquals(listOf(2), checked(dialog))
        dialog.dialog!!.findViewById<View>(R.id.tvDone).performClick()
        Host.turn()

        assertEquals(Consts.LANGUALGE_CHINESE_SIMPLIFIED, Preferences.getPreference(activity, Consts.LANGUALGE))
        assertEquals("zh_hans", Preferences.getPreference(activity, Consts.LANGCODE))
        assertEquals("IP地址：", activity.mBinding.ipAddress.text.toString())
        // Chinese is not Arabic or Urdu, so the screen relabels in place without restarting.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun cancelAndDoneWithoutTapChangeNothing() {
        val activity = Robolectric.buildActivity(BannerActivity::class.java).setup().get()
        for (button in listOf(R.id.tvCancel, R.id.tvDone)) {
            val dialog = openDialog(activity)
            // First Cancel after a tap, then Done without one; either way the dialog closes and
            // English, the default with none stored, stays.
            if (button == R.id.tvCancel) row(dialog, 2).performClick()
            dialog.dialog!!.findViewById<View>(button).performClick()
            Host.turn()
            assertTrue(dialog.isRemoving || !dialog.isAdded)
        }
        assertEquals(Consts.LANGUALGE_ENGLISH, Preferences.getPreference(activity, Consts.LANGUALGE))
        assertEquals("IP address :", activity.mBinding.ipAddress.text.toString())
    }

    @Test
    fun movingIntoArabicRestartsInArLocale() {
        val activity = Robolectric.buildActivity(BannerActivity::class.java).setup().get()
        val dialog = openDialog(activity)
        // Row 9 is Arabic.
        row(dialog, 9).performClick()
        dialog.dialog!!.findViewById<View>(R.id.tvDone).performClick()
        Host.turn()

        assertTrue(activity.isFinishing)
        val restart = Host.nextStarted()
        assertEquals(BannerActivity::class.java.name, restart.component!!.className)
        // Stopped first because the restarted activity starts the server again.
        HttpServer.stopServer()
        // Built from the restart intent, the new activity takes the ar locale.
        val restarted = Robolectric.buildActivity(BannerActivity::class.java, restart).setup().get()
        assertEquals("ar", restarted.resources.configuration.locales[0].language)
    }
}
