/*
 * Parses a red-packet pick response from a raw JSON string. The top-level constructor reads the
 * envelope (redNum, status, code, msg) and passes the data object to DataBean. DataBean then
 * builds one RedInfoBean from red_info and one PickListsBean for each entry of pick_lists. Every
 * nested value is stored as a string, so amounts and counts need parsing before arithmetic.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketPickBean extends BaseBean{

    public DataBean data;
    public String redNum;
    public boolean status;
    public int code;
    public String msg;

    public static class DataBean extends BaseBean{

        public String pickRedMoney;
        public RedInfoBean redInfo;
        /**
         * This list starts out empty, so an empty pick_lists array leaves a usable empty list
         * rather than null.
         */
        public List<PickListsBean> pickLists = new ArrayList<>();

        /**
         * The data block must contain both red_info and pick_lists. Pick entries are appended in
         * array order, so pickLists.get(0) is the first element of the JSON array.
         */
        public DataBean(JSONObject data) {

            this.pickRedMoney = data.optString("pick_red_money");
            this.redInfo = new RedInfoBean(data.optJSONObject("red_info"));
            JSONArray jsonArray =  data.optJSONArray("pick_lists");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                PickListsBean pickListsBean = new PickListsBean(jsonObject);
                pickLists.add(pickListsBean);
            }
        }

        public static class RedInfoBean extends BaseBean{

            public String uid;
            public String note;
            public String red_num;
            public String remain_money;
            public String remain_num;
            public String nickname;
            public String money;
            public String avatar;

            /**
             * Copies eight keys from red_info with optString; any absent key becomes an empty
             * string.
             */
            public RedInfoBean(JSONObject redInfo) {
                this.uid = redInfo.optString("uid");
                this.note = redInfo.optString("note");
                this.red_num = redInfo.optString("red_num");
                this.remain_money = redInfo.optString("remain_money");
                this.remain_num = redInfo.optString("remain_num");
                this.nickname = redInfo.optString("nickname");
                this.money = redInfo.optString("money");
                this.avatar = redInfo.optString("avatar");
            }
        }

        public static class PickListsBean extends BaseBean {

            public String time;
            public String avatar;
            public String money;
            public String nickname;
            public String tUid;
            public String luckKing;

            /**
             * luck_king and t_uid are stored as luckKing and tUid. Both are kept as the server's
             * text, so compare luckKing with a string such as "1", not with a number.
             */
            public PickListsBean(JSONObject pickLists) {
                this.time = pickLists.optString("time");
                this.avatar = pickLists.optString("avatar");
                this.money = pickLists.optString("money");
                this.nickname = pickLists.optString("nickname");
                this.luckKing = pickLists.optString("luck_king");
                this.tUid = pickLists.optString("t_uid");
            }
        }
    }

    /**
     * Only JSONException is caught; a malformed "data" block surfaces as a
     * NullPointerException from DataBean. A missing "data" block leaves data null.
     */
    public RedPacketPickBean(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
             JSONObject dataObject = jsonObject.optJSONObject("data");
             if (dataObject != null) {
                 this.data = new RedPacketPickBean.DataBean(dataObject);
             }

            // The envelope fields are read whether or not data was present. With no status key,
            // status is false and cannot be told apart from an explicit false; code falls back to
            // 0 the same way.
            this.redNum = jsonObject.optString("redNum");

            this.status = jsonObject.optBoolean("status");

            this.code = jsonObject.optInt("code");

            this.msg = jsonObject.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


}
