/*
 * Builds a pager of child pages. The team-up page is always added, and a second companion page
 * only when AppManager.displayPeiWan() returns true. The tabs are bound to the pager, and a filter
 * button is placed level with them. The filter button and the navigation event work only through
 * the message bus, so this fragment holds no reference to its children. Pages are made by
 * factories handed to ChildPagesAdapter.
 */
package com.callenix.app.hy.yuewan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.main.ui.adapter.ChildPagesAdapter
import com.callenix.app.hy.misc.util.UIAdapterUtil
import com.callenix.app.libbase.AppManager
import com.callenix.app.libbase.eventbus.NavigatePeiwanMessage
import com.callenix.app.libbase.misc.EventBusMessage
import com.callenix.app.libbase.misc.EventBusMessageConstant
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libcommon.utils.ScreenUtil
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 伙伴: team-up cards, and the companions when the nav flag dj_play is on, under tabs that float over
 * them, with the team-up filter beside the tabs. ZuduiFragment shares its view model through this parent.
 */
class YuewanFragment : TemplateBaseFragment() {

    private lateinit var viewPager: ViewPager
    /**
     * Tab title and factory for each page, in tab order; onNavigatePeiwan finds the companion page
     * here by its title.
     */
    private val pages = ArrayList<Pair<String, () -> Fragment>>()

    /**
     * Stays true because onNavigatePeiwan is a bus subscriber.
     */
    override fun receiveBusMessage() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_yuewan, container, false)
        viewPager = ViewCompat.requireViewById(root, R.id.yuewan_view_pager)
        // Cleared because onCreateView runs again whenever the view is rebuilt; without it the
        // list would gain duplicate pages.
        pages.clear()
        pages.add(getString(R.string.main_yuewan_zudui) to { ZuduiFragment() })
        if (AppManager.displayPeiWan()) {
            // Captured before the add, so it is the page's own position, which is 1 behind the
            // team-up page. It reaches the page as the argument index.
            val index = pages.size
            pages.add(getString(R.string.main_yuewan_peiwan) to {
                PeiwanFragment().apply { arguments = Bundle().apply { putInt("index", index) } }
            })
        }
        viewPager.adapter = ChildPagesAdapter(childFragmentManager, pages)
        val tabLayout = ViewCompat.requireViewById<TabLayout>(root, R.id.yuewan_tab_layout)
        // The tabs follow the pager's pages, so their order matches pages.
        tabLayout.setupWithViewPager(viewPager)
        // The pages run under the status bar and place their content below these tabs themselves.
        val tabTop = UIAdapterUtil.getZuDuiTabTop(inflater.context,
            ScreenUtil.getTranslucentStatusBarHeight(inflater.context), UIAdapterUtil.isFullScreenLayout(inflater.context))
        (tabLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = tabTop
        // ZuduiFragment opens its filter dialog on this code.
        val filter = ViewCompat.requireViewById<View>(root, R.id.yuewan_filter_btn)
        (filter.layoutParams as ViewGroup.MarginLayoutParams).topMargin = tabTop
        // The button only posts; it opens nothing itself.
        filter.setOnClickListener { MessageBus.post(EventBusMessage(EventBusMessageConstant.CODE_CARD_FILTE_CLICK)) }
        return root
    }

    /**
     * Sent (sticky) when a companion page is closed or the chat list asks for companions: the main
     * screen opens this tab, and this opens the companion page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNavigatePeiwan(message: NavigatePeiwanMessage) {
        // Removed first, so the sticky event is handled once and not delivered again on a later
        // registration.
        MessageBus.removeStickyEvent(message)
        // Gives -1 when the companion page was not added, and then the pager stays where it is.
        val index = pages.indexOfFirst { it.first == getString(R.string.main_yuewan_peiwan) }
        if (index >= 0) viewPager.currentItem = index
    }
}
