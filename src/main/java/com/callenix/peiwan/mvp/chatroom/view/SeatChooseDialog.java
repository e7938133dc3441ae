/*
 * Shows a bottom-anchored, screen-wide dialog with a seat grid: slot 0 is the laoban seat, and the
 * rest come from mic_member entries "2" to "8". A tap reports the laoban seat, or an empty or
 * occupied seat by number, to the OnSeatClickListener.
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

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.RoomSeatAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.widget.GridViewNoScroll;

import java.util.HashMap;
import java.util.Map;

public class SeatChooseDialog extends Dialog {
    private Context mContext;
    private RoomBean bean;
    private MemberInfo memberInfo;

    public SeatChooseDialog(Context context, RoomBean bean, MemberInfo memberInfo) {
        super(context, R.style.custom_dialog_type);
        this.mContext = context;
        this.bean = bean;
        this.memberInfo = memberInfo;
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
        final RoomSeatAdapter adapter = new RoomSeatAdapter(mContext);
        gridSeat.setAdapter(adapter);
        Map<String, MemberInfo> map = new HashMap<>();
        // Keys "2" to "8" store the member on each seat, or null where member_list has no match.
        for (int i = 2; i < 9; i++) {
            MemberInfo info = bean.member_list.get(bean.mic_member.get(i + ""));
            map.put(i + "", info);
        }
        adapter.notifyPwMic(map, 1);
        // Any laoban value other than "0" is looked up in member_list, and slot 0 shows it only
        // when a member is found.
        if (!bean.laoban.equals("0")) {
            MemberInfo info = bean.member_list.get(bean.laoban);
            if (info != null) {
                adapter.setLaobanMic(info);
            }
        }
        gridSeat.setOnItemClickListener((parent, view1, position, id) -> {
            if (listener == null) {
                return;
            }
            // Position 0 has its own callback carrying no number; other positions report position
            // plus one, so position 1 is seat 2, matching the lowest map key.
            if (position == 0) {
                listener.onClickLaobanSeat();
            } else {
                if (adapter.getItem(position) == null) {
                    listener.onSeatNoMan(position + 1);
                } else {
                    listener.onSeatHasMan(position + 1);
                }
            }
        });

        setContentView(view);
    }

    private OnSeatClickListener listener;

    public interface OnSeatClickListener {

        void onClickLaobanSeat();

        void onSeatNoMan(int seat);

        void onSeatHasMan(int seat);
    }


    public void setOnSeatClickListener(OnSeatClickListener listener) {
        this.listener = listener;
    }


}
