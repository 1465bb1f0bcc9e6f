/*
 * Lists languages with a flag image and a check mark that shows on the row whose position equals
 * row_index. Before the user picks, that row comes from the saved Consts.LANGUALGE preference, or
 * is the first row if nothing is saved. A tap sets tempLang, which stops the saved preference from
 * moving the mark. The tap also reports the position through RefreshWithPosition and redraws all
 * rows.
 */
package com.zentator.bigposcds.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentator.bigposcds.R
import com.zentator.bigposcds.global.Consts
import com.zentator.bigposcds.global.Preferences
import com.zentator.bigposcds.interface_.RefreshWithPosition
import com.zentator.bigposcds.model.Languages
import com.bumptech.glide.Glide

class LanguageAdapter(
    val context: Activity,
    var langlist: ArrayList<Languages>,
    val positionCallback: RefreshWithPosition?,
) :
    RecyclerView.Adapter<LanguageAdapter.mHolder>() {

    var tempLang = ""
    /**
     * -1 means no row has been chosen yet; it is only changed during binding or on a tap.
     */
    var row_index: Int = -1//check position of selected item

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    inner class mHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLang: TextView = itemView.findViewById(R.id.tvLang)
        val ivFlag: ImageView = itemView.findViewById(R.id.ivFlag)
        val llLang: LinearLayout = itemView.findViewById(R.id.llLang)
        val ivcheck: ImageView = itemView.findViewById(R.id.ivcheck)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): mHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_language, parent, false)
        return mHolder(view)
    }

    override fun getItemCount(): Int {
        return langlist.size
    }

    @SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: mHolder, position: Int) {
        val data = langlist[position]
        holder.tvLang.text = data.language
        // This runs on every bind. With no saved language, the first bind sets row 0 and later
        // binds skip this branch because row_index is no longer -1. With a saved "English" at
        // position 2, binding position 2 sets row_index to 2.
        if (Preferences.getPreference(context, Consts.LANGUALGE).isEmpty() && row_index == -1) {
            row_index = 0
        } else if (Preferences.getPreference(context, Consts.LANGUALGE) == data.language
            && tempLang.isEmpty()
        ) {
            row_index = position
        }

        // The flag is loaded as a bitmap from data.image into the row's ImageView.
        Glide.with(context)
            .asBitmap()
            .load(data.image)
            .into(holder.ivFlag)

        // Setting tempLang makes the preference-matching branch above stop overriding the tapped
        // row. notifyDataSetChanged rebinds every row so the old check mark is cleared.
        holder.llLang.setOnClickListener {
            row_index = position
            tempLang = data.language
            this.positionCallback?.onValuesReceive(position)
            notifyDataSetChanged()
        }

        // row_index is updated above before this check, so a row that matches the saved language
        // shows its mark in the same bind.
        if (row_index == position) {
            holder.ivcheck.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
            // shift.
            holder.ivcheck.visibility = View.INVISIBLE
        }

    }


}
