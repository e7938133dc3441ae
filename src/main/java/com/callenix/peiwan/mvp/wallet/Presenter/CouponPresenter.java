/*
 * Loads pages of coupons through an HTTP POST and reports the outcome to a CouponContract.View.
 * Both requests parse the same envelope: a code compared with "1", then a "data" object whose own
 * "data" array holds one coupon per element, each turned into a CouponBean. They differ only in
 * how results map to callbacks. An empty refresh means no data, while an empty load more means the
 * end of the list, and each path reports transport errors and non-"1" codes through its own fail
 * callback.
 */
package com.callenix.peiwan.mvp.wallet.Presenter;

import com.callenix.peiwan.base.BasePresenter;
import com.callenix.peiwan.base.CallbackString;
import com.callenix.peiwan.mvp.wallet.bean.CouponBean;
import com.callenix.peiwan.mvp.wallet.contract.CouponContract;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponPresenter extends BasePresenter implements CouponContract.Presenter {
    /**
     * Receiver of every result, set once in the constructor and used from inside both network
     * callbacks.
     */
    private CouponContract.View view;

    public CouponPresenter(CouponContract.View view) {
        this.view = view;
    }

    @Override
    public void refreshList(String url, Map<String, String> params) {
        okHttpPost(url, params, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The base handler runs first, then the view is told the first page could not be
                // fetched so it can show its error state.
                super.onError(call, e, id);
                view.refreshFail();
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("refresh", response.toString());
                // Any code other than "1" is reported through refreshFail, the same as a network
                // error.
                if (JsonUtil.optCode(response.toString()).equals("1")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // The list sits two levels deep, at data.data; getJSONObject and
                        // getJSONArray throw JSONException if either key is missing or holds
                        // another type.
                        JSONArray array = dataObject.getJSONArray("data");
                        List<CouponBean> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            CouponBean bean = new CouponBean(array.getJSONObject(i));
                            list.add(bean);
                        }
                        // An empty first page means the status has no coupons at all, so the view
                        // shows its empty state instead of an empty list.
                        if (list.size() == 0) {
                            view.refreshNoData();
                        } else {
                            view.refreshSuccess(list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.refreshFail();
                }
            }
        });
    }

    @Override
    public void loadMoreList(String url, Map<String, String> params) {
        okHttpPost(url, params, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.loadMoreFail();
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("loadMore", response.toString());
                // Only code "1" counts as success; any other code reports a load-more failure.
                if (JsonUtil.optCode(response.toString()).equals("1")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray array = dataObject.getJSONArray("data");
                        List<CouponBean> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            CouponBean bean = new CouponBean(array.getJSONObject(i));
                            list.add(bean);
                        }
                        // An empty page here means earlier pages already held every coupon, so the
                        // view ends loading rather than reporting a failure.
                        if (list.size() > 0) {
                            view.loadMoreSuccess(list);
                        } else {
                            view.loadMoreEnd();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadMoreFail();
                }
            }
        });
    }
}
