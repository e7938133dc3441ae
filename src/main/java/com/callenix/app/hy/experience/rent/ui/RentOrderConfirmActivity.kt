/*
 * Shows a rental order confirmation screen, computes the amount to pay, places the order and tops
 * up the balance through a payment channel when it runs short. onCreate fills in the intent
 * extras, then each package or hour change runs through updateRentHour, the duration TextWatcher
 * and updateTotalPrice, which write orderMoney and the deduction flags into
 * RentOrderConfirmViewModel. Placing an order goes through checkPayPasswordAndPlaceOrder, and
 * handlePlaceOrderResult routes the returned placeStatus. A successful top-up, reported through
 * PaymentViewModel, payHandler or the EventBus WeChat event, calls checkPayPasswordAndPlaceOrder
 * again so the order is retried. pollPayWhenResume carries state between the payInfo observer and
 * onRestart.
 */
package com.callenix.app.hy.experience.rent.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.RadioButton

import androidx.core.view.forEachIndexed
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.activity.viewmodel.ActivityViewModel
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityRentOrderConfirmBinding
import com.callenix.app.hy.experience.model.vo.ZhwAccountDetailResponse
import com.callenix.app.hy.experience.model.vo.ZhwOrderPlaceResponse
import com.callenix.app.hy.experience.rent.viewmodel.RentOrderConfirmViewModel
import com.callenix.app.hy.mine.wallet.viewmodel.PaymentViewModel
import com.callenix.app.hy.misc.util.appendAbsoluteSizeSpan
import com.callenix.app.hy.misc.util.checkByIndex
import com.callenix.app.hy.misc.util.checkedIndex
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.hy.misc.util.formatOneDecimalDown
import com.callenix.app.hy.misc.util.formatTwoDecimal
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.invisible
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.util.toDoubleOrZero
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libbase.widget.PayPasswordDialog
import com.callenix.app.libbase.widget.SimpleDialog
import com.callenix.app.libcommon.utils.ActivityUtil
import com.callenix.app.libcommon.utils.LOG
import com.callenix.hy.libthirdparty.pay.AliPayResult
import com.callenix.hy.libthirdparty.pay.AlipayManger
import com.callenix.hy.libthirdparty.pay.WxPayResult

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RentOrderConfirmActivity : TemplateBaseActivity() {
    companion object {
        /**
         * Message what used by AlipayManger.requestPay to post its result to payHandler.
         */
        const val ALIPAY_RESULT = 0x1001
        /**
         * Request code for the success page, matched in onActivityResult.
         */
        const val REQUEST_ORDER_SUCCESS = 0x01
    }

    private lateinit var binding: ActivityRentOrderConfirmBinding
    private lateinit var activity: FragmentActivity
    private lateinit var payHandler: Handler

    /**
     * Parsed from accountDetails.szq, 0 when absent or not an integer; used as the stepper minimum
     * and as the fallback duration.
     */
    private var minRentHour: Int = 0

    /**
     * 1-支付宝 2-微信
     */
    private var payType: Int = 0

    /**
     * 唤起支付后，在返回后再询问
     */
    private var pollPayWhenResume = false

    private val viewModel: RentOrderConfirmViewModel by lazy {
        ViewModelProviders.of(this).get(RentOrderConfirmViewModel::class.java)
    }

    private val viewModelPay: PaymentViewModel by lazy {
        ViewModelProviders.of(this).get(PaymentViewModel::class.java)
    }

    private val activityViewModel: ActivityViewModel by lazy {
        ViewModelProviders.of(this).get(ActivityViewModel::class.java)
    }

    /**
     * Order matters: initUI registers the listeners that initData's selection relies on, and
     * initViewModel creates payHandler before any payment can start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rent_order_confirm)
        activity = this
        initUI()
        initViewModel()
        initData()
    }

    /**
     * Hooked on onRestart, not onResume, so polling runs only after returning from the browser or
     * QR page; the flag is cleared first so one return polls once.
     */
    override fun onRestart() {
        super.onRestart()
        if (pollPayWhenResume) {
            pollPayWhenResume = false
            viewModelPay.pollPayStatus()
        }
    }

    /**
     * Drops any pending Alipay result message so the callback cannot touch the binding after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        payHandler.removeCallbacksAndMessages(null)
    }

    override fun receiveBusMessage() = true

    /**
     * The success page's RESULT_OK means the order is done, so this screen closes with
     * refresh_data set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_ORDER_SUCCESS -> {
                setResult(Activity.RESULT_OK, intent.putExtra("refresh_data", true))
                finish()
            }
        }
    }

    /**
     * putExtra changes and returns the activity's own intent, so after onActivityResult the result
     * carries both refresh_data and select_package_position.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, intent.putExtra("select_package_position", viewModel.selectPackageIndex))
        super.finish()
    }

    /**
     * A missing account_details extra becomes an empty ZhwAccountDetailResponse, so later reads of
     * accountDetails never see null.
     */
    private fun initData() = binding.apply {
        viewModel.accountDetails = intent.getParcelableExtra<ZhwAccountDetailResponse>("account_details")
                ?: ZhwAccountDetailResponse()

        viewModel.redPacketRecord = intent.getParcelableExtra("red_packet_record")
        viewModel.experienceCard = intent.getParcelableExtra("experience_card")

        viewModel.selectPackageIndex = intent.getIntExtra("select_package_position", 0)

        val accountDetails = viewModel.accountDetails
        minRentHour = accountDetails.szq?.toIntOrNull() ?: 0
        rentalNumberButton.apply {
            // No upper bound on hours; only minRentHour limits the stepper.
            setBuyMax(Int.MAX_VALUE)
            setBuyMin(minRentHour)
        }

        ImageUtil.displayImageCenterCrop(activity, ivIcon, accountDetails.imgurl, dimen(R.dimen.dp_5))
        tvAccountName.text = accountDetails.pn
        tvRecentRentTimesHours.text = getString(
                R.string.rent_count_and_hour_recent,
                accountDetails.cRank.toString(), accountDetails.sc.toString()
        )

        // 没有对应规格的选项会被隐藏
        rgRentPackage.run {
            // Radio buttons are paired with priceMap entries by child index; a button whose index
            // has no entry is made invisible by setPriceMap.
            forEachIndexed { index, view ->
                if (view is RadioButton) {
                    setPriceMap(view, accountDetails.priceMap?.getOrNull(index))
                }
            }
        }

        tvRentableTimeContent.text = getString(
                R.string.rent_info_rentable_time_content,
                accountDetails.oms1, accountDetails.oms2,
                accountDetails.szq, accountDetails.hzq)
        tvDepositMoneyContent.text = accountDetails.bzmoney.formatTwoDecimal()

        // Restores the package index from the intent; the rgRentPackage listener from initUI then
        // drives updateRentHour and, through the duration text, updateTotalPrice.
        rgRentPackage.checkByIndex(viewModel.selectPackageIndex)
    }

    private fun initViewModel() {
        setupWithViewModel(viewModel, viewModelPay)
        // Both success and failure reload the red packet and experience card, since placing an
        // order may have used one; the refreshed values recompute the price.
        viewModel.placeOrder.observe(activity, Observer {
            activityViewModel.getRedPacketRecord("2")
            activityViewModel.getExperienceCard("1")
            handlePlaceOrderResult(it)
        })

        viewModel.placeOrderError.observe(activity, Observer {
            activityViewModel.getRedPacketRecord("2")
            activityViewModel.getExperienceCard("1")
        })

        // Each new pay info clears the poll flag first; only the browser and QR code routes set it
        // again.
        viewModelPay.payInfo.observe(activity, Observer {
            LOG.d("WalletDiamondTopUpActivity", "PayInfoResponse = $it")
            pollPayWhenResume = false
            when (it.type) {
                // payType was stored by notEnoughBalance and selects the SDK: 1 hands the data to
                // Alipay with the result coming back on payHandler, 2 opens it in a browser and
                // relies on onRestart polling.
                103 ->
                    when (payType) {
                        1 -> // 支付宝
                            AlipayManger.requestPay(activity, it.data, payHandler, ALIPAY_RESULT)
                        2 -> { // 微信

                            pollPayWhenResume = true
                            ActivityUtil.startBrowserActivity(activity, it.data ?: "")
                        }
                    }
                104 -> {
                }
                // Opens the QR code page with the data as the image and polls on return.
                101 -> { // 图片
                    pollPayWhenResume = true
                    ARouter.getInstance().build("/pay/wx_qr_code")
                            .withString("qr_code_image", it.data)
                            .navigation(activity)
                }
            }
        })


        // A confirmed top-up retries placing the order, asking for the pay password again when
        // needed.
        viewModelPay.payStatusSuccess.observe(activity, Observer {
            checkPayPasswordAndPlaceOrder()
        })

        viewModelPay.payStatusError.observe(activity, Observer {
            showErrorToast(it)
        })

        activityViewModel.redPacketRecord.observe(activity, Observer {
            viewModel.redPacketRecord = it
            updateTotalPrice(viewModel.rentHour)
        })

        activityViewModel.experienceCard.observe(activity, Observer {
            viewModel.experienceCard = it
            updateTotalPrice(viewModel.rentHour)
        })

        // Created here rather than at declaration, so it exists only after initViewModel has run.
        payHandler = Handler(Handler.Callback {
            when (it.what) {
                ALIPAY_RESULT -> try {
                    with(AliPayResult(it.obj as? Map<String, Any>)) {
                        // Any status other than "9000" shows the memo; "9000" retries the order.
                        // Exceptions in this block are swallowed.
                        if (resultStatus != "9000") {
                            showErrorToast(memo)
                        } else {
                            checkPayPasswordAndPlaceOrder()
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // Returning false lets the Handler's own handleMessage also run.
            false
        })
    }

    /**
     * Sticky, so a WeChat pay result posted while this screen was not registered is still
     * delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onWxPayResponse(result: WxPayResult) {
        if (result.code != 0) { // fail
            showErrorToast(result.message)
        } else {
            checkPayPasswordAndPlaceOrder()
        }
        // Removing the sticky event keeps the same result from being handled again on the next
        // registration.
        MessageBus.removeStickyEvent(result)
    }

    /**
     * Status values other than 0 to 4 are ignored.
     */
    private fun handlePlaceOrderResult(order: ZhwOrderPlaceResponse) {
        when (order.placeStatus) {
            0 -> // 下单成功
                orderSuccess(order)
            1 -> // 余额不足
                notEnoughBalance(order)
            2 -> // 未实名认证
                needRealNameAuth()
            3 -> // 未设置支付密码
                needSetPayPwd()
            4 -> // 未成年人
                underAge18(order)
        }
    }

    /**
     * 下单成功
     */
    private fun orderSuccess(order: ZhwOrderPlaceResponse) {
        ARouter.getInstance().build("/experience/rent_successfully_ordered")
                .withParcelable("order_success_result", order)
                .withParcelable("account_details", viewModel.accountDetails)
                .navigation(activity, REQUEST_ORDER_SUCCESS)
    }

    /**
     * 余额不足
     */
    private fun notEnoughBalance(order: ZhwOrderPlaceResponse) {
        // Each channel button is enabled only when its pay type from the order is non-zero; the
        // chosen channel's type is sent as the pay channel with needPayMoney and paySource.
        RentBalanceInsufficientDialog(activity)
                .enableAlipay(order.alipayType.orZero() != 0)
                .enableWechat(order.wxpayType.orZero() != 0)
                .setMessage(order.addMessage)
                .setOnTopUpClickListener { dialog, payType ->
                    dialog.cancel()
                    // Stored for the payInfo observer, which needs to know which SDK to call.
                    this.payType = payType
                    val payChannel = when (payType) {
                        1 -> order.alipayType.toString()
                        2 -> order.wxpayType.toString()
                        else -> ""
                    }
                    viewModelPay.getPayInfo(payChannel, order.needPayMoney.toString(), order.paySource)
                }
                .show()
    }

    /**
     * 未实名认证
     */
    private fun needRealNameAuth() {
        SimpleDialog(this)
                .setContentText(R.string.real_name_auth_dialog_hint1)
                .setPositiveButton(R.string.to_be_perfect) {
                    it.cancel()
                    LoginManager.doRealNameAuth()
                }
                .setDefaultNegativeButton()
                .show()
    }

    /**
     * 未设置支付密码
     */
    private fun needSetPayPwd() {
        ARouter.getInstance().build("/mine/set_pay_password")
                .navigation()
    }

    /**
     * 未成年人或者未进行实名认证
     */
    private fun underAge18(order: ZhwOrderPlaceResponse) {
        // modifyAuthname 1 reuses the real-name dialog; any other value shows an information-only
        // dialog.
        if (order.modifyAuthname == 1) { // 可以重新实名认证
            needRealNameAuth()
        } else { // 未成年人
            SimpleDialog(this)
                    .setContentText(R.string.real_name_auth_dialog_hint2)
                    .setDefaultPositiveButton()
                    .show()
        }
    }

    private fun initUI() = binding.apply {
        initTitleLayout(layoutTitle)
        btnBack.setOnClickListener {
            finish()
        }

        // The stepper only writes the duration text; the TextWatcher below turns that text into
        // rentHour and the price.
        rentalNumberButton.setOnChangeListener { number ->
            tvRentalDurationValue2.text = number.toString()
        }

        tvRentalDurationValue2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text that is not an integer is ignored, keeping the previous rentHour and price.
                s?.toString()?.toIntOrNull()?.let { hour ->
                    viewModel.rentHour = hour
                    updateTotalPrice(hour)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // checkedIndex is the group's child index, so it lines up with the priceMap index used in
        // setPriceMap.
        rgRentPackage.setOnCheckedChangeListener { group, _ ->
            viewModel.selectPackageIndex = group.checkedIndex()
            updateRentHour()
        }

        // The rent button, a Alipay success, a WeChat success and a pay status success all end
        // here.
        btnRent.setOnClickListener {
            checkPayPasswordAndPlaceOrder()
        }
    }

    private fun checkPayPasswordAndPlaceOrder() {
        // The password dialog appears only when rentVerify is "1" and payPass is 1; otherwise the
        // order is placed with a null password.
        if (LoginManager.userInfo?.rentVerify == "1" && LoginManager.userInfo?.payPass == 1) {
            PayPasswordDialog(activity)
                    .setOnConfirmPasswordClickListener { dialog, password ->
                        dialog.cancel()
                        viewModel.placeOrder(password)
                    }
                    .show()
        } else {
            viewModel.placeOrder(null)
        }
    }

    private fun updateRentHour() = binding.apply {
        val priceMap = viewModel.accountDetails.priceMap?.getOrNull(viewModel.selectPackageIndex)
        // Type 1 is priced per hour: the stepper is reset to minRentHour and shown. Other types
        // use the package's fixed time, falling back to minRentHour.
        if (priceMap?.type == 1) {
            rentalNumberButton.currentNumber = minRentHour
            rentalNumberButton.visible()
            tvRentalDurationValue2.gone()
        } else {
            tvRentalDurationValue2.text = priceMap?.time?.toString() ?: minRentHour.toString()
            tvRentalDurationValue2.visible()
            rentalNumberButton.gone()
        }
    }

    /**
     * Example: type 1, money "12.5", hour 3 gives rent 37.5; other types ignore hour and use money
     * as is.
     */
    private fun updateTotalPrice(hour: Int) {
        val priceMap = viewModel.accountDetails.priceMap?.getOrNull(viewModel.selectPackageIndex)
        var rentPrice = when (priceMap?.type) {
            1 -> priceMap.money.toDoubleOrZero() * hour
            else -> priceMap?.money.toDoubleOrZero()
        }

        // bzmoney is added to the pay total as a deposit. The card applies only when its price is
        // at least the rent, and then deducts exactly the rent: price 50 on rent 37.5 deducts
        // 37.5, price 20 deducts 0.
        val deposit = viewModel.accountDetails.bzmoney.toDoubleOrZero()
        // 可抵扣租金的体验卡金额
        val expCardDeduct = viewModel.experienceCard?.price?.toDoubleOrZero()?.coerceAtLeast(0.0)?.takeIf { it >= rentPrice }?.coerceAtMost(rentPrice).orZero()

        // 可抵扣租金的红包金额
        val redPacketDeduct = viewModel.redPacketRecord?.run {
            (amount.toDoubleOrZero() - usedMoney.toDoubleOrZero()).coerceAtLeast(0.0).coerceAtMost(rentPrice)
        }.orZero()

        // 下单参数
        viewModel.orderMoney = rentPrice
        // The card takes priority: the red packet is flagged for the order only when no card
        // deduction applies.
        viewModel.useExpCard = expCardDeduct > 0
        viewModel.useRedPacket = expCardDeduct <= 0 && redPacketDeduct > 0

        // Views are reset first so a deduction shown by an earlier call disappears when none
        // applies now.
        binding.apply {
            tvNoRedPacketHint.visible()
            tvNoRedPacketHint.setText(R.string.no_red_packet_hint)
            redPacketView.gone()
            layoutExpCard.gone()
            tvActualDeductHint.gone()

            tvRentMoneyContent.text = rentPrice.formatTwoDecimal()
            tvPricePay.text = (rentPrice + deposit).formatTwoDecimal()
            // When both could apply, only the card is deducted, and the hint says the red packet
            // cannot be used.
            if (expCardDeduct > 0) {
                if (redPacketDeduct > 0) {
                    tvNoRedPacketHint.setText(R.string.red_packet_cannot_use)
                }

                layoutExpCard.visible()
                tvExpCardDeductMoney.text = expCardDeduct.formatTwoDecimal()
                tvPricePay.text = (rentPrice + deposit - expCardDeduct).formatTwoDecimal()
                tvActualDeductHint.visible()
                tvActualDeductHint.text = getString(R.string.exp_card_deduct_amount_hint, expCardDeduct.formatTwoDecimal())
            } else if (redPacketDeduct > 0) {
                // Red packet example: amount 10, usedMoney 4 gives 6, capped at the rent; with
                // rent 37.5 and deposit 100 the pay total is 131.5.
                tvNoRedPacketHint.gone()
                redPacketView.visible()
                redPacketView.setMoney(redPacketDeduct)
                tvPricePay.text = (rentPrice + deposit - redPacketDeduct).formatTwoDecimal()
                tvActualDeductHint.visible()
                tvActualDeductHint.text = getString(R.string.red_packet_deduct_amount_hint, redPacketDeduct.formatTwoDecimal())
            }
        }
    }

    /**
     * 设置价格
     */
    private fun setPriceMap(radioButton: RadioButton, priceMap: ZhwAccountDetailResponse.PriceMap?) {
        if (priceMap != null) {
            // Two lines: the package name, then money rounded down to one decimal plus the yuan
            // string at the dp_13 size.
            radioButton.text = SpannableStringBuilder(priceMap.name).append("\n")
                    .appendAbsoluteSizeSpan("${priceMap.money.formatOneDecimalDown()}${getString(R.string.yuan)}", dimen(R.dimen.dp_13))
        } else {
            // Invisible rather than gone, so the remaining buttons keep their positions in the
            // group.
            radioButton.invisible()
        }
    }
}
