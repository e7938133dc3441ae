/*
 * View and presenter pair for loading all services. loadAllService takes request parameters as a
 * string map. The view offers loadSuccess, which receives a ServiceBean, and loadFail, which
 * carries no reason.
 */
package com.callenix.peiwan.mvp.home.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.ServiceBean;

import java.util.Map;

public interface AllServiceContract {
    interface AllServiceView extends IBaseView{
        void loadSuccess(ServiceBean serviceBean);
        void loadFail();
    }
    interface AllServicePresenter extends IBasePresenter{
        void loadAllService(Map<String,String> map);
    }
}
