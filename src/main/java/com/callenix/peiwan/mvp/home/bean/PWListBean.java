/*
 * Data holder for one entry in a player list, with ids, price, profile text, login and order
 * stats, age, distance and sex. It also builds two display objects from the raw sex code. getSex
 * turns sex and age into a SpannableString whose first character is drawn as a boy or girl icon.
 * getSexBackground picks a fill colour from the same code. Because these replace a plain sex
 * getter, only toString exposes the raw int.
 */
package com.callenix.peiwan.mvp.home.bean;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.BaseBean;
import com.callenix.peiwan.util.DrawableUtils;
import com.callenix.peiwan.util.spannable.AlignMiddleImageSpan;

import java.util.Arrays;

public class PWListBean extends BaseBean {
    private int uid;
    private int id;
    private int class_id;
    private String price;
    private String avatar;
    private String nickname;
    private int login_status;
    private int order_count;
    private String last_login_time;
    private String unit;
    private String media_path;
    private String address;
    /**
     * isSelect starts at 0 and is only changed through setIsSelect. It is a selection flag kept on
     * the bean itself.
     */
    private int isSelect=0;
    private String sp_nickname;
    private String icon_path;
    private int age;
    private float distance;
    /**
     * The raw sex code is written only by setSex. No getter returns it as an int, because getSex
     * returns a styled label built from it.
     */
    private int sex;

    public void setAge(int age) {
        this.age = age;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setService_icon(String[] service_icon) {
        this.service_icon = service_icon;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    private String[] service_icon;
    private String attr_name;
    private String intro;
    private int font_color;

    public int getFont_color() {
        return font_color;
    }

    public void setFont_color(int font_color) {
        this.font_color = font_color;
    }

    public String getSp_nickname() {
        return sp_nickname;
    }

    public void setSp_nickname(String sp_nickname) {
        this.sp_nickname = sp_nickname;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMedia_path() {
        return media_path;
    }

    public void setMedia_path(String media_path) {
        this.media_path = media_path;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getAge() {
        return age;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * Builds a label such as "♀ 23" and covers its first character with a 10dp sex icon. The
     * Context comes from the IApp singleton rather than a parameter, so the bean can build the
     * label without help from the caller.
     */
    public SpannableString getSex() {
        Context context= IApp.getInstance().getContext();
        // "?" is kept for any code other than 1 or 2. For example, sex=0 and age=23 give "? 23"
        // with the boy icon over the "?".
        String symbolStr="?";
        BitmapDrawable bitmapDrawable=null;
        switch (sex){
            // Case 0 and the default branch do the same thing: they keep "?" and load icon_boy.
            case 0:
                bitmapDrawable = (BitmapDrawable) DrawableUtils.buildDrawable(context, R.mipmap.icon_boy);
                break;
            case 1:
                symbolStr= "♂";
                bitmapDrawable = (BitmapDrawable) DrawableUtils.buildDrawable(context, R.mipmap.icon_boy);
                break;
            // Tracing sex=2 and age=23: symbolStr becomes "♀", icon_girl is loaded, and the text
            // becomes "♀ 23".
            case 2:
                symbolStr= "♀";
                bitmapDrawable = (BitmapDrawable) DrawableUtils.buildDrawable(context, R.mipmap.icon_girl);
                break;
            default:
                bitmapDrawable = (BitmapDrawable) DrawableUtils.buildDrawable(context, R.mipmap.icon_boy);
                break;
        }
        int size= dimen(R.dimen.dp_10);
        // The drawable must have bounds before it goes into an ImageSpan, since the span draws at
        // the drawable's bounds. Here it is a square of the dp_10 dimension size.
        bitmapDrawable.setBounds(0,0,size,size);
        // Index 0 always holds the one-character symbol, so the span range 0..1 further down lines
        // up with it whatever the age.
        SpannableString string=new SpannableString(symbolStr+" "+age);
        // The -100 argument is passed as is to AlignMiddleImageSpan.
        AlignMiddleImageSpan imageSpan=new AlignMiddleImageSpan(bitmapDrawable,-100);
        imageSpan.setAvoidSuperChangeFontMetrics(true);

        // SPAN_INCLUSIVE_EXCLUSIVE attaches the icon to the symbol character only. Text inserted
        // right at the start would grow the span, but the age after index 1 stays plain text.
        string.setSpan(imageSpan,0,1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * Returns a painted drawable whose colour depends on sex. Only code 2 switches to the pink
     * value; 1, 0 and any other code keep the blue default.
     */
    public Drawable getSexBackground() {
        String colorStr = "#64bfff";
        switch (sex) {
            // Case 1 breaks with nothing to do, so it keeps "#64bfff" exactly like the unlisted
            // codes.
            case 1:
                break;
            case 2:
                colorStr="#fb7299";
                break;
        }
        // The colour string and the value 12 are passed straight to
        // DrawableUtils.buildPaintDrawable.
        return DrawableUtils.buildPaintDrawable(colorStr, 12);
    }

    public String[] getService_icon() {
        return service_icon;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public String getIntro() {
        return intro;
    }

    @Override
    public String toString() {
        // Prints the raw sex int and age rather than the styled label. service_icon goes through
        // Arrays.toString so its contents appear, and a null array prints as "null".
        return "PWListBean{" +
                "uid=" + uid +
                ", id=" + id +
                ", class_id=" + class_id +
                ", price='" + price + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", login_status=" + login_status +
                ", order_count=" + order_count +
                ", last_login_time='" + last_login_time + '\'' +
                ", unit='" + unit + '\'' +
                ", media_path='" + media_path + '\'' +
                ", address='" + address + '\'' +
                ", isSelect=" + isSelect +
                ", sp_nickname='" + sp_nickname + '\'' +
                ", icon_path='" + icon_path + '\'' +
                ", age=" + age +
                ", distance=" + distance +
                ", sex=" + sex +
                ", service_icon=" + Arrays.toString(service_icon) +
                ", attr_name='" + attr_name + '\'' +
                ", intro='" + intro + '\'' +
                ", font_color=" + font_color +
                '}';
    }
}
