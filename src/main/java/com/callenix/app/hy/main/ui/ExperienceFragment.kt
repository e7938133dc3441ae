/*
 * Builds its top tabs from feature flags each time the view is created. The rent page appears only
 * while displayZHW is on, and the cloud game page only while displayCloudGame is on. Each page is
 * stored as a title paired with a factory that ChildPagesAdapter calls. The navigate message picks
 * a tab by matching these titles.
 */
package com.callenix.app.hy.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.databinding.FragmentHyExperienceBinding
import com.callenix.app.hy.main.ui.adapter.ChildPagesAdapter
import com.callenix.app.hy.misc.eventbus.NavigateExpMessage
import com.callenix.app.libbase.AppManager
import com.callenix.app.libbase.RoutePath
import com.callenix.app.libbase.misc.MessageBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发现: renting an account (nav flag zhw) and cloud games (nav flag cloud_game), each shown only
 * when its flag is on.
 */
class ExperienceFragment : TemplateBaseFragment() {

    private lateinit var binding: FragmentHyExperienceBinding
    private val pages = ArrayList<Pair<String, () -> Fragment>>()

    override fun receiveBusMessage() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hy_experience, container, false)
        initTitleLayout(binding.root)
        // Cleared first, so a recreated view does not add the pages twice.
        pages.clear()
        if (AppManager.displayZHW()) pages.add(getString(R.string.main_exp_rent) to { page(RoutePath.RENT_ACCOUNT) })
        if (AppManager.displayCloudGame()) pages.add(getString(R.string.main_exp_cloud_game) to { page(RoutePath.CLOUD_GAME) })
        binding.expTopViewPager.adapter = ChildPagesAdapter(childFragmentManager, pages)
        binding.expTopTabLayout.setupWithViewPager(binding.expTopViewPager)
        return binding.root
    }

    /** The page's fragment route; an empty page while that screen is not in the app. */
    private fun page(path: String) = ARouter.getInstance().build(path).navigation() as? Fragment ?: Fragment()

    /**
     * Sent (sticky) by the gift dialog: the main screen opens this tab, and this picks the rent or
     * the cloud game page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNavigateExp(message: NavigateExpMessage) {
        // Removed first, so the sticky message is handled once and is not delivered again on a
        // later registration.
        MessageBus.removeStickyEvent(message)
        val page = if (message.toZhw) getString(R.string.main_exp_rent) else getString(R.string.main_exp_cloud_game)
        // Pages are matched by title. A page whose flag is off gives -1 and leaves the tab
        // unchanged. With both flags on, rent is index 0 and cloud is index 1.
        val index = pages.indexOfFirst { it.first == page }
        if (index >= 0) binding.expTopViewPager.currentItem = index
    }
}
