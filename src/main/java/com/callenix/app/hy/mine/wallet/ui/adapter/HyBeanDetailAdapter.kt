/*
 * Lists bean balance records top to bottom, one row each, showing the remark, a signed amount
 * built from sign followed by number, and the creation time split into a date and a clock time. A
 * vertical LinearLayoutManager is set when the adapter is attached, replacing any layout manager
 * the RecyclerView already had.
 */
package com.callenix.app.hy.mine.wallet.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutHyBeanDetailListItemBinding
import com.callenix.app.hy.mine.model.vo.UserBeansResponse
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.hy.misc.util.formatBy
import com.callenix.app.hy.misc.util.parseToDateByDefault

class HyBeanDetailAdapter(
        context: Context,
        list: MutableList<UserBeansResponse.BeanItem>,
) : SimpleRVDBAdapter<UserBeansResponse.BeanItem, LayoutHyBeanDetailListItemBinding>(context, list, R.layout.layout_hy_bean_detail_list_item) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onBindViewHolder(holder: Holder<LayoutHyBeanDetailListItemBinding>, position: Int) {

        val item = list[position]

        with(holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
            // Recycled holders move between positions, so the margin is reset to 0 for every row
            // but the first.
            topMargin = if (position == 0) { context.dimen(R.dimen.dp_8) } else 0
            holder.binding.root.layoutParams = this
        }

        with(holder.binding) {
            tvDesc.text = item.remark ?: ""
            tvAmount.text = "${item.sign}${item.number}"
            tvDate1.text = item.createdAt.toDate()
            tvDate2.text = item.createdAt.toTime()
        }
    }

    /**
     * Both helpers return an empty string when createdAt is null or does not parse.
     */
    private fun String?.toDate(): String {
        return this?.let {
            it.parseToDateByDefault()?.formatBy("yyyy-MM-dd")
        } ?: ""
    }

    private fun String?.toTime(): String {
        return this?.let {
            it.parseToDateByDefault()?.formatBy("HH：mm：ss")
        } ?: ""
    }

}
