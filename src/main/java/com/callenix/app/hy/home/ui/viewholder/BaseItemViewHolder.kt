/*
 * Reads the screen width once per holder at construction, for subclasses to size their child views
 * from.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.libcommon.utils.ScreenUtil

open class BaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    protected val screenWidth = ScreenUtil.getScreenWidth(itemView.context)
}
