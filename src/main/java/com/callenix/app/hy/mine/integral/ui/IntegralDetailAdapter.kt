/*
 * Shows one header row with the user's integral total, then either the detail items or a single
 * empty placeholder row. getItemCount and getItemViewType agree on this layout: position 0 is
 * always the header, and later positions map to data index position minus HEADER_COUNT. setData
 * replaces the items and addData appends a page, each refreshing the whole list.
 */
package com.callenix.app.hy.mine.integral.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.mine.integral.model.vo.IntegralItem

class IntegralDetailAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The adapter's own list: setData and addData copy elements into it, so later changes to the
     * caller's list do not reach it.
     */
    private var data: ArrayList<IntegralItem> = ArrayList()

    companion object {
        const val HEADER_COUNT: Int = 1

        const val TYPE_TOTAL: Int = 0
        const val TYPE_DETAIL: Int = 1
        const val TYPE_EMPTY_LIST: Int = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TOTAL -> {
                val tempView = inflater.inflate(R.layout.layout_integral_detail, parent, false)
                return TotalIntegralVH(tempView)
            }
            TYPE_EMPTY_LIST -> {
                val emptyView = inflater.inflate(R.layout.layout_default_empty_list, parent, false)
                return EmptyListVH(emptyView)
            }
            else -> {
                val itemView = inflater.inflate(R.layout.layout_integral_detail_item, parent, false)
                return ItemIntegralVH(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same type that onCreateViewHolder received, so each cast matches the holder
        // built there; the empty row needs no binding.
        when (getItemViewType(position)) {
            TYPE_TOTAL -> {
                (holder as TotalIntegralVH).totalIntegralTv.text = LoginManager.userInfo?.totalIntegral
            }
            TYPE_DETAIL -> {
                // Position 3 reads data[2] because row 0 is the header.
                val item = data[position - HEADER_COUNT]
                (holder as ItemIntegralVH).run {
                    if (item != null) {
                        typeTv.text = item.channel
                        timeTv.text = item.updated_at
                        countTv.text = item.amount
                        remainCountTv.text = context.getString(R.string.remind_integral_format, item.surplus_integral)
                    }
                }
            }
        }
    }

    // An empty list still takes one row for the placeholder view
    override fun getItemCount() = (if (data.size < 1) 1 else data.size) + HEADER_COUNT

    /**
     * With empty data, the count is 2: position 0 is the header and position 1 is the placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < HEADER_COUNT -> TYPE_TOTAL
            data.size <=0 -> TYPE_EMPTY_LIST
            else -> TYPE_DETAIL
        }
    }

    fun setData(list: List<IntegralItem>?) {
        data.clear()
        // A null list leaves the data empty, which shows the placeholder row.
        list?.let { data.addAll(list) }
        notifyDataSetChanged()
    }

    fun addData(list: List<IntegralItem>?) {
        // A null list changes nothing and skips the refresh.
        list?.let {
            data.addAll(list)
            notifyDataSetChanged()
        }
    }
}
