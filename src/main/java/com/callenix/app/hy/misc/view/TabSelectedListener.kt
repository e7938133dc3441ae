/*
 * Enlarges the text of a tab's CustomTabItem view to 20sp when it is selected and sets it back to
 * 14sp when it is unselected, tracking the selected position from the constructor's starting
 * index.
 */
package com.callenix.app.hy.misc.view

import android.util.TypedValue
import com.callenix.app.hy.misc.tab.CustomTabItem
import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val firstIndex: Int): TabLayout.OnTabSelectedListener {
    private var lastSelectedIdx : Int = firstIndex
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // A null tab gives a null position, which never equals an Int, so nothing is resized then.
        if (tab?.position == lastSelectedIdx) {
            (tab?.customView as CustomTabItem?)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            lastSelectedIdx = tab.position
            (tab.customView as CustomTabItem?)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
        }
    }

}
