/*
 * A bare RecyclerView view holder that only wraps its item view.
 */
package com.callenix.app.hy.misc.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VPItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
