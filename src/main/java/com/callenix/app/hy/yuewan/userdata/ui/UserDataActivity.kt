/*
 * Shows a user's profile page. It reads the page source, the starting tab and the user and card
 * ids from the intent, wires the click handlers, observes the view model's LiveData and then
 * requests the user detail. When the detail arrives, the header is filled and three fragments are
 * bound to a tabbed pager. A status layout switches between loading, error, empty and content, and
 * tapping the error or empty views requests again. Results carrying IS_CARD_LIKE tell the caller
 * whether the card was liked or skipped.
 */
package com.callenix.app.hy.yuewan.userdata.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityUserDataBinding
import com.callenix.app.hy.misc.tab.CustomTabHelper
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.yuewan.model.vo.UserInfoDetailResponse
import com.callenix.app.hy.yuewan.userdata.misc.UserDataIntentConstant
import com.callenix.app.hy.yuewan.userdata.viewmodel.UserDataViewModel
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libbase.widget.SimpleBottomDialog
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.google.android.material.appbar.AppBarLayout

class UserDataActivity : TemplateBaseActivity() {

    /**
     * Assigned in onCreate by setContentView; reading it before then throws.
     */
    private lateinit var binding: ActivityUserDataBinding

    /**
     * Created on first access, which is getIntentData writing userId and cardId, so the ids are
     * set before any request is made.
     */
    private val viewModel by lazy { ViewModelProviders.of(this)[UserDataViewModel::class.java] }

