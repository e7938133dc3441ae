/*
 * Resizes the text of tabs whose custom view is a CustomTabItem2. The newly selected tab gets
 * selectedTextSizePx with an offset of 0, and the tab being left goes back to unselectedTextSizePx
 * with bottomOffset, both through ViewUtil.changeTextSize. lastSelectedIdx links the two
 * callbacks.
 */
package com.callenix.app.hy.misc.view

import com.callenix.app.hy.R
import com.callenix.app.hy.misc.tab.CustomTabItem2
import com.callenix.app.hy.misc.util.ViewUtil
import com.callenix.app.libbase.util.ResourcesUtil
import com.google.android.material.tabs.TabLayout

class CustomTextSizeTabSelectedListener(
    firstIndex: Int = 0,
    private val selectedTextSizePx: Int = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_20),
    private val unselectedTextSizePx: Int = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_14),
    private val bottomOffset: Int = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_1)
) : TabLayout.OnTabSelectedListener {

    /**
     * Starts at firstIndex, so it must match the tab that is selected when the listener is
     * attached. Unselect only resizes the tab at this position, and tabs with other custom views
     * never update it.
     */
    private var lastSelectedIdx:Int= firstIndex


    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView as? CustomTabItem2)?.let {
            if (tab.position == lastSelectedIdx) {
                ViewUtil.changeTextSize(
                    it.textView,
                    unselectedTextSizePx,
                    bottomOffset
                )
            }
        }
    }


    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as? CustomTabItem2)?.let {
            ViewUtil.changeTextSize(
                it.textView,
                selectedTextSizePx,
                0
            )
            lastSelectedIdx = tab.position
        }
    }
}
