/*
 * Parses the order page payload. The buyer fields are read flat with optString, then three arrays
 * are turned into coupon, discount and service beans. The lists start empty and only grow while
 * parsing succeeds.
 */
package com.callenix.peiwan.mvp.detail.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceOrderBean extends BaseBean {
    public String nickname;
    public String sex;
    public String qq;
    public String mobile;
    public String avatar;
    public String age;
    public List<DiscountBean> discount = new ArrayList<>();
    public List<ServiceBean> pw_service = new ArrayList<>();
    public List<CouponsBean> coupons = new ArrayList<>();

    public PlaceOrderBean(JSONObject data) {
        nickname = data.optString("nickname");
        sex = data.optString("sex");
        qq = data.optString("qq");
        mobile = data.optString("mobile");
        avatar = data.optString("avatar");
        age = data.optString("age");
        // Arrays are read in the order coupons, discount, service. getJSONArray throws when a key
        // is missing or is not an array, which ends parsing there, so a missing coupons key leaves
        // all three lists empty while entries added earlier are kept.
        try {
            JSONArray jsonArrayCou = data.getJSONArray("coupons");
            for (int j = 0; j < jsonArrayCou.length(); j++) {
                coupons.add(new CouponsBean(jsonArrayCou.getJSONObject(j)));
            }
            JSONArray jsonArrayDis = data.getJSONArray("discount");
            for (int i = 0; i < jsonArrayDis.length(); i++) {
                discount.add(new DiscountBean(jsonArrayDis.getJSONObject(i)));
            }
            // The JSON key read here is service, not pw_service.
            JSONArray jsonArray = data.getJSONArray("service");
            for (int k = 0; k < jsonArray.length(); k++) {
                pw_service.add(new ServiceBean(jsonArray.getJSONObject(k)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
