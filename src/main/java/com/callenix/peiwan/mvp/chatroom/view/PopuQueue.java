/*
 * Shows a full-screen popup listing the members of one of a room's two queues, along with the
 * current user's place in it. The constructor fills the shared list from the RoomBean, then
 * inflates the view, which reads that list and queueNum, then shows the window. So initData must
 * run before getShareView, and mContext must be set before getShareView. notifyData refills the
 * same list object, so the adapter built on it sees the new contents. The caller's ClickListener
 * receives cancel and row-child clicks, and each of these dismisses the popup.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.QueuAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;

public class PopuQueue {
    private Activity mContext;
    private PopupWindow pop;
    private QueuAdapter adapter;
    private List<MemberInfo> list;
    public ClickListener clickCancleListener;
    private int queueNum;
    private int type;
    public PopuQueue(@NonNull Activity activity, @NonNull View anchorView, RoomBean bean, int style,int type) {
        this.type=type;
        initData(bean);
        mContext = activity;
        View contentView = getShareView(style);
        showPopSort(contentView, anchorView, true, activity);
    }

    /**
     * Clearing the list rather than replacing it keeps the instance the adapter holds. Each queued
     * id is looked up in member_list, and ids with no entry are skipped. queueNum keeps the index
     * in the id list, so skipped ids still count toward it. If the current uid is absent, queueNum
     * keeps its previous value, which starts at 0.
     */
    private void initData(RoomBean bean) {
        if (list == null) {
            list=new ArrayList<>();
        } else {
            list.clear();
        }
        // Type 1 reads diandan_member; any other value reads shiyin_member.
        if (type == 1) {
            for (int i = 0; i < bean.diandan_member.size(); i++) {
                MemberInfo info = bean.member_list.get(bean.diandan_member.get(i));
                if(info!=null){
                    list.add(info);
                    if(info.uid.equals(LoginUtils.getUid())){
                        queueNum=i;
                    }
                }
            }
        } else {
            for (int i = 0; i < bean.shiyin_member.size(); i++) {
                MemberInfo info = bean.member_list.get(bean.shiyin_member.get(i));
                if(info!=null){
                    list.add(info);
                    if(info.uid.equals(LoginUtils.getUid())){
                        queueNum=i;
                    }

                }
            }
        }

    }

    /**
     * With outSide true, a tap on the content root dismisses the window and clears pop. Because
     * the window fills the screen, any tap that misses a child view lands on that root.
     */
    public void showPopSort(View contentView, final View anchorView, boolean outSide, Activity activity) {
        if (outSide) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isPopShowing()) {
                        pop.dismiss();
                        pop = null;
                    }
                }
            });
        }

        pop = new PopupWindow(activity);
        pop.setContentView(contentView);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable together with a non-null background lets back presses and outside touches
        // reach the window.
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {


            }
        });
        // Showing is skipped for a finishing activity, so pop then exists but never shows.
        if (!activity.isFinishing()) {
            pop.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }


    }

    public boolean isPopShowing() {
        if (pop != null) {
            return pop.isShowing();
        }
        return false;
    }

    /**
     * Needs mContext, list and queueNum set beforehand; the adapter shares list directly.
     */
    public View getShareView(int style) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_queue, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycle);
        TextView tv_cancle=(TextView) contentView.findViewById(R.id.tv_cancle);
        TextView queue_num=(TextView) contentView.findViewById(R.id.queu_num);
        // queueNum is zero-based, so index 0 displays as position 1.
        queue_num.setText("您当前在队列中的位置："+String.valueOf(queueNum+1));
        adapter = new QueuAdapter(list,style);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new Divider(dimen(R.dimen.dp_1), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0), 0, 0, 0));
        recyclerView.setAdapter(adapter);
        // Style 3 hides both the cancel button and the position text; the same style also goes to
        // the adapter.
        if(style==3){
            tv_cancle.setVisibility(View.GONE);
            queue_num.setVisibility(View.GONE);
        }else{
            tv_cancle.setVisibility(View.VISIBLE);
            queue_num.setVisibility(View.VISIBLE);

        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed only when a listener is registered; otherwise the tap
                // does nothing.
                if (clickCancleListener != null) {
                    clickCancleListener.cancleClick();
                    pop.dismiss();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (clickCancleListener != null) {
                    // position indexes list directly, which matches the adapter rows because both
                    // share the same list.
                    clickCancleListener.onItemChildClickListener(list.get(position),position);
                    pop.dismiss();
                }
            }
        });
        return contentView;
    }

    /**
     * Relies on the constructor having created adapter and pop. An emptied queue closes a visible
     * popup, for example after the last member leaves.
     */
    public void notifyData(RoomBean bean) {
        initData(bean);
        adapter.notifyDataSetChanged();
        if(list.size()==0 && pop.isShowing()){
            pop.dismiss();
        }
    }

    public Boolean isShowing() {
        return pop != null && pop.isShowing();
    }

    public interface ClickListener {
        void cancleClick();
        void onItemChildClickListener(MemberInfo bean,int postion);

    }

    public void setClickListener(ClickListener clickListener) {
        this.clickCancleListener = clickListener;
    }


    /**
     * Converts a dimension resource to whole pixels for the divider's thickness and inset.
     */
    private int dimen(@DimenRes int res) {
        int result = 0;
        result = mContext.getResources().getDimensionPixelSize(res);
        return result;

    }

}
