/*
 * Lists topics for the user to pick one, and hands the choice back to the activity that started
 * this screen. Each row's binding receives its TopicItem and this adapter as its handler.
 * onItemClick puts the chosen topic's id and name into the activity result and finishes the
 * activity.
 */
package com.callenix.app.hy.home.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutTopicItemBinding
import com.callenix.app.hy.home.model.vo.TopicItem
import com.callenix.app.hy.home.ui.viewholder.SelectTopicViewHolder

class TopicListAdapter(private val context: Activity) : RecyclerView.Adapter<SelectTopicViewHolder>() {

    /**
     * Assigning a new list does not refresh the rows by itself; while it is null the list shows
     * nothing.
     */
    var data: MutableList<TopicItem>? = null

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun onBindViewHolder(holder: SelectTopicViewHolder, position: Int) {
        data?.let {
            holder.binding.data = it[position]
            holder.binding.handler = this
            // Applies the new values at once, so a recycled row never shows its previous topic for
            // a frame.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTopicViewHolder {
        val binding = DataBindingUtil.inflate<LayoutTopicItemBinding>(inflater, R.layout.layout_topic_item, parent, false)
        return SelectTopicViewHolder(binding.topicItemLayout, binding)
    }

    override fun getItemCount(): Int = data?.size ?: 0

    fun onItemClick(topicID: String, topicName: String) {
        val intent = Intent()
        intent.putExtra("topic_id", topicID)
        intent.putExtra("topic_name", topicName)
        context.setResult(Activity.RESULT_OK, intent)
        context.finish()
    }
}
