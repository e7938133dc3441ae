/*
 * Shows a topic area screen with a collapsing header and up to two tabs, one for the topic's
 * dynamic posts and one for match schedules, both built from the single result the view model
 * loads. onCreate inflates the binding, then wires views, then subscribes to view-model LiveData,
 * then reads the intent ids and starts loading through refreshData. bindDataToView turns the
 * loaded pair into the status page, header text, follow button state and pager tabs. Follow taps
 * and spinner sort choices are routed back to the view model and the dynamic fragment.
 */
package com.callenix.app.hy.home.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityTopicAreaBinding
import com.callenix.app.hy.home.model.vo.TopicAreaResponse
import com.callenix.app.hy.home.model.vo.TopicMatchResponse
import com.callenix.app.hy.home.ui.widget.TopicCustomSpinner
import com.callenix.app.hy.home.viewmodel.TopicAreaViewModel
import com.callenix.app.hy.misc.tab.TabHelper
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.app.libcommon.utils.LOG
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Acts as the spinner's item listener so that a sort choice reaches the dynamic tab's fragment.
 */
class TopicAreaActivity : TemplateBaseActivity(), TopicCustomSpinner.OnItemSelectedListener {
    companion object {
        const val TAG = "TopicAreaActivity"

        /**
         * 排序方式，最新、最热
         */
        const val SORT_TYPE_NEWEST = "newest"
        /**
         * The chosen value is put in the dynamic fragment's arguments and passed to
         * resetDataBySortType.
         */
        const val SORT_TYPE_HOTTEST = "hottest"
        /**
         * INDEX_NEWEST and INDEX_HOTTEST are the spinner positions that onItemSelectedChanged maps
         * to these sort values.
         */
        const val INDEX_NEWEST = 0
        const val INDEX_HOTTEST = 1
    }

    private lateinit var binding: ActivityTopicAreaBinding

    private lateinit var activity: FragmentActivity

