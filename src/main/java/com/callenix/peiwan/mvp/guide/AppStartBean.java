/*
 * Holds the startup configuration handed to the app as one bean: server addresses, login and chat
 * tokens, feature switches and counters, plus four nested beans for a business activity, version
 * details, a slide and an ExclusiveKefu contact. Every member is a plain field whose getter and
 * setter return and store the value as given, with no checks, defaults or conversion. The
 * snake_case field names are kept as they are, so anything that fills the bean by matching names
 * depends on them, and renaming a field or accessor changes that match. Each nested type extends
 * BaseBean like the outer class.
 */
package com.callenix.peiwan.mvp.guide;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

public class AppStartBean extends BaseBean {

    /**
     * Kept as a String; nothing here parses or validates the skin value.
     */
    private String android_skin;
    /**
     * Both addresses come back exactly as stored, and an unset one is null, so callers must handle
     * null before using it.
     */
    private String app_api_url;
    private String app_websocket_url;
    private String chat_token;
    /**
     * A String rather than a number, so any counting or arithmetic needs parsing by the caller.
     */
    private String now_online_num;
    private NowBusinessAct now_business_act;
    /**
     * A primitive int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int flash_order_switch;
    private String token;
    private int flash_order_free_num;
    /**
     * A boxed Boolean that can be null; unboxing it in an if or into a boolean throws
     * NullPointerException when it was never set.
     */
    private Boolean newer_gift;
    /**
     * Also a primitive int, so it defaults to 0 when unset.
     */
    private int apex_status;
    private String apex_img_url;
    private String android_static_gift;
    private AppVersionBean app_version;
    private AppSlideBean app_slide;
    /**
     * The getter hands back this same list instance rather than a copy, so changes a caller makes
     * show up in the bean; it is null if never set.
     */
    private List<Integer> newer_push;
    private String resource_version;
    private ExclusiveKefu exclusive_kefu;
    /**
     * Boxed like newer_gift, so the same null check is needed before unboxing.
     */
    private Boolean is_pick;


    public String getAndroid_skin() {
        return android_skin;
    }

    public void setAndroid_skin(String android_skin) {
        this.android_skin = android_skin;
    }

    public ExclusiveKefu getExclusive_kefu() {
        return exclusive_kefu;
    }

    public void setExclusive_kefu(ExclusiveKefu exclusive_kefu) {
        this.exclusive_kefu = exclusive_kefu;
    }

    public String getApp_websocket_url() {
        return app_websocket_url;
    }

    public void setApp_websocket_url(String app_websocket_url) {
        this.app_websocket_url = app_websocket_url;
    }

    public String getApp_api_url() {
        return app_api_url;
    }

    public void setApp_api_url(String app_api_url) {
        this.app_api_url = app_api_url;
    }

    public int getFlash_order_free_num() {
        return flash_order_free_num;
    }

    public void setFlash_order_free_num(int flash_order_free_num) {
        this.flash_order_free_num = flash_order_free_num;
    }

    public String getNow_online_num() {
        return now_online_num;
    }

    public void setNow_online_num(String now_online_num) {
        this.now_online_num = now_online_num;
    }

    public NowBusinessAct getNow_business_act() {
        return now_business_act;
    }

    public void setNow_business_act(NowBusinessAct now_business_act) {
        this.now_business_act = now_business_act;
    }

    public int getFlash_order_switch() {
        return flash_order_switch;
    }

    public void setFlash_order_switch(int flash_order_switch) {
        this.flash_order_switch = flash_order_switch;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }

    public List<Integer> getNewer_push() {
        return newer_push;
    }

    public void setNewer_push(List<Integer> newer_push) {
        this.newer_push = newer_push;
    }

    public String getResource_version() {
        return resource_version;
    }

    public void setResource_version(String resource_version) {
        this.resource_version = resource_version;
    }

    public Boolean getNewer_gift() {
        return newer_gift;
    }

    public void setNewer_gift(Boolean newer_gift) {
        this.newer_gift = newer_gift;
    }

    public int getApex_status() {
        return apex_status;
    }

    public void setApex_status(int apex_status) {
        this.apex_status = apex_status;
    }

    public String getApex_img_url() {
        return apex_img_url;
    }

    public void setApex_img_url(String apex_img_url) {
        this.apex_img_url = apex_img_url;
    }

    public Boolean getIs_pick() {
        return is_pick;
    }

    public void setIs_pick(Boolean is_pick) {
        this.is_pick = is_pick;
    }

    public String getAndroid_static_gift() {
        return android_static_gift;
    }

    public void setAndroid_static_gift(String android_static_gift) {
        this.android_static_gift = android_static_gift;
    }

    public AppVersionBean getApp_version() {
        return app_version;
    }

    public void setApp_version(AppVersionBean app_version) {
        this.app_version = app_version;
    }

    public AppSlideBean getApp_slide() {
        return app_slide;
    }

    public void setApp_slide(AppSlideBean app_slide) {
        this.app_slide = app_slide;
    }

    /**
     * Groups a title, a path and a url as three independent strings; nothing ties them together or
     * requires all three.
     */
    public static class NowBusinessAct extends BaseBean {

        private String business_title;
        private String business_path;
        private String business_url;

        public String getBusiness_title() {
            return business_title;
        }

        public void setBusiness_title(String business_title) {
            this.business_title = business_title;
        }

        public String getBusiness_path() {
            return business_path;
        }

        public void setBusiness_path(String business_path) {
            this.business_path = business_path;
        }

        public String getBusiness_url() {
            return business_url;
        }

        public void setBusiness_url(String business_url) {
            this.business_url = business_url;
        }
    }

    /**
     * version_code and min_version are ints that default to 0, and is_forced is a primitive
     * boolean, so a missing value reads as false, meaning not forced. app_version is a separate
     * String from version_code; nothing here keeps the two in step.
     */
    public static class AppVersionBean extends BaseBean {

        private String app_version;
        private int version_code;
        private String note;
        private String url;
        private int min_version;
        private boolean is_forced;

        public int getMin_version() {
            return min_version;
        }

        public void setMin_version(int min_version) {
            this.min_version = min_version;
        }

        /**
         * The boolean getter adds the is prefix to a field already named is_forced, giving
         * isIs_forced; callers must use that exact name.
         */
        public boolean isIs_forced() {
            return is_forced;
        }

        public void setIs_forced(boolean is_forced) {
            this.is_forced = is_forced;
        }

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A url and a path stored side by side as plain strings.
     */
    public static class AppSlideBean extends BaseBean {

        private String url;
        private String path;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * uid is stored as a String, so comparing it with numeric ids needs a conversion by the
     * caller.
     */
    public static class ExclusiveKefu extends BaseBean {
        private String uid;
        private String avatar;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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
    }
}
