/*
 * Groups a PK ranking: a single PkPersonalRankBean in self and a list of PkRankListBean in list,
 * with no logic beyond accessors.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

/**
 * Describe：PK排行榜
 */
public class PkRankBean extends BaseBean {

    private PkPersonalRankBean self;
    private List<PkRankListBean> list;

    public List<PkRankListBean> getList() {
        return list;
    }

    public void setList(List<PkRankListBean> list) {
        this.list = list;
    }

    public PkPersonalRankBean getSelf() {
        return self;
    }

    public void setSelf(PkPersonalRankBean self) {
        this.self = self;
    }

}
