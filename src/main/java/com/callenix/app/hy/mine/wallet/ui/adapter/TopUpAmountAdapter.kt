/*
 * Shows a list of integer amounts in a three-column vertical grid and keeps at most one of them
 * selected. Binding marks the row at selectedPosition as selected and sets the colour of its two
 * texts. A tap on a different row stores that row's position, redraws every row, and then reports
 * the position and its amount to onItemSelectListener.
 */
package com.callenix.app.hy.mine.wallet.ui.adapter

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutTopUpAmountItemBinding
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter

class TopUpAmountAdapter(
    private val activity: Activity,
    private val parent: RecyclerView,
    list: List<Int>
) : SimpleRVDBAdapter<Int, LayoutTopUpAmountItemBinding>(activity, list, R.layout.layout_top_up_amount_item) {

    private val textColorSelected = 0xff333333.toInt()
    private val textColorNormal = 0xffffffff.toInt()

    /**
     * -1 means no row is selected; because the property is public, a caller can set it before the
     * list is bound to preselect a row.
     */
    var selectedPosition = -1

    var onItemSelectListener: ((Int, Int) -> Unit)? = null

    init {
        parent.layoutManager = GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
    }

    override fun onBindViewHolder(holder: Holder<LayoutTopUpAmountItemBinding>, position: Int) {
        holder.binding.apply {
            root.setOnClickListener {
                if (selectedPosition == position) {
                    return@setOnClickListener
                }
                selectedPosition = position
                // Every row is redrawn so that the row selected before also loses its selected
                // state and colours.
                notifyDataSetChanged()

                onItemSelectListener?.invoke(position, list[position])
            }

            if (selectedPosition == position) {
                root.isSelected = true

                tvAmount.setTextColor(textColorNormal)
                tvYuanSign.setTextColor(textColorNormal)
            } else {
                root.isSelected = false

                tvAmount.setTextColor(textColorSelected)
                tvYuanSign.setTextColor(textColorSelected)
            }

            tvAmount.text = list[position].toString()
        }
    }
}
