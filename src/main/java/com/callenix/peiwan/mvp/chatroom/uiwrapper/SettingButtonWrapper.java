/*
 * Drives the chat room's "more" button. initView finds the button in the activity, makes this
 * object its click listener and, when the stored chat_share flag is non-zero, pins a small badge
 * to it. A click rebuilds the sheet titles from the room data and the user's role, then shows an
 * action sheet. The chosen entry is matched back by its title and then starts a screen, opens a
 * confirmation or password dialog, calls the presenter, sends a socket request or posts an HTTP
 * request whose result is shown as a toast. titleList is the state linking the shown sheet to the
 * handled choice.
 */
package com.callenix.peiwan.mvp.chatroom.uiwrapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.accusation.ui.AccusationActivity;
import com.callenix.peiwan.mvp.chatroom.ChatRoomCloseHelper;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.presenter.ChatRoomBasePresenter;
import com.callenix.peiwan.mvp.chatroom.ui.RoomSettingActivity;
import com.callenix.peiwan.mvp.chatroom.view.SetRoomPasswordDialog;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.SwitchRoomBean;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.SharedPreferencesUtils;
import com.callenix.peiwan.util.ToastUtils;
import com.callenix.peiwan.util.dialog.ActionSheet;
import com.callenix.peiwan.util.dialog.PWDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/**
 * Function: 房间设置按钮包装器
 */

public class SettingButtonWrapper implements View.OnClickListener, ActionSheet.ActionSheetListener {
    /**
     * This is the same object ChatRoomUIWrapper holds. The password handlers write
     * roomInfo.password back into it, so the next sheet offers the matching password entries.
     */
    RoomBean roomBean;
    private Activity activity;
    private TextView tvMore;
    private ChatRoomBasePresenter presenter;
    /**
     * showRoomSheet refills this each time the sheet opens, and onOtherButtonClick reads the
     * tapped index from it, so it must match the order of the sheet's buttons.
     */
    private List<String> titleList;
    private QBadgeView tvMoreBadge;

    /**
     * Package-private, so only code in this package, such as ChatRoomUIWrapper, can create it. The
     * activity must already contain tv_more, because initView looks it up at once.
     */
    SettingButtonWrapper(Activity activity, ChatRoomBasePresenter presenter, RoomBean bean) {
        this.activity = activity;
        this.presenter = presenter;
        this.roomBean = bean;
        initView();
    }

    private void initView() {
        tvMore = activity.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(this);
        newUserShareTips();
    }

    @Override
    public void onClick(View v) {
        showRoomSheet();
    }

    private void showRoomSheet() {
        titleList = createActionSheetList();
        String[] strings = titleList.toArray(new String[titleList.size()]);

        ActionSheet.Builder builder = ActionSheet.createBuilder(activity)
                .setCancelButtonTitle(R.string.cancel)
                .setOtherButtonTitles(strings)
                .setListener(this);

        // The tips view above the buttons uses the same chat_share test as the badge, so the two
        // appear together or not at all.
        if (isNotSharedUser()) {
            View view = activity.getLayoutInflater().inflate(R.layout.view_share_gift_tips, null);
            builder.setTopExpend(view);
        }
        builder.show();
    }

