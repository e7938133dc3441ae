/*
 * View and presenter pair for search with two parallel flows. getInfoList pairs with
 * getInfoSuccess, getInfoFail and getInfoNoData, and loadList pairs with loadSuccess, loadFail and
 * loadNoData.
 */
package com.callenix.peiwan.mvp.home.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.main.bean.SearchBean;

import java.util.List;
import java.util.Map;

public interface SearchContract {
    interface SearchView extends IBaseView{
        void getInfoSuccess(List<SearchBean> list);
        void getInfoFail(ApiException e);
        void loadSuccess(List<SearchBean> list);
        void loadFail(ApiException message);
        void getInfoNoData();
        /**
         * Both failure callbacks take the ApiException itself rather than a string. An empty
         * result has its own callback in each flow instead of a success call with an empty list.
         */
        void loadNoData();

    }
    interface SearchPresenter extends IBasePresenter{
        void getInfoList(Map<String,String> map);
        void loadList(Map<String,String> map);

    }
}
