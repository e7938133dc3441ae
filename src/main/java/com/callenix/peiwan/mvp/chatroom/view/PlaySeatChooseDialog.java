/*
 * A bottom dialog showing the room's eight seats, filled from mic_member and member_list. A tap
 * reports the 1-based seat number to the listener, as empty or occupied depending on whether the
 * adapter holds an item at that position.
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
import android.widget.AdapterView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.PlaySeatAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.widget.GridViewNoScroll;

import java.util.HashMap;
import java.util.Map;

public class PlaySeatChooseDialog extends Dialog {
    private Context mContext;
    private RoomBean bean;
    private OnSeatClickListener listener;
    private MemberInfo memberInfo;


    public PlaySeatChooseDialog(Context context, RoomBean bean, MemberInfo memberInfo) {
        super(context, R.style.custom_dialog_type);
        mContext = context;
        this.bean=bean;
        this.memberInfo=memberInfo;
        init();
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        //获取当前对话框的参数值
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full display width with the window's existing height, docked at the bottom.
        layoutParams.width = d.getWidth();

        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);       //设置布局位于底部
    }

    private void init(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_seat_choose, null);
        GridViewNoScroll gridPlay = (GridViewNoScroll) view.findViewById(R.id.grid_seat);
        PlaySeatAdapter adapter=new PlaySeatAdapter(mContext);
        gridPlay.setAdapter(adapter);

        // Keys "1" to "8" map to the member on that seat. The value is null when the seat has no
        // uid or the uid has no entry in member_list; for example, seat "3" holding a uid missing
        // from member_list counts as empty.
        Map<String,MemberInfo> qe=new HashMap<>();
        for (int i = 1; i < 9; i++) {
                MemberInfo memberInfo = bean.member_list.get(bean.mic_member.get("" + i));

        qe.put(""+i,memberInfo);
        }
        adapter.notifyPwMic(qe,1);
        gridPlay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener taps do nothing, and the dialog stays open.
                if(listener==null){
                    return;
                }
                // Position 0 is seat 1. A null adapter item means the seat is treated as empty.
                if(adapter.getItem(position)==null){
                    listener.onSeatNoMan(position+1);
                }else{
                    listener.onSeatHasMan(position+1);
                }
            }
        });
        setContentView(view);
    }




    /**
     * Must be set before the user taps, or taps are ignored.
     */
    public void setOnSeatClickListener(OnSeatClickListener listener) {
        this.listener = listener;
    }

    public interface OnSeatClickListener {
        void onSeatHasMan(int seat);
        void onSeatNoMan(int seat);
    }
}
