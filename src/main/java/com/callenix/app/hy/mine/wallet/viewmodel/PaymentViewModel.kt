/*
 * Drives the wallet payment and exchange screens: each method sends one repository request and
 * posts the reply into its own LiveData for the UI to observe. getPayInfo has to succeed before
 * pollPayStatus or exchangeToHYBean, because both read order_id from the stored payInfo and send
 * null without it. pollPayStatus turns the reported status into either payStatusSuccess or a
 * failure message. The two exchange calls also feed successMessage, which serves as a shared
 * prompt.
 */
package com.callenix.app.hy.mine.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.experience.model.vo.ZhwPayStatusResponse
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.UserRealInfoResponse
import com.callenix.app.hy.mine.wallet.model.WalletRepository
import com.callenix.app.hy.mine.wallet.model.vo.DiamondPriceResponse
import com.callenix.app.hy.mine.wallet.model.vo.PayInfoResponse
import com.callenix.app.hy.mine.wallet.model.vo.PayTypeResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.ResourcesUtil
import com.callenix.app.libcommon.utils.LOG

class PaymentViewModel : BaseViewModel() {

    val payType = MutableLiveData<PayTypeResponse>() //支付方式
    val payInfo = MutableLiveData<PayInfoResponse>() //支付信息
    val userRealInfo = MutableLiveData<UserRealInfoResponse?>()
    val exchangeToDiamond = MutableLiveData<Any>() //兑换钻石
    val diamondPriceList = MutableLiveData<DiamondPriceResponse?>()  //兑换钻石 列表
    val successMessage = MutableLiveData<String>() //兑换成功提示
    val payStatusSuccess = MutableLiveData<Boolean>() //支付成功
    val payStatusError = MutableLiveData<String?>() //支付失败
    val exchangeToHYBean = MutableLiveData<Any>() //兑换豆

    companion object {
        const val TAG = "WalletViewModel"
    }

    fun loadPayType() {
        WalletRepository.getPayType(object : TemplateObserver<PayTypeResponse>(this) {
            override fun onSuccess(data: PayTypeResponse?) {
                LOG.d(TAG, "onSuccess() data = $data")
                payType.value = data
            }
        })
    }

    /**
     * quickRent defaults to 1 when omitted; the other arguments pass through unchanged and may be
     * null.
     */
    fun getPayInfo(payType: String?, money: String?, paySource: Int?, quickRent: Int? = 1) {
        WalletRepository.getPayInfo(payType, money, paySource, quickRent, object : TemplateObserver<PayInfoResponse>(this) {
            override fun onSuccess(data: PayInfoResponse?) {
                LOG.d(TAG, "onSuccess() response = $data")
                payInfo.value = data
            }
        })
    }

    fun exchangeToDiamond(number: String?) {
        WalletRepository.exchangeToDiamond(number, object : TemplateObserver<String>(this) {
            override fun onSuccess(data: String?) {
                // The server's string reply is posted both as the exchange result and as the
                // success prompt text.
                exchangeToDiamond.value = data
                successMessage.value = data
            }
        })
    }

    fun loadDiamondPriceList() {
        WalletRepository.getDiamondPriceList(object : TemplateObserver<DiamondPriceResponse>(this) {
            override fun onSuccess(data: DiamondPriceResponse?) {
                // A null reply is dropped, so observers keep the last price list instead of
                // receiving null.
                if (data != null) {
                    diamondPriceList.value = data
                }
            }
        })
    }

    fun pollPayStatus() {
        WalletRepository.pollRentPayStatus(object : TemplateObserver<ZhwPayStatusResponse>(this) {
            // Overrides the three-argument onSuccess to get the server message, which becomes the
            // failure reason when payStatus is 2.
            override fun onSuccess(code: String?, message: String?, data: ZhwPayStatusResponse?) {
                // Status 1 means paid and 2 means failed. Any other value, including a missing
                // status, counts as cancelled and posts the localized pay_cancelled text.
                when (data?.payStatus) {
                    1 -> {
                        //支付成功
                        payStatusSuccess.value = true
                    }
                    2 -> {
                        //支付失败
                        payStatusError.value = message
                    }
                    else -> {
                        //支付关闭
                        payStatusError.value = ResourcesUtil.getString(R.string.pay_cancelled)
                    }
                }
            }
        }, payInfo.value?.order_id)
    }

    fun loadUserRealInfo() {
        MineRepository.getUserRealInfo(object : TemplateObserver<UserRealInfoResponse>(this) {
            override fun onSuccess(data: UserRealInfoResponse?) {
                userRealInfo.value = data
            }
        })
    }

    /**
     * 兑换HY豆
     */
    fun exchangeToHYBean(number: String?, token: String? = LoginManager.token) {
        // The token defaults to the LoginManager session token, and the order id links the bean
        // exchange to the last loaded payInfo.
        WalletRepository.exchangeToHYBean(token, number, payInfo.value?.order_id, object : TemplateObserver<Any>(this) {
            override fun onSuccess(code: String?, message: String?, data: Any?) {
                exchangeToHYBean.value = data
                // Unlike exchangeToDiamond, the prompt here uses the server message rather than
                // the data payload.
                successMessage.value = message
            }
        })
    }
}
