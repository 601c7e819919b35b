/*
 * RecyclerView adapter that inflates item_three for each TimeNeedBean and shows only its resId
 * image. Taps are reported through the optional itemClick lambda, which receives the tapped item's
 * current index. The list is read in place, so items added to it later are not shown until the
 * adapter is notified.
 */
package com.quarevex.mfwnlrlt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quarevex.mfwnlrlt.R
import com.quarevex.mfwnlrlt.bean.TimeNeedBean

/**
 * 二十四节气图片列表，点击回调条目位置
 */
class ThreeAdapter(val context: Context, val list: List<TimeNeedBean>) :
    RecyclerView.Adapter<ThreeAdapter.ViewHolder>() {

    /**
     * When this is null, taps do nothing. The listener reads the lambda on each tap, so it can be
     * set before or after items are bound.
     */
    var itemClick: ((Int) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_three, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.image.setImageResource(list[position].resId)
        // bindingAdapterPosition is read at tap time rather than captured from position, so the
        // index stays right after items move. It is RecyclerView.NO_POSITION (-1) if the holder is
        // no longer bound.
        holder.itemView.setOnClickListener { itemClick?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = list.size
}
