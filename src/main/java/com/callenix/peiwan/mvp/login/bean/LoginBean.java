/*
 * Holds the logged-in user's session tokens and profile fields. It is built either empty or from a
 * server response whose payload sits under a "data" key. Most values are kept as strings and a few
 * as boolean or int, and the optional "nodeState" object is copied into the inner NodeStateBean.
 * Fields are public and read directly by callers.
 */
package com.callenix.peiwan.mvp.login.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginBean extends BaseBean {
    public String token;
    public String app_token;
    public String chat_token;
    public String mobile;
    public String nickname;
    public String ky_uid;
    public String avatar;
    public String sex;
    public String address;
    public String qq;
    public String birthday;
    public String pw_status;
    public String is_perinfo;
    public boolean newer_gift;
    public String hot_room_id;
    public String recommend_pw;
    public int free_seniority;
    public NodeStateBean nodeState;
    public String age;
    public String level;
    public String medal;
    public String mounts_alias;
    public String speak;
    public String zuowei;
    public String noble_id;
    public String identity;
    public String vip_uid;
    public Boolean is_pick;
    public String pn_score;

    /**
     * Gives the login string fields an empty-string default and adds an empty NodeStateBean, so
     * callers can read them before any response is parsed. age, level, medal, mounts_alias, speak,
     * zuowei, noble_id, identity, vip_uid, is_pick and pn_score are left null.
     */
    public LoginBean() {
        token = "";
        app_token = "";
        chat_token = "";
        mobile = "";
        nickname = "";
        ky_uid = "";
        avatar = "";
        sex = "";
        address = "";
        qq = "";
        birthday = "";
        pw_status = "";
        is_perinfo = "";
        newer_gift = false;
        hot_room_id = "";
        recommend_pw = "";
        free_seniority = 0;
        nodeState = new NodeStateBean();
    }

    /**
     * optString, optInt and optBoolean fall back to "", 0 and false when a key is missing.
     * hot_room_id and newer_gift use the strict getters, which throw JSONException on a missing
     * key; the catch then leaves every later field at its Java default (null, false or 0). A
     * missing "data" object leaves all fields that way.
     */
    public LoginBean(JSONObject data) {
        try {
            JSONObject d = data.getJSONObject("data");
            token = d.optString("token");
            chat_token = d.optString("chat_token");
            app_token = d.optString("app_token");
            mobile = d.optString("mobile");
            nickname = d.optString("nickname");
            avatar = d.optString("avatar");
            sex = d.optString("sex");
            address = d.optString("address");
            qq  = d.optString("qq");
            age = d.optString("age");
            level = d.optString("level");
            medal = d.optString("medal");
            mounts_alias = d.optString("mounts_alias");
            speak = d.optString("speak");
            zuowei = d.optString("zuowei");
            noble_id = d.optString("noble_id");
            birthday  = d.optString("birthday");
            pw_status = d.optString("pw_status");
            identity = d.optString("identity");
            ky_uid = d.optString("ky_uid");
            vip_uid = d.optString("vip_uid");
            chat_token = d.optString("chat_token");
            is_perinfo =d.optString("is_perinfo");
            is_pick =d.optBoolean("is_pick");
            hot_room_id = d.getString("hot_room_id");
            newer_gift = d.getBoolean("newer_gift");
            recommend_pw = d.optString("recommend_pw");
            free_seniority = d.optInt("free_seniority");
            pn_score = d.optString("pn_score");
            // nodeState is created only when the response carries that object; otherwise it stays
            // null here, unlike after the no-argument constructor.
            JSONObject nodeObject = d.optJSONObject("nodeState");
            if(nodeObject != null){
                nodeState = new NodeStateBean();
                nodeState.new_register = nodeObject.optInt("new_register");
                nodeState.chat_quit = nodeObject.optInt("chat_quit");
                nodeState.chat_share = nodeObject.optInt("chat_share");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

   /**
    * Non-static inner class, so each instance needs an enclosing LoginBean; the three flags are
    * read with optInt, so an absent flag reads as 0.
    */
   public class NodeStateBean extends BaseBean{

        /**
         * 新人引导提示
         */
        public int new_register;
        /**
         * 展厅回厅页结束收益
         */
        public int chat_quit;
        /**
         * 周期引导页展示
         */
        public int chat_share;

    }

}
