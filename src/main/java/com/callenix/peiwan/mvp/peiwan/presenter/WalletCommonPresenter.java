/*
 * Posts params to a caller-supplied URL and turns the returned JSON into pages of WalletCommonBean
 * for the view. Both methods call the inherited okHttpPost with a CallbackString and log the raw
 * response. They accept a response only when JsonUtil.optCode yields "1", then build one
 * WalletCommonBean per element of data.data. The view is held in a field set by the constructor.
 * Network errors, code mismatches and JSON errors each end in a call to one of the view's refresh
 * or load-more failure methods.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import com.callenix.peiwan.base.BasePresenter;
import com.callenix.peiwan.base.CallbackString;
import com.callenix.peiwan.mvp.peiwan.bean.WalletCommonBean;
import com.callenix.peiwan.mvp.peiwan.contract.WalletCommonContract;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletCommonPresenter extends BasePresenter implements WalletCommonContract.WalletCommonPresenter {

    private WalletCommonContract.WalletCommonView view;

    public WalletCommonPresenter(WalletCommonContract.WalletCommonView view) {
        this.view = view;
    }

    @Override
    public void refreshList(String url, Map<String, String> params) {
        // The url comes from the caller, so one presenter can serve any endpoint whose response
        // uses the same data.data layout.
        okHttpPost(url, params, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // super.onError runs first, then the view gets refreshFail with no error detail.
                super.onError(call, e, id);
                view.refreshFail();
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("refresh", response.toString());
                // The code is compared as a string. A response whose code is "1" is parsed; any
                // other value is a refresh failure.
                if (JsonUtil.optCode(response.toString()).equals("1")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // Items are expected under data.data. A missing key throws JSONException,
                        // which is reported as a refresh failure.
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                        List<WalletCommonBean> list = new ArrayList<>();
                        // Elements are converted in array order, so the list keeps the server's
                        // ordering.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(new WalletCommonBean(jsonArray.getJSONObject(i)));
                        }

                        // For example, data.data holding two objects gives a two-item list and
                        // refreshSuccess, while an empty array gives refreshNoData, not a failure.
                        if (list.size() == 0) {
                            view.refreshNoData();
                        } else {
                            view.refreshSuccess(list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.refreshFail();
                    }
                } else {
                    view.refreshFail();
                }

            }

        });
    }

    @Override
    public void loadMoreList(String url, Map<String, String> params) {
        // Same request and parsing as refreshList; only the view methods that receive the outcome
        // differ.
        okHttpPost(url, params, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // As in refreshList, the exception is dropped after super.onError, and the view
                // only learns that the load failed.
                super.onError(call, e, id);
                view.loadMoreFail();
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("loadMore", response.toString());
                // A code other than "1" is a load-more failure, as refreshList treats it as a
                // refresh failure.
                if (JsonUtil.optCode(response.toString()).equals("1")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                        List<WalletCommonBean> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(new WalletCommonBean(jsonArray.getJSONObject(i)));
                        }

                        // An empty page calls loadMoreEnd, which tells the view that paging is
                        // over; a non-empty page is passed to loadMoreSuccess.
                        if (list.size() > 0) {
                            view.loadMoreSuccess(list);
                        } else {
                            view.loadMoreEnd();
                        }
                    } catch (JSONException e) {
                        // A malformed page reports loadMoreFail, the same as a bad code or a
                        // network error.
                        e.printStackTrace();
                        view.loadMoreFail();
                    }
                } else {
                    view.loadMoreFail();
                }
            }
        });
    }

}
