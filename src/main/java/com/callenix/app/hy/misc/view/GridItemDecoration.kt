/*
 * Spaces grid items by sharing each gap between the two items beside it. Every item in a row gets
 * the same total horizontal inset, and the first and last columns stay flush with the list edges.
 */
package com.callenix.app.hy.misc.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 每个Grid的Item里面设置上下左右间隔
 */
class GridItemDecoration @JvmOverloads constructor(
    private val spanCount: Int,
    private val horizontalSpace: Int,
    private val verticalSpace: Int = horizontalSpace,
) : RecyclerView.ItemDecoration(){

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = parent.adapter?.itemCount ?: 0
        if (itemCount == 0) return
        val allRow = itemCount / spanCount + 1
        // spanCount must be positive. This value is each item's share of the spaces in one row.
        val horizontalOffset = (spanCount - 1) * horizontalSpace / spanCount.toDouble()
        val verticalOffset = (allRow - 1) * verticalSpace / allRow.toDouble()
        val index = parent.getChildLayoutPosition(view)
        val isColumnEnd = index % spanCount == spanCount - 1
        val row = index / spanCount
        if (isColumnEnd) {
            outRect.left = horizontalOffset.toInt()
            outRect.right = 0
        } else {
            // Example with spanCount 3 and horizontalSpace 30: horizontalOffset is 20. Column 0
            // gets left 0 and right 20, column 1 gets left 10 and right 10, and column 2 gets left
            // 20 and right 0. Each gap sums to 30.
            outRect.left = (horizontalSpace - horizontalOffset).toInt().times(index % spanCount)
            outRect.right = horizontalOffset.toInt() - outRect.left
        }
        if (row == allRow - 1) {
            outRect.top = verticalOffset.toInt()
            outRect.bottom = 0
        } else {
            // Rows are split the same way using allRow and verticalSpace. Row 0 gets a top of 0.
            outRect.top = (verticalSpace - verticalOffset).toInt().times(row)
            outRect.bottom = verticalOffset.toInt() - outRect.top
        }
    }
}
