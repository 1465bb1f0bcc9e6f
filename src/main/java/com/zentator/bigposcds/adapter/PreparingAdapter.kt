/*
 * Binds a list of order maps to rows that each show one header text. Each map goes through
 * checkHashMap, and the text comes from setOrderHeader called on the result. The row count is
 * maxOrdersSize applied to the list size. refreshList swaps in a new list and redraws every row.
 * context and mRefresh are kept but not read here.
 */
package com.zentator.bigposcds.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentator.bigposcds.databinding.RowPreparingBinding
import com.zentator.bigposcds.global.checkHashMap
import com.zentator.bigposcds.global.maxOrdersSize
import com.zentator.bigposcds.global.setOrderHeader
import com.zentator.bigposcds.interface_.OnClickRefresh

class PreparingAdapter(
    val context: Activity,
    var preparinglist: ArrayList<HashMap<String, Any?>>,
    var mRefresh: OnClickRefresh?
) :
    RecyclerView.Adapter<PreparingAdapter.PreparingOrderViewHolder>() {

    inner class PreparingOrderViewHolder(val binding: RowPreparingBinding) :
        RecyclerView.ViewHolder(binding.root)


    /* ====================================================================================
       ON CREATE VIEW HOLDER
    ==================================================================================== */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreparingOrderViewHolder =
        PreparingOrderViewHolder(
            RowPreparingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )


    /* ====================================================================================
       ON BIND VIEW HOLDER
    ==================================================================================== */

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PreparingOrderViewHolder, position: Int) {
        /**
         * The header is built from the map returned by checkHashMap, not from the raw list entry.
         */
        val preparinghashmap  = checkHashMap(preparinglist[position])
        holder.binding.tvPreparing.text = preparinghashmap.setOrderHeader()
    }

    fun refreshList(newList: ArrayList<HashMap<String, Any?>>) {
        // Keeps the caller's list instance itself, so later changes to that list appear after the
        // next notify.
        preparinglist = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The row count comes from maxOrdersSize applied to the list size rather than from the
        // size directly, so how many rows appear depends on that function.
        val maxAdapterItem = preparinglist.size.maxOrdersSize()
        return maxAdapterItem
    }
}
