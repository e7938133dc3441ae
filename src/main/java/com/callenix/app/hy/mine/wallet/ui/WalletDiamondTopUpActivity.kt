/*
 * Runs a top-up screen where the user picks a preset amount or types one, then pays by Alipay,
 * WeChat or balance, crediting diamonds or, when the hy_bean extra is set, HY beans. The top-up
 * button records requestPayType and, if pay types are not cached yet, loads them; the payType
 * observer then resumes the same request. The payInfo observer hands the order to a browser, the
 * Alipay SDK or a QR-code route. Alipay results come back through UIHandler, and browser or QR
 * payments are checked by polling in onRestart. Both paths end in onThirdPartyPaySuccess, which
 * exchanges payAmount times ratio.
 */
package com.callenix.app.hy.mine.wallet.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityWalletDiamondTopUpBinding
import com.callenix.app.hy.mine.viewmodel.MineViewModel
import com.callenix.app.hy.mine.wallet.ui.adapter.DiamondTopUpAmountAdapter
import com.callenix.app.hy.mine.wallet.viewmodel.PaymentViewModel
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.hy.misc.util.toDoubleOrZero
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libcommon.utils.ActivityUtil
import com.callenix.app.libcommon.utils.LOG
import com.callenix.app.libcommon.utils.StringUtil
import com.callenix.hy.libthirdparty.pay.AliPayResult
import com.callenix.hy.libthirdparty.pay.AlipayManger

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import java.lang.ref.WeakReference

/**
 * 钻石充值界面
 */
class WalletDiamondTopUpActivity : TemplateBaseActivity() {
    /**
     * The request types record which pay button started the flow, so observers can continue it.
     * MSG_ALIPAY_RESULT is the message code given to AlipayManger and matched in UIHandler.
     */
    companion object {
        const val TAG = "WalletDiamondTopUpActivity"

        const val REQUEST_TYPE_ALIPAY = 1
        const val REQUEST_TYPE_WECHAT = 2
        const val REQUEST_TYPE_BALANCE = 3

        const val MSG_ALIPAY_RESULT = 4097
    }
    
    /**
     * Assigned in onCreate before initUI, because the adapter and all observers use it as context
     * and lifecycle owner.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var binding: ActivityWalletDiamondTopUpBinding
    /**
     * Read by processIntent before initUI runs; it picks the amount list, the balance field, the
     * details route and the exchange call.
     */
    internal var hyBean: Boolean = false
    //金额列表
    private val amountList = listOf(60 to 6,660 to 66,1660 to 166,6660 to 666,16660 to 1666,36660 to 3660 )
    /**
     * In each pair the second value is the money used as payAmount; for the diamond list the
     * server's price list later replaces these rows as diamonds to money.
     */
    private val hyBeanAmountList = listOf(50 to 5,100 to 10,150 to 15,200 to 20,300 to 30,500 to 50)
    internal lateinit var amountAdapter: DiamondTopUpAmountAdapter
    //用户选择支付的金额
    internal var payAmount = "0"
    //比例
    private var ratio: Int? = 10
    // true表示下次restart时调用pollPayStatus检测订单状态
    private var pollPayWhenResume = false
    /**
     * Cached from the payType response; null means not loaded yet, so the button calls loadPayType
     * first instead of getPayInfo.
     */
    private var alipayType: String? = null
    private var wechatType: String? = null
    /**
     * Stays set after a tap, so a later payType or payInfo emission is handled for the last chosen
     * method.
     */
    private var requestPayType: Int? = null

    internal val mineViewModel: MineViewModel by lazy {
        ViewModelProviders.of(this).get(MineViewModel::class.java)
    }

    private val walletViewModel: PaymentViewModel by lazy {
        ViewModelProviders.of(this).get(PaymentViewModel::class.java)
    }

