package com.callenix.app.hy.misc.tab

import com.google.android.material.tabs.TabLayout

/**
 * Returns null when the tab is missing or its custom view is not a CustomTabItem.
 */
fun TabLayout.getCustomTabAt(i: Int): CustomTabItem? {
    return getTabAt(i)?.customView as? CustomTabItem
}
