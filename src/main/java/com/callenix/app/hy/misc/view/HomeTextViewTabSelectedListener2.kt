/*
 * Uses the same select and unselect flow as HomeTextViewTabSelectedListener, but styles tabs
 * through ViewUtil.changeTabSelected2 and changeTabNormal2, with no scale factor.
 */
package com.callenix.app.hy.misc.view

import com.callenix.app.hy.misc.util.ViewUtil
import com.google.android.material.tabs.TabLayout

class HomeTextViewTabSelectedListener2(
    private val firstIndex: Int
) : TabLayout.OnTabSelectedListener {

    private var lastSelectedIdx = firstIndex

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Only the tab recorded as last selected is restored; other positions are ignored.
        tab?.takeIf { tab.position == lastSelectedIdx }?.let {
            ViewUtil.changeTabNormal2(it)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            ViewUtil.changeTabSelected2(it)
            lastSelectedIdx = it.position
        }
    }

}
