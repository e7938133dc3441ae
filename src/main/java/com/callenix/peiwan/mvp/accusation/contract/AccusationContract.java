/*
 * Pairs the report screen's success callback with two presenter calls, one for each report
 * endpoint. Both calls take the request form fields as a string map.
 */
package com.callenix.peiwan.mvp.accusation.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;

import java.util.Map;

public interface AccusationContract {
    interface AccusationView extends IBaseView {
        void accusationSuccess(String msg);

    }
    interface AccusationPresenter extends IBasePresenter {
        void accusation(Map<String, String> map);

        void accusationDynamic(Map<String, String> map);

    }

}
