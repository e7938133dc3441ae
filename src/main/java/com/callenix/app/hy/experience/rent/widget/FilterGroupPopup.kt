/*
 * Shows a two-level filter as a full-width popup, where a list of groups feeds a second list with
 * the chosen group's items. When the group adapter reports a selection, the popup records the
 * group and its position, clears the item loading state, scrolls the item list to the top and
 * refills the item adapter, marking the earlier chosen item if that group holds it. Choosing an
 * item stores it, dismisses the popup and reports the current group together with the item.
 * Interceptors set from outside can veto clicks, and selectGroup, selectItem, notifyDataSetChanged
 * and clear drive the same state from code.
 */
package com.callenix.app.hy.experience.rent.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutFilterGroupPopupBinding
import com.callenix.app.hy.experience.rent.widget.adapter.FilterGroupPopupGroupAdapter
import com.callenix.app.hy.experience.rent.widget.adapter.FilterGroupPopupItemAdapter
import com.callenix.app.hy.experience.rent.widget.entity.FilterGroup
import com.callenix.app.hy.experience.rent.widget.entity.FilterItem
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

class FilterGroupPopup<T>(
    val context: Context,
    val list: ArrayList<FilterGroup<T>>
) : PopupWindow() {

    /**
     * Inflated in init with no parent view, then set as the popup's content view.
     */
    private val binding: LayoutFilterGroupPopupBinding

    /**
     * Wraps the item refresh container so a loading state can cover the item list while a group's
     * items are fetched; it is built in init before either adapter can call it.
     */
    private lateinit var itemLayoutManager: StatusLayoutManager

    private lateinit var groupAdapter: FilterGroupPopupGroupAdapter<T>
    /**
     * Assigned inside the item adapter's apply block, so the group callback and the public methods
     * reach it with safe calls.
     */
    private var itemAdapter: FilterGroupPopupItemAdapter<T>? = null

    /**
     * -1 means no group is chosen; notifyDataSetChanged uses this value to find the group again in
     * list.
     */
    var selectGroupPosition = -1  // 默认不选中
    private var selectGroup: FilterGroup<T>? = null
    /**
     * Kept across group changes: indexOf marks it in a newly shown group only if that group's list
     * holds an equal item, otherwise the position is -1.
     */
    var selectItem: FilterItem<T>? = null

    var onGroupSelectListener: ((groupPosition: Int, group: FilterGroup<T>?) -> Unit)? = null  // 选中了组
    var onItemSelectListener: ((groupPosition: Int, group: FilterGroup<T>?, itemPosition: Int, item: FilterItem<T>?) -> Unit)? = null  // 选中了子项
    /**
     * Returning true stops the default handling; when no interceptor is set, the result counts as
     * false.
     */
    var onGroupClickInterceptor: ((Int, FilterGroup<T>?) -> Boolean)? = null  // 拦截点击了组动作，返回true拦截事件
    var onItemClickInterceptor: ((Int, FilterGroup<T>?, Int, FilterItem<T>?) -> Boolean)? = null  // 拦截点击了子项动作，返回true拦截事件

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_filter_group_popup,
            null,
            false
        )

        contentView = binding.root
        isFocusable = true
        // 0 turns off the popup's show and dismiss animation.
        animationStyle = 0
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        binding.setOnCloseClickListener {
            dismiss()
        }

        itemLayoutManager = HYStatusLayoutManagerBuilder(binding.refreshItem).build()

        binding.recyclerGroup.apply {

            layoutManager =
                LinearLayoutManager(
                    context
                )
            adapter =
                FilterGroupPopupGroupAdapter(
                    context,
                    list
                ).apply {
                    groupAdapter = this
                    // If item A sits at index 2 of group 0 and group 1 is then chosen without A,
                    // the item list shows group 1 with position -1, so nothing is marked; when
                    // group is null the item list is emptied.
                    onItemSelectListener =
                        { groupPosition: Int, group: FilterGroup<T>? ->
                            selectGroup =
                                group
                            selectGroupPosition =
                                groupPosition
                            itemLayoutManager.showSuccessLayout()  // 取消loading
                            binding.recyclerItem.scrollToPosition(
                                0
                            )  // 滚到顶部
                            itemAdapter?.update(
                                list = group?.list
                                    ?: emptyList(),
                                selectPosition = group?.list?.indexOf(
                                    selectItem
                                )
                                    ?: -1
                            )
                            onGroupSelectListener?.invoke(
                                groupPosition,
                                group
                            )
                        }
                    // Bridges the popup's group interceptor to the adapter; when it is null,
                    // clicks are never intercepted.
                    onItemClickInterceptor =
                        { position: Int, item: FilterGroup<T>? ->
                            val res =
                                onGroupClickInterceptor?.invoke(
                                    position,
                                    item
                                )
                                    ?: false
                            res
                        }
                }
        }

        binding.recyclerItem.apply {
            layoutManager =
                LinearLayoutManager(
                    context
                )
            adapter =
                FilterGroupPopupItemAdapter<T>(
                    context,
                    emptyList()
                ).apply {
                    itemAdapter = this
                    // selectItem is stored before dismiss and the listener call, so a listener
                    // reading it sees the new item; the group passed along is the last one
                    // selected, or null with position -1 if none was.
                    onItemSelectListener =
                        { position, item ->
                            this@FilterGroupPopup.selectItem = item
                            dismiss()
                            this@FilterGroupPopup.onItemSelectListener?.invoke(
                                selectGroupPosition,
                                selectGroup,
                                position,
                                item
                            )
                        }
                    // Adds the current group and its position so the outside interceptor sees both
                    // levels of the click.
                    onItemClickInterceptor = { position: Int, item: FilterItem<T>? ->
                        val res =
                            this@FilterGroupPopup.onItemClickInterceptor?.invoke(
                                selectGroupPosition,
                                selectGroup,
                                position,
                                item
                            )
                                ?: false
                        res
                    }
                }
        }

    }

    /**
     * 显示子项loading
     */
    fun showItemLoading() {
        // Stays visible until showItemSuccess is called or another group is selected, since the
        // group callback also ends the loading state.
        itemLayoutManager.showLoadingLayout()
    }

    /**
     * 显示子项正常布局
     */
    fun showItemSuccess() {
        itemLayoutManager.showSuccessLayout()
    }

    /**
     * 手动选择Group
     * @param groupPosition Int
     */
    fun selectGroup(
        groupPosition: Int,
        notifyListener: Boolean = true,
        notifyInterceptor: Boolean = false
    ) {
        // Passes the flags straight to the group adapter; by default notifyListener is true and
        // notifyInterceptor is false.
        groupAdapter.select(
            position = groupPosition,
            notifyListener = notifyListener,
            notifyInterceptor = notifyInterceptor
        )
    }

    /**
     * 手动选择Item
     * @param itemPosition Int
     */
    fun selectItem(
        itemPosition: Int,
        notifyListener: Boolean = true,
        notifyInterceptor: Boolean = false
    ) = itemAdapter?.select(
        position = itemPosition,
        notifyListener = notifyListener,
        notifyInterceptor = notifyInterceptor
    )

    /**
     * 刷新数据
     */
    fun notifyDataSetChanged() {
        // Pushes the whole list with the stored position, then rebuilds the items of that group;
        // getOrNull turns -1 or an out-of-range position into an empty item list.
        groupAdapter.update(
            list = list,
            selectPosition = selectGroupPosition
        )
        val group = list.getOrNull(selectGroupPosition)
        itemAdapter?.update(
            list = group?.list ?: emptyList(),
            selectPosition = group?.list?.indexOf(
                selectItem
            ) ?: -1
        )
    }

    /**
     * 清空列表数据
     */
    fun clear() {
        // Empties the caller's ArrayList in place, because the popup holds that same reference;
        // every selection is reset so a later notifyDataSetChanged marks nothing.
        list.clear()
        selectGroup = null
        selectItem = null
        selectGroupPosition = -1
        groupAdapter.update(
            list = emptyList()
        )
        itemAdapter?.update(
            list = emptyList()
        )
    }

}
