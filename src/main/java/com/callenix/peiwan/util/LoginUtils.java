/*
 * Keeps the signed-in user's profile in one static LoginBean that every getter and setter shares,
 * and ties login state to the token field. The bean is created lazily by the private accessor, so
 * reads never see null. A whole bean can be swapped in with setmLoginBean, which replaces the
 * object and drops any values set one by one before. Logout runs a fixed sequence: it tells the
 * server, blanks the token, ends any voice call or room session, clears unread counts and closes
 * the WebSocket. The context-based calls depend on init having stored a context first.
 */
package com.callenix.peiwan.util;

import android.content.Context;
import android.text.TextUtils;

import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatsocket.VoiceChatConstant;
import com.callenix.peiwan.mvp.chatsocket.manager.VoiceChatManager;
import com.callenix.peiwan.mvp.login.bean.LoginBean;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;
import com.callenix.peiwan.socket.WebSocketManage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginUtils {

    /**
     * The single profile shared by every accessor; it stays null until setmLoginBean or the first
     * access through abridge.
     */
    private static LoginBean mLoginBean;
    /**
     * Context passed to SharedPreferencesUtils and WebSocketManage; it is null until init runs.
     */
    private static Context mContext;

    public static void setmLoginBean(LoginBean mLoginBean) {
        LoginUtils.mLoginBean = mLoginBean;
    }

    /**
     * Must run before getSharedPreferences, logout or connect, since those use the stored
     * context.
     */
    public static void init(Context context) {
        mContext = context;
    }

    public static LoginBean getmLoginBean() {
        return mLoginBean;
    }

    public static SharedPreferencesUtils getSharedPreferences() {
        return SharedPreferencesUtils.getInstance(mContext);
    }

    /**
     * 判断用户是否登录
     *
     * @return 是否登录
     */
    public static Boolean isLogin() {
        // TextUtils.isEmpty treats both null and "" as empty. So a fresh bean, or a token blanked
        // by clearLoginInfo, reads as logged out.
        return !TextUtils.isEmpty(abridge().token);
    }

    /**
     * 登录
     *
     * @param context 上下文
     */
    public static void goLogin(Context context) {
      IApp.getExternalCall().jumpLogin(context);
    }

    //是否认证
    public static Boolean isPW() {
        // The login's pw_status; only the exact string "1" counts as certified.
        return "1".equals(abridge().pw_status);
    }


    /**
     * Only the token is blanked, so isLogin turns false while getName, getUid and the rest still
     * return the old user's values.
     */
    public static void clearLoginInfo() {
        abridge().token = "";
    }


    /**
     * Every getter and setter goes through here so none of them sees a null bean. A bean created
     * here holds LoginBean's default field values.
     */
    private static LoginBean abridge() {
        if (mLoginBean == null) {
            mLoginBean = new LoginBean();
        }
        return mLoginBean;
    }


    public static String getScore() {
        return abridge().pn_score;
    }

    public static String getUid() {
        return abridge().ky_uid;
    }

    public static String getSex() {
        return abridge().sex;
    }

    public static String getAge() {
        return abridge().age;
    }

    public static String getIdentity() {
        return abridge().identity;
    }

    public static String getVipUid() {
        return abridge().vip_uid;
    }

    public static String getLevel() {
        return abridge().level;
    }
    public static String getNobleId() {
        return abridge().noble_id;
    }



    /**
     * The context argument is ignored; this returns the same token as getToken().
     */
    public static String getToken(Context mContext) {
        return abridge().token;
    }

    public static String getToken() {
        return abridge().token;
    }

    public static String getAppToken() {
        return abridge().app_token;
    }

    public static String getChatToken() {
        return abridge().chat_token;
    }

    public static String getName() {
        return abridge().nickname;
    }

    public static String getHead() {
        return abridge().avatar;
    }

    public static String getMedal() {
        return abridge().medal;
    }

    public static String getMounts() {
        return abridge().mounts_alias;
    }

    public static String getSpeak() {
        return abridge().speak;
    }

    public static String getZuowei() {
        return abridge().zuowei;
    }

    /**
     * Each setter writes into the shared bean, creating it first if needed.
     */
    public static void setToken(String token) {
        abridge().token = token;
    }
    public static void setMobile(String mobile) {
        abridge().mobile = mobile;
    }

    public static void setNickname(String nickname) {
        abridge().nickname = nickname;
    }

    public static void setAvatar(String avatar) {
        abridge().avatar = avatar;
    }

    public static void setSex(String sex) {
        abridge().sex = sex;
    }

    public static void setAddress(String address) {
        abridge().address = address;
    }

    public static void setQq(String qq) {
        abridge().qq = qq;
    }

    public static void setAge(String age) {
        abridge().age = age;
    }

    public static void setNoble_id(String noble_id) {
        abridge().noble_id = noble_id;
    }

    public static void setLevel(String level) {
        abridge().level = level;
    }

    public static void setMedal(String medal) {
        abridge().medal = medal;
    }

    public static void setMounts_alias(String mounts_alias) {
        abridge().mounts_alias = mounts_alias;
    }

    public static void setSpeak(String speak) {
        abridge().speak = speak;
    }

    public static void setZuowei(String zuowei) {
        abridge().zuowei = zuowei;
    }

    public static void setBirthday(String birthday) {
        abridge().birthday = birthday;
    }

    public static void setPw_status(String pw_status) {
        abridge().pw_status = pw_status;
    }

    public static void setVip_uid(String vip_uid) {
        abridge().vip_uid = vip_uid;
    }

    public static void setIdentity(String identity) {
        abridge().identity = identity;
    }

    public static void setKy_uid(String ky_uid) {
        abridge().ky_uid = ky_uid;
    }

    public static void setChat_token(String chat_token) {
        abridge().chat_token = chat_token;
    }

    public static void setApp_token(String app_token) {
        abridge().app_token = app_token;
    }
    public static void setIs_perinfo(String is_perinfo) {
        abridge().is_perinfo = is_perinfo;
    }


    public static void setIs_pick(Boolean is_pick) {
        abridge().is_pick = is_pick;
    }
    public static void setNewer_gift(boolean newer_gift){
        abridge().newer_gift = newer_gift;
    }

    public static void setHot_room_id(String hot_room_id) {
          abridge().hot_room_id = hot_room_id;
    }
    public static void setRecommend_pw(String recommend_pw) {
        abridge().recommend_pw = recommend_pw;
    }

    public static void setPn_score(String pn_score) {
        abridge().pn_score = pn_score;
    }
    public static void setFree_seniority(int free_seniority) {
        abridge().free_seniority = free_seniority;
    }
    public static void setNodeState(LoginBean.NodeStateBean nodeState) {
        abridge().nodeState = nodeState;
    }


    /**
     * removeJPush must run before clearLoginInfo because it reads the token to build its request.
     * Once the token is blanked, that request is skipped.
     */
    public static void logout() {
        removeJPush();
        clearLoginInfo();
        // Ends an active voice call only while the manager reports it is running.
        if (VoiceChatManager.isRunning()){
            VoiceChatManager.single().onVoiceChatAction(VoiceChatConstant.Action.ACTIONENDCALL);
        }
        // The room engine may be absent, so it is closed only when it exists and is running.
        if (IApp.getInstance().roomEngine!=null) {
            if (IApp.getInstance().roomEngine.isRunning()) {
                IApp.getInstance().roomEngine.close("");
            }
        }
        UnreadUtils.clearAll();
        // Uses the context stored by init.
        WebSocketManage.getInstance(mContext).closeConnect();
    }

    private static void removeJPush() {
        // When the token is already blank, for example after an earlier logout, no server request
        // is sent.
        if (getToken().equals("")) {
            return;
        }
        // Only success is logged. Code and HTTP errors are swallowed, so the local logout goes
        // ahead whatever the server answers.
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String msg) {
                LogUtil.i("logout", msg);
            }

            @Override
            public void onCodeError(int code, String msg) {
            }

            @Override
            public void onHttpError(ApiException e) {
            }
        };
        // The request carries the token read before clearLoginInfo blanks it.
        Map<String, String> map = new HashMap<>();
        map.put("token", getToken());
        // The call is made on the io scheduler and its result is delivered on the main thread.
        // subscribe returns at once, so logout carries on without waiting for the reply.
        RetrofitEngine.getInstence().API().logout(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 初始化WebSocket连接
     */
    public static void connect() {
        // Needs init to have run, since the socket manager is fetched with the stored context.
        WebSocketManage.getInstance(mContext).startConnect();
    }

    /**
     * 获取连接状态
     */
    public static int getConnectStatus() {
        return WebSocketManage.getInstance(mContext).getConnectStatus();
    }

}
