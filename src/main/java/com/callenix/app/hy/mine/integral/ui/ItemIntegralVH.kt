/*
 * Looks up the four text views of one detail row once, when the holder is created, so the
 * adapter's bind step only sets their text.
 */
package com.callenix.app.hy.mine.integral.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callenix.app.hy.R

class ItemIntegralVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val typeTv: TextView = itemView.findViewById(R.id.integral_name_tv)
    val timeTv: TextView = itemView.findViewById(R.id.integral_time_tv)
    val countTv: TextView = itemView.findViewById(R.id.integral_name_count_tv)
    val remainCountTv: TextView = itemView.findViewById(R.id.integral_remain_tv)

}
