/*
 * Shows report-reason strings as a three-column grid where at most one item is selected at a time.
 * When attached to a RecyclerView that has no layout manager, it installs a 3-span grid with
 * spacing. Each bind marks the row at selectedPosition, and tapping a different row moves the
 * selection and redraws every row.
 */
package com.callenix.app.hy.yuewan.userdata.ui.adapter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutUserDataReportReasonItemBinding
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.hy.misc.view.GridItemDecoration

class UserDataReportReasonAdapter(context: Context, list: List<String>) :
        SimpleRVDBAdapter<String, LayoutUserDataReportReasonItemBinding>(context, list, R.layout.layout_user_data_report_reason_item) {

    /**
     * -1 means nothing is selected. After taps it holds the chosen index into list.
     */
    var selectedPosition = -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.apply {
            // Keep a layout manager that was already assigned
            if (layoutManager != null) return@apply
            layoutManager = GridLayoutManager(context, 3)
            // The early return above also skips this decoration, so a preset layout manager gets
            // no spacing from here.
            addItemDecoration(GridItemDecoration(3, context.dimen(R.dimen.dp_6), context.dimen(R.dimen.dp_8)))
        }
    }

    override fun onBindViewHolder(holder: Holder<LayoutUserDataReportReasonItemBinding>, position: Int) {
        val binding = holder.binding

        binding.tvContent.text = list[position]
        binding.setSelected(position == selectedPosition)
        binding.container.setOnClickListener {
            // Tapping the row that is already selected changes nothing. Otherwise the whole list
            // is redrawn so the previously selected row is drawn unselected too.
            if (position == selectedPosition) return@setOnClickListener
            selectedPosition = position
            notifyDataSetChanged()
        }

    }
}
