/*
 * Shows the user's PUBG match data in a list wrapped by a status layout. On view creation it
 * builds the status layout and adapter, observes the view model, then requests data. Either an
 * error or a data emission swaps the loading view for the content, and data also goes to the
 * adapter. Tapping the PUBG entry opens the bind screen when its data is null, otherwise a web
 * page. Both are started for a result, and RESULT_OK reloads the data.
 */
package com.callenix.app.hy.mine.teamdata.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.callenix.app.hy.databinding.FragmentTeamDataGameBinding
import com.callenix.app.hy.mine.teamdata.viewmodel.TeamDataViewModel
import com.callenix.app.hy.misc.adapter.TeamDataGameAdapter
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.hy.misc.util.navigation
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

/**
 * 比赛数据
 */
class TeamDataGameFragment : TemplateBaseFragment() {

    //region 属性

    private lateinit var binding: FragmentTeamDataGameBinding

    private lateinit var viewModel: TeamDataViewModel

    /**
     * Stands for the fragment inside viewModel.apply, where `this` is the view model, so it can
     * act as the lifecycle owner.
     */
    private var fragment: TeamDataGameFragment = this

    private lateinit var statusLayoutManager: StatusLayoutManager

    private lateinit var gameAdapter: TeamDataGameAdapter

    //endregion

    //region 声明周期

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragment = this
        // Scoped to this fragment, so it is not shared with the host activity or the bind
        // activity.
        viewModel = ViewModelProviders.of(this).get(TeamDataViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_data_game, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the observers and refreshData use the lateinit statusLayoutManager and
        // gameAdapter, which initUI creates.
        initUI()
        initViewModel()
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or otherwise unsuccessful returns leave the list unchanged.
        if (resultCode != Activity.RESULT_OK) return

        // Both request codes reload the same way. Unknown codes are ignored.
        when (requestCode) {
            REQUEST_BIND -> refreshData()
            REQUEST_UNBIND -> refreshData()
        }
    }

    //endregion

    //region 初始化

    private fun initData() {
        refreshData()
    }

    private fun refreshData(): Unit = viewModel.run {
        // The loading view stays up until either the pubgData or showError observer fires.
        statusLayoutManager.showLoadingLayout()
        getPubgData_2()
    }

    private fun initViewModel(): TeamDataViewModel = viewModel.apply {
        setupWithViewModel(viewModel)

        // An error also switches to the content layout, so the list keeps whatever the adapter
        // last held.
        showError.observe(fragment, Observer {
            statusLayoutManager.showSuccessLayout()
        })

        pubgData.observe(fragment, Observer {
            statusLayoutManager.showSuccessLayout()
            gameAdapter.updatePubgGameData(it)
        })
    }

    private fun initUI(): FragmentTeamDataGameBinding = binding.apply {
        // refreshGame is the view whose loading and content states the manager switches between.
        statusLayoutManager = HYStatusLayoutManagerBuilder(refreshGame).build()

        btnGameDataClose.setOnClickListener {
            layoutGameDataHint.visibility = View.GONE
        }

        // A null item means no linked account, so the bind screen opens. A non-null item opens the
        // PUBG web page with the input frame hidden.
        gameAdapter = TeamDataGameAdapter(1).setOnPubgClickListener { data ->
            if (data == null) {
                startActivityForResult(Intent(activity, TeamDataGameBindActivity::class.java), REQUEST_BIND)
            } else {
                // REQUEST_UNBIND is passed with the route so onActivityResult can reload after a
                // RESULT_OK return.
                ARouter.getInstance().build("/common/web_view_input_frame")
                        .withString("web_view_url", WebViewPath.getMyPubgUrl())
                        .withString("title", "PUBG")
                        .withBoolean("show_input_frame", false)
                        .navigation(fragment, REQUEST_UNBIND)
            }
        }

        recyclerGameData.adapter = gameAdapter
    }

    //endregion

    companion object {
        // 绑定
        const val REQUEST_BIND = 1
        // 解绑
        const val REQUEST_UNBIND = 2
    }
}
