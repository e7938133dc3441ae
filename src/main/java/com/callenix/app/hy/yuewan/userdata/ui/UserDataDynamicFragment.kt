/*
 * Shows a user's dynamic feed in a RecyclerView with pull-to-refresh and load-more, fed by
 * LiveData from UserDataDynamicViewModel. The view model is created in onAttach and the binding in
 * onCreateView. onViewCreated then runs initUI, initViewModel and initData in that order, so the
 * status layout and adapter exist before observers fire and before the first request. A
 * StatusLayoutManager over containerEmpty switches between loading, empty, error and content
 * views, and tapping the error view triggers a retry.
 */
package com.callenix.app.hy.yuewan.userdata.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.databinding.FragmentUserDataDynamicBinding
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.home.ui.adapter.DynamicListAdapter
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.hy.yuewan.userdata.viewmodel.UserDataDynamicViewModel
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

class UserDataDynamicFragment : TemplateBaseFragment() {
    private lateinit var viewModel: UserDataDynamicViewModel

    private lateinit var binding: FragmentUserDataDynamicBinding
    private lateinit var statusLayoutManager: StatusLayoutManager

    /**
     * Serves as the lifecycle owner for the LiveData observers and always holds this same
     * instance.
     */
    private var fragment: UserDataDynamicFragment = this

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragment = this
        viewModel = ViewModelProviders.of(this).get(UserDataDynamicViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_data_dynamic, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initViewModel()
        initData()
    }

    override fun onPause() {
        super.onPause()
        // Stops voice playback when the fragment leaves the foreground; the null check covers a
        // pause before initUI has assigned the adapter.
        mAdapter?.onStopVoicePlay()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Taken from the "user_id" argument and stored on the view model before the first refresh;
        // it is null if the fragment has no arguments.
        viewModel.userId = arguments?.getString("user_id")
        refreshData()
    }

    private fun refreshData() {
        // Only the initial load and the error retry show the loading layout; pull-to-refresh calls
        // viewModel.refreshData directly, so the current list stays visible.
        statusLayoutManager.showLoadingLayout()
        viewModel.refreshData()
    }

    private fun initViewModel(): UserDataDynamicViewModel {
        setupWithViewModel(viewModel)

        // Disables both refresh and load-more so that tapping the error layout is the only way to
        // reload; updateList turns refresh back on once data arrives.
        viewModel.showError.observe(fragment, Observer {
            statusLayoutManager.showErrorLayout()
            binding.refreshDynamic.setEnableRefresh(false).setEnableLoadMore(false)
        })

        viewModel.dynamicData.observe(fragment, Observer {
            updateList(it)
        })

        return viewModel
    }

    private fun updateList(it: DynamicList?) = binding.apply {
        refreshDynamic.finishRefresh()
                      .finishLoadMore()
                      .setEnableRefresh(true)
                      .setEnableLoadMore(viewModel.enableLoadMore)

        // Elvis binds tighter than ==, so this reads (size ?: 0) == 0: a null response or null
        // data gives 0 and shows the empty layout, while 3 items shows the list.
        if (it?.data?.size ?: 0 == 0) {
            statusLayoutManager.showEmptyLayout()
        } else {
            statusLayoutManager.showSuccessLayout()
            // 更新列表
            mAdapter?.set(null, it)
        }
    }

    private fun initUI() = binding.apply {
        initStatusLayoutManager()

        recyclerDynamic.layoutManager = LinearLayoutManager(activity)

        // Load-more stays off until the first response arrives; updateList then enables it
        // according to viewModel.enableLoadMore.
        refreshDynamic.setEnableLoadMore(false)
                      .setOnRefreshListener {
                          viewModel.refreshData()
                      }
                      .setOnLoadMoreListener {
                          viewModel.loadMoreData()
                      }

        // The host activity must be a TemplateBaseActivity, or this cast throws; the "user_id"
        // argument is read again here for the adapter.
        mAdapter = DynamicListAdapter(activity as TemplateBaseActivity, null, null).apply {
            isProfile = true
            currentUserID = arguments?.getString("user_id")
        }
        recyclerDynamic.adapter = mAdapter
    }

    /**
     * Nullable so that onPause can run before initUI creates the adapter.
     */
    private var mAdapter: DynamicListAdapter? = null

    /**
     * Must run before refreshData, because statusLayoutManager is lateinit and is used to show the
     * loading layout.
     */
    private fun initStatusLayoutManager() {
        // 状态布局
        statusLayoutManager = HYStatusLayoutManagerBuilder(binding.containerEmpty)
                .setLoadingLayout(createEmptyLayout(R.layout.layout_default_loading))
                .setEmptyLayout(createEmptyLayout(R.layout.layout_default_empty_list))
                .setErrorLayout(createEmptyLayout(R.layout.layout_default_network_error))
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {

                    override fun onErrorChildClick(view: View?) {
                        refreshData()
                    }

                }).build()
    }

    /**
     * Wraps the inflated status layout in a FrameLayout with a fixed height of dp_400; context!!
     * requires the fragment to be attached.
     */
    private fun createEmptyLayout(rid: Int): FrameLayout {
        return FrameLayout(context!!).apply {
            val height = dimen(R.dimen.dp_400)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            addView(layoutInflater.inflate(rid, null), ViewGroup.LayoutParams.MATCH_PARENT, dimen(R.dimen.dp_400))
        }
    }
}
