/*
 * Shows the result screen after a rental order is placed, using the account and order objects
 * passed in the launching intent. onCreate builds the data binding, wires click, scroll and dialog
 * listeners, fills the views and then shows the success dialog. Dismissing that dialog asks the
 * view model for a recommendation, and when one arrives with isPop "1" the fate dialog shows it.
 * Its play button opens PWHomeActivity and closes this screen. Every exit goes through finish,
 * which reports RESULT_OK to the caller.
 */
package com.callenix.app.hy.experience.rent.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityRentSuccessfullyOrderedBinding
import com.callenix.app.hy.experience.model.vo.ZhwAccountDetailResponse
import com.callenix.app.hy.experience.model.vo.ZhwOrderPlaceResponse
import com.callenix.app.hy.experience.rent.ui.view.FateValueDialog
import com.callenix.app.hy.experience.rent.viewmodel.RentSuccessfullyOrderedViewModel
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.hy.misc.util.formatBy
import com.callenix.app.hy.misc.util.parseToDateBy
import com.callenix.app.hy.misc.util.visibleOrGone
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.util.ResourcesUtil
import com.callenix.baselibrary.util.statusbar.StatusBarCompat
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity

class RentSuccessfullyOrderedActivity : TemplateBaseActivity() {

    private lateinit var binding: ActivityRentSuccessfullyOrderedBinding

    /**
     * Created lazily on first access, which happens in onCreate when it is handed to the binding.
     */
    private val mViewModel: RentSuccessfullyOrderedViewModel by lazy { ViewModelProviders.of(this).get(RentSuccessfullyOrderedViewModel::class.java) }

    private val mSuccessDialog: RentSuccessfullyOrderedDialog by lazy { RentSuccessfullyOrderedDialog(this) }

    /**
     * Holds this activity; it is set in onCreate before initView, initViewModel and initData,
     * which all read it.
     */
    private lateinit var activity: FragmentActivity

    private val mFateDialog: FateValueDialog by lazy { FateValueDialog(this) }

    override fun isLightStatusBar(): Boolean = false

