/*
 * Receives the outcome of IListBasePresenter calls: a refresh ends in success, no data or failure,
 * and a load-more ends in success, end of list or failure.
 */
package com.callenix.baselibrary.base;

import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;

import java.util.List;

/**
 * 分页列表的 view：刷新（第一页）与加载更多的结果。
 */
public interface IListBaseView<T> extends IBaseView {
    void refreshSuccess(List<T> list);

    void refreshNoData();

    void refreshFail(ApiException e);

    void loadMoreSuccess(List<T> list);

    void loadMoreEnd();

    void loadMoreFail(ApiException e);
}
