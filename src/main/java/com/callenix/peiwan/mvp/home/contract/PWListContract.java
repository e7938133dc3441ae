/*
 * List contract for PWListBean entries built on the shared list base types. The view adds
 * attrSuccess for a list of AttributeBean, while the presenter adds nothing beyond
 * IListBasePresenter.
 */
package com.callenix.peiwan.mvp.home.contract;

import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.peiwan.mvp.home.bean.AttributeBean;
import com.callenix.peiwan.mvp.home.bean.PWListBean;

import java.util.List;

public interface PWListContract {
    interface PWListView extends IListBaseView<PWListBean> {
        void attrSuccess(List<AttributeBean> data);
    }

    interface PWListPresenter extends IListBasePresenter {
    }

}
