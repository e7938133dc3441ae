/*
 * Pairs an int dra with a name; the only constructor sets both, and they are exposed as mutable
 * public fields.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

public class PlayGameBean extends BaseBean{
    public String name ;
    public int dra ;
    public PlayGameBean(int dra,String name){
        this.dra = dra ;
        this.name = name ;
    }
}
