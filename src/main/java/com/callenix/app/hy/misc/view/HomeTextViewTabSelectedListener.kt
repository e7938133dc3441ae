/*
 * Scales the selected tab up by tabSelectedScale and restores the tab being left through ViewUtil.
 * It tracks the last selected position so that only that tab is restored.
 */
package com.callenix.app.hy.misc.view

import com.callenix.app.hy.misc.util.ViewUtil
import com.google.android.material.tabs.TabLayout

class HomeTextViewTabSelectedListener(
    private val firstIndex: Int,
    private val tabSelectedScale: Float = 1.125f
) : TabLayout.OnTabSelectedListener {

    /**
     * Must equal the tab that is selected when the listener is attached.
     */
    private var lastSelectedIdx = firstIndex

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.takeIf { tab.position == lastSelectedIdx }?.let {
            ViewUtil.changeTabNormal(it, tabSelectedScale)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            ViewUtil.changeTabSelected(it, tabSelectedScale)
            lastSelectedIdx = it.position
        }
    }

}
