/*
 * Loads paged gift-detail lists for one view and picks one of six list requests from a single
 * packed integer given to the constructor. loadData builds token, limit and page parameters, then
 * sends page 1 to refreshList and other pages to loadMoreList. Each of those wraps a
 * ListRefreshSubscriber, marked refresh or load-more, through AssistantGiftPresenter.apply
 * together with the inherited linkedList. dispatchType then splits the packed value into a
 * category and a send/receive flag, and subscribes to the matching request through a
 * SchedulerTransformer. A value whose category or flag matches no branch sends no request.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.peiwan.mvp.peiwan.bean.GiftDetailBean;
import com.callenix.peiwan.mvp.peiwan.contract.GiftDetailTypeContract;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.response.ArrayPageResponse;
import com.callenix.peiwan.net.subscreber.ArrayPageSubscriber;
import com.callenix.peiwan.util.LoginUtils;

import java.util.HashMap;
import java.util.Map;

public class GiftDetailTypePresenter extends BasePresenter<GiftDetailTypeContract.GiftDetailTypeView> implements GiftDetailTypeContract.GiftDetailTypePresenter{

    /**
     * Packed value: bits 0x30 carry the direction flag and the remaining bits carry the category,
     * decoded by getFlag and getType.
     */
    private int type;

    public GiftDetailTypePresenter(GiftDetailTypeContract.GiftDetailTypeView view, int type) {
        super(view);
        this.type = type;
    }

    @Override
    public void refreshList(Map<String, String> params) {
        // The boolean is true here and false in loadMoreList, which is the only difference between
        // the two. mView is cast to IListBaseView, so the view passed in must implement that
        // interface or the cast throws ClassCastException.
        dispatchType(AssistantGiftPresenter.apply(linkedList, new AssistantGiftPresenter.ListRefreshSubscriber<GiftDetailBean>((IListBaseView) mView, true)), params);
    }

    @Override
    public void loadMoreList(Map<String, String> params) {
        dispatchType(AssistantGiftPresenter.apply(linkedList, new AssistantGiftPresenter.ListRefreshSubscriber<GiftDetailBean>((IListBaseView) mView, false)), params);
    }
    /**
     * 调用网络请求逻辑
     */
    private void dispatchType(ArrayPageSubscriber<GiftDetailBean> subscriber, Map<String, String> params) {
        int type = getType(this.type);
        int flag = getFlag(this.type);
        // flag: 0 = 送出, 16 = 收到
        switch (type) {
            case 4:
                if (flag == 0) {
                    getSendGoldBeanGiftList(subscriber, params);
                } else if (flag == 16) {
                    getReceiveGoldBeanGiftList(subscriber, params);
                }
                break;
            case 3:
                if (flag == 0) {
                    getGuardSendList(subscriber, params);
                } else if (flag == 16) {
                    getGuardReceiveList(subscriber, params);
                }
                break;
            case 2:
                if (flag == 0) {
                    getNamingSendList(subscriber, params);
                } else if (flag == 16) {
                    getNamingReceiveList(subscriber, params);
                }
                break;
        }
    }
    private void getNamingSendList(ArrayPageSubscriber<GiftDetailBean> subscriber, Map<String, String> params) {
        AssistantGiftPresenter.apiService.getNamingSendList(params).compose(getTransformer()).subscribe(subscriber);
    }

    private void getNamingReceiveList(ArrayPageSubscriber<GiftDetailBean> subscriber, Map<String, String> params) {
        AssistantGiftPresenter.apiService.getNamingReceiveList(params).compose(getTransformer()).subscribe(subscriber);
    }

    private void getGuardSendList(ArrayPageSubscriber<GiftDetailBean> subscriber, Map<String, String> params) {
        AssistantGiftPresenter.apiService.getGuardSendList(params).compose(getTransformer()).subscribe(subscriber);
    }

    private void getGuardReceiveList(ArrayPageSubscriber<GiftDetailBean> subscriber, Map<String, String> params) {
        AssistantGiftPresenter.apiService.getGuardReceiveList(params).compose(getTransformer()).subscribe(subscriber);
    }

    private void getSendGoldBeanGiftList(ArrayPageSubscriber<GiftDetailBean> subscriber, Map<String, String> params) {
        AssistantGiftPresenter.apiService.getSendGoldBeanGiftList(params).compose(getTransformer()).subscribe(subscriber);
    }

    private void getReceiveGoldBeanGiftList(ArrayPageSubscriber<GiftDetailBean> subscriber, Map<String, String> params) {
        AssistantGiftPresenter.apiService.getReceiveGoldBeanGiftList(params).compose(getTransformer()).subscribe(subscriber);
    }

    /**
     * Builds the parameters for loadData: the login token, a fixed page size of 20 and the page
     * number as a string.
     */
    private Map<String, String> getParams(int page) {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("token", LoginUtils.getToken());
        mParams.put("limit", "20");
        mParams.put("page", String.valueOf(page));
        return mParams;
    }

    /**
     * Builds a new transformer for each request. It is typed to the ArrayPageResponse shape that
     * all six endpoints return.
     */
    private SchedulerTransformer<ArrayPageResponse<GiftDetailBean>> getTransformer() {
        return new SchedulerTransformer<>();
    }

    @Override
    public void loadData(int page) {
        // Only page 1 counts as a refresh. Any other value, including 0 or a negative number, goes
        // to loadMoreList.
        boolean isRefresh = page == 1;
        Map<String, String> params = getParams(page);
        if (isRefresh) {
            refreshList(params);
        } else {
            loadMoreList(params);
        }
    }
    // 0x30 位为送出/收到标记，其余位为礼物类型
    private int getFlag(int value) {
        // Keeps only bits 4 and 5, so the result is 0, 16, 32 or 48. For example, 0x14 gives 0x10.
        return (value & 0x30);
    }

    private int getType(int value) {
        // Clears only bits 4 and 5, so 0x14 gives 4. Higher bits survive, so 0x44 stays 0x44 and
        // matches no case in dispatchType.
        return (value & ~0x30);
    }
}
