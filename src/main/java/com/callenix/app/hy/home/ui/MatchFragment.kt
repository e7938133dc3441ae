/*
 * Shows a pull-to-refresh list of matches, fed by MatchViewModel, with a calendar dialog for
 * picking a date. onCreateView inflates the data-bound layout, then onViewCreated wires the
 * refresh listeners and the LiveData observers. The first onResume stores the "index_id" argument
 * in the view model and starts a refresh. Results return through matchData, errorMessage and
 * showError, which switch the status layout and stop the refresh and load-more animations. The
 * lazy statusLayoutManager wraps refreshMatch, so it must not be touched before binding is
 * assigned.
 */
package com.callenix.app.hy.home.ui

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
import com.callenix.app.hy.databinding.FragmentHomeMatchBinding
import com.callenix.app.hy.home.ui.adapter.MatchListAdapter
import com.callenix.app.hy.home.ui.widget.MatchCalendarDialog
import com.callenix.app.hy.home.viewmodel.MatchViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener

/**
 *  Description:赛事
 */
class MatchFragment : TemplateBaseFragment() {
    private lateinit var binding: FragmentHomeMatchBinding

    /**
     * Created on first access and scoped to this fragment, so the same instance serves every view
     * the fragment creates.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(MatchViewModel::class.java)
    }

    /**
     * Kept on the fragment rather than the view, so resuming again, or recreating the view, does
     * not fetch the list a second time.
     */
    private var isLoaded = false

    /**
     * Serves as the lifecycle owner in initViewModel, where `this` inside viewModel.apply refers
     * to the view model.
     */
    private var fragment = this
    private var matchAdapter: MatchListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_match, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            initData()
            isLoaded = true
        }
    }

    private fun initUI() = binding.apply {
        // Load-more stays off until a matchData emission enables it from viewModel.enableLoadMore.
        refreshMatch.setEnableLoadMore(false)
            .setOnRefreshListener {
                viewModel.refreshData()
            }
            .setOnLoadMoreListener {
                viewModel.loadMoreData()
            }
    }

    private fun initViewModel() = viewModel.apply {
        setupWithViewModel(viewModel)
        // An error message only stops the spinners, so the list on screen is kept; showError is
        // what switches to the error layout.
        errorMessage.observe(fragment, Observer {
            binding.refreshMatch?.finishRefresh()?.finishLoadMore()
        })
        showError.observe(fragment, Observer {
            statusLayoutManager.showErrorLayout()
        })
        matchData.observe(fragment, Observer {
            statusLayoutManager.showSuccessLayout()
            binding.refreshMatch.finishRefresh().finishLoadMore()
                .setEnableLoadMore(viewModel.enableLoadMore)
            // The adapter is built only on the first emission, with the activity, so the click
            // listeners are attached once; later data goes through update(), and a recreated
            // view is given the same adapter again.
            if (matchAdapter == null) {
                // A null it.first at this point makes the `!!` throw, so the view model must
                // always send a list as the pair's first value.
                matchAdapter = MatchListAdapter(activity!!, it.first!!, it.second)
                matchAdapter?.run {
                    onCalendarClickListener = {
                        calendarDialog.show()
                    }
                    onMatchTypeClickListener = {
                        ARouter.getInstance().build("/topic/topic_area").withString("match_id",it.matchTournamentTypeId.toString()).navigation()
                    }
                    onMatchRoundClickListener = {
                        ARouter.getInstance().build("/common/web_view_input_frame")
                            .withString("web_view_url", WebViewPath.getMatchUrl(it.id.toString()))
                            .withBoolean("show_input_frame",true)
                            .navigation()
                    }
                }
                binding.recyclerMatch.adapter = matchAdapter
            } else {
                if (binding.recyclerMatch.adapter !== matchAdapter) {
                    binding.recyclerMatch.adapter = matchAdapter
                }
                matchAdapter?.update(it.first!!, it.second)
            }
        })
    }

    private fun initData() = viewModel.apply {
        // Falls back to an empty id when there are no arguments or the key is missing.
        id = arguments?.getString("index_id", "") ?: ""
        showLoadingLayout()
        refreshData()
    }

    internal fun showLoadingLayout(): Unit = statusLayoutManager.showLoadingLayout()

    /**
     * First built by showLoadingLayout in initData or by an observer, both after binding is set;
     * earlier access would throw on the lateinit field.
     */
    private val statusLayoutManager by lazy {
        HYStatusLayoutManagerBuilder(binding.refreshMatch)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                // Tapping retry in the error layout shows loading again and refetches from the
                // start.
                override fun onErrorChildClick(view: View?) {
                    showLoadingLayout()
                    viewModel.refreshData()
                }
            })
            .build()
    }

    /***** 日历 ****/
    private val calendarDialog by lazy {
        // Built only when the calendar is first tapped; picking a date hands it to resetData,
        // which reloads the list for that day.
        MatchCalendarDialog(activity!!).apply {
            onDateSelectedListener = { date ->
                viewModel.resetData(date)
            }
        }
    }
}
