/*
 * Header row that holds the total-integral text and sizes itself from the screen width.
 */
package com.callenix.app.hy.mine.integral.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.libcommon.utils.ScreenUtil

class TotalIntegralVH(itemView: View) : RecyclerView.ViewHolder(itemView){
    val totalIntegralTv:TextView
    init {
        // Integer math; a 1080-pixel width gives 406. The view must already have layout params.
        itemView.layoutParams.height = ScreenUtil.getScreenWidth(itemView.context) * 130 / 345
        totalIntegralTv = itemView.findViewById(R.id.integral_detail_tv)
    }
}
