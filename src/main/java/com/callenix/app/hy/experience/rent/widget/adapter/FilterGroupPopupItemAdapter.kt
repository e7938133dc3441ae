/*
 * Drives the item column of a two-level filter popup, showing each FilterItem's text and
 * highlighting the single row whose index matches selectPosition. Taps and the select method both
 * go through an optional onItemClickInterceptor veto before onItemSelectListener is told of the
 * new index and item. Taps skip the veto entirely on a row that is already highlighted. update
 * swaps in a new item list, for example after the group column changes, and resets the selection
 * to the given index, which defaults to none.
 */
package com.callenix.app.hy.experience.rent.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutFilterGroupPopupItemBinding
import com.callenix.app.hy.experience.rent.widget.entity.FilterItem

/**
 * 筛选, 二级列表-条目列表
 */
class FilterGroupPopupItemAdapter<T>(
    private val context: Context,
    private var list: List<FilterItem<T>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 点击监听 - 先让业务判断能否选中，如果返回true则拦截事件，不返回true否则不拦截
     */
    var onItemClickInterceptor: ((Int, FilterItem<T>?) -> Boolean)? = null

    /**
     * 选中监听
     */
    var onItemSelectListener: ((Int, FilterItem<T>?) -> Unit)? = null

    private val inflater = LayoutInflater.from(context)

    /**
     * -1 stands for no selection because it never equals a bound position.
     */
    private var selectPosition: Int = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as Holder).binding
        val data = list[position]
        binding.select = selectPosition == position
        binding.tvItem.text = data.text
        binding.root.setOnClickListener {
            // Tapping the current row does nothing, so the interceptor and listener see only taps
            // that would change the selection.
            if (binding.select == true) {
                return@setOnClickListener
            }
            // The interceptor is consulted before any state changes, so a veto leaves both the
            // highlight and selectPosition untouched.
            if (onItemClickInterceptor?.invoke(position, data) == true) {
                // 拦截事件
                return@setOnClickListener
            }
            selectPosition = position
            // Every row is rebound so that the old highlight is cleared and each click handler
            // reads a fresh select value.
            notifyDataSetChanged()
            onItemSelectListener?.invoke(position, data)
        }
    }

    /**
     * 更新列表
     */
    fun update(list: List<FilterItem<T>>, selectPosition: Int = -1) {
        this.list = list
        // The value is not checked against the new list size; an index outside it simply
        // highlights nothing.
        this.selectPosition = selectPosition
        notifyDataSetChanged()
    }

    /**
     * 选中条目
     * @param position 选中位置
     * @param notifyListener 是否通知监听器
     * @param notifyInterceptor 是否通知拦截器 - 拦截返回true时，不改变选中位置
     */
    fun select(position: Int, notifyListener: Boolean = true, notifyInterceptor: Boolean = false) {
        if (notifyInterceptor) {
            // With notifyInterceptor true, a true result stops the call before the selection moves
            // or the listener runs.
            if (onItemClickInterceptor?.invoke(position, list.getOrNull(position)) == true) {
                // 拦截事件
                return
            }
        }
        notifyDataSetChanged()
        selectPosition = position
        if (notifyListener) {
            // An out-of-range position reaches the listener as a null item rather than raising an
            // exception.
            onItemSelectListener?.invoke(position, list.getOrNull(position))
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            Holder(
                DataBindingUtil.inflate<LayoutFilterGroupPopupItemBinding>(
                    inflater,
                    R.layout.layout_filter_group_popup_item,
                    parent,
                    false
                )
            )

    private class Holder(val binding: LayoutFilterGroupPopupItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
