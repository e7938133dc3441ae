/*
 * Binds a GiftDetailBean list view to a presenter that adds page-numbered loading on top of the
 * generic list presenter.
 */
package com.callenix.peiwan.mvp.peiwan.contract;

import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.peiwan.mvp.peiwan.bean.GiftDetailBean;

public interface GiftDetailTypeContract {

    interface GiftDetailTypeView extends IListBaseView<GiftDetailBean> {

    }

    interface GiftDetailTypePresenter extends IListBasePresenter {
        void loadData(int page);
    }
}
