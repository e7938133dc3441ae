/*
 * Pairs a list view of NoticeMessageBean items with a list presenter, adding no methods beyond the
 * generic list base interfaces.
 */
package com.callenix.peiwan.mvp.peiwan.contract;

import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.peiwan.mvp.message.bean.NoticeMessageBean;

public interface AssistantGifContract {

    interface AssistantGiftView extends IListBaseView<NoticeMessageBean> {

    }

    interface AssistantGiftPresenter extends IListBasePresenter {

    }
}
