/*
 * Runs a wallet top-up screen where the user picks a preset amount or types one, chooses Alipay or
 * WeChat, and taps the top-up button. A click asks the PaymentViewModel for pay info, but first
 * calls loadPayType when that channel's type is still null; the payType observer then resumes the
 * pending request named by requestPayType. The payInfo observer branches on the returned type: 103
 * opens a browser for WeChat or the Alipay SDK, and 101 opens a QR code screen. The Alipay result
 * comes back as a message to UIHandler. The browser and QR paths set pollPayWhenResume, so
 * onRestart polls the status, and success or error then shows a dialog or a toast.
 */
package com.callenix.app.hy.mine.wallet.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityWalletTopUpBinding
import com.callenix.app.hy.mine.wallet.ui.adapter.TopUpAmountAdapter
import com.callenix.app.hy.mine.wallet.viewmodel.PaymentViewModel
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libcommon.utils.ActivityUtil
import com.callenix.app.libcommon.utils.LOG
import com.callenix.hy.libthirdparty.pay.AliPayResult
import com.callenix.hy.libthirdparty.pay.AlipayManger
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import java.lang.ref.WeakReference

class WalletTopUpActivity : TemplateBaseActivity() {

    companion object {
        const val TAG = "WalletTopUpActivity"
        const val REQUEST_TYPE_WECHAT = 1
        const val REQUEST_TYPE_ALIPAY = 2
        /**
         * The what code passed to AlipayManger.requestPay and matched in UIHandler.handleMessage,
         * so the two uses must stay equal.
         */
        const val MSG_ALIPAY_RESULT = 0x1001
    }

    /**
     * Preset amounts shown by the adapter; selecting one writes its value into payAmount as a
     * string, e.g. 15 becomes "15".
     */
    private val amountList = listOf(5, 10, 15, 20, 30, 50)
    private lateinit var binding: ActivityWalletTopUpBinding
    private lateinit var walletViewModel: PaymentViewModel
    private lateinit var activity:FragmentActivity
    private lateinit var amountAdapter: TopUpAmountAdapter
    /**
     * The amount sent to getPayInfo, written both by preset selection and by typed input, and
     * whichever wrote last wins; if neither runs, "0" is sent.
     */
    internal var payAmount: String = "0"
    /**
     * Null until the first payType delivery, which makes the click handler load pay types before
     * requesting pay info.
     */
    internal var alipayType: String? = null
    internal var wechatType: String? = null
    /**
     * Records which branch started the request so the payType observer can continue it after
     * loading; -1 matches no branch, so nothing is sent.
     */
    internal var requestPayType: Int = -1
    /**
     * Set only when payment continues outside this screen (browser or QR page), so polling happens
     * on return.
     */
    private var pollPayWhenResume = false

    /**
     * Lazy, so the handler is built on first use, which is the Alipay branch of the payInfo
     * observer.
     */
    private val uiHandler: UIHandler by lazy {
        UIHandler(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_top_up)
        walletViewModel = ViewModelProviders.of(this).get(PaymentViewModel::class.java)
        activity = this
        initUI()
        initPaymentViewModel()
    }


    /**
     * Runs when returning from a stopped state, e.g. back from the browser; the flag is cleared
     * before polling so each return polls at most once.
     */
    override fun onRestart() {
        super.onRestart()
        if (pollPayWhenResume) {
            pollPayWhenResume = false
            walletViewModel.pollPayStatus()
        }
    }

    private fun initPaymentViewModel(): PaymentViewModel {
        walletViewModel.run{
            setupWithViewModel(this)

            payType.observe(activity, Observer {
                LOG.d(TAG, "response = $it")
                alipayType = it.alipayType
                wechatType = it.wxpayType
                // Example: WeChat tapped with wechatType null sets requestPayType to 1 and calls
                // loadPayType, and this branch then requests pay info with the fresh wechatType.
                when (requestPayType) {
                    REQUEST_TYPE_WECHAT -> {
                        walletViewModel.getPayInfo(wechatType, payAmount, 201)
                    }
                    REQUEST_TYPE_ALIPAY -> {
                        walletViewModel.getPayInfo(alipayType, payAmount, 201)
                    }
                    else -> {
                    }
                }
            })

            payInfo.observe(activity, Observer {
                // Reset first so only the branches that leave the screen re-arm polling; type 104
                // and any other type leave it false.
                pollPayWhenResume = false
                val type = it.type
                when {
                    type == 103 -> {
                        when (requestPayType) {
                            REQUEST_TYPE_WECHAT -> {
                                pollPayWhenResume = true
                                ActivityUtil.startBrowserActivity(activity, it.data ?: "")
                            }
                            REQUEST_TYPE_ALIPAY -> {
                                // Alipay reports through uiHandler with MSG_ALIPAY_RESULT instead
                                // of through status polling.
                                AlipayManger.requestPay(
                                    activity,
                                    it.data,
                                    uiHandler,
                                    MSG_ALIPAY_RESULT
                                )
                            }

                        }
                    }
                    type == 104 -> {
                    }
                    type == 101 -> {
                        // The QR route receives it.data under "qr_code_image"; polling resumes
                        // when the user comes back.
                        pollPayWhenResume = true
                        ARouter.getInstance().build("/pay/wx_qr_code")
                            .withString("qr_code_image", it.data)
                            .navigation(this@WalletTopUpActivity)

                    }
                }
            })

            payStatusSuccess.observe(activity, Observer {
                onThirdPartyPaySuccess("")
            })

            payStatusError.observe(activity, Observer {
                showErrorToast(it)
            })

            return this
        }

    }

