/*
 * Shows complaint type tags in a wrapping Flexbox layout and lets the user pick one at a time. A
 * tap stores the new index in selectPosition and reports it through the listener set by
 * setOnItemSelectListener. It then rebinds every row so only the chosen tag appears selected.
 */
package com.callenix.app.hy.experience.rent.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutRentComplainTagItemBinding
import com.callenix.app.hy.experience.model.vo.ZhwOrderInfoResponse
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter
import com.google.android.flexbox.FlexboxLayoutManager

class RentComplainTagAdapter(
    context: Context,
    list: List<ZhwOrderInfoResponse.TsType>
) : SimpleRVDBAdapter<ZhwOrderInfoResponse.TsType, LayoutRentComplainTagItemBinding>(
    context,
    list,
    R.layout.layout_rent_complain_tag_item
) {

    /**
     * -1 means no tag is selected; callers can read it after a pick.
     */
    var selectPosition: Int = -1
    private var onItemSelectListener: ((Int, ZhwOrderInfoResponse.TsType) -> Unit)? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = FlexboxLayoutManager(context)
    }

    override fun onBindViewHolder(
        holder: Holder<LayoutRentComplainTagItemBinding>,
        position: Int
    ) {
        val item = list[position]
        holder.binding.apply {
            tvTag.text = item.itemName
            tvTag.isSelected = position == selectPosition
            root.setOnClickListener {
                // Tapping the tag that is already selected neither fires the listener nor rebinds.
                if (selectPosition != position) {
                    selectPosition = position
                    onItemSelectListener?.invoke(position, item)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns the adapter so the call can be chained.
     */
    fun setOnItemSelectListener(listener: (Int, ZhwOrderInfoResponse.TsType) -> Unit) =
        this.apply {
            onItemSelectListener = listener
        }

}