    /**
     * The order matters: the binding must exist before the init methods touch views, and the
     * success dialog is shown last so its dismiss listener from initView is already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rent_successfully_ordered)
        binding.viewModel = mViewModel
        binding.lifecycleOwner = this
        activity = this
        initView()
        initViewModel()
        initData()
        mSuccessDialog.show()
    }

    /**
     * Back, order details and play all close the screen through here, so the caller always gets
     * RESULT_OK.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    private fun initData() {
        // A missing extra is replaced by a default-constructed object, so the rest of initData
        // never dereferences null.
        val accountDetail = intent.getParcelableExtra<ZhwAccountDetailResponse>("account_details") ?: ZhwAccountDetailResponse()
        val orderInfo = intent.getParcelableExtra<ZhwOrderPlaceResponse>("order_success_result") ?: ZhwOrderPlaceResponse()

        mViewModel.accountInfo = accountDetail
        mViewModel.orderInfo = orderInfo

        // A null time leaves the text null; a time that fails to parse gives an empty string
        // through the helpers below.
        binding.startingTimeHTv.text = orderInfo.stimer?.hourMinute()
        binding.startingTimeYTv.text = orderInfo.stimer?.yearMonthDay()
        binding.timeTv.text = orderInfo.rentHours + getString(R.string.hour)
        binding.endingTimeHTv.text = orderInfo.etimer?.hourMinute()
        binding.endingTimeYTv.text = orderInfo.etimer?.yearMonthDay()
        binding.twoPasswordTv.text = orderInfo.dnfSecondPwd
        binding.accountTv.text = orderInfo.zh
        binding.passwordTv.text = orderInfo.mm
        ImageUtil.displayImageCenterCrop(activity, binding.gameIv, accountDetail.imgurl, dimen(R.dimen.dp_5))
        binding.gameNameTv.text = accountDetail.gameName
        binding.gameDescriptionTv.text = accountDetail.pn
        binding.tag1Tv.apply {
            text = accountDetail.gameZoneName
            visibleOrGone(!text.isNullOrBlank())
        }
        binding.tag2Tv.apply {
            // An empty gameServerNameNew counts as absent, so "" falls back to gameServerName.
            text = accountDetail.gameServerNameNew?.takeIf { it.isNotEmpty() } ?: accountDetail.gameServerName
            visibleOrGone(!text.isNullOrBlank())
        }
        // The first matching branch wins. shfs "0" with categoryid "1" gives 0 even when
        // dnfSecondPwd is set. shfs "0" with another category and a second password gives 1. shfs
        // "0" without one gives 2, shfs "1" gives 3, and any other shfs gives 2.
        val state = when {
            orderInfo.shfs == "0" && orderInfo.categoryid == "1" -> 0
            orderInfo.shfs == "0" && !orderInfo.dnfSecondPwd.isNullOrEmpty() -> 1
            orderInfo.shfs == "1" -> 3
            else -> 2
        }
        mViewModel.changeState(state)
        binding.numberWayTv.text = accountDetail.shfs
        binding.orderNumberTv.text = orderInfo.orderId
        binding.unlockCodeTv.text = orderInfo.unlockCode
        // 订单详情
        binding.goOrderDetailsTv.setOnClickListener {
            // Opens the web order detail for this orderId, then finishes this screen.
            ARouter.getInstance().build("/common/web_view_input_frame")
                    .withString("web_view_url", WebViewPath.getRentOrderDetail(orderInfo.orderId))
                    .withString("title", getString(R.string.order_details))
                    .navigation()
            finish()
        }
    }

    private fun initViewModel() {
        setupWithViewModel(mViewModel)

        // Only state 0 relabels the button as go-and-play; every other state, or null, shows order
        // details.
        mViewModel.mState.observe(activity, Observer {
            binding.goOrderDetailsTv.setText(if (it != null && it == 0) R.string.rent_go_order_and_play else R.string.order_details)
        })

        mViewModel.pwRecInfo.observe(activity, Observer {
            // refreshData returns the dialog, so it is filled before being shown; other isPop
            // values show nothing.
            if (it.isPop == "1") mFateDialog.refreshData(it).show()
        })
    }

    /**
     * Touching mFateDialog here creates it, and the function returns the dialog configured by the
     * listener chain.
     */
    private fun initView(): FateValueDialog {
        binding.backImageView.setOnClickListener { finish() }
        binding.twoPasswordCopyTv.setOnClickListener { copy(binding.twoPasswordTv.text.toString()) }
        binding.accountCopyTv.setOnClickListener { copy(binding.accountTv.text.toString()) }
        binding.passwordCopyTv.setOnClickListener { copy(binding.passwordTv.text.toString()) }
        binding.unlockCodeTv.setOnLongClickListener { copy(binding.unlockCodeTv.text.toString());true }

        val maxDistance = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_100)
        val minDistance = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_50)
        // Three bands. At the top the bar is transparent with white icons. Past maxDistance it is
        // opaque white with dark icons. In between the background alpha ramps, and icons and
        // status bar turn dark once scrollY passes minDistance.
        binding.mNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            when {
                scrollY == 0 -> {
                    binding.backImageView.setImageResource(R.mipmap.bai_fanhui)
                    binding.mConstraintLayout.setBackgroundColor(Color.TRANSPARENT)
                    binding.titleTv.setTextColor(Color.WHITE)
                }
                scrollY > maxDistance -> {
                    binding.mConstraintLayout.setBackgroundColor(Color.WHITE)
                    binding.backImageView.setImageResource(R.mipmap.fanhui)
                    binding.titleTv.setTextColor(ResourcesUtil.getColor(R.color.colorTextDarkGray))
                }
                else -> {
                    if (scrollY > minDistance) {
                        binding.backImageView.setImageResource(R.mipmap.fanhui)
                        binding.titleTv.setTextColor(ResourcesUtil.getColor(R.color.colorTextDarkGray))
                        // 状态栏图标切换为深色
                        StatusBarCompat.setLightStatusBar(window, true)
                    } else {
                        binding.backImageView.setImageResource(R.mipmap.bai_fanhui)
                        binding.titleTv.setTextColor(Color.WHITE)
                        // 状态栏图标切换为浅色
                        StatusBarCompat.setLightStatusBar(window, false)
                    }
                    // Integer math. With maxDistance 300 px and scrollY 150, alpha is 150*255/300
                    // = 127. This branch only runs with scrollY at most maxDistance, so alpha
                    // stays within 255.
                    binding.mConstraintLayout.setBackgroundColor(Color.argb(scrollY * 0xFF / maxDistance, 0xFF, 0xFF, 0xFF))
                }
            }
        })

        // The recommendation is only requested after the success dialog closes.
        mSuccessDialog.setOnDismissListener() { mViewModel.getPwRentRec() }
        // Switching asks the view model for another recommendation. Playing reports the choice,
        // then opens PWHomeActivity with the dialog's id and the current recommendation's orderId,
        // which may be null, and closes this screen.
        return mFateDialog.setOnSwitchListener { mViewModel.getPwRentRec() }.setOnPlayClickListener {
            mFateDialog.dismiss()
            mViewModel.pwRecDetailReport()
            val intent = Intent(activity, PWHomeActivity::class.java).putExtra("id", it)
            val recInfo = mViewModel.pwRecInfo.value
            intent.putExtra("zhw_order_id", recInfo?.orderId)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Copies the text as an unlabeled plain-text clip and confirms with a short toast.
     */
    fun copy(text:String){
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val cd = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(cd)
        ToastUtil.showShortToast(this,ResourcesUtil.getString(R.string.successfully_copy))
    }

    /**
     * Both helpers expect the full "yyyy-MM-dd HH:mm:ss" form and return an empty string when
     * parsing fails.
     */
    private fun String.yearMonthDay(): String = parseToDateBy("yyyy-MM-dd HH:mm:ss")?.formatBy("yyyy-MM-dd") ?: ""

    private fun String.hourMinute(): String = parseToDateBy("yyyy-MM-dd HH:mm:ss")?.formatBy("HH:mm") ?: ""

}
