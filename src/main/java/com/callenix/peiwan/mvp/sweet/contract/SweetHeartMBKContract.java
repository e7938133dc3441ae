/*
 * Defines the view and presenter sides of an MVP screen that covers bean balances, VIP and gift
 * lists, exchanging items, already-exchanged items and VIP codes. Presenter methods start each
 * request, and view methods receive its outcome. The list loads report success, no data or error.
 * The two VIP code calls report success only, with no error callback declared.
 */
package com.callenix.peiwan.mvp.sweet.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.sweet.bean.MyInfoBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkGiftListBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkPropListBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkVipListBean;

import java.util.List;
import java.util.Map;

public interface SweetHeartMBKContract {
    interface SweetHeartMBKView extends IBaseView {
        //获取我的豆愿
        void getMyInfoSuccess(MyInfoBean myInfoBean);

        void getMyInfoError(String msg);

        //获取vip列表
        void getVipSuccess(List<SweetMbkVipListBean> list);

        void getVipNoData();

        void getVipError(String msg);

        //获取商品列表
        void getGiftSuccess(List<SweetMbkGiftListBean> list);

        void getGiftNoData();

        void getGiftError(String msg);

        //获取兑换商品请求结果
        void exchangeSuccess(String msg);

        void exchangeError(String msg);

        //获取已兑换商品列表
        void getDeckOutSuccess(List<SweetMbkPropListBean> list);

        void getDeckOutNoData();

        void getDeckOutError(String msg);

        //使用vip验证码
        void checkVipCodeSuccess(String code,String time);

        void useVipCodeSuccess();
    }


    interface SweetHeartMBKPresenter extends IBasePresenter {

        //获取我的豆愿
        void getMyInfo(Map<String, String> map);

        //获取vip列表
        void getVip(Map<String, String> map);

        //获取商品列表
        void getGift(Map<String, String> map);

        //发起兑换请求
        void sweetExchange(String url, String g_code);

        //获取已兑换商品列表
        void getDeckOut(Map<String, String> map);

        //验证vip码
        void checkVipCode(String code);

        //使用vip码
        void useVipCode(String code);
    }
}
