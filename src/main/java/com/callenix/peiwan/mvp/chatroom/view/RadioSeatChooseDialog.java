/*
 * Shows a bottom-anchored, screen-wide dialog with a grid of four seats filled from the room's
 * mic_member entries "1" to "4". A tap first checks that the given guard list holds a guard
 * matching the tapped slot. On a match it reports the one-based seat number to the
 * OnSeatClickListener as empty or occupied; without one it shows a toast and reports nothing.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.RadioSeatAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.GuardCheckBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.widget.GridViewNoScroll;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioSeatChooseDialog extends Dialog {
    private Context mContext;
    private RoomBean bean;
    private MemberInfo memberInfo;
    private List<GuardCheckBean> listGuard;

    public RadioSeatChooseDialog(Context context, RoomBean bean, MemberInfo memberInfo, List<GuardCheckBean> listGuard) {
        super(context, R.style.custom_dialog_type);
        this.mContext = context;
        this.bean = bean;
        this.memberInfo = memberInfo;
        this.listGuard = listGuard;
        init();
        Window dialogWindow = this.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is the full display width in pixels; the height stays as the theme gives it.
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_seat_choose, null);
        GridViewNoScroll gridSeat = view.findViewById(R.id.grid_seat);
        final RadioSeatAdapter adapter = new RadioSeatAdapter(mContext, listGuard);
        gridSeat.setAdapter(adapter);
        Map<String, MemberInfo> map = new HashMap<>();
        // Keys "1" to "4" map each seat number to the member on it, or to null where member_list
        // has no match, which the adapter treats as an empty seat.
        for (int i = 1; i < 5; i++) {
            MemberInfo info = bean.member_list.get(bean.mic_member.get(i + ""));
            map.put(i + "", info);
        }
        adapter.notifyPwMic(map, 1);
        gridSeat.setOnItemClickListener((parent, view12, position, id) -> {
            // With no listener set, taps are ignored before the guard check, so no toast appears
            // either.
            if (listener == null) {
                return;
            }
            if (checkGuard(listGuard, position)) {
                if (adapter.getItem(position) == null) {
                    // Grid positions are zero-based and seats one-based: position 0 is reported as
                    // seat 1.
                    listener.onSeatNoMan(position + 1);
                } else {
                    listener.onSeatHasMan(position + 1);
                }
            } else {
                ToastUtils.show("\u8be5\u7528\u6237\u672a\u8d2d\u4e70\u6b64\u5b88\u62a4");
                return;
            }

        });

        setContentView(view);
    }

    /**
     * Returns true if any guard in list has a name containing the substring for the slot: position
     * 0 needs the one on case 0, position 1 the one on case 1, and every later position the one on
     * default. An empty list gives false. Example: a list holding only a default-case guard passes
     * for position 2 and fails for position 0.
     */
    private Boolean checkGuard(List<GuardCheckBean> list, int position) {
        for (GuardCheckBean guardCheckBean : list) {
            switch (position) {
                case 0:
                    if (guardCheckBean.getName().contains("\u9ec4\u91d1")) {// 黄金
                        return true;
                    }
                    break;
                case 1:
                    if (guardCheckBean.getName().contains("\u767d\u94f6")) {// 白银
                        return true;
                    }
                    break;
                default:
                    if (guardCheckBean.getName().contains("\u9752\u94dc")) {// 青铜
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    private OnSeatClickListener listener;


    public interface OnSeatClickListener {
        void onSeatNoMan(int seat);

        void onSeatHasMan(int seat);
    }


    public void setOnSeatClickListener(OnSeatClickListener listener) {
        this.listener = listener;
    }


}
