/*
 * Shows a fixed six-row list with no backing data. Row 0 is a follow entry, row 1 a static title,
 * and rows 2 to 5 are notice rows. getItemViewType picks each row's type, and that type decides
 * which holder onCreateViewHolder builds and which branch onBindViewHolder runs. Taps are passed
 * to a single optional OnItemClickListener.
 */
package com.callenix.app.hy.mine.message.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutMessageNoticeListConcernBinding
import com.callenix.app.hy.databinding.LayoutMessageNoticeListItemBinding

class MessageNoticeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched in both the create and bind steps.
     */
    object ItemType {
        const val CONCERN = 0
        const val ITEM_TITLE = 1
        const val ITEM = 2
    }

    /**
     * When no listener is set, taps on the follow row and the notice rows are ignored.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch covers ITEM and any other unknown type, so every type gets a holder.
        return when (viewType) {
            ItemType.CONCERN -> {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = DataBindingUtil.inflate<LayoutMessageNoticeListConcernBinding>(
                    inflater,
                    R.layout.layout_message_notice_list_concern,
                    parent,
                    false
                )
                ConcernHolder(binding)
            }
            ItemType.ITEM_TITLE -> {
                // The title row has nothing to bind, so it is inflated without data binding.
                val view =
                    inflater.inflate(R.layout.layout_message_notice_list_item_title, parent, false)
                NotifyTitleHolder(view)
            }
            else -> {
                val binding = DataBindingUtil.inflate<LayoutMessageNoticeListItemBinding>(
                    inflater,
                    R.layout.layout_message_notice_list_item,
                    parent,
                    false
                )
                NotifyHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The casts below are valid only because getItemViewType and onCreateViewHolder map the
        // same positions to the same holder classes.
        when (getItemViewType(position)) {
            ItemType.CONCERN -> {
                (holder as ConcernHolder).binding.setOnLayoutClickListener {
                    onItemClickListener?.onConcernLayoutClick(it)
                }
            }
            ItemType.ITEM_TITLE -> {
            }
            ItemType.ITEM -> {
                // Item index skips the concern row and the title row
                (holder as NotifyHolder).binding.setOnLayoutClickListener {
                    // For example, adapter position 2 reports index 0 and position 5 reports index
                    // 3.
                    onItemClickListener?.onItemClick(it, position - 2)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is constant, so one follow row, one title row and four notice rows are always
        // shown.
        return 6
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ItemType.CONCERN
            1 -> ItemType.ITEM_TITLE
            else -> ItemType.ITEM
        }
    }

    private class ConcernHolder(val binding: LayoutMessageNoticeListConcernBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class NotifyTitleHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    private class NotifyHolder(val binding: LayoutMessageNoticeListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Callback for the two tappable row kinds; onItemClick receives the notice index, not the
     * adapter position.
     */
    interface OnItemClickListener {

        fun onConcernLayoutClick(v: View)

        fun onItemClick(v: View, position: Int)

    }

}
