/*
 * Shows a user's PUBG game data, passed in through the fragment arguments, in a list backed by
 * TeamDataGameAdapter. onViewCreated runs initUI before initData because gameAdapter is lateinit
 * and initData hands the data to it. Clicking the PUBG entry opens an in-app web view route built
 * from the user id.
 */
package com.callenix.app.hy.yuewan.userdata.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.databinding.FragmentUserDataGameBinding
import com.callenix.app.hy.misc.adapter.TeamDataGameAdapter
import com.callenix.app.hy.misc.vo.PubgGameData
import com.callenix.app.libbase.misc.WebViewPath

class UserDataGameFragment : TemplateBaseFragment() {
    private lateinit var binding: FragmentUserDataGameBinding
    private lateinit var gameAdapter: TeamDataGameAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_data_game, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initData()
    }

    private var pubgGameData: PubgGameData? = null
    private var userId: String? = null

    private fun initData() {
        // May be null when the "game_data" argument is missing; the value is passed to the adapter
        // unchanged.
        pubgGameData = arguments?.getParcelable("game_data")
        userId = arguments?.getString("user_id")
        gameAdapter.updatePubgGameData(pubgGameData)
    }

    private fun initUI() {
        binding.apply {
            gameAdapter = TeamDataGameAdapter().setOnPubgClickListener {
                // userId is read when the click happens, so it uses the value set in initData and
                // falls back to an empty string if the argument was missing; the input frame is
                // hidden on this page.
                ARouter.getInstance().build("/common/web_view_input_frame")
                        .withString("web_view_url", WebViewPath.getPubgUrl(userId ?: ""))
                        .withString("title", "PUBG")
                        .withBoolean("show_input_frame", false)
                        .navigation()
            }

            recyclerGameData.adapter = gameAdapter
        }
    }
}
