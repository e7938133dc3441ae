/*
 * Shows the details of one rental account and lets the user go on to order it. onCreate binds the
 * layout, then wires the toolbar and rent button, then observes the view model, then loads data
 * for the id in the intent. refreshData fires the account-details request and two
 * ActivityViewModel requests; each accountSuccess emission makes bindDataToUI fill the banner,
 * prices, package buttons, tags, info list and rent-button state. The banner auto-scroll timer is
 * shared by the lifecycle callbacks and bindDataToUI through bannerStarted. The rent button opens
 * the order-confirm screen with REQUEST_ORDER, whose result can reselect a package or reload
 * everything.
 */
package com.callenix.app.hy.experience.rent.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.RadioButton
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.activity.viewmodel.ActivityViewModel
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityRentAccountDetailsBinding
import com.callenix.app.hy.experience.model.vo.ZhwAccountDetailResponse
import com.callenix.app.hy.experience.rent.ui.adapter.RentAccountInfoAdapter
import com.callenix.app.hy.experience.rent.viewmodel.RentAccountDetailsViewModel
import com.callenix.app.hy.misc.SwitchBannerTask
import com.callenix.app.hy.misc.adapter.CommonImagePagerAdapter
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.appendAbsoluteSizeSpan
import com.callenix.app.hy.misc.util.appendImageSpan
import com.callenix.app.hy.misc.util.checkByIndex
import com.callenix.app.hy.misc.util.checkedIndex
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.hy.misc.util.formatOneDecimalDown
import com.callenix.app.hy.misc.util.formatTwoDecimal
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.invisible
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.util.toDoubleOrZero
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.hy.misc.util.visibleOrGone
import com.callenix.app.libcommon.utils.HandlerTimer
import com.callenix.baselibrary.util.statusbar.StatusBarCompat
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class RentAccountDetailsActivity : TemplateBaseActivity() {

    /**
     * Scoped to this activity; actId must be set on it before getAccountDetails is called, which
     * initData does.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(RentAccountDetailsViewModel::class.java) }
    /**
     * Supplies redPacketRecord and experienceCard, which are only read as current LiveData values
     * when the rent button is pressed, so they are null if those requests have not finished.
     */
    val activityViewModel by lazy { ViewModelProviders.of(this).get(ActivityViewModel::class.java) }
    private lateinit var binding: ActivityRentAccountDetailsBinding
    private lateinit var activity: FragmentActivity

    /**
     * Built lazily over binding.root, so it must not be touched before binding is assigned in
     * onCreate; the retry clicks on both the error and the empty layout reload everything through
     * refreshData.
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

    /**
     * Created on the first bind that has banner images and reused on later refreshes; until then
     * it is null, so the first onStart hands the timer a null task.
     */
    private var task: SwitchBannerTask? = null

    /**
     * Guards onStart and onStop against starting or stopping the repeat twice; bindDataToUI also
     * sets it when it starts scrolling.
     */
    private var bannerStarted = false
    /**
     * Runs on the main looper, so the banner task may touch views; 5000 ms between page switches.
     */
    private val timer = HandlerTimer(Handler(Looper.getMainLooper()), 5000)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_rent_account_details)
        // Kept as a FragmentActivity for the calls below that need a context or lifecycle owner.
        activity = this
        // Order matters: the title layouts and binding must be ready and the observer registered
        // before initData triggers the requests and the status layout.
        initUI()
        initViewModel()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // Only starts the repeat when it is not already running, for example after onStop cleared
        // the flag.
        if (!bannerStarted) {
            timer.startRepeat(task, 5000)
            bannerStarted = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (bannerStarted) {
            // Stops banner switching while the screen is not visible and clears the flag so the
            // next onStart restarts it.
            timer.stopRepeat()
            bannerStarted = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_ORDER -> {
                // -1 means the order screen returned no package position, so the current selection
                // is left as it is.
                if ((data?.getIntExtra("select_package_position", -1) ?: -1) > -1) {
                    val select = data?.getIntExtra("select_package_position", -1) ?: -1
                    with(binding) {
                        with(containerContent) {
                            rgRentPackage.checkByIndex(select)
                        }
                    }
                }
                // The order screen asks for a reload by returning refresh_data as true.
                if (data?.getBooleanExtra("refresh_data", false) == true) {
                    refreshData()
                }
            }
        }
    }

    private fun initData() {
        // The account id comes from the launching intent and may be null if the extra is absent.
        viewModel.actId = intent.getStringExtra("act_id")
        refreshData()
    }

    fun refreshData() {
        // Only the account-details response leaves the loading layout, through bindDataToUI; the
        // red packet and experience card requests are not observed here.
        statusLayoutManager.showLoadingLayout()
        viewModel.getAccountDetails()//合租账号详情
        activityViewModel.getRedPacketRecord("2")//可用红包
        activityViewModel.getExperienceCard("1")//可用体验卡
    }

    @SuppressLint("SetTextI18n")
    private fun initViewModel() {
        viewModel.apply {
            setupWithViewModel(this)
            // Every emission rebinds the whole screen; the emitted value itself is ignored and the
            // data is read from the view model.
            accountSuccess.observe(activity, Observer {
                bindDataToUI()
            })
        }
    }

    private fun bindDataToUI() {
        val accountDetail = viewModel.accountDetail
        val accountDetailData = viewModel.accountDetailData
        // No account detail shows the empty layout, whose click retries via refreshData.
        if (accountDetail == null) {
            statusLayoutManager.showEmptyLayout()
        } else {
            statusLayoutManager.showSuccessLayout()
            //设置banner图
            val bannerList = arrayListOf<String>()
            // Null picture entries and blank URLs are dropped.
            accountDetailData?.picList?.map { it?.jkxPic }?.filterNotNull()?.filter { it.isNotBlank() }?.let {
                bannerList.addAll(it)
            }
            //插入游戏banner作为第一页
            accountDetail.appGameBanner?.let {
                if (it.isNotBlank()) {
                    // The game banner goes to index 0 so it is the first page shown.
                    bannerList.add(0, it)
                }
            }
            if (bannerList.isNotEmpty()) {//有banner图才显示
                binding.containerBanner.visible()
                binding.viewPagerTop.apply {
                    adapter = CommonImagePagerAdapter(
                        activity,
                        bannerList
                    ).setOnItemClickListener { view, position ->
                        ImageUtil.startBrowserImage(
                            activity,
                            view,
                            position,
                            ArrayList(bannerList),
                            Intent().putExtra("show_image_only", true)
                        )
                    }
                    // Cleared first so a refresh does not stack a second indicator listener.
                    clearOnPageChangeListeners()
                    val listener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            // Shows the 1-based page over the total, e.g. "2/3" on the second of
                            // three images.
                            binding.tvPagerIndicator.text = "${position + 1}/${this@apply.adapter?.count}"
                        }
                    }
                    // Called directly so the indicator reads "1/N" before any swipe happens.
                    listener.onPageSelected(0)
                    addOnPageChangeListener(listener)
                }
                // The task is bound to viewPagerTop once; later refreshes only swap the adapter.
                if (task == null) {
                    task = SwitchBannerTask(binding.viewPagerTop)
                }
                //开始滚动
                timer.startRepeat(task, 5000)
                // Set here so onStop stops this repeat and onStart does not start it again.
                bannerStarted = true
            } else {
                // With no images the container is hidden and the timer is left in its current
                // state.
                binding.containerBanner.gone()
            }

            with(binding) {
                with(containerContent) {
                    // Each bind starts the content back at the top.
                    containerContent.scrollView.scrollTo(0, 0)
                    //顶部
                    //头像
                    ImageUtil.displayImageCenterCrop(
                        activity,
                        ivIcon,
                        accountDetail.imgurl,
                        dimen(R.dimen.dp_5)
                    )
                    tvPriceMain.text = getString(
                        R.string.rent_price_per_hour2,
                        accountDetail.pmoney.formatTwoDecimal()
                    )
                    tvPriceDeprecated.text = accountDetail.discountMoney.formatTwoDecimal()
                    //账号名称
                    val builder = SpannableStringBuilder()
                    // "ios" or "android" puts a 30×16 dp platform tag before the name; any other
                    // value or null adds no tag.
                    accountDetail.yx?.also {
                        when (it) {
                            "ios" -> {
                                builder.appendImageSpan(activity, R.mipmap.rent_account_tag_ios, dimen(R.dimen.dp_30), dimen(R.dimen.dp_16))
                            }
                            "android" -> {
                                builder.appendImageSpan(activity, R.mipmap.rent_account_tag_android, dimen(R.dimen.dp_30), dimen(R.dimen.dp_16))
                            }
                        }
                    }
                    tvAccountName.text = builder.append(accountDetail.pn)
                    //APP标题/PN，顶部滑动后才显示
                    tvTitle.text = accountDetail.pn
                    //账号信息区块
                    //账号租期/账号时长
                    tvRecentRentTimesHours.text = getString(
                        R.string.rent_count_and_hour_recent,
                        accountDetail.cRank.toString(),
                        accountDetail.sc.toString()
                    )
                    //合租模式
                    for (i in 0 until rgRentPackage.childCount) {
                        (rgRentPackage.getChildAt(i) as? RadioButton)?.let {
                            // The i-th price entry fills the i-th radio button; getOrNull yields
                            // null when there are fewer entries than buttons, and setPriceMap then
                            // hides that button.
                            accountDetail.priceMap?.getOrNull(i).let { priceMapItem ->
                                setPriceMap(it, priceMapItem)
                            }
                        }
                    }
                    //禁排位段位提示
                    tvForbidRankHint.visibleOrGone(accountDetail.qualifyingAllow == "2")
                    //游戏大区/服务器
                    this.tvGameZoneServer.text = "${accountDetail.gameZoneName} ${accountDetail.gameServerNameNew?.takeIf { it.isNotEmpty() } ?: accountDetail.gameServerName ?: ""}"
                    //登陆方式
                    tvLoginWay.text = accountDetail.shfs
                    //二小时内租
                    tvTagRentIn2Hour.visibleOrGone(accountDetail.szq?.toDoubleOrNull() ?: 0.0 > 0)
                    tvTagRentIn2Hour.text = getString(R.string.rent_tag_rent_least_hour, accountDetail.szq)
                    //是否免押金
                    tvTagDepositFree.setText(if (accountDetail.bzmoney.toDoubleOrZero() > 0) R.string.with_deposit else R.string.deposit_free)
                    //可租赁时间
                    tvRentableTime.text = getString(R.string.rent_info_rentable_time_content2, accountDetail.oms1, accountDetail.oms2)
                    //账号信息
                    accountDetailData?.haoInfo?.let { it ->
                        val list = it
                            .mapNotNull { info -> info?.let { Pair(it.name ?: "", it.value ?: "") } }
                        recyclerAccountInfo.visible()
                        recyclerAccountInfo.adapter = RentAccountInfoAdapter(activity, list)
                    } ?: kotlin.run {
                        // Without haoInfo the list is hidden.
                        recyclerAccountInfo.gone()
                    }

                    //账号描述
                    tvAccountDescribe.text = accountDetailData?.haoDesc

                    //底部租按钮
                    when (accountDetail.gameXdzt) {
                        0 -> {//游戏下电中
                            setRentButtonStatus(false, R.string.in_maintenance)
                        }
                        //租号次数大于某个角色（单个）数量，才能租
                        else -> {
                            // The baseline only applies when it is positive: with baseline 5 and
                            // buyerRentC 3 the button is disabled, while baseline 0 skips this
                            // check.
                            if (accountDetail.rentBaseline.toIntOrZero() > 0 && accountDetail.buyerRentC.orZero() < accountDetail.rentBaseline.toIntOrZero()) {
                                setRentButtonStatus(false, R.string.rent_button_status1)
                            } else {
                                when {
                                    // Only zt "0" enables renting; "1" shows on-lease, and any
                                    // other value shows haoZtMap text, or empty text, on a
                                    // disabled button.
                                    accountDetail.zt == "0" -> {//可租
                                        setRentButtonStatus(true, R.string.rent_immediately)
                                    }
                                    accountDetail.zt == "1" -> {//租赁中
                                        setRentButtonStatus(false, R.string.on_lease)
                                    }
                                    else -> setRentButtonStatus(false, accountDetail.haoZtMap ?: "")
                                }
                            }
                        }
                    }
                    //status bar
                    StatusBarCompat.setLightStatusBar(window, false)
                }
            }
        }
    }

    private fun initUI() {
        // The toolbar and both title containers get the same title setup.
        initTitleLayout(binding.containerToolbar)
        initTitleLayout(binding.containerTitleTop)
        initTitleLayout(binding.containerTitle)
        binding.apply {

            setOnBackClickListener {
                finish()
            }
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val halfOfTotalScrollRange = appBarLayout.totalScrollRange.toFloat() / 2
                // With totalScrollRange 200 the half is 100: offset 0 gives -1, offset -150 gives
                // 0.5 and offset -200 gives 1, so the alpha only rises in the second half of the
                // collapse and the light status bar starts past 60%.
                val percent = (abs(verticalOffset) + halfOfTotalScrollRange - appBarLayout.totalScrollRange) / halfOfTotalScrollRange
                setConvertAlpha(percent)
                StatusBarCompat.setLightStatusBar(window, percent > 0.2)
            })

        }
        //底部去租按钮
        binding.btnRent.setOnClickListener {
            // Passes the current account, red packet, experience card and checked package index;
            // the result comes back to onActivityResult under REQUEST_ORDER.
            ARouter.getInstance().build("/experience/rent_account/order/confirm")
                .withParcelable("account_details", viewModel.accountDetail)
                .withParcelable("red_packet_record", activityViewModel.redPacketRecord.value)
                .withParcelable("experience_card", activityViewModel.experienceCard.value)
                .withInt("select_package_position", binding.containerContent.rgRentPackage.checkedIndex())
                .navigation(
                    activity,
                    REQUEST_ORDER
                )
        }
    }

    /**
     * Puts the package name on the first line and the money, rounded down to one decimal plus the
     * yuan unit, on a second line at 13 dp; a null item makes the button invisible so it keeps its
     * space.
     */
    private fun setPriceMap(radioButton: RadioButton, item: ZhwAccountDetailResponse.PriceMap?) {
        item?.let {
            val builder = SpannableStringBuilder(item.name).append("\n")
            val result = it.money.formatOneDecimalDown() + getString(R.string.yuan)
            radioButton.text = builder.appendAbsoluteSizeSpan(result, dimen(R.dimen.dp_13))

        } ?: kotlin.run {
            radioButton.invisible()
        }
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    private fun setRentButtonStatus(enable: Boolean, @StringRes textId: Int) {
        setRentButtonStatus(enable, getString(textId))
    }

    private fun setRentButtonStatus(enable: Boolean, text: String) {
        with(binding) {
            this.btnRent.isEnabled = enable
            this.btnRent.text = text
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the order-confirm result.
         */
        private const val REQUEST_ORDER = 1
    }

}
