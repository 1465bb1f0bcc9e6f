/*
 * Shows ready orders as rows, one header text per order map, in the same way as the preparing
 * list. Each map goes through checkHashMap and then setOrderHeader, and the row count is
 * maxOrdersSize of the list size. The label is forced to fill its row on every bind. refreshList
 * replaces the list and redraws all rows, and getList hands back the list the adapter holds.
 */
package com.zentator.bigposcds.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zentator.bigposcds.databinding.RowReadyBinding
import com.zentator.bigposcds.global.checkHashMap
import com.zentator.bigposcds.global.maxOrdersSize
import com.zentator.bigposcds.global.setOrderHeader
import com.zentator.bigposcds.interface_.OnClickRefresh

class ReadyAdapter(
    val context: Activity,
    var readylist: ArrayList<HashMap<String, Any?>>,
    var mRefresh: OnClickRefresh?
) :
    RecyclerView.Adapter<ReadyAdapter.ReadyOrderViewHolder>() {

    inner class ReadyOrderViewHolder(val binding: RowReadyBinding) :
        RecyclerView.ViewHolder(binding.root)

    /* ====================================================================================
       ON CREATE VIEW HOLDER
    ==================================================================================== */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadyOrderViewHolder =
        ReadyOrderViewHolder(
            RowReadyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    /* ====================================================================================
       ON BIND VIEW HOLDER
    ==================================================================================== */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ReadyOrderViewHolder, position: Int) {
        val readyhashmap = checkHashMap(readylist[position])
        /**
         * The cast requires tvReady's parent to be a LinearLayout; any other parent throws
         * ClassCastException here.
         */
        val params: LinearLayout.LayoutParams =
            holder.binding.tvReady.layoutParams as LinearLayout.LayoutParams
        /**
         * Width and height are reset on every bind, so a recycled row also fills its cell whatever
         * the XML declares.
         */
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        params.height = LinearLayout.LayoutParams.MATCH_PARENT
        holder.binding.tvReady.layoutParams = params
        /**
         * The text comes from the checked map, not from the raw list entry.
         */
        holder.binding.tvReady.text = readyhashmap.setOrderHeader()
    }

    override fun getItemCount(): Int {
        // As in PreparingAdapter, the row count is the size passed through maxOrdersSize, not the
        // size itself.
        return readylist.size.maxOrdersSize()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList(newList: ArrayList<HashMap<String, Any?>>) {
        // Keeps the caller's list instance itself and redraws every row, not only the rows that
        // changed.
        readylist = newList
        notifyDataSetChanged()
    }

    fun getList(): ArrayList<HashMap<String, Any?>> {
        // Returns the adapter's own list instance, so a caller that changes it alters the
        // adapter's data without any notify.
        return readylist
    }
}
