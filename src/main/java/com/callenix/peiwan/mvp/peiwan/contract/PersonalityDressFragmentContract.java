/*
 * Declares two parameter-map requests, cancelPersonality and savePersonalityInfo, each matched by
 * a view callback that carries no data and only signals success.
 */
package com.callenix.peiwan.mvp.peiwan.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;

import java.util.Map;

public interface PersonalityDressFragmentContract {

    interface PersonalityDressFragmentPresenter extends IBasePresenter {

        void cancelPersonality(Map<String, String> parmsMap);

        void savePersonalityInfo(Map<String, String> parmsMap);
    }


    interface PersonalityDressFragmentView extends IBaseView {

        void cancelPersonalitySuccess();

        void savePersonalityInfoSuccess();
    }

}
