/*
 * Row holder that looks up its one label text view once, when the holder is built.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callenix.app.hy.R

class LabelViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    var labelTv: TextView = itemView.findViewById(R.id.label_tv)


}