    private fun initUI(): ActivityWalletTopUpBinding {
        binding.run{
            initTitleLayout(layoutTitle)

            btnBack.setOnClickListener {
                finish()
            }

            //top-up amount list
            recyclerAmount.let {
                amountAdapter = TopUpAmountAdapter(activity, it, amountList)
                // Clearing the input calls afterTextChanged with empty text, which only resets the
                // text size and leaves payAmount alone, so the preset written next is kept.
                amountAdapter.onItemSelectListener = { _, amount ->
                    etOtherAmountInput.setText(null)
                    payAmount = amount.toString()
                    etOtherAmountInput.clearFocus()
                    KeyboardUtil.hideKeyboard(etOtherAmountInput)
                }
                it.adapter = amountAdapter
            }

            etOtherAmountInput.run{
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    bgOtherAmountInput.isSelected = hasFocus
                    ivOtherAmountInputBgEnd.visibility = if (hasFocus) View.VISIBLE else View.GONE
                }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // Example: typing "25" sets payAmount to "25" and clears the preset
                        // highlight with selectedPosition -1; empty text only switches to the
                        // smaller size and keeps the previous payAmount.
                        val textSize = editable?.toString()?.length ?: 0
                        if (textSize > 0) {
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@WalletTopUpActivity.dimen(R.dimen.dp_20).toFloat())
                            payAmount = editable.toString()
                            amountAdapter.selectedPosition = -1
                            amountAdapter.notifyDataSetChanged()
                        } else {
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@WalletTopUpActivity.dimen(R.dimen.dp_12).toFloat())
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                })
                // Runs after the watcher is attached so the empty-text branch applies the initial
                // small text size.
                setText(null)
            }

            tvFeedbackHint.setOnClickListener {
                ARouter.getInstance().build("/common/web_view_input_frame")
                    .withString("web_view_url", WebViewPath.getRentCustomerService())
                    .navigation()
            }

            btnTopUp.setOnClickListener {
                // If no radio button is checked, the id matches neither branch and the click does
                // nothing.
                val payTypeId = rgPayType.checkedRadioButtonId

                when (payTypeId) {
                    R.id.rb_alipay -> {
                        requestPayType = REQUEST_TYPE_ALIPAY
                        if (alipayType == null) {
                            walletViewModel.loadPayType()
                        } else {
                            walletViewModel.getPayInfo(alipayType, payAmount, 201)
                        }

                    }
                    R.id.rb_wechat -> {
                        requestPayType = REQUEST_TYPE_WECHAT
                        if (wechatType == null) {
                            walletViewModel.loadPayType()
                        } else {
                            walletViewModel.getPayInfo(wechatType, payAmount, 201)
                        }

                    }
                }
            }

            return this
        }

    }


    /**
     * Shows the same success dialog whatever message is passed, from both the status poll and the
     * Alipay handler.
     */
    private fun onThirdPartyPaySuccess(paySuccMsg: String) {
        showTipsDialog(getString(R.string.top_up_success))
    }

    /**
     * The no-argument Handler binds to the looper of the creating thread, which here is the one
     * running the payInfo observer; the weak reference stops a pending message from keeping the
     * activity alive.
     */
    class UIHandler(context: WalletTopUpActivity) : Handler() {
        private val weakActivity = WeakReference(context)
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_ALIPAY_RESULT) {
                // The message object is cast to a map of strings and wrapped in AliPayResult; the
                // result is logged even when the activity is already gone.
                val result = AliPayResult(msg.obj as Map<String?, String?>)
                LOG.d(TAG, "Alipay result = $result")
                weakActivity.get()?.run {
                    // Only status "9000" counts as success; any other status shows the memo as an
                    // error toast.
                    when (result.resultStatus) {
                        "9000" -> {
                            onThirdPartyPaySuccess(result.memo)
                        }
                        else -> showErrorToast(result.memo)
                    }
                }

            }
        }
    }
}
