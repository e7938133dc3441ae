/*
 * Shows top-up choices as a single-selection three-column grid, where the first value of each pair
 * fills the diamond text and the second fills the yuan text. selectedPosition, with -1 meaning
 * nothing is chosen, decides which cell is highlighted on every bind. A click on another cell
 * stores its position, redraws all cells and then reports the position and pair to
 * onItemSelectListener.
 */
package com.callenix.app.hy.mine.wallet.ui.adapter

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutDiamondTopUpAmountItemBinding
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter

class DiamondTopUpAmountAdapter(
        private val activity: Activity,
        private val parent: RecyclerView,
        list: MutableList<Pair<Int, Int>>
) : SimpleRVDBAdapter<Pair<Int, Int>, LayoutDiamondTopUpAmountItemBinding>(activity, list, R.layout.layout_diamond_top_up_amount_item) {

    private val colorBlack = 0xFF333333.toInt()
    private val colorWhite = 0xFFFFFFFF.toInt()
    private val colorGray = 0xFFA1A0AB.toInt()

    var hyBean = false

    var onItemSelectListener: ((Int, Pair<Int, Int>) -> Unit)? = null

    var selectedPosition = -1

    init {
        parent.layoutManager = GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
    }

    override fun onBindViewHolder(holder: Holder<LayoutDiamondTopUpAmountItemBinding>, position: Int) {

        with(holder.binding) {

            // hyBean is only read here during bind, so a change to it shows only after cells are
            // redrawn.
            isHYBean = hyBean

            root.setOnClickListener {

                if (selectedPosition == position)
                    // Clicking the already-selected cell neither redraws nor calls the listener.
                    return@setOnClickListener

                selectedPosition = position
                // Redrawing every cell is what clears the highlight on the previously selected
                // one.
                notifyDataSetChanged()

                onItemSelectListener?.invoke(position, list[position])

            }

            if (selectedPosition == position) {
                root.isSelected = true
                setTextColor(colorWhite, tvDiamondLabel, tvDiamondValue, tvYuanLabel, tvYuanValue)
            } else {
                root.isSelected = false
                setTextColor(colorBlack, tvDiamondLabel, tvDiamondValue)
                setTextColor(colorGray, tvYuanLabel, tvYuanValue)
            }

            val pair = list[position]

            tvDiamondValue.text = pair.first.toString()
            tvYuanValue.text = pair.second.toString()

        }

    }

    private fun setTextColor(color: Int, vararg tvArray: TextView) {
        tvArray.forEach {
            it.setTextColor(color)
        }
    }

}
