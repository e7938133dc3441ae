/*
 * Binds a PUBG account by nickname. The bind button passes the trimmed text field to the view
 * model. When its bindPubg data emits, the activity sets RESULT_OK and closes.
 * TeamDataGameFragment starts this activity with REQUEST_BIND and reloads its data on that result.
 */
package com.callenix.app.hy.mine.teamdata.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityTeamDataGameBindBinding
import com.callenix.app.hy.mine.teamdata.viewmodel.TeamDataViewModel

/**
 * 绑定PUBG账号
 */
class TeamDataGameBindActivity : TemplateBaseActivity() {

    //region 属性

    private lateinit var binding: ActivityTeamDataGameBindBinding

    /**
     * Holds this activity as the lifecycle owner for observers. Inside viewModel.apply, `this` is
     * the view model, not the activity.
     */
    private lateinit var activity: FragmentActivity

    /**
     * The view model is created lazily, on first access. It is scoped to this activity, so it is
     * separate from the fragment's instance.
     */
    private val viewModel: TeamDataViewModel by lazy {
        ViewModelProviders.of(this).get(TeamDataViewModel::class.java)
    }

    //endregion

    //region 声明周期

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_team_data_game_bind)
        // Must be set before initViewModel, whose observer passes it to observe.
        activity = this
        initUI()
        initViewModel()
    }

    //endregion

    //region 初始化

    private fun initViewModel(): TeamDataViewModel = viewModel.apply {
        setupWithViewModel(viewModel)

        // Any emission counts as success and its value is ignored. Failures are left to whatever
        // setupWithViewModel wires up.
        bindPubg.observe(activity, Observer {
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    private fun initUI(): ActivityTeamDataGameBindBinding = binding.apply {
        initTitleLayout(layoutTitle)

        btnBack.setOnClickListener {
            finish()
        }

        btnGameDataClose.setOnClickListener {
            layoutGameDataHint.visibility = View.GONE
        }

        btnBind.setOnClickListener {
            // trim strips surrounding whitespace. A blank field is still sent as an empty string.
            viewModel.bindPubg(etNickname.text.toString().trim())
        }
    }

    //endregion


}
