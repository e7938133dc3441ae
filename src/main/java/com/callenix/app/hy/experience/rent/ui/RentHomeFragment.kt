/*
 * Shows the rent home page and loads its data through RentHomeViewModel. On the first resume it
 * shows the loading layout and requests data. The homeData observer then swaps in the empty or
 * success layout and builds a RentHomeAdapter whose click handlers navigate through ARouter.
 * showError shows the error layout, whose retry reloads. The adapter's onStart/onStop follow the
 * fragment's resume and pause, and start only while the fragment is resumed.
 */
package com.callenix.app.hy.experience.rent.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.databinding.FragmentRentHomeBinding
import com.callenix.app.hy.experience.rent.RentDataConstant
import com.callenix.app.hy.experience.rent.RentRoutePath
import com.callenix.app.hy.experience.rent.ui.adapter.RentHomeAdapter
import com.callenix.app.hy.experience.rent.viewmodel.RentHomeViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

/**
 * 租号-页面
 */
class RentHomeFragment : TemplateBaseFragment() {

    companion object {
        const val TAG = "RentHomeFragment"
    }

    private lateinit var binding: FragmentRentHomeBinding
    private lateinit var viewModel: RentHomeViewModel

    private lateinit var statusLayoutManager: StatusLayoutManager

    /**
     * Set once any homeData arrives, even empty, so later resumes skip the fetch. An error leaves
     * it false, so the next onResume fetches again.
     */
    private var isLoaded = false
    /**
     * Kept so onResume and onPause can reach the adapter. It stays null until non-empty data has
     * been bound.
     */
    private var rentAdapter: RentHomeAdapter? = null

    /**
     * Lets lambdas inside apply blocks reach the fragment, since there `this` is the viewModel or
     * the binding.
     */
    private val fragment = this

    override fun receiveBusMessage() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The model is scoped to this fragment and obtained before the views exist, so
        // onViewCreated can observe it.
        viewModel = ViewModelProviders.of(this).get(RentHomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_rent_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) refreshData()
        // Runs on every resume, pairing with stopAdapter in onPause.
        startAdapter()
    }

    override fun onPause() {
        super.onPause()
        stopAdapter()
    }

    /**
     * The loading layout stays up until the homeData or showError observer replaces it.
     */
    private fun refreshData() {
        statusLayoutManager.showLoadingLayout()
        viewModel.getHomeData()
    }

    private fun initViewModel() = viewModel.apply {

        // 设置基类 ViewModel
        setupWithViewModel(viewModel)

        // 设置租号首页数据
        homeData.observe(fragment, Observer {
            bindDataToUI(it)
        })
        // Only switches the layout. Recovery comes from the error retry click or from the next
        // resume.
        showError.observe(fragment, Observer {
            statusLayoutManager.showErrorLayout()
        })
    }

    /**
     * Each call builds a new adapter and points rentAdapter at it, replacing any earlier one.
     */
    private fun bindDataToUI(data: List<BaseAdapterEntity>) = binding.apply {
        isLoaded = true
        if (data.isEmpty()) {
            statusLayoutManager.showEmptyLayout()
        } else {
            statusLayoutManager.showSuccessLayout()
            // 展示首页UI数据
            recyclerRentHome.adapter = RentHomeAdapter(fragment, data)
                .apply {
                    rentAdapter = this
                    onBannerClickListener = { bean ->
                        when (bean.bannerType) {
                            // bannerType 1 opens the web view at relationUrl with the input frame
                            // hidden. 2 opens the account list for relationId. Any other value
                            // does nothing.
                            1 ->
                                // 网页
                                ARouter.getInstance().build("/common/web_view_input_frame")
                                    .withString("web_view_url", bean.relationUrl)
                                    .withBoolean("show_input_frame", false)
                                    .navigation()
                            2      ->
                                ARouter.getInstance().build(RentRoutePath.RENT_ACCOUNT_LIST)
                                    .withString("game_id", bean.relationId.toString())
                                    .navigation()
                        }
                    }
                    onItemTitleMoreClickListener = { bean ->
                        when (bean.type) {
                            // A type that is neither category is ignored.
                            RentDataConstant.CATEGORY_MOBILE_GAME ->
                                // 手游
                                RentIndexActivity.startMobileGame(fragment)
                            RentDataConstant.CATEGORY_CLIENT_GAME ->
                                // 端游
                                RentIndexActivity.startClientGame(fragment)
                        }
                    }
                    // Passes the category's title and id, so the account list opens filtered to
                    // that game.
                    onItemClickListener = {
                        // 点击游戏进入租号列表页面
                        ARouter.getInstance().build(RentRoutePath.RENT_ACCOUNT_LIST)
                            .withString("title", it.cate.title)
                            .withString("game_id", it.cate.id)
                            .navigation()
                    }
                }
            // Started once laid out, as the adapter starts the banner only when it is the first visible item
            recyclerRentHome.post { startAdapter() }
        }
    }

    private fun initUI() = binding.apply {
        // Wraps refreshRent. Tapping the error or empty layout runs refreshData again.
        statusLayoutManager = HYStatusLayoutManagerBuilder(refreshRent)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onErrorChildClick(view: View?) {
                    refreshData()
                }

                override fun onEmptyChildClick(view: View) {
                    refreshData()
                }
            })
            .build()
    }

    private fun startAdapter() {
        // The guard covers the post from bindDataToUI running after the fragment has paused, so a
        // paused page never starts the adapter.
        if (isResumed) rentAdapter?.onStart()
    }

    private fun stopAdapter() {
        rentAdapter?.onStop()
    }
}
