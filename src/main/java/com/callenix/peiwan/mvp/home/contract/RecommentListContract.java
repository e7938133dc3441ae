/*
 * List contract typing the shared list view to PWListBean. Neither the view nor the presenter adds
 * any method of its own.
 */
package com.callenix.peiwan.mvp.home.contract;

import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.peiwan.mvp.home.bean.PWListBean;

public interface RecommentListContract {
    interface RecommentListView extends IListBaseView<PWListBean> {
    }

    interface RecommentListPresenter extends IListBasePresenter {
    }

}
