/*
 * Bolds the selected tab's label and sets the previous tab's label back to the default typeface.
 * The rest of the styling is handed to the third set of ViewUtil tab helpers.
 */
package com.callenix.app.hy.misc.view

import android.graphics.Typeface
import android.widget.TextView
import com.callenix.app.hy.misc.util.ViewUtil
import com.google.android.material.tabs.TabLayout

class SearchResultTabSelectedListener(
    private val firstIndex: Int
) : TabLayout.OnTabSelectedListener {

    private var lastSelectedIdx = firstIndex

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.takeIf { tab.position == lastSelectedIdx }?.let {
            // The code treats child index 1 of the tab view as the label. If that child is not a
            // TextView, only the ViewUtil call runs.
            val tabViewChild = it.view.getChildAt(1)
            if (tabViewChild is TextView) {
                tabViewChild.typeface = Typeface.DEFAULT
            }
            ViewUtil.changeTabNormal3(it)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val tabViewChild = it.view.getChildAt(1)
            if (tabViewChild is TextView) {
                tabViewChild.typeface = Typeface.DEFAULT_BOLD
            }
            ViewUtil.changeTabSelected3(it)
            lastSelectedIdx = it.position
        }
    }

}
