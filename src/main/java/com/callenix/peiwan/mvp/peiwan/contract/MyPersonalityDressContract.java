/*
 * Pairs one request with one reply: the presenter's getMyPersonalityInfo takes a parameter map,
 * and the view's MyPersonalityInfoSuccess receives the resulting PersonalityBean list.
 */
package com.callenix.peiwan.mvp.peiwan.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityBean;

import java.util.List;
import java.util.Map;

public interface MyPersonalityDressContract {

    interface MyPersonalityDressPresenter extends IBasePresenter {

        void getMyPersonalityInfo(Map<String, String> parmsMap);
    }


    interface MyPersonalityDressView extends IBaseView {

        void MyPersonalityInfoSuccess(List<PersonalityBean> des);
    }

}
