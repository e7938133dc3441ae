/*
 * Declares the coupon-code redemption pair: the presenter takes request params, and the view,
 * beyond its base methods, receives the server message on success or failure.
 */
package com.callenix.peiwan.mvp.wallet.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;

import java.util.Map;

public interface ExChangeContract {
    interface ExChangeView extends IBaseView {
        void loadSuccess(String string);
        void loadFail(String string);
    }
    interface ExChangePresenter extends IBasePresenter {
        void loadContent(Map<String,String> params);
    }


}
