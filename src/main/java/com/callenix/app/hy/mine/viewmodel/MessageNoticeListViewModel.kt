/*
 * Fetches the user's notifications through MineRepository on each call and posts the response,
 * null included, to noticeResult. Failures are left to TemplateObserver, with both of its extra
 * flags set to false.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.NoticeResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class MessageNoticeListViewModel : BaseViewModel() {

    val noticeResult: MutableLiveData<NoticeResponse> = MutableLiveData()


    //获取用户通知
    fun userNotification() {
        MineRepository.userNotification(
            object : TemplateObserver<NoticeResponse>(this, false, false) {
                override fun onSuccess(data: NoticeResponse?) {
                    // Qualified with the outer class because, inside the anonymous observer, this
                    // refers to the observer.
                    this@MessageNoticeListViewModel.noticeResult.value =  data
                }
            }
        )
    }
}