    /**
     * Passed to AlipayManger.requestPay as the target for MSG_ALIPAY_RESULT.
     */
    private val uiHandler: UIHandler by lazy {
        UIHandler(this)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        processIntent()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_diamond_top_up)
        activity = this
        // initUI must run before initWalletViewModel, because the diamondPriceList observer uses
        // the lateinit amountAdapter.
        initUI()
        initMineViewModel()
        initWalletViewModel()
        initData()
    }


    /**
     * Browser and QR payments finish outside this screen, so returning here polls once; clearing
     * the flag first stops later restarts from polling again.
     */
    override fun onRestart() {
        super.onRestart()

        if (pollPayWhenResume) {
            pollPayWhenResume = false

            walletViewModel.pollPayStatus()
        }
    }

    private fun processIntent() = intent.apply {
        hyBean = getBooleanExtra("hy_bean",false)
    }

    /**
     * The server price list is loaded only in diamond mode; HY-bean mode keeps the local
     * hyBeanAmountList and the default ratio.
     */
    private fun initData() {
        mineViewModel.getUserInfo(false)
        mineViewModel.getUserInfo(true)

        if(!hyBean) walletViewModel.loadDiamondPriceList()
    }

    private fun initMineViewModel() = mineViewModel.apply {
        setupWithViewModel(mineViewModel)

        // Shows beanBalance in HY-bean mode and diamond otherwise, in the same balance TextView.
        userInfo.observe(activity, Observer {
            if(hyBean)findViewById<TextView>(R.id.tv_diamond_balance_value).text = it.beanBalance
            else findViewById<TextView>(R.id.tv_diamond_balance_value).text = it.diamond
        })
    }

    private fun initWalletViewModel() = walletViewModel.apply {
        setupWithViewModel(walletViewModel)

        // Example: tapping Alipay with alipayType null calls loadPayType; this observer then
        // caches both types and calls getPayInfo(alipayType, payAmount, 201).
        payType.observe(activity, Observer {
            it.apply {
                LOG.d(TAG,"response = $this")
                alipayType = it.alipayType
                wechatType = it.wxpayType

                when (requestPayType) {
                    REQUEST_TYPE_ALIPAY -> getPayInfo(alipayType, payAmount,201)
                    REQUEST_TYPE_WECHAT -> getPayInfo(wechatType, payAmount,201)
                    REQUEST_TYPE_BALANCE -> exchangeToDiamond(StringUtil.multiplication(payAmount,ratio))
                }
            }
        })

        payInfo.observe(activity, Observer {
            it.apply {
                // The flag is reset on every response and set only for the browser and QR paths,
                // which report back through onRestart; types other than 103 and 101 do nothing
                // else.
                pollPayWhenResume = false
                when (type) {
                    103 -> when (requestPayType) {
                        REQUEST_TYPE_WECHAT -> {
                            pollPayWhenResume = true
                            ActivityUtil.startBrowserActivity(activity, data ?: "")
                        }
                        // The SDK result is posted to uiHandler as MSG_ALIPAY_RESULT instead of
                        // being polled.
                        REQUEST_TYPE_ALIPAY -> AlipayManger.requestPay(activity, data, uiHandler, MSG_ALIPAY_RESULT)
                    }
                    101 -> {
                        pollPayWhenResume = true
                        ARouter.getInstance()
                                .build("/pay/wx_qr_code")
                                .withString("qr_code_image", data)
                                .navigation(this@WalletDiamondTopUpActivity)
                    }
                }
            }
        })

        // Confirming the dialog reloads user info so the balance field shows the new value.
        successMessage.observe(activity, Observer {
            it?.apply {
                showTipsDialog(it) {
                    mineViewModel.getUserInfo(true)
                    cancelTipsDialog()
                }
            }
        })

        diamondPriceList.observe(activity, Observer {
            // Non-numeric price or row fields become 0 through toIntOrZero; a null list clears the
            // adapter rows.
            ratio = it!!.price.toIntOrZero()
            amountAdapter.update(it.list?.map { it.diamonds.toIntOrZero() to it.money.toIntOrZero() }?: emptyList())
        })

        // Polling success and Alipay success both lead to onThirdPartyPaySuccess.
        payStatusSuccess.observe(activity, Observer {
            onThirdPartyPaySuccess()
        })

        payStatusError.observe(activity, Observer {
            showErrorToast(it)
        })
    }

    private fun initUI() = binding.apply {
        initTitleLayout(layoutTitle)

        btnBack.setOnClickListener {
            finish()
        }
        setIsHYBean(hyBean)
        //充值按钮点击事件
        findViewById<Button>(R.id.btn_top_up).setOnClickListener {
            // If no radio button is checked, no branch matches and the tap does nothing.
            when(findViewById<RadioGroup>(R.id.rg_pay_type).checkedRadioButtonId){
                R.id.rb_alipay -> {
                    requestPayType = REQUEST_TYPE_ALIPAY
                    if (alipayType == null) {
                        walletViewModel.loadPayType()
                    } else {
                        walletViewModel.getPayInfo(alipayType, payAmount,201)
                    }
                }

                R.id.rb_wechat -> {
                    requestPayType = REQUEST_TYPE_WECHAT
                    if (wechatType == null) {
                        walletViewModel.loadPayType()
                    } else {
                        walletViewModel.getPayInfo(wechatType, payAmount,201)
                    }
                }
                R.id.rb_balance -> {
                    requestPayType = REQUEST_TYPE_BALANCE
                    if (alipayType == null) {
                        walletViewModel.loadPayType()
                    } else {
                        walletViewModel.exchangeToDiamond(StringUtil.multiplication(payAmount,ratio))
                    }
                }
            }
        }
        // Opens the HY-bean detail route in HY-bean mode, otherwise the diamond detail route.
        findViewById<TextView>(R.id.btn_details).setOnClickListener {
            if(hyBean) ARouter.getInstance().build("/mine/wallet/hy_bean/detail").navigation()
            else ARouter.getInstance().build("/dj/diamond_detail").navigation()
        }
        // This local shadows the field, so the field is reached through
        // this@WalletDiamondTopUpActivity.
        val amountList = if(hyBean)hyBeanAmountList else this@WalletDiamondTopUpActivity.amountList

        recyclerAmount.apply {
            amountAdapter = DiamondTopUpAmountAdapter(activity, recyclerAmount, amountList.toMutableList()).apply {// 设置数据
                // Picking a row clears and unfocuses the typed amount and hides the keyboard; for
                // example the row 660 to 66 sets payAmount to "66" and the button label to the pay
                // format with 66.
                onItemSelectListener = { _, it ->
                    etOtherAmountInput.apply {
                        text = null
                        clearFocus()
                        KeyboardUtil.hideKeyboard(this)
                    }

                    payAmount = it.second.toString()
                    this@WalletDiamondTopUpActivity.findViewById<Button>(R.id.btn_top_up).text = getString(R.string.pay_format, payAmount)
                }
                hyBean = this@WalletDiamondTopUpActivity.hyBean
            }

            // 设置adapter
            adapter = amountAdapter
        }

        etOtherAmountInput.apply {
            // Focus toggles the input background's selected state and shows the end image only
            // while focused.
            onFocusChangeListener = View.OnFocusChangeListener { _, b ->
                bgOtherAmountInput.isSelected = b
                ivOtherAmountInputBgEnd.visibility = if (b) View.VISIBLE else View.GONE
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    // Typing any text deselects the list rows, so the typed value is the only
                    // amount source. In HY-bean mode, typing "1500" calls setText("1000") and
                    // returns; setText runs this watcher again with "1000", which deselects the
                    // rows and sets payAmount to "1000".
                    if (text?.toString()?.length ?: 0 > 0) {
                        //汇元豆最大充值金额为1000
                        if(hyBean && text.toString().toDoubleOrZero() > 1000){
                            setText("1000")
                            Selection.setSelection(etOtherAmountInput.text, etOtherAmountInput.text.length)
                            return
                        }
                        amountAdapter.apply {
                            selectedPosition = -1
                            notifyDataSetChanged()
                        }
                    } else {
                        // Empty input resets the text size to dp_12 in pixels.
                        etOtherAmountInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, this@WalletDiamondTopUpActivity.dimen(R.dimen.dp_12).toFloat())
                    }

                    // Empty input maps to payAmount "0", matching the field's initial value.
                    payAmount = if (TextUtils.isEmpty(text.toString())) "0" else text.toString()

                    this@WalletDiamondTopUpActivity.findViewById<Button>(R.id.btn_top_up).text = getString(R.string.pay_format, payAmount)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })

            // Setting null after the watcher is attached runs it once, which applies the
            // empty-text size and sets payAmount to "0".
            setText(null)
        }

        findViewById<Button>(R.id.btn_top_up).text = getString(R.string.pay_format, payAmount)

        // Opens the web view route with the customer service URL from WebViewPath.
        tvFeedbackHint.setOnClickListener {
            ARouter.getInstance().build("/common/web_view_input_frame")
                    .withString("web_view_url", WebViewPath.getHYCustomerService())
                    .navigation()
        }
    }

    /**
     * The amount sent is payAmount times ratio from StringUtil.multiplication; in HY-bean mode
     * ratio stays at its default of 10, since the price list that sets it is never loaded.
     */
    fun onThirdPartyPaySuccess() {
        if(hyBean) {
            walletViewModel.exchangeToHYBean(StringUtil.multiplication(payAmount,ratio))
        }else{
            walletViewModel.exchangeToDiamond(StringUtil.multiplication(payAmount,ratio))
        }
    }

    /**
     * Holds the activity weakly so a pending Alipay message does not keep a finished screen alive;
     * if the activity is gone, the result is only logged.
     */
    class UIHandler(context: WalletDiamondTopUpActivity) : Handler() {
        private var weakActivity = WeakReference<WalletDiamondTopUpActivity>(context)

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_ALIPAY_RESULT -> {
                    val result = AliPayResult(msg.obj as Map<String?, String?>)

                    LOG.d(TAG, "Alipay result = $result")

                    weakActivity.get()?.let {
                        // A resultStatus of "9000" credits the account through
                        // onThirdPartyPaySuccess; any other status shows the result's memo as an
                        // error toast.
                        when (result.resultStatus) {
                            "9000" -> it.onThirdPartyPaySuccess()
                            else -> it.showErrorToast(result.memo)
                        }
                    }
                }
            }
        }
    }
}
