/*
 * Sends a parameter map to the savePersonality or the cancelPersonality endpoint and reports the
 * result to the view. Both methods follow the same steps: show loading, build a MsgSubscriber, add
 * it to the inherited linkedList, then subscribe on an IO thread with callbacks on the main
 * thread. On success the matching view method is called and the server message is shown as a
 * toast. Server errors and HTTP errors only show a toast.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.peiwan.contract.PersonalityDressFragmentContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PersonalityDressFragmentPresenter extends BasePresenter<PersonalityDressFragmentContract.PersonalityDressFragmentView> implements PersonalityDressFragmentContract.PersonalityDressFragmentPresenter {
    public PersonalityDressFragmentPresenter(PersonalityDressFragmentContract.PersonalityDressFragmentView mView) {
        super(mView);
    }

    @Override
    public void savePersonalityInfo(Map<String, String> map) {
        // Loading is shown before the request and hidden only in onAfter, so the indicator clears
        // only if the subscriber reaches onAfter.
        mView.showLoading();
        MsgSubscriber msgSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String s) {
                // The view's success method runs before the toast, so any state it changes is in
                // place when the message appears.
                mView.savePersonalityInfoSuccess();
                mView.msgToast(s);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException error) {
                mView.showErrorToast(error.getMessage());
            }

            @Override
            public void onAfter() {
                mView.hideLoading();
            }
        };
        linkedList.add(msgSubscriber);
        RetrofitEngine.getInstence().API().savePersonality(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(msgSubscriber);
    }

    @Override
    public void cancelPersonality(Map<String, String> map) {
        // Same flow as savePersonalityInfo against the cancel endpoint. The map is passed through
        // unchanged as the request parameters.
        mView.showLoading();
        MsgSubscriber msgSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String s) {
                mView.cancelPersonalitySuccess();
                mView.msgToast(s);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException error) {
                mView.showErrorToast(error.getMessage());
            }

            @Override
            public void onAfter() {
                mView.hideLoading();
            }
        };
        linkedList.add(msgSubscriber);
        RetrofitEngine.getInstence().API().cancelPersonality(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(msgSubscriber);
    }
}
