/*
 * Wraps two MineRepository calls, each with a BaseObserver that sends a failure's message to
 * errorMessage and does nothing with a successful result. userBalance chains into
 * brilliantExchange with the fixed amount "10" from its onComplete.
 */
package com.callenix.app.hy.mine.viewmodel

import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.libbase.template.BaseObserver
import com.callenix.app.libbase.template.BaseViewModel
import com.google.gson.JsonElement

class DiamondTopUpViewModel : BaseViewModel() {

    fun brilliantExchange(number:String){
        MineRepository.brilliantExchange(number,
            object : BaseObserver<JsonElement>(this) {
                override fun onSuccess(data: JsonElement) {

                }

                override fun onFail(e: Throwable) {
                    errorMessage.value = e.message
                }
            }
        )
    }
    fun userBalance(){
        MineRepository.userBalance(
            object : BaseObserver<JsonElement>(this) {
                override fun onSuccess(data: JsonElement) {

                }

                override fun onFail(e: Throwable) {
                    errorMessage.value = e.message

                }

                // The exchange starts here, after the balance request has finished, rather than in
                // onSuccess.
                override fun onComplete() {
                    super.onComplete()
                    brilliantExchange("10")
                }


            }
        )
    }
}
