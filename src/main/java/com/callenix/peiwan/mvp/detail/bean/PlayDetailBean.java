/*
 * Parses the detail page payload into flat string fields and four lists. Profile fields come from
 * the nested pw_info object, and the ry_info and sponsor fields come from their own objects. Each
 * is read with optString, so an absent key inside an object becomes an empty string. The two try
 * blocks fail independently, so a problem with the nested objects never stops the lists from being
 * filled, and a list failure never undoes the fields.
 */
package com.callenix.peiwan.mvp.detail.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayDetailBean extends BaseBean {
    public String uid;
    public String nickname;
    public String sex;
    public String login_status;
    public String intro;
    public String address;
    public String scoring;
    public String pw_status;
    public String login_status_msg;
    public String avatar;
    public String age;
    public String is_follow;//是否关注
    public String meili;
    public String order_num;
    public String follow_num;
    public String userId;
    public String ryToken;
    public String icon_path;
    public String sp_nickname;
    public List<BannerBean> pw_img = new ArrayList<>();
    public List<String> pw_tab = new ArrayList<>();
    public List<DiscountBean> discount = new ArrayList<>();
    public List<ServiceBean> pw_service = new ArrayList<>();

    public PlayDetailBean(JSONObject model) {
        // getJSONObject throws if an object is missing, and the catch skips every later
        // assignment: without pw_info all nineteen fields stay null, without ry_info the two
        // ry_info and two sponsor fields stay null, and without sponsor only icon_path and
        // sp_nickname do.
        try {
            uid = model.getJSONObject("pw_info").optString("uid");
            nickname = model.getJSONObject("pw_info").optString("nickname");
            sex = model.getJSONObject("pw_info").optString("sex");
            login_status = model.getJSONObject("pw_info").optString("login_status");
            intro = model.getJSONObject("pw_info").optString("intro");
            address = model.getJSONObject("pw_info").optString("address");
            scoring = model.getJSONObject("pw_info").optString("scoring");
            pw_status = model.getJSONObject("pw_info").optString("pw_status");
            login_status_msg = model.getJSONObject("pw_info").optString("login_status_msg");
            avatar = model.getJSONObject("pw_info").optString("avatar");
            age = model.getJSONObject("pw_info").optString("age");
            is_follow = model.getJSONObject("pw_info").optString("is_follow");
            meili = model.getJSONObject("pw_info").optString("meili");
            order_num = model.getJSONObject("pw_info").optString("order_num");
            follow_num = model.getJSONObject("pw_info").optString("follow_num");
            userId = model.getJSONObject("ry_info").optString("userId");
            ryToken = model.getJSONObject("ry_info").optString("ryToken");
            icon_path = model.getJSONObject("sponsor").optString("icon_path");
            sp_nickname = model.getJSONObject("sponsor").optString("sp_nickname");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Lists are filled in the order pw_img, pw_tab, discount, pw_service; the first
            // missing array or non-object element stops parsing, leaving that list partial and the
            // later lists empty.
            JSONArray jsonArrayBanner = model.getJSONArray("pw_img");
            for (int i = 0; i < jsonArrayBanner.length(); i++) {
                pw_img.add(new BannerBean(jsonArrayBanner.getJSONObject(i)));
            }

            JSONArray jsonArrayFen = model.getJSONArray("pw_tab");
            for (int j = 0; j < jsonArrayFen.length(); j++) {
                // Each tab is an object, and only its name string is kept.
                pw_tab.add(jsonArrayFen.getJSONObject(j).optString("name"));
            }

            JSONArray jsonArraydiscount = model.getJSONArray("discount");
            for (int a = 0; a < jsonArraydiscount.length(); a++) {
                discount.add(new DiscountBean(jsonArraydiscount.getJSONObject(a)));
            }

            JSONArray jsonArrayServ = model.getJSONArray("pw_service");
            for (int k = 0; k < jsonArrayServ.length(); k++) {
                pw_service.add(new ServiceBean(jsonArrayServ.getJSONObject(k)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
