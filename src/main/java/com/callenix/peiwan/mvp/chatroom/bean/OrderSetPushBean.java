/*
 * Holds order-receiving settings read by Gson: a top-level total_app_send_order int and a list of
 * per-class entries, each with a class id, its own app_send_order int and a name. @SerializedName
 * maps the snake_case JSON keys onto camelCase fields, and the toString overrides print both
 * levels, the list through each entry's own toString.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>
 * Describe：    订单接收设置
 */
public class OrderSetPushBean extends BaseBean {

    /**
     * total_app_send_order : 0
     * app_send_order : [{"class_id":1,"app_send_order":0,"name":"王者荣耀"}]
     */

    @SerializedName("total_app_send_order")
    private int totalAppSendOrder;
    /**
     * The key app_send_order is bound here to a list and, inside AppSendOrderEntity, to a plain
     * int; Gson resolves each by its enclosing class, so the shared name does not clash.
     */
    @SerializedName("app_send_order")
    private List<AppSendOrderEntity> appSendOrder;

    public void setTotalAppSendOrder(int totalAppSendOrder) {
        this.totalAppSendOrder = totalAppSendOrder;
    }

    public void setAppSendOrder(List<AppSendOrderEntity> appSendOrder) {
        this.appSendOrder = appSendOrder;
    }

    public int getTotalAppSendOrder() {
        return totalAppSendOrder;
    }

    public List<AppSendOrderEntity> getAppSendOrder() {
        return appSendOrder;
    }

    @Override
    public String toString() {
        return "OrderSetPushBean{" +
                "totalAppSendOrder=" + totalAppSendOrder +
                ", appSendOrder=" + appSendOrder +
                '}';
    }

    /**
     * One entry per class id; Gson fills its fields by reflection, so the setters are not needed
     * for parsing.
     */
    public static class AppSendOrderEntity {
        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setAppSendOrder(int appSendOrder) {
            this.appSendOrder = appSendOrder;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getClassId() {
            return classId;
        }

        public int getAppSendOrder() {
            return appSendOrder;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "AppSendOrderEntity{" +
                    "classId=" + classId +
                    ", appSendOrder=" + appSendOrder +
                    ", name='" + name + '\'' +
                    '}';
        }

        /**
         * class_id : 1
         * app_send_order : 0
         * name : 王者荣耀
         */


        @SerializedName("class_id")
        private int classId;
        @SerializedName("app_send_order")
        private int appSendOrder;
        @SerializedName("name")
        private String name;

    }
}
