/*
 * Shows dynamic search results in a RecyclerView. It colours the first match of the search keyword
 * in each item's content and opens a details route when a row is tapped. setData stores the list
 * and the keyword together and triggers a full rebind. onBindViewHolder then puts the item on the
 * row's data binding and replaces the content text with a highlighted copy.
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
import com.callenix.app.hy.databinding.LayoutSearchResultDynamicItemBinding
import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.home.ui.viewholder.ResultDynamicViewHolder

class SearchDynamicResultAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var keyword: String? = null
    private var data: List<DynamicItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutSearchResultDynamicItemBinding>(
            inflater,
            R.layout.layout_search_result_dynamic_item,
            parent,
            false
        )
        binding.root.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Reads the item bound at tap time rather than at creation time, so a recycled row
                // routes to the item it currently shows; a tap does nothing when no item is bound.
                binding.dynamicItem?.let {
                    ARouter.getInstance().build("/dynamic/details")
                            .withString("id",it.id)
                            .withString("share_thumbnail",it.cover_img)
                            .navigation()
                }
            }

        })
        return ResultDynamicViewHolder(binding.root)
    }

    fun setData(
        data: List<DynamicItem>?,
        keyword: String?
    ) {
        this.data = data
        this.keyword = keyword
        // Every row is rebound, because both the list and the highlight keyword may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (data != null) data!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<LayoutSearchResultDynamicItemBinding>(holder.itemView)
        // A missing list binds null, although getItemCount reports zero rows in that case anyway.
        binding?.dynamicItem = if (data != null) data!![position] else null

        // Only the first, case-sensitive match is coloured. For example, keyword "ab" in content
        // "xxabyab" gives index 2 and a span over characters 2 to 3. A miss returns -1, and a null
        // content gives a null index; in both cases the text set by the binding is left unchanged.
        if (keyword != null) {
            val highlightSpan = ForegroundColorSpan(Color.parseColor("#FF3263"))
            binding?.let { itemBinding ->
                val index = itemBinding.dynamicItem?.content?.indexOf(keyword!!)
                index?.let {
                    if (it >= 0) {
                        val ps = SpannableString(itemBinding.dynamicItem?.content)
                        ps.setSpan(highlightSpan, index, index + keyword!!.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        itemBinding.searchResultItemContentTv.text = ps
                    }
                }
            }
        }
    }
}
