/*
 * Loads the chat list from NoticeCountHelper on the io scheduler and delivers it to chatList on
 * the main thread. InnerObserver supplies the shared lifecycle handling: it registers each
 * subscription through addDisposable and turns errors into errorMessage, so subclasses only
 * implement onNext.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.misc.util.NoticeCountHelper
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.peiwan.mvp.chatsocket.bean.MessageListBean

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MessageViewModel : BaseViewModel() {


    val chatList = MutableLiveData<ArrayList<MessageListBean>>()

    fun loadChatList() {
        NoticeCountHelper.getChatList()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : InnerObserver<ArrayList<MessageListBean>>() {
                override fun onNext(t: ArrayList<MessageListBean>) {
                    // Runs on the main thread because of observeOn, which is what allows setting
                    // value directly.
                    chatList.value = t
                }
            })
    }

    /**
     * Declared inner so it can reach the view model's addDisposable and errorMessage.
     */
    private abstract inner class InnerObserver<T> : Observer<T> {
        override fun onSubscribe(d: Disposable) {
            addDisposable(d)
        }

        override fun onError(e: Throwable) {
            errorMessage.value = e.message
        }

        override fun onComplete() {
        }

    }
}
