/*
 * Contract for paged loading: refreshList loads from the start, and loadMoreList loads the next
 * page with the given request parameters.
 */
package com.callenix.baselibrary.base;

import com.callenix.baselibrary.base.ibase.IBasePresenter;

import java.util.Map;

/**
 * 分页列表的 presenter：map 里带页码等请求参数。
 */
public interface IListBasePresenter extends IBasePresenter {
    void refreshList(Map<String, String> map);

    void loadMoreList(Map<String, String> map);
}
