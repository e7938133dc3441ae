/*
 * Shows a list of labels as single-choice rows and reports which one the user picks. The chosen
 * position lives in selectIndex, and lastSelectedBinding holds the binding of the row that shows
 * it. A click flips the select flag on those two bindings directly instead of rebinding, then
 * passes the position and label to onItemSelectListener.
 */
package com.callenix.app.hy.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutFilterGroupPopupGroupBinding
import com.callenix.app.hy.home.model.vo.Label

class TopicLabelListAdapter(private val context: Context, private val data: MutableList<Label>?)
    : RecyclerView.Adapter<TopicLabelViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var lastSelectedBinding: LayoutFilterGroupPopupGroupBinding? = null
    /**
     * Starts at 0, so the first label shows as selected whenever the list is not empty; a null
     * list gives zero rows.
     */
    var selectIndex: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicLabelViewHolder {
        val binding = DataBindingUtil.inflate<LayoutFilterGroupPopupGroupBinding>(inflater,
                R.layout.layout_filter_group_popup_group, parent, false)
        return TopicLabelViewHolder(binding)
    }

    override fun getItemCount(): Int = data?.size ?: 0


    /**
     * Called on every click, including a click on the row that is already selected.
     */
    var onItemSelectListener: ((Int, Label) -> Unit)? = null

    override fun onBindViewHolder(holder: TopicLabelViewHolder, position: Int) {
        data?.let {
            val label = it[position]
            holder.binding.tvGroup.text = it[position].label_name

            holder.binding.select = selectIndex == position
            // Taken on every bind of the selected row, so it follows the holder that currently
            // shows that row.
            if (selectIndex == position) {
                lastSelectedBinding = holder.binding
            }
            holder.binding.root.setOnClickListener { v ->
                if (position != selectIndex) {
                    holder.binding.select = true
                    lastSelectedBinding?.select = false
                    lastSelectedBinding = holder.binding
                }
                selectIndex = position
                onItemSelectListener?.invoke(position, label)
            }
        }
    }
}
