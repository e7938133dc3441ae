/*
 * Shows a gift list as a three-column grid in which section titles take a whole row and each gift
 * takes one cell. The adapter installs its own GridLayoutManager on the RecyclerView passed in at
 * construction, and once attached gives that manager a span lookup driven by getItemViewType. A
 * gift whose id is -1 is treated as a title and bound to the title layout with only its name.
 * Every other gift is bound to the content layout with its count, price and icon. update swaps in
 * a new list and redraws every row.
 */
package com.callenix.app.hy.mine.wallet.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutDiamondGiftItemContentBinding
import com.callenix.app.hy.databinding.LayoutDiamondGiftItemTitleBinding
import com.callenix.peiwan.bean.Gift

/**
 *
 * 钻石礼物
 *
 */
class DiamondGiftAdapter(
        private val activity: Activity,
        private val parent: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        private const val TYPE_TITLE = 0
        private const val TYPE_CONTENT = 1

    }

    private val inflater = LayoutInflater.from(activity)

    /**
     * Three columns, and the title span of 3 in the lookup below must match this count.
     */
    private val gridManager = GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)

    init {
        parent.layoutManager = gridManager
    }

    var list: List<Gift>? = null

    fun update(matchList: List<Gift>?) {
        list = matchList
        notifyDataSetChanged()
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Titles span all three columns, so each one starts a fresh row. For title, g1, g2, g3,
        // g4, title, the rows are the title, then g1 to g3, then g4 alone, and the second title
        // wraps onto its own row.
        gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when(getItemViewType(position)) {
                    TYPE_TITLE -> 3
                    TYPE_CONTENT -> 1
                    else -> 1
                }
            }
        }

    }

    override fun getItemCount(): Int {
        // A null list shows as empty, so the list?.get calls below only run for positions within a
        // set list.
        return list?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {

        val gift = list?.get(position)

        // A gift with id -1 marks a section title
        return if (gift?.id == -1)
            TYPE_TITLE
        else
            TYPE_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_TITLE -> TitleHolder(DataBindingUtil.inflate(inflater, R.layout.layout_diamond_gift_item_title, parent, false))
            TYPE_CONTENT -> ContentHolder(DataBindingUtil.inflate(inflater, R.layout.layout_diamond_gift_item_content, parent, false))
            else -> ContentHolder(DataBindingUtil.inflate(inflater, R.layout.layout_diamond_gift_item_content, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gift = list?.get(position)
        when(holder) {
            is TitleHolder -> {
                holder.binding.tvTitle.text = gift?.name
            }
            is ContentHolder -> {

                holder.binding.tvAmount.text = "× ${gift?.num}"
                holder.binding.tvDiamondPrice.text = gift?.price.toString()
                Glide.with(activity).load(gift?.icon_path).into(holder.binding.ivGift)
            }
        }
    }

    private class TitleHolder(val binding: LayoutDiamondGiftItemTitleBinding) : RecyclerView.ViewHolder(binding.root)

    private class ContentHolder(val binding: LayoutDiamondGiftItemContentBinding) : RecyclerView.ViewHolder(binding.root)

}
