/*
 * Shows label/content string pairs as a vertical list of rows whose backgrounds join into one
 * rounded block, and installs its own LinearLayoutManager when attached.
 */
package com.callenix.app.hy.experience.rent.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutRentAccountInfoItemBinding
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter

class RentAccountInfoAdapter(
    context: Context,
    list: List<Pair<String, String>>
) : SimpleRVDBAdapter<Pair<String, String>, LayoutRentAccountInfoItemBinding>(
    context,
    list,
    R.layout.layout_rent_account_info_item
) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onBindViewHolder(
        holder: Holder<LayoutRentAccountInfoItemBinding>,
        position: Int
    ) {
        holder.binding.apply {
            // The first row gets the top shape and the last row gets the bottom shape. Position 0
            // is checked first, so a list with one row gets only the top shape, and a list with
            // two rows gets top then bottom.
            root.setBackgroundResource(
                when (position) {
                    0 -> R.drawable.shape_rent_account_info_bg_top
                    itemCount - 1 -> R.drawable.shape_rent_account_info_bg_bottom
                    else -> R.drawable.shape_rent_account_info_bg_middle
                }
            )
            tvLabel.text = list[position].first
            tvContent.text = list[position].second
        }
    }
}
