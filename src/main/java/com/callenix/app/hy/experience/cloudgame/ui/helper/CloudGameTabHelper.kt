/*
 * Fills a TabLayout with one custom image tab per media entry, then keeps each tab view's
 * highlighted look in step with the layout's selection. Each call appends tabs and registers
 * another listener, so calling it twice on one layout doubles both.
 */
package com.callenix.app.hy.experience.cloudgame.ui.helper

import android.content.Context
import android.widget.FrameLayout

import com.callenix.app.hy.R
import com.callenix.app.hy.experience.cloudgame.ui.view.CloudGameTabView
import com.callenix.app.hy.experience.model.vo.CloudGameInfoResponse
import com.google.android.material.tabs.TabLayout

object CloudGameTabHelper {

    fun init(tabLayout: TabLayout, tabDataList: List<CloudGameInfoResponse.Media>, context: Context = tabLayout.context, defaultIndex: Int = 0) {

        for (tabIndex in tabDataList.indices) {

            val item = tabDataList[tabIndex]
            val tab = tabLayout.newTab()
            val tabView = CloudGameTabView(context)

            // Both sides come from dimension resources, turned into whole pixels by the dimen
            // extension below.
            tabView.layoutParams = FrameLayout.LayoutParams(context.dimen(R.dimen.dp_84), context.dimen(R.dimen.dp_55))

            // Only a mediaType equal to 2 shows the video look; null or any other value gives
            // false.
            tabView.setTypeVideo(item.mediaType?.equals(2) ?: false)
            tabView.loadImage(item.mediaUrl ?: "")
            // Set by hand because the default tab is selected in addTab before the listener below
            // exists, so onTabSelected never runs for it.
            tabView.setTabSelected(tabIndex == defaultIndex)

            tab.customView = tabView
            tabLayout.addTab(tab, tabIndex == defaultIndex)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Together with onTabUnselected this moves the highlight, so one tab view looks
            // selected at a time.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as CloudGameTabView).setTabSelected(true)
            }

            // Left empty because the view is already drawn as selected.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as CloudGameTabView).setTabSelected(false)
            }
        })
    }

    /**
     * Pixel size is rounded to a whole number, and any nonzero dimension gives at least 1 pixel.
     */
    fun Context.dimen(id: Int): Int = resources.getDimensionPixelSize(id)
}
