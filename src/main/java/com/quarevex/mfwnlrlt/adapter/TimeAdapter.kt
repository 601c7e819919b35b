/*
 * RecyclerView adapter that shows each string of the list in an item_time row. The type value only
 * picks the text colour, and the list is read in place.
 */
package com.quarevex.mfwnlrlt.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarevex.mfwnlrlt.R

/**
 * 十二时辰横向列表；type 1 用于首页，2 用于黄历页
 */
class TimeAdapter(val context: Context, val list: List<String>, val type: Int) :
    RecyclerView.Adapter<TimeAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = list[position]
        // Type 1 gets red #CF3E3B. Any other value, including 2, gets dark grey #333333.
        holder.name.setTextColor(if (type == 1) Color.parseColor("#CF3E3B") else Color.parseColor("#333333"))
    }

    override fun getItemCount(): Int = list.size
}
