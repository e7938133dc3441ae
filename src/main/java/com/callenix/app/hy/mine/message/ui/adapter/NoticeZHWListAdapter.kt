/*
 * Lists rent notices in the shared system-notice row layout, showing only each notice's time. The
 * adapter holds its own nullable list, which update replaces wholesale before a full refresh.
 * Until update receives a non-null list, the count is zero and nothing binds.
 */
package com.callenix.app.hy.mine.message.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutNoticeSystemListItemBinding
import com.callenix.app.hy.mine.model.vo.NoticeZHWItemResponse

class NoticeZHWListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list means no rows.
     */
    var list: List<NoticeZHWItemResponse>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutNoticeSystemListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_notice_system_list_item,
            parent,
            false
        )
        return Holder(binding)
    }

    fun update(matchList: List<NoticeZHWItemResponse>?) {
        // The list passed in is stored as it is, and a null argument empties the adapter.
        list = matchList
        // Does a full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Returns 0 while the list is null.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A rent notice carries no title or content: the row shows its time.
        val binding = (holder as Holder).binding
        // v2 is hidden on every row.
        binding.v2.visibility = View.GONE
        // Binding happens only when the count is above zero, and that requires a non-null list.
        binding.timeTextView.text = list?.get(position)?.created_at
    }

    private class Holder(val binding: LayoutNoticeSystemListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
