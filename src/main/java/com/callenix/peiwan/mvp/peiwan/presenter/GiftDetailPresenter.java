/*
 * Posts gift detail list requests with okHttpPost and turns each JSON response into GiftDetailBean
 * objects for a GiftDetailView. refreshList and loadMoreList share the same parsing: read the
 * array at data.data, build one bean per element, then report by outcome. For a refresh an empty
 * array means no data; for a load-more it means the end of the list. A network error, a code other
 * than "1", or a JSON parse failure each end in the fail callback of the matching path.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import com.callenix.peiwan.base.BasePresenter;
import com.callenix.peiwan.base.CallbackString;
import com.callenix.peiwan.mvp.peiwan.bean.GiftDetailBean;
import com.callenix.peiwan.mvp.peiwan.contract.GiftDetailContract;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftDetailPresenter extends BasePresenter implements GiftDetailContract.GiftDetailPresenter {
    /**
     * Set only in the constructor; every callback of both requests goes to this view.
     */
    private GiftDetailContract.GiftDetailView view;

    public GiftDetailPresenter(GiftDetailContract.GiftDetailView view) {
        this.view = view;
    }

    @Override
    public void refreshList(String url, Map<String, String> map) {
        okHttpPost(url, map, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // super.onError runs first, then the view is told the refresh failed.
                super.onError(call, e, id);
                GiftDetailPresenter.this.view.refreshFail();
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("refresh", response.toString());
                // Only a code equal to "1" is parsed; any other code is reported as a refresh
                // failure without reading data.
                if (JsonUtil.optCode(response.toString()).equals("1")) {
                    try {
                        // Expects the list one level down, in a body shaped like
                        // {"data":{"data":[...]}}; a missing key throws JSONException and ends in
                        // refreshFail.
                        JSONArray array = new JSONObject(response.toString()).getJSONObject("data").getJSONArray
                                ("data");
                        List<GiftDetailBean> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // One GiftDetailBean per array element, built from its JSONObject;
                            // e.g. three elements give a list of three and then refreshSuccess.
                            list.add(new GiftDetailBean(array.getJSONObject(i)));
                        }
                        if (list.size() == 0) {
                            GiftDetailPresenter.this.view.refreshNoData();
                        } else {
                            GiftDetailPresenter.this.view.refreshSuccess(list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GiftDetailPresenter.this.view.refreshFail();
                    }
                } else {
                    GiftDetailPresenter.this.view.refreshFail();
                }
            }
        });
    }

    @Override
    public void loadMoreList(String url, Map<String, String> map) {
        okHttpPost(url, map, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                GiftDetailPresenter.this.view.loadMoreFail();
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("loadMore", response.toString());
                // A response code of "1" counts as success; any other code is a load-more failure.
                if (JsonUtil.optCode(response.toString()).equals("1")) {
                    try {
                        JSONArray array = new JSONObject(response.toString()).getJSONObject("data").getJSONArray
                                ("data");
                        List<GiftDetailBean> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            list.add(new GiftDetailBean(array.getJSONObject(i)));
                        }

                        // An empty page after the first means there is nothing more to load, so
                        // the view is told the list ended rather than that loading failed.
                        if (list.size() > 0) {
                            GiftDetailPresenter.this.view.loadMoreSuccess(list);
                        } else {
                            GiftDetailPresenter.this.view.loadMoreEnd();
                        }
                    } catch (JSONException e) {
                        // A malformed body after a "1" code counts as a load-more failure, the
                        // same as a network error.
                        e.printStackTrace();
                        GiftDetailPresenter.this.view.loadMoreFail();
                    }
                } else {
                    GiftDetailPresenter.this.view.loadMoreFail();
                }
            }
        });
    }
}
