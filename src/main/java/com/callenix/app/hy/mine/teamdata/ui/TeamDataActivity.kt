/*
 * Builds the team data screen. It inflates the layout with data binding, sets up the title bar and
 * back button, and has CustomTabHelper link a tab strip and pager to two fragments: game data
 * first, then pictures and videos.
 */
package com.callenix.app.hy.mine.teamdata.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityTeamDataBinding
import com.callenix.app.hy.misc.tab.CustomTabHelper

class TeamDataActivity : TemplateBaseActivity() {

    //region 属性

    private lateinit var binding: ActivityTeamDataBinding

    //endregion

    //region 声明周期

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned before initUI reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_team_data)
        initUI()
    }

    //endregion

    //region 初始化

    private fun initUI(): Unit = binding.run {
        initTitleLayout(layoutTitle)

        btnBack.setOnClickListener {
            finish()
        }

        // The order of items sets the page indices: 0 is game data and 1 is pictures and videos.
        // The setCurrentItem calls below rely on these indices.
        CustomTabHelper.init(
                tabLayout = tabLayoutTeamData,
                viewPager = viewPagerTeamData,
                items = arrayOf(
                        Pair(getString(R.string.team_data_tab_game_data), TeamDataGameFragment()),
                        Pair(getString(R.string.team_data_tab_pic_video), TeamDataPicVideoFragment())
                ),
                tabMinWidth = resources.getDimensionPixelSize(R.dimen.dp_100)
        )
        //先切到第二页，100ms 后切回第一页
        viewPagerTeamData.setCurrentItem(1, false)
        // Both switches skip the animation. The delayed switch runs on the pager's message queue,
        // so the first page ends up shown 100 ms after setup.
        viewPagerTeamData.postDelayed({viewPagerTeamData.setCurrentItem(0, false)}, 100)
    }

    //endregion

}
