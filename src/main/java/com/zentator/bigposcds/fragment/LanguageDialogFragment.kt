/*
 * Shows a centered, non-cancelable dialog that lists a fixed set of languages, lets the user pick
 * one and then confirm it. onCreateView inflates the binding and calls initView, which fills the
 * list, attaches the adapter and wires Cancel and Done. The adapter's click callback only records
 * the picked name and code in templang and templngcode. Done saves those two values, reapplies
 * strings through StringFile.lanSetUp and reports true through onResult, then either restarts at
 * BannerActivity or dismisses. onResume sizes the window relative to the display each time the
 * dialog resumes.
 */
package com.zentator.bigposcds.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentator.bigposcds.R
import com.zentator.bigposcds.activity.BannerActivity
import com.zentator.bigposcds.adapter.LanguageAdapter
import com.zentator.bigposcds.base.BaseDialogFragment
import com.zentator.bigposcds.databinding.LangaugeSettingsFragmentBinding
import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.Preferences
import com.zentator.bigposcds.global.StringFile
import com.zentator.bigposcds.global.checkLangForRestart
import com.zentator.bigposcds.interface_.RefreshWithPosition
import com.zentator.bigposcds.model.Languages

class LanguageDialogFragment : BaseDialogFragment() {
    // Holds the binding of the inflated layout; views are reached through it with safe calls
    // because it is null until onCreateView runs.
    private var mView: LangaugeSettingsFragmentBinding? = null

    /**
     * Created in initView; the positions it reports back are indexes into languageslist.
     */
    var languageAdapter: LanguageAdapter? = null
    /**
     * Filled by prepareLanguageData; its order is the order of the rows, so a click position
     * indexes into it directly.
     */
    private val languageslist = ArrayList<Languages>()

    /**
     * Invoked with true only after a language was picked and saved; this class never passes false,
     * and Cancel or a Done with no pick leaves it uncalled.
     */
    var onResult: ((returnValue: Boolean) -> Unit)? = null
    /**
     * Pending choice set by the adapter callback; both stay empty until a row is clicked, and the
     * last click wins.
     */
    var templang = ""
    var templngcode = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = LangaugeSettingsFragmentBinding.inflate(layoutInflater, container, false)
        initView()
        return mView?.root
    }


    fun initView() {
        prepareLanguageData()
        mView?.tvCancel?.text = StringFile.Cancel_txt
        mView?.tvLangHeader?.text = StringFile.Change_Language_txt
        mView?.tvDone?.text = StringFile.Done_txt
        // The cast throws if the fragment's context is not an Activity. The callback ignores tag
        // and isTakeAway and keeps only the clicked row's name and code; nothing is saved until
        // Done.
        languageAdapter = LanguageAdapter(context as Activity, languageslist, object : RefreshWithPosition {
            override fun onValuesReceive(clickPosition: Int, tag: String, isTakeAway: Boolean) {
                templang = languageslist[clickPosition].language
                templngcode = languageslist[clickPosition].languageCode
            }
        })

        //----------------set adapter-----------------//
        val linearLayoutManager = LinearLayoutManager(context)
        mView?.rvSettings?.layoutManager = linearLayoutManager
        mView?.rvSettings?.itemAnimator = DefaultItemAnimator()
        mView?.rvSettings?.adapter = languageAdapter

        mView?.let {
            it.tvCancel?.setOnClickListener {
                dismiss()
            }
        }

        mView?.let {
            it.tvDone?.setOnClickListener {
                // An empty code means no row was clicked, so Done then behaves like Cancel.
                if (templngcode.isNotEmpty()) {
                    // Decided from the new language name before anything is saved.
                    val changerestart: Boolean = templang.checkLangForRestart()
                    // Both preferences are written before lanSetUp and before any restart, so the
                    // choice is stored even when the activities are finished right after.
                    Preferences.setPreference(requireContext(), Consts.LANGUALGE, templang)
                    Preferences.setPreference(requireContext(), Consts.LANGCODE, templngcode)
                    StringFile.lanSetUp(templngcode)
                    onResult?.invoke(true)
                    if (changerestart) {
                        // BannerActivity is started first; finishAffinity then finishes this
                        // activity and those below it in the task that share its affinity, leaving
                        // the newly started screen.
                        startActivity(Intent(context, BannerActivity::class.java))
                        (context as Activity).finishAffinity()
                    } else {
                        dismiss()
                    }
                } else {
                    dismiss()
                }
            }
        }
    }


    fun prepareLanguageData() {
        // The US name is the English constant plus "(US)", and that combined text is what Done
        // stores under Consts.LANGUALGE. Codes are not unique: the Nepal entry also carries "en",
        // and both Chinese entries share one flag.
        languageslist.add(Languages(Consts.LANGUALGE_ENGLISH + "(US)", "en", R.drawable.ic_usa_flag))
        languageslist.add(Languages(Consts.LANGUALGE_ENGLISH_UK, "en-gb", R.drawable.ic_uk_flag))
        languageslist.add(Languages(Consts.LANGUALGE_CHINESE_SIMPLIFIED, "zh_hans", R.drawable.ic_chinna_flag))
        languageslist.add(Languages(Consts.LANGUALGE_CHINESE_TRADITIONAL, "zh_hant", R.drawable.ic_chinna_flag))
        languageslist.add(Languages(Consts.LANGUALGE_INDONESIA, "id", R.drawable.ic_indonesia_flag))
        languageslist.add(Languages(Consts.LANGUALGE_JAPANIES, "ja", R.drawable.ic_japan_flag))
        languageslist.add(Languages(Consts.LANGUALGE_VIETNAME, "vi",     R.drawable.ic_vietname_flag))
        languageslist.add(Languages(Consts.LANGUALGE_THAI, "th", R.drawable.if_thailand_flag))
        languageslist.add(Languages(Consts.LANGUALGE_NEPAL, "en", R.drawable.ic_nepal_flag))
        languageslist.add(Languages(Consts.LANGUALGE_ARABIC, "ar", R.drawable.ic_arabic_flag))
        languageslist.add(Languages(Consts.LANGUALGE_URDU, "urd", R.drawable.ic_urdu_flag))
        languageslist.add(Languages(Consts.LANGUALGE_BMelayu, "bmelayu_my", R.drawable.ic_bmelayu_flag))
    }

    override fun onResume() {
        super.onResume()
        // The transparent window background leaves drawing to the layout, and with
        // setCancelable(false) the back key cannot close the dialog; only Cancel or Done can.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)

        val lp = WindowManager.LayoutParams()
        // dialog!! requires the fragment to be shown as a dialog; otherwise this line throws.
        lp.copyFrom(dialog!!.window?.attributes)
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Half the display width and 80% of its height; for example, a 1920x1080 display gives a
        // 960x864 window.
        lp.width = (displayMetrics.widthPixels * 0.5f).toInt()
        lp.height = (displayMetrics.heightPixels * 0.8f).toInt()
        lp.gravity = Gravity.CENTER
        dialog?.window?.attributes = lp
        dialog?.show()
    }
}
