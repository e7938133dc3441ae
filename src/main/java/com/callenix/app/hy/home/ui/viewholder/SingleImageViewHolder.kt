/*
 * Single-image feed row; all of its behaviour comes from BaseItemViewHolder.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.view.View

class SingleImageViewHolder(private val item: View) : BaseItemViewHolder(item)