    /**
     * Lazy because it wraps binding.root, which exists only after setContentView; its first use is
     * the loading layout in refreshData.
     */
    private val statusLayoutManager by lazy {
        HYStatusLayoutManagerBuilder(binding.root)
            .setDefaultTitleLoadingLayout()
            .setDefaultTitleNetworkErrorLayout()
            .setDefaultTitleEmptyDetailsLayout()
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onErrorChildClick(view: View) {
                    refreshData()
                }
                override fun onEmptyChildClick(view: View) {
                    refreshData()
                }
            })
            .build()
    }

    /** 页面来源 */
    private var mPageType = UserDataIntentConstant.PAGE_FROM_OTHERS

    /** 请求传的 tab 类型 */
    private var mTabType = UserDataIntentConstant.TAB_DYNAMIC

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_data)

        // Order matters: initUI reads mPageType and the request uses viewModel.userId, so the
        // intent must be read first, and the observers are attached before initData fires the
        // request.
        getIntentData()
        initUI()
        initViewModel()
        initData()
    }

    private fun initViewModel() = viewModel.apply {
        setupWithViewModel(this)
        showError.observe(this@UserDataActivity, Observer { statusLayoutManager.showErrorLayout() })
        userInfoDetail.observe(this@UserDataActivity, Observer {
            binding.bindDataToUI(it)
        })
        followStatus.observe(this@UserDataActivity, Observer {
            binding.followState = it
        })
        // A follow change sets RESULT_OK so the caller can refresh; a missing fan count shows as
        // 0.
        followUpdate.observe(this@UserDataActivity, Observer {
            setResult(Activity.RESULT_OK)
            binding.containerHeader.tvFansNum.text = it?.fansNumber.orZero().toString()
        })
        // Any emission means the card was liked: the activity returns IS_CARD_LIKE true and
        // closes.
        interestStatus.observe(this@UserDataActivity, Observer {
            setResult(Activity.RESULT_OK, Intent().putExtra(UserDataIntentConstant.IS_CARD_LIKE, true))
            finish()
        })
    }

    /**
     * A null detail shows the empty layout; otherwise the content layout is shown before the
     * header, chat button and pager are filled.
     */
    private fun ActivityUserDataBinding.bindDataToUI(data: UserInfoDetailResponse?) =
        if (data == null) {
            statusLayoutManager.showEmptyLayout()
        } else {
            statusLayoutManager.showSuccessLayout()
            username = data.nickname
            containerHeader.apply {
                ImageUtil.displayCircleImage(this@UserDataActivity, ivAvatar, data.avatar)
                tvSign.text = data.sign
                // Null counts are displayed as "0".
                tvConcernNum.text = data.followNumber?.toString() ?: "0"
                tvFansNum.text = data.fansNumber?.toString() ?: "0"
            }
            // 聊天按钮点击
            btnChat.setOnClickListener { startActivity(Intent(this@UserDataActivity, ChattingActivity::class.java).apply { putExtra("touid", data.userDjUid) }) }
            // 绑定 pager 数据
            bindDataToPager(data)
        }

    /**
     * The order of items sets the tab indices (0 dynamic, 1 game, 2 photo), which the tab-type
     * mapping below depends on. The photo fragment gets the media list as an array, or null when
     * there is none.
     */
    private fun ActivityUserDataBinding.bindDataToPager(data: UserInfoDetailResponse) {
        val items = arrayOf(
            getString(R.string.dynamic) to UserDataDynamicFragment().apply {
                arguments = bundleOf(
                    UserDataIntentConstant.USER_ID to viewModel.userId
                )
            },
            getString(R.string.data) to UserDataGameFragment().apply {
                arguments = bundleOf(
                    UserDataIntentConstant.GAME_DATA to data.gameData,
                    UserDataIntentConstant.USER_ID to viewModel.userId
                )
            },
            getString(R.string.photo) to UserDataPhotoFragment().apply {
                arguments = bundleOf(
                    UserDataIntentConstant.MEDIA_DATA to data.mediaData?.toTypedArray()
                )
            }
        )

        // viewpage 与 tablayout 绑定
        CustomTabHelper.init(tabLayout, viewPager, items)
        // 设置 tab 需要默认选中的位置
        viewPager.setCurrentItem(1, false)
        // Maps the requested tab code to a pager index; for example, TAB_PHOTO (4) selects index
        // 2, and any unknown code falls back to the first tab.
        viewPager.setCurrentItem(when (mTabType) {
            UserDataIntentConstant.TAB_DYNAMIC -> 0
            UserDataIntentConstant.TAB_GAME -> 1
            UserDataIntentConstant.TAB_PHOTO -> 2
            else -> 0
        }, false)
    }

    private fun initData() {
        refreshData()
    }

    /**
     * Shows loading before each request so that an earlier error or empty view is replaced; it is
     * called at start and from the status layout's retry listeners.
     */
    fun refreshData() {
        statusLayoutManager.showLoadingLayout()
        viewModel.getUserInfoDetail_2()
    }

    /**
     * 获取 intent 传递的页面变量
     */
    private fun getIntentData() {
        // Missing extras default to the others-page source and the dynamic tab; missing ids leave
        // null in the view model.
        mPageType = intent.getIntExtra(UserDataIntentConstant.PAGE_TYPE, UserDataIntentConstant.PAGE_FROM_OTHERS)
        mTabType = intent.getIntExtra(UserDataIntentConstant.TAB_TYPE, UserDataIntentConstant.TAB_DYNAMIC)
        viewModel.userId = intent.getStringExtra(UserDataIntentConstant.USER_ID)
        viewModel.cardId = intent.getStringExtra(UserDataIntentConstant.CARD_ID)
    }

    /**
     * 设置基本点击事件和页面参数
     */
    private fun initUI() = binding.apply {
        /** 初始化自定义标题布局 */
        initTitleLayout(containerToolbar)
        initTitleLayout(containerHeader.root)
        initTitleLayout(containerTitle)
        /** 返回 */
        setOnBackClickListener { finish() }
        /** 标题栏透明度随滚动渐变 ~ (abs(verticalOffset) + totalScrollRange / 3 - totalScrollRange) / (totalScrollRange / 3) */
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val rangeRatio = appBarLayout.totalScrollRange.toFloat() / 3
            // Worked example: totalScrollRange 300 gives rangeRatio 100; at offset 0 alpha is
            // (0+100-300)/100 = -2, at -200 it is 0, and at -300 it is 1, so the title fades in
            // only over the last third of the collapse.
            convertAlpha = ((Math.abs(verticalOffset) + rangeRatio - appBarLayout.totalScrollRange) / rangeRatio)
        })
        /** 是否来自队友页面 */
        showTeam = mPageType == UserDataIntentConstant.PAGE_FROM_TEAM
        /** 是否来自他人页面 */
        showOthers = mPageType == UserDataIntentConstant.PAGE_FROM_OTHERS
        /** 关注按钮点击. 未登录先登录, 登录后获取关注状态; 已登录则切换关注 */
        setOnFollowClickListener {
            // Logged-out users log in first, and then the follow status is fetched rather than
            // toggled, so the tap that triggered the login does not flip the follow.
            if(!LoginManager.isLogin())
                LoginManager.doLogin { viewModel.getFollowStatusAfterLogin() }
            else
                viewModel.toggleFollow()
        }
        // 关注按钮状态变化时, 仅在他人页面且状态为 2 时显示底部聊天按钮
        btnFollowTitle.onStateChangeListener = {
            containerBtnChat.visibility = if(mPageType == UserDataIntentConstant.PAGE_FROM_OTHERS && it == 2) View.VISIBLE else View.GONE
        }
        /** 设置喜欢卡片 */
        fabInterestYes.setOnClickListener {
            // Liking needs a login; after logging in, nothing is retried, so the user must tap
            // again.
            if(!LoginManager.isLogin())
                LoginManager.doLogin()
            else
                viewModel.interestCard()
        }
        /** 忽略卡片并返回 */
        fabInterestNo.setOnClickListener {
            // Skipping still returns RESULT_OK but with IS_CARD_LIKE false, so the caller can tell
            // a skip from a like.
            setResult(Activity.RESULT_OK, Intent().putExtra(UserDataIntentConstant.IS_CARD_LIKE, false))
            finish()
        }
        /** 举报 */
        setOnMoreClickListener {
            SimpleBottomDialog(this@UserDataActivity).setOnConfirmClickListener {
                // Logs a "profile" report event, closes the dialog and then opens the report
                // route.
                Reporter.getInstance().onReportBtnClick("profile")
                it.cancel()
                ARouter.getInstance().build("/user/user_data/report").navigation()
            }.setConfirmText(R.string.report).setButtonStyleWhite().show()
        }
    }

}
