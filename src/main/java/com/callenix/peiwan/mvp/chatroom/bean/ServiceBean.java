/*
 * Splits service types into a game list and a recreation list, both using the same GameEntity
 * shape. Each entry has an id, a name, an icon path and a selection state, seletType, that is
 * local to the client.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务类型：游戏与娱乐
 */
public class ServiceBean extends BaseBean {

    @SerializedName("game")
    private List<GameEntity> game;
    /**
     * The recreation list reuses GameEntity, so both lists share one selection field, seletType.
     * Either list may be null if its key is absent or it is never set.
     */
    @SerializedName("recreation")
    private List<GameEntity> recreation;

    public void setGame(List<GameEntity> game) {
        this.game = game;
    }

    public void setRecreation(List<GameEntity> recreation) {
        this.recreation = recreation;
    }

    public List<GameEntity> getGame() {
        return game;
    }

    public List<GameEntity> getRecreation() {
        return recreation;
    }

    public static class GameEntity extends BaseBean {

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("app_icon_path")
        private String app_icon_path;

        public int getSeletType() {
            return seletType;
        }

        public void setSeletType(int seletType) {
            this.seletType = seletType;
        }

        /**
         * seletType starts at 0 and is declared after its accessors, which has no effect on
         * behaviour because field initialisers run at construction.
         */
        private int seletType=0;


        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getApp_icon_path() {
            return app_icon_path;
        }

        public void setApp_icon_path(String app_icon_path) {
            this.app_icon_path = app_icon_path;
        }
    }


}