    /**
     * Lazy, so it must first be read only after onCreate has assigned activity, which
     * initViewModel does.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity).get(TopicAreaViewModel::class.java)
    }

    /**
     * Lazy on binding, so it must not be touched before setContentView has run; the error and
     * empty pages both retry through refreshData.
     */
    private val statusLayoutManager by lazy {
        HYStatusLayoutManagerBuilder(binding.getRoot())
                .setDefaultTitleLoadingLayout(R.string.topic_area)
                .setDefaultTitleNetworkErrorLayout(R.string.topic_area)
                .setDefaultTitleEmptyDetailsLayout(R.string.topic_area)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onErrorChildClick(view: View?) {
                        refreshData()
                    }

                    override fun onEmptyChildClick(view: View?) {
                        refreshData()
                    }
                })
                .build()
    }

    /**
     * Holds tab title and fragment pairs in tab order, dynamic first and match second, and is
     * handed to TabHelper.init.
     */
    private val pagerList = mutableListOf<Pair<String, Fragment>>()

    private var sortType = SORT_TYPE_NEWEST

    /**
     * Kept as a string so the follow observer can bump it by one and format it back into the
     * header count.
     */
    private var followNumber: String? = null
    /**
     * Mirrors the follow button's state: 1 means followed, 0 means not followed.
     */
    private var mFollowed = false

    private var matchFragment: TopicAreaMatchFragment? = null

    private var dynamicFragment: TopicAreaDynamicFragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_area)
        activity = this

        initUI()

        initViewModel()

        initData()
    }

    override fun isLightStatusBar() = false

    /**
     * Three title layouts are set up together because the offset listener fades between them as
     * the app bar collapses.
     */
    private fun initUI() = binding.apply {
        initTitleLayout(containerToolbar)
        initTitleLayout(containerHeader.root)
        initTitleLayout(containerTitle)

        setOnBackClickListener(View.OnClickListener {
            finish()
        })

        appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                // With a totalScrollRange of 800 and no offset, range1 is 100 and the value is 7;
                // it falls to 0 at offset 700 and to -1 when fully collapsed. The header value
                // uses range2 = 200, so it goes from 3 down to 0 at offset 600.
                val range1 = layout.totalScrollRange / 8.toFloat()
                setConvertAlpha((layout.totalScrollRange - range1 - abs(i)) / range1)
                val range2 = layout.totalScrollRange / 4.toFloat()
                setHeaderConvertAlpha((layout.totalScrollRange - range2 - abs(i)) / range2)
            }
        })

        // Guests are sent to the login route instead of calling followOrCancel.
        binding.containerHeader.btnHeaderFollow.setOnClickListener {
            if (LoginManager.isLogin()) {
                viewModel.followOrCancel()
            } else {
                ARouter.getInstance().build("/login/login").navigation()
            }
        }

        // Everything starts hidden; bindDataToView shows the sections for whichever data arrived.
        setShowChatRoom(false)
        setShowDynamic(false)
        setShowMatch(false)
        setDynamicWidgetAlpha(0f)

        btnPublish.setOnClickListener {
            ARouter.getInstance()
                    .build("/home/post_dynamic")
                    .withString("topic_id", viewModel.topicId)
                    .withString("topic_name", viewModel.topicAreaPage.value?.first?.topic_name)
                    .navigation(this@TopicAreaActivity)
        }
    }

    private fun initViewModel() = viewModel.apply {
        setupWithViewModel(this)

        // 获取数据失败弹出状态页
        showError.observe(activity, Observer {
            statusLayoutManager.showErrorLayout()
        })

        topicAreaPage.observe(activity, Observer { topicAreaResponse ->
            LOG.d(TAG, "topicAreaPage response = $topicAreaResponse")
            bindDataToView(topicAreaResponse)
        })

        // On each emission the local state is flipped and the count changes by one, for example
        // from 12 to 13 when following. The response value itself is not read.
        followOrCancel.observe(activity, Observer { response ->
            if (mFollowed) {
                binding.containerHeader.btnHeaderFollow.state = 0
                followNumber = (followNumber.toIntOrZero() - 1).toString()
                mFollowed = false
            } else {
                binding.containerHeader.btnHeaderFollow.state = 1
                followNumber = (followNumber.toIntOrZero() + 1).toString()
                mFollowed = true
            }

            binding.containerHeader.tvHeaderConcernCount.text = getString(R.string.format_concerned_person_count, followNumber)
        })
    }

    private fun initData() = viewModel.apply {
        // The ids are stored on the view model before refreshData starts the load.
        topicId = intent?.getStringExtra("topic_id")
        matchId = intent?.getStringExtra("match_id")

        refreshData()
    }

    /**
     * Shows the loading page first, so a retry from the error or empty page covers the old content
     * while data is fetched again.
     */
    internal fun refreshData() {
        statusLayoutManager.showLoadingLayout()
        viewModel.getDynamicAndMatchData()
    }

    private fun bindDataToView(data: Pair<TopicAreaResponse?, TopicMatchResponse?>) {
        // The screen counts as empty only when there is no topic data and the match data is
        // missing or has neither topInfo nor list. If topic data exists, the success page is shown
        // even when the match side is blank.
        if (data.first == null &&
                (data.second == null || (data.second?.topInfo == null && data.second?.list == null))) {
            statusLayoutManager.showEmptyLayout()
            return
        } else {
            statusLayoutManager.showSuccessLayout()
        }

        binding.run {
            var title: String? = null
            var dynamicNumber: String? = null

            // 话题动态数据包含话题名称，需判空
            if (data.first != null) {
                setShowDynamic(true)
                title = data.first?.topic_name
                followNumber = data.first?.topic_follow_number
                dynamicNumber = data.first?.dynamic_number
                mFollowed = data.first?.is_follow == "true"

                val dynamicTitle = getString(R.string.dynamic)
                dynamicFragment = TopicAreaDynamicFragment()
                dynamicFragment?.arguments = bundleOf(
                        Pair("topic_id", viewModel.topicId),
                        Pair("sort_type", sortType),
                        Pair("dynamic_response", data.first)
                )
                pagerList.add(Pair(dynamicTitle, dynamicFragment!!))
            }
            // When both parts are present, this block runs second, so the match's title, follower
            // count and follow flag override those taken from the topic data.
            if (data.second != null) {
                setShowMatch(true)
                title = data.second?.topInfo?.tournamentTypeName
                followNumber = data.second?.topInfo?.topicFollowNumber?.toString()
                mFollowed = data.second?.topInfo?.isFollow == true

                val matchTitle = getString(R.string.match_schedule)
                matchFragment = TopicAreaMatchFragment()
                matchFragment?.arguments = bundleOf(
                        Pair("match_id", viewModel.matchId),
                        Pair("match_response", data.second)
                )
                pagerList.add(Pair(matchTitle, matchFragment!!))
            }

            TabHelper.init(
                    containerContentTitle.tabLayout,
                    viewPagerTopic,
                    pagerList.toTypedArray()
            )
            containerHeader.apply {
                // The follow button is only offered when a non-blank topic id exists and topic
                // data loaded, because the follow action works on the topic.
                setShowFollow(
                        !viewModel.topicId.isNullOrBlank() && data.first != null)
                tvHeaderTitle.text = title
                tvHeaderConcernCount.text = getString(R.string.format_concerned_person_count,
                        followNumber)
                // 初始关注状态
                btnHeaderFollow.state = if (mFollowed) 1 else 0
            }
            containerContentTitle.apply {
                tvDynamicCount.text = getString(R.string.format_count, dynamicNumber)
                // The sort spinner is only wired once data is bound, so earlier selections never
                // reach onItemSelectedChanged.
                spinnerContentTitle.setOnItemSelectedListener(this@TopicAreaActivity)
            }

            // With two tabs, the pager opens on the match tab at index 1, and the dynamic widgets
            // fade as pages scroll.
            if (pagerList.size > 1) {
                viewPagerTopic.setCurrentItem(1,false)
                viewPagerTopic.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    // Examples: on page 0 at rest the alpha is 1. Halfway to page 1 it is 0.5. On
                    // page 1 it is 0.
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        // ViewPager从右向左滑动，position增大,positionOffset变0->1，从左到右减小，1->0
                        // 同一位置滑动即position相同(非滑动结束的最后一次回调)，从右向左，offset由0->1
                        // 用1减去position与offset之和来模拟渐变
                        binding.setDynamicWidgetAlpha(1 - (position + positionOffset))
                    }
                })
            } else {
                // With a single tab, the widgets are fully shown only if that tab is the dynamic
                // one.
                if (data.first != null) {
                    binding.setDynamicWidgetAlpha(1f)
                }
            }
        }
    }

    /**
     * 选择动态排序方式
     */
    override fun onItemSelectedChanged(position: Int, text: CharSequence?) {
        // Any position other than 0 or 1 keeps the previous sortType, but the fragment is still
        // asked to reload with it.
        when (position) {
            INDEX_NEWEST -> sortType = SORT_TYPE_NEWEST
            INDEX_HOTTEST -> sortType = SORT_TYPE_HOTTEST
        }

        // dynamicFragment is null when no topic data was bound, and then the call is skipped.
        dynamicFragment?.resetDataBySortType(sortType)
    }
}