    @Override
    public void onOtherButtonClick(int index) {
        // Choices are told apart by their localized title text rather than by index, because which
        // entries exist, and where, depends on the room and the user.
        String title = titleList.get(index);
        if (activity.getString(R.string.cancel_follow).equals(title)) {
            unFollow();
        } else if (activity.getString(R.string.share).equals(title)) {
            //分享房间
            IApp.getExternalCall().shareChatRoom(activity, roomBean);
        } else if (activity.getString(R.string.report_room).equals(title)) {
            reportRoom();
        } else if (activity.getString(R.string.room_setting).equals(title)) {
            roomSetting();
        } else if (activity.getString(R.string.exit_room).equals(title)) {
            //退出房间

            ChatRoomCloseHelper.closeChatRoom(activity, "");
        } else if (activity.getString(R.string.switch_mode).equals(title)) {
            SwitchingMode();
        } else if (activity.getString(R.string.set_room_password).equals(title)) {
            final SetRoomPasswordDialog dialog = new SetRoomPasswordDialog();
            Bundle bundle = new Bundle();
            bundle.putString("type", "set");
            dialog.setArguments(bundle);
            // Runs with the password s entered in the dialog. The request runs on the io scheduler
            // and its callbacks return on the main thread, where the toast and the local room data
            // are updated.
            dialog.setCompleteListener(s -> {
                MsgSubscriber o = new MsgSubscriber() {
                    @Override
                    public void onSuccess(String msg) {
                        ToastUtils.show(msg);

                        // The local copy changes only after the server accepts, so the next sheet
                        // shows modify and cancel instead of set.
                        roomBean.roomInfo.password = s;
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onHttpError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }
                };
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("room_id", roomBean.room_id);
                map.put("password", s);
                RetrofitEngine.getInstence().API().setRoomPassword(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o);
            });
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager());
        } else if (activity.getString(R.string.cancel_room_password).equals(title)) {
            PWDialog dialog = new PWDialog(activity);
            dialog.setContent(activity.getString(R.string.cancel_password_hint));
            dialog.setBtnText(activity.getString(R.string.click_wrong), activity.getString(R.string.confirm2));
            dialog.setListener(new PWDialog.OnClickListener() {
                @Override
                public void onRight() {
                    MsgSubscriber o = new MsgSubscriber() {
                        @Override
                        public void onSuccess(String msg) {
                            ToastUtils.show(msg);

                            // createActionSheetList reads an empty string as "no password", so
                            // this brings back the set entry.
                            roomBean.roomInfo.password = "";
                        }

                        @Override
                        public void onCodeError(int code, String msg) {
                            ToastUtils.show(msg);
                        }

                        @Override
                        public void onHttpError(ApiException e) {
                            ToastUtils.show(e.getMessage());
                        }
                    };
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    map.put("room_id", roomBean.room_id);
                    RetrofitEngine.getInstence().API().cancelRoomPassword(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o);
                }

                @Override
                public void onLeft() {

                }
            });
            dialog.show();
        } else if (activity.getString(R.string.modify_room_password).equals(title)) {
            final SetRoomPasswordDialog dialog = new SetRoomPasswordDialog();
            Bundle bundle = new Bundle();
            bundle.putString("type", "change");
            dialog.setArguments(bundle);


            // The change flow reuses the setRoomPassword request with the new value; on success it
            // only shows a toast.
            dialog.setCompleteListener(s -> {
                MsgSubscriber o = new MsgSubscriber() {
                    @Override
                    public void onSuccess(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onHttpError(ApiException e) {

                        ToastUtils.show(e.getMessage());
                    }
                };
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("room_id", roomBean.room_id);
                map.put("password", s);
                RetrofitEngine.getInstence().API().setRoomPassword(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                        .mainThread()).subscribe(o);
            });

            dialog.show(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    /**
     * Hands the token and room id to the presenter's collectRoom. This entry is listed only when
     * roomBean.self_collect is 1.
     */
    private void unFollow() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("room_id", roomBean.room_id);
        presenter.collectRoom(map);
    }

    private void reportRoom() {
        Intent intent = new Intent();
        intent.setClass(activity, AccusationActivity.class);
        intent.putExtra("type", "room");
        intent.putExtra("room_id", roomBean.room_id);
        activity.startActivity(intent);
    }

    /**
     * The whole room bean is sent along with its id, so RoomBean must be Serializable or
     * Parcelable for putExtra to accept it.
     */
    private void roomSetting() {
        Intent intent = new Intent();
        intent.setClass(activity, RoomSettingActivity.class);
        intent.putExtra("roomInfo", roomBean);
        intent.putExtra("roomid", roomBean.room_id);
        activity.startActivity(intent);
    }

    /**
     * 未分享用户在更多按钮上显示提示角标
     */
    private void newUserShareTips() {
        // A non-zero chat_share flag adds a 5dp badge at the button's top end. Setting the text to
        // a single space gives a badge with no visible text.
        if (isNotSharedUser()) {
            tvMoreBadge = new QBadgeView(activity);
            tvMoreBadge.bindTarget(tvMore)
                    .setBadgePadding(0, true)
                    .setBadgeTextSize(5, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP);

            // In room type 4 the badge is moved 2dp horizontally.
            if ("4".equals(roomBean.roomInfo.room_type)) {
                tvMoreBadge.setGravityOffset(2, 0, true);
            }

            tvMoreBadge.setBadgeText(" ");
        }
    }

    /**
     * Reads the chat_share preference with 0 as the default, so a device that never stored the key
     * returns false and gets neither badge nor tips.
     */
    public boolean isNotSharedUser() {
        return SharedPreferencesUtils.getInstance(activity).
                get("chat_share", 0) != 0;
    }

    private void SwitchingMode() {
        PWDialog dialog = new PWDialog(activity);
        // The current showLove.type picks both the warning text and the target mode. For example,
        // type 1 sends 2, and any other type sends 1.
        if (roomBean.showLove.type.equals("1")) {
            dialog.setContent(activity.getString(R.string.switch_team_fight_mode_hint));
        } else {
            dialog.setContent(activity.getString(R.string.switch_blind_date_mode_hint));
        }
        dialog.setTip(activity.getString(R.string.clear_after_switch_tip));

        dialog.setListener(new PWDialog.OnClickListener() {
            @Override
            public void onRight() {
                // The switch is requested over the websocket as switch_room only after the
                // right-hand button confirms; roomBean itself is not changed here.
                WebSocketManage.getInstance(activity).
                        send(new BaseSocketRequest("switch_room", new SwitchRoomBean(
                                roomBean.room_id, roomBean.showLove.type.equals("1") ? "2" : "1")));
            }

            @Override
            public void onLeft() {

            }
        });
        dialog.show();
    }

    /**
     * Does nothing when no badge was created; passing false hides it without animation.
     */
    public void hideTVMoreBadge() {

        if (tvMoreBadge != null) {
            tvMoreBadge.hide(false);
        }

    }


    /**
     * Builds the titles in display order. For example, a followed room, a managing user and an
     * empty password give cancel follow, report room, set password, room settings. In a type 4
     * room presided over by the current user, switch mode is then inserted at index 1, right after
     * cancel follow, or right after report room when the room is not followed.
     */
    private List<String> createActionSheetList() {
        List<String> list = new ArrayList<>();
        if (roomBean.self_collect == 1) {
            list.add(activity.getString(R.string.cancel_follow));//取消关注
        }
        list.add(activity.getString(R.string.report_room));//举报房间
        // Identity 1 or room-manage rights unlock the password and settings entries.
        if ("1".equals(LoginUtils.getIdentity()) || roomBean.is_room_manage == 1) {
            if ("".equals(roomBean.roomInfo.password)) {
                list.add(activity.getString(R.string.set_room_password));//该房间没有密码,设置房间密码
            } else {
                list.add(activity.getString(R.string.modify_room_password));//更改房间密码
                list.add(activity.getString(R.string.cancel_room_password));//取消房间密码
            }

            list.add(activity.getString(R.string.room_setting));//房间设置
        }
        // Added last and inserted at index 1, so it sits second whatever else was added.
        if ("4".equals(roomBean.roomInfo.room_type) && roomBean.preside.equals(LoginUtils.getUid())) {
            list.add(1, activity.getString(R.string.switch_mode));
        }

        return list;
    }

    /**
     * Builds the alternative title list, which is the only place the share and exit room titles
     * are produced. Switch mode goes to index 1 when the current user presides.
     */
    private List<String> createMarryActionSheetList() {
        List<String> list = new ArrayList<>();

        list.add(activity.getString(R.string.share));//分享房间
        list.add(activity.getString(R.string.report_room));//举报房间
        list.add(activity.getString(R.string.exit_room));//退出房间

        if (LoginUtils.getIdentity().equals("1") || roomBean.is_room_manage == 1) {
            list.add(activity.getString(R.string.room_setting));//房间设置
        }

        if (roomBean.preside.equals(LoginUtils.getUid()))
            list.add(1, activity.getString(R.string.switch_mode));

        return list;
    }


}
