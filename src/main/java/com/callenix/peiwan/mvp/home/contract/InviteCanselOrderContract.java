/*
 * View and presenter pair for cancelling an order. CanselOrder takes one parameter map. The view
 * offers CanselOrderSuccess and CanselOrderFail, each taking a message string, so both outcomes
 * can show text to the user.
 */
package com.callenix.peiwan.mvp.home.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;

import java.util.Map;

/**
 * 撤销订单：将参数封装成map，传递给P层
 */
public interface InviteCanselOrderContract {
    interface InviteCanselOrderView extends IBaseView{
        void CanselOrderSuccess(String message);
        void CanselOrderFail(String message);
    }
    interface InviteCanselOrderPresenter extends IBasePresenter{
        void CanselOrder(Map<String,String> map);
    }
}
