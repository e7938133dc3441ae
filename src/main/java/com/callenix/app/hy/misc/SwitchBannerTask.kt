/*
 * Moves a ViewPager one page forward and wraps to page 0 after the last page; with a count of 3,
 * page 2 goes to page 0. A null adapter counts as 0 pages, so the pager is reset to 0.
 */
package com.callenix.app.hy.misc

import androidx.viewpager.widget.ViewPager

class SwitchBannerTask(private val vp: ViewPager) : Runnable {

    override fun run() {
        val index = vp.currentItem + 1
        // 按适配器的页数循环，子View数只含已创建的页面
        if (index >= (vp.adapter?.count ?: 0)) {
            vp.currentItem = 0
        } else {
            vp.currentItem = index
        }
    }
}
