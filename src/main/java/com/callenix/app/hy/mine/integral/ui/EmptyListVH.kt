/*
 * Holds the placeholder row the adapter shows when it has no items.
 */
package com.callenix.app.hy.mine.integral.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyListVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
