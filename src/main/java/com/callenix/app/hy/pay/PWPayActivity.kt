/*
 * Lets the user pay for a placed order by balance, Alipay or a WeChat browser or QR-code page,
 * then places the order and opens a chat with the order's pw_id. The pay button turns the checked
 * radio button into requestPayType. Balance places the order at once; the third-party routes first
 * need pay types from PaymentViewModel, then pay info whose type picks the Alipay SDK, a browser
 * or the QR screen. Alipay results come back through UIHandler, and the browser and QR routes are
 * polled in onRestart. Either success path reaches onThirdPartyPaySuccess, and the PWViewModel
 * success observer finishes this screen and opens ChattingActivity.
 */
package com.callenix.app.hy.pay

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.ImageView
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityPwPayBinding
import com.callenix.app.hy.mine.viewmodel.MineViewModel
import com.callenix.app.hy.mine.wallet.viewmodel.PaymentViewModel
import com.callenix.app.hy.misc.util.formatTwoDecimal
import com.callenix.app.hy.pay.viewmodel.PWViewModel
import com.callenix.app.libbase.eventbus.UpdateUserInfoMessage
import com.callenix.app.libbase.misc.EventBusMessage
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libcommon.utils.ActivityUtil
import com.callenix.app.libcommon.utils.LOG
import com.callenix.hy.libthirdparty.pay.AliPayResult
import com.callenix.hy.libthirdparty.pay.AlipayManger
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderInfo

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PWPayActivity : TemplateBaseActivity() {

    companion object {
        const val TAG = "PWPayActivity"

        /**
         * The what value of the message the Alipay request posts to uiHandler; handleMessage
         * ignores any other value.
         */
        const val MSG_ALIPAY_RESULT = 4097

        /**
         * Stored in requestPayType by the click listener and read again by both payment observers,
         * so a pending choice survives the async type and info loads.
         */
        const val REQUEST_TYPE_ALIPAY = 1
        const val REQUEST_TYPE_WECHAT = 2
        const val REQUEST_TYPE_BALANCE = 3
    }

    /**
     * Holds the activity weakly, so a result arriving after the screen is gone is only logged and
     * then dropped.
     */
    class UIHandler constructor(context: PWPayActivity) : Handler() {
        private var weakActivity = WeakReference(context)

        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_ALIPAY_RESULT) {
                // Unchecked cast: the posted obj must be a Map<String, String>.
                val result = AliPayResult(msg.obj as Map<String, String>)
                LOG.d(TAG, "Alipay result = $result")

                val activity = weakActivity.get() ?: return
                // Only status "9000" goes on to place the order; any other status shows
                // result.memo as an error toast.
                when (result.resultStatus) {
                    "9000" -> {
                        activity.onThirdPartyPaySuccess()
                    }
                    else -> {
                        activity.showErrorToast(result.memo)
                    }
                }
            }
        }
    }

    private var orderInfo: PlaceOrderInfo? = null

    private var payAmount: String? = null

    private lateinit var mineViewModel: MineViewModel
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var pwViewModel: PWViewModel
    private lateinit var binding: ActivityPwPayBinding

    /**
     * Lazy, so the handler is built on first use inside the main-thread payInfo observer and binds
     * to the main looper.
     */
    private val uiHandler: UIHandler by lazy { UIHandler(this) }
    /**
     * Both stay null until payType delivers, and a null value makes the next click call
     * loadPayType instead of getPayInfo.
     */
    private var alipayType: String? = null
    private var wechatType: String? = null
    private var requestPayType: Int? = null
    /**
     * Armed when the user leaves for a browser or QR screen; onRestart uses it once.
     */
    private var pollPayWhenResume: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initUI, which reads payAmount.
        processIntent(intent)

        mineViewModel = ViewModelProviders.of(this).get(MineViewModel::class.java)
        paymentViewModel = ViewModelProviders.of(this).get(PaymentViewModel::class.java)
        pwViewModel = ViewModelProviders.of(this).get(PWViewModel::class.java)

        // binding must be set before the init calls, because their observers write into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pw_pay)
        initUI(binding)
        initMineViewModel()
        initPaymentViewModel()
        initPWViewModel()

    }

    /**
     * Cleared before polling, so returning a second time does not poll again.
     */
    override fun onRestart() {
        super.onRestart()
        if (pollPayWhenResume) {
            pollPayWhenResume = false
            paymentViewModel.pollPayStatus()
        }
    }

    /**
     * Sticky, so an update posted before this screen subscribed is still delivered; removing it
     * stops the event from being replayed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUserInfoChanged(message: UpdateUserInfoMessage) {
        mineViewModel.getUserInfo(true)
        MessageBus.removeStickyEvent(message)
    }

    private fun initUI(binding: ActivityPwPayBinding) {
        findViewById<ImageView>(R.id.backImageView).setOnClickListener { finish() }
        // Shows the cached login balance first; the mineViewModel.userInfo observer overwrites it
        // later.
        binding.moneyTextView.text = payAmount.formatTwoDecimal()
        LoginManager.getUserInfo()?.let { userInfo ->
            binding.balanceNumberTextView.text = getString(R.string.rmb_format, userInfo.balance)
        }

        binding.payTextView.setOnClickListener {
            // If no listed button is checked, requestPayType keeps its last value, and on the
            // first click it stays null, so nothing happens.
            when (findViewById<RadioGroup>(R.id.payRadioGroup).checkedRadioButtonId) {
                R.id.WXRadioButton -> {
                    requestPayType = REQUEST_TYPE_WECHAT
                }
                R.id.aliRadioButton -> {
                    requestPayType = REQUEST_TYPE_ALIPAY
                }
                R.id.balanceRadioButton -> {
                    requestPayType = REQUEST_TYPE_BALANCE
                }

            }
            // Example: first Alipay click with alipayType null calls loadPayType, and the payType
            // observer sees REQUEST_TYPE_ALIPAY and calls getPayInfo(alipayType, payAmount, 203).
            when (requestPayType) {
                REQUEST_TYPE_BALANCE -> {
                    placeOrder(3)
                }
                REQUEST_TYPE_ALIPAY -> {
                    if (alipayType == null) {
                        paymentViewModel.loadPayType()
                    } else {
                        paymentViewModel.getPayInfo(alipayType, payAmount, 203)
                    }
                }
                REQUEST_TYPE_WECHAT -> {
                    if (wechatType == null) {
                        paymentViewModel.loadPayType()
                    } else {
                        paymentViewModel.getPayInfo(wechatType, payAmount, 203)
                    }
                }
            }
        }
    }

    /**
     * orderInfo is passed even when null; the success observer checks for null afterwards.
     */
    private fun placeOrder(payType: Int) {
        pwViewModel.placeOrder(orderInfo,payType)
    }

    private fun initMineViewModel(): MineViewModel {
        setupWithViewModel(mineViewModel)
        mineViewModel.userInfo.observe(this, Observer { userInfo ->
            binding.balanceNumberTextView.text = userInfo.balance
        })
        return mineViewModel
    }

    private fun initPaymentViewModel(): PaymentViewModel {
        setupWithViewModel(paymentViewModel)
        // Also resumes a click that was waiting for types, by requesting pay info for the
        // remembered route.
        paymentViewModel.payType.observe(this, Observer {
            alipayType = it.alipayType
            wechatType = it.wxpayType

            when (requestPayType) {
                REQUEST_TYPE_ALIPAY -> {
                    paymentViewModel.getPayInfo(alipayType, payAmount, 203)
                }
                REQUEST_TYPE_WECHAT -> {
                    paymentViewModel.getPayInfo(wechatType, payAmount, 203)
                }
            }

        })

        // Resets the flag first, so only the branches that leave the app re-arm polling. Type 103
        // with Alipay reports back through uiHandler instead of polling. Other types do nothing.
        paymentViewModel.payInfo.observe(this, Observer { payInfo ->
            pollPayWhenResume = false
            when (payInfo.type) {
                103 -> {
                    when (requestPayType) {
                        REQUEST_TYPE_ALIPAY -> {
                            AlipayManger.requestPay(this, payInfo.data, uiHandler, MSG_ALIPAY_RESULT)
                        }
                        REQUEST_TYPE_WECHAT -> {
                            pollPayWhenResume = true
                            ActivityUtil.startBrowserActivity(this, payInfo.data ?: "")
                        }
                    }

                }
                101 -> {
                    // 打开二维码界面
                    pollPayWhenResume = true
                    ARouter.getInstance().build("/pay/wx_qr_code")
                            .withString("qr_code_image", payInfo.data)
                            .navigation(this)
                }
            }
        })

        // The polling success path meets the Alipay handler path here.
        paymentViewModel.payStatusSuccess.observe(this, Observer {
            onThirdPartyPaySuccess()
        })

        paymentViewModel.payStatusError.observe(this, Observer {
            showErrorToast(it)
        })

        return paymentViewModel
    }

    private fun initPWViewModel(): PWViewModel {
        setupWithViewModel(pwViewModel)
        // With orderInfo null the screen shows an error and stays open. Otherwise it finishes,
        // posts the sticky user-info update and EventBusMessage(6), and starts the chat.
        pwViewModel.successMessage.observe(this, Observer {
            if (orderInfo == null) {
                showErrorToast(getString(R.string.pw_order_error))
                return@Observer
            }
            finish()
            orderInfo?.let {
                MessageBus.postSticky(UpdateUserInfoMessage())

                MessageBus.postSticky(EventBusMessage(6))

                val intent = Intent(this, ChattingActivity::class.java)
                intent.putExtra("touid", it.pw_id)
                startActivity(intent)
            }
        })

        return pwViewModel
    }

    private fun processIntent(intent: Intent) {
        // The extra keys must match the caller's keys; a missing extra leaves the field null.
        orderInfo = intent.getParcelableExtra("PlaceOrderInfo") as PlaceOrderInfo?
        LOG.d(TAG,"orderInfo = $orderInfo")
        payAmount = intent.getStringExtra("payAmount")
    }

    override fun receiveBusMessage(): Boolean {
        return true
    }

    /**
     * Called from UIHandler and from payStatusSuccess. It posts the user-info refresh before
     * placing the order with the same code 3 that the balance route uses.
     */
    fun onThirdPartyPaySuccess() {
        MessageBus.postSticky(UpdateUserInfoMessage())
        placeOrder(3)

    }
}
