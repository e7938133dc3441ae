/*
 * Lists red-packet records, filling each row from whichever of award or cost the entity carries.
 * An award shows its type name, a plus-signed amount, its creation time and its deadline followed
 * by the R.string.disable text. A cost shows its name, a minus-signed packetCost and its creation
 * time. A vertical LinearLayoutManager is set on the RecyclerView when the adapter is attached.
 */
package com.callenix.app.hy.mine.wallet.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutRedPacketListItemBinding
import com.callenix.app.hy.mine.wallet.ui.entity.RedPacketItemEntity
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter
import com.callenix.app.hy.misc.util.formatBy
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.parseToDateByDefault
import com.callenix.app.hy.misc.util.visible

class RedPacketListAdapter(
        context: Context,
        list: MutableList<RedPacketItemEntity>
) : SimpleRVDBAdapter<RedPacketItemEntity, LayoutRedPacketListItemBinding>(context, list, R.layout.layout_red_packet_list_item) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onBindViewHolder(holder: Holder<LayoutRedPacketListItemBinding>, position: Int) {

        val item = list[position]

        with(holder.binding) {

            // Hidden on each bind because a recycled row may have shown it, and only an award
            // makes it visible again.
            gone(tvDateDisable)

            item.award?.let {

                tvDesc.text = it.typeDetail?.name ?: ""
                tvAmount.text = "+${it.amount}"
                tvDate.text = it.createdAt.convertDate()
                visible(tvDateDisable)
                tvDateDisable.text = "${it.deadline.convertDate()}${context.getString(R.string.disable)}"
            }

            // Runs after the award block, so if both are set the cost's text wins while the
            // award's deadline stays shown.
            item.cost?.let {

                tvDesc.text = it.costName
                tvAmount.text = "-${it.packetCost}"
                tvDate.text = it.createdAt.convertDate()
            }

        }

    }

    private fun String?.convertDate(): String {

        return this?.let {
            it.parseToDateByDefault()?.formatBy("yyyy-M-d  HH:mm")
        } ?: ""

    }

}
