/*
 * View and presenter pair for the home screen. loadData takes one parameter map, while the view
 * has a separate success callback for each section: services, rank list, love wall, room rank info
 * and banner slides. It also has upGradInfoSuccess for upgrade info, so the view can fill each
 * part separately.
 */
package com.callenix.peiwan.mvp.home.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.home.bean.HomeBean;
import com.callenix.peiwan.mvp.order.bean.UpGradeInfoBean;

import java.util.List;
import java.util.Map;

public interface HomeContract {
    interface HomeView extends IBaseView {
        void loadSuccess();

        void upGradInfoSuccess(UpGradeInfoBean data);

        /**
         * Unlike the per-section success callbacks, there is a single failure path, and it carries
         * only a String message.
         */
        void loadFail(String e);

        void servicesSuccess(List<HomeBean.ServiceBean> data);

        void rankSuccess(List<HomeBean.RankBean> data);

        void loveWallSuccess(List<HomeBean.LoveWall> data);

        void roomInfoSuccess(List<HomeBean.RoomRankInfo> data);

        void bannerSuccess(List<HomeBean.SlideBean> data);
    }

    interface HomePresenter extends IBasePresenter {
        void loadData(Map<String,String> map);
    }
}
