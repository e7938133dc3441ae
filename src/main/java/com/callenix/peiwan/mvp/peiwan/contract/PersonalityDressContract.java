/*
 * Pairs two requests with their replies: getPersonalityInfo is matched by PersonalityInfoSuccess
 * carrying a PersonalityBean list, and loadUserInfo by loadSuccess carrying a UserInfoBean. Both
 * requests take a string parameter map.
 */
package com.callenix.peiwan.mvp.peiwan.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.my.bean.UserInfoBean;
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityBean;

import java.util.List;
import java.util.Map;

public interface PersonalityDressContract {

    interface PersonalityDressPresenter extends IBasePresenter {

        void getPersonalityInfo(Map<String, String> parmsMap);

        void loadUserInfo(Map<String, String> parmsMap);
    }


    interface PersonalityDressView extends IBaseView {

        void PersonalityInfoSuccess(List<PersonalityBean> des);

        void loadSuccess(UserInfoBean data);
    }

}
