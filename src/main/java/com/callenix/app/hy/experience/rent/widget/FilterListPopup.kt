/*
 * Shows a single-level filter as a full-width popup whose entries come from the list given at
 * construction, passed straight to the adapter. Picking an entry stores its position and item,
 * dismisses the popup, then reports both through onItemSelectListener. A close control in the
 * layout dismisses the popup without reporting anything.
 */
package com.callenix.app.hy.experience.rent.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutFilterListPopupBinding
import com.callenix.app.hy.experience.rent.widget.adapter.FilterListPopupAdapter
import com.callenix.app.hy.experience.rent.widget.entity.FilterItem

class FilterListPopup<T>(
    val context: Context,
    val list: List<FilterItem<T>>
) : PopupWindow() {

    private val binding: LayoutFilterListPopupBinding
    /**
     * Both this field and selectItem are set together when an entry is picked; the position stays
     * -1 until the first pick.
     */
    private var selectPosition = -1  // 默认不选中
    private var selectItem: FilterItem<T>? = null
    var onItemSelectListener: ((position: Int, item: FilterItem<T>) -> Unit)? = null  // 选中了子项

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_filter_list_popup,
            null,
            false
        )

        contentView = binding.root
        // A focusable popup receives key and touch input.
        isFocusable = true
        animationStyle = 0
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        binding.setOnCloseClickListener {
            dismiss()
        }

        binding.recyclerList.apply {
            layoutManager =
                LinearLayoutManager(
                    context
                )
            adapter =
                FilterListPopupAdapter<T>(
                    context,
                    list
                ).apply {
                    // dismiss runs before the outer listener, so the popup is already closing when
                    // the caller reacts to the choice.
                    onItemSelectListener =
                        { position, item ->
                            this@FilterListPopup.selectItem = item
                            this@FilterListPopup.selectPosition = position
                            dismiss()
                            this@FilterListPopup.onItemSelectListener?.invoke(
                                position,
                                item
                            )
                        }
                }
        }
    }

}
