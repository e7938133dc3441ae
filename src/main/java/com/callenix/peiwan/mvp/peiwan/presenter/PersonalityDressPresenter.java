/*
 * Loads a list of PersonalityBean items and the current user's profile for the view.
 * getPersonalityInfo shows a loading indicator, fetches the list through an ArraySubscriber and
 * hands the result to PersonalityInfoSuccess. loadUserInfo fetches a UserInfoBean with no loading
 * indicator, and stores the real-name status before passing the bean on. Both add their subscriber
 * to the inherited linkedList and subscribe on an IO thread, observing on the main thread.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import com.callenix.app.libbase.util.AppUtil;
import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.my.bean.UserInfoBean;
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityBean;
import com.callenix.peiwan.mvp.peiwan.contract.PersonalityDressContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArraySubscriber;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.util.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class PersonalityDressPresenter extends BasePresenter<PersonalityDressContract.PersonalityDressView> implements PersonalityDressContract.PersonalityDressPresenter {
    public PersonalityDressPresenter(PersonalityDressContract.PersonalityDressView mView) {
        super(mView);
    }

    @Override
    public void getPersonalityInfo(Map<String, String> map) {
        mView.showLoading();
        ArraySubscriber<PersonalityBean> subscriber = new ArraySubscriber<PersonalityBean>() {
            @Override
            public void onSuccess(List<PersonalityBean> personalityBeans) {
                mView.PersonalityInfoSuccess(personalityBeans);
            }

            // An empty result calls no view method, so the view keeps whatever it showed before.
            @Override
            public void onNoData() {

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
                // super.onAfter runs before the loading indicator is hidden, unlike the onAfter
                // overrides in the other presenters.
                super.onAfter();
                mView.hideLoading();
            }
        };

        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().getPersonalityinfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void loadUserInfo(Map<String, String> map) {
        ModelSubscriber<UserInfoBean> subscriber = new ModelSubscriber<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // The real-name status is written to shared preferences under sp_real_name_state
                // before the view is notified, so code that reads that key from loadSuccess sees
                // the new value.
                SharedPreferencesUtils.getInstance(AppUtil.applicationContext)
                        .put("sp_real_name_state", userInfoBean.getRealname_status());

                mView.loadSuccess(userInfoBean);
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Both failure kinds only show a toast; the view gets no load-failure callback
                // here.
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException error) {
                mView.showErrorToast(error.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().userInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
