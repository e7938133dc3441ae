/*
 * Drives a single-level filter list where each row shows a FilterItem's text and at most one row,
 * the one at selectPosition, is highlighted. Tapping a row that is not highlighted moves the
 * selection, rebinds all rows and reports the index and item to onItemSelectListener. The
 * selection starts at -1, meaning none, and changes only through taps.
 */
package com.callenix.app.hy.experience.rent.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutFilterListPopupItemBinding
import com.callenix.app.hy.experience.rent.widget.entity.FilterItem

/**
 * 筛选, 一级列表
 */
class FilterListPopupAdapter<T>(
    private val context: Context,
    private var list: List<FilterItem<T>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 选中监听
     */
    var onItemSelectListener: ((Int, FilterItem<T>) -> Unit)? = null

    private val inflater = LayoutInflater.from(context)

    /**
     * Starts at -1, which no row index matches, so the list opens with nothing highlighted.
     */
    private var selectPosition: Int = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as Holder).binding
        val data = list[position]

        binding.select = selectPosition == position
        binding.tvItem.text = data.text
        binding.root.setOnClickListener {
            // A repeat tap on the highlighted row returns early, so the listener is not called
            // twice for the same choice.
            if (binding.select == true) {
                return@setOnClickListener
            }
            selectPosition = position
            // A full refresh is needed so that the previously selected row loses its highlight.
            notifyDataSetChanged()
            onItemSelectListener?.invoke(position, data)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            Holder(
                DataBindingUtil.inflate<LayoutFilterListPopupItemBinding>(
                    inflater,
                    R.layout.layout_filter_list_popup_item,
                    parent,
                    false
                )
            )

    private class Holder(val binding: LayoutFilterListPopupItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
