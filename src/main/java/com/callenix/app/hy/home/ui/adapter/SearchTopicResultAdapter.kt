/*
 * Shows topic search results in a RecyclerView, colouring the first keyword match in each topic
 * name and routing to the topic area on tap. setData stores the list and keyword and rebinds every
 * row. onBindViewHolder sets the item on the row's data binding, applies the highlight, and
 * attaches a click listener that passes the topic id and tournament id as route extras.
 */
package com.callenix.app.hy.home.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutSearchResultTopicItemBinding
import com.callenix.app.hy.home.model.vo.TopicResultItem
import com.callenix.app.hy.home.ui.viewholder.ResultTopicViewHolder

class SearchTopicResultAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var data: List<TopicResultItem>? = null
    private var keyword: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutSearchResultTopicItemBinding>(
            inflater,
            R.layout.layout_search_result_topic_item,
            parent,
            false
        )
        return ResultTopicViewHolder(binding.root)
    }

    fun setData(
        data: List<TopicResultItem>?,
        keyword: String?
    ) {
        this.data = data
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (data != null) data!!.size else 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val binding = DataBindingUtil.getBinding<LayoutSearchResultTopicItemBinding>(holder.itemView)
        binding?.topicResultItem = if (data != null) data?.get(position) else null
        if (binding != null) {
            binding.topicResultItem = if (data != null) data?.get(position) else null
            if (keyword != null) {
                val highlightSpan = ForegroundColorSpan(Color.parseColor("#FF3263"))
                // The search is case-sensitive and finds the first occurrence only. A null topic
                // name gives a null index and a miss gives -1; both skip the highlight and keep
                // the binding's own text. For keyword "cup" in "World cup", the index is 6 and the
                // span covers 6 up to 9.
                val index = binding.topicResultItem?.topic_name?.indexOf(keyword!!)
                if (index != null && index >= 0) {
                    val ps = SpannableString(binding.topicResultItem?.topic_name)
                    ps.setSpan(highlightSpan, index, index + keyword!!.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    binding.searchResultItemTopicTv.text = ps
                }
            }
            // The listener is replaced on every bind and reads the binding when tapped, so it
            // routes with the ids of the item this row currently shows.
            binding.root.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    ARouter.getInstance().build("/topic/topic_area")
                            .withString("topic_id",binding.topicResultItem?.id)
                            .withString("match_id",binding.topicResultItem?.tournament_id)
                            .navigation()
                }

            })
        }
    }
}
