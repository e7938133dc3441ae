/*
 * Builds the home screen from two separate requests started in onViewCreated: the menu list fills
 * a tabbed pager, and the popup, when one comes back, opens a HomeDialog over it. The binding and
 * the HomeViewModel are set in onCreateView, before either request needs them, and each request's
 * observer is given that view model. A failed menu request shows the network error layout, and a
 * tap on it runs loadMenu again, which builds a new pager adapter. The top buttons and the search
 * frame route away through ARouter, and the message and publish buttons report the tap first.
 */
package com.callenix.app.hy.main.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.common.viewmodel.StatisticsViewModel
import com.callenix.app.hy.databinding.FragmentHyHomeBinding
import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.hy.home.model.vo.IndexPopupResponse
import com.callenix.app.hy.home.model.vo.IndexResponse
import com.callenix.app.hy.home.viewmodel.HomeViewModel
import com.callenix.app.hy.main.ui.adapter.HomeFragmentsAdapter
import com.callenix.app.hy.main.ui.view.HomeDialog
import com.callenix.app.hy.misc.util.ChatRoomUtil
import com.callenix.app.libbase.RoutePath
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity

/**
 * 首页: one page per menu entry of api/v1/index/menu, opened on the entry marked default, and the
 * popup of api/v1/index/popup over it.
 */
class HomeFragment : TemplateBaseFragment() {

    /**
     * Both are set in onCreateView; loadMenu and loadPopup read them, so neither may run before
     * it.
     */
    private lateinit var binding: FragmentHyHomeBinding
    private lateinit var viewModel: HomeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hy_home, container, false)
        viewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        setupWithViewModel(viewModel)
        initTitleLayout(binding.homeFragmentContentLayout)
        binding.homeMessageBtn.setOnClickListener {
            Reporter.getInstance().onMainMessageBtnClick()
            ARouter.getInstance().build("/mine/message").navigation()
        }
        binding.homePostDynamicBtn.setOnClickListener {
            Reporter.getInstance().onMainPublishBtnClick()
            ARouter.getInstance().build("/home/post_dynamic").navigation()
        }
        // Retries only the menu; the popup is requested once per created view.
        binding.homeNetworkErrorLayout.setOnClickListener { loadMenu() }
        binding.homeSearchFrameLayout.setOnClickListener {
            ARouter.getInstance().build(RoutePath.SEARCH_RESULT).navigation()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMenu()
        loadPopup()
    }

    private fun loadMenu() {
        // Hidden before every request, so a retry that succeeds leaves no error layout; onError
        // shows it again.
        binding.homeNetworkErrorLayout.visibility = View.GONE
        HomeRepository.getIndexList(object : TemplateObserver<List<IndexResponse>>(viewModel) {
            override fun onSuccess(data: List<IndexResponse>?) {
                // A null list becomes empty, which gives a pager with no pages and no tabs.
                val menu = data.orEmpty()
                // Pages are children of this fragment and only the visible one is resumed; a retry
                // replaces the adapter instead of updating it.
                binding.homeTopViewPager.adapter = HomeFragmentsAdapter(childFragmentManager,
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, menu)
                // setupWithViewPager makes one tab per adapter page from the page titles and keeps
                // tab and pager selection in step.
                binding.homeTopTabLayout.setupWithViewPager(binding.homeTopViewPager)
                // indexOfFirst gives -1 when no entry's flag is true, and coerceAtLeast turns that
                // into page 0; flags [false, true, false] open page 1.
                binding.homeTopViewPager.currentItem = menu.indexOfFirst { it.is_default == true }.coerceAtLeast(0)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                binding.homeNetworkErrorLayout.visibility = View.VISIBLE
            }
        })
    }

    /** A tap on the popup reports it and opens what its jump type names, with jump_url as the target. */
    private fun loadPopup() {
        HomeRepository.getHomePopup(object : TemplateObserver<IndexPopupResponse>(viewModel, false, false) {
            override fun onSuccess(data: IndexPopupResponse?) {
                // No popup data means no dialog.
                val popup = data ?: return
                HomeDialog(requireContext()).setOnContentClickListener { dialog, it ->
                    dialog.dismiss()
                    // The dialog is dismissed before reporting and routing, so it closes whichever
                    // branch runs; the statistics view model is looked up at tap time in this
                    // fragment's scope.
                    ViewModelProviders.of(this@HomeFragment).get(StatisticsViewModel::class.java)
                        .reportHomePopupClick(it.id.toString())
                    // A jump type matching no branch only dismisses and reports. jumpUrl is the
                    // target in every branch: the game_id for the rent and cloud routes, the id
                    // extra of PWHomeActivity, the web view URL, or the room for ChatRoomUtil,
                    // which gets an empty string in place of null.
                    when (it.jumpType) {
                        IndexPopupResponse.JUMP_TYPE_RENT -> ARouter.getInstance().build("/experience/rent_account/list")
                            .withString("game_id", it.jumpUrl).navigation()
                        IndexPopupResponse.JUMP_TYPE_CLOUD -> ARouter.getInstance().build("/experience/cloud_game/demo")
                            .withString("game_id", it.jumpUrl).navigation()
                        IndexPopupResponse.JUMP_TYPE_PW -> startActivity(Intent(context, PWHomeActivity::class.java)
                            .putExtra("id", it.jumpUrl))
                        IndexPopupResponse.JUMP_TYPE_WEB -> ARouter.getInstance().build("/common/web_view_input_frame")
                            .withString("web_view_url", it.jumpUrl).navigation()
                        IndexPopupResponse.JUMP_TYPE_CHAT_ROOM -> ChatRoomUtil.checkAndEnterRoom(requireActivity(), it.jumpUrl.orEmpty())
                    }
                }.show(popup)
            }
        })
    }
}
