/*
 * Shows a full-screen popup listing the members waiting in one room queue: diandan_member when
 * type is 1, shiyin_member for any other type. The constructor builds the list, then inflates the
 * view from it, then shows the popup. Later, notifyData rebuilds the same list object from a fresh
 * RoomBean so the adapter sees the change. Taps on cancel or on an item child go to the registered
 * ClickListener and close the popup.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.QueuAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupQueue {
    /**
     * Null until showPopSort runs, and set back to null when a tap on the content closes it, so
     * the show checks test it before use.
     */
    private PopupWindow pop;
    private Activity mContext;
    private int type;//1 点单 2 试音
    /**
     * Zero-based index of the current user in the chosen queue; the header shows it plus one.
     */
    private int queueNum; //排位数
    private QueuAdapter adapter;

    public interface ClickListener {
        void cancelClick();

        void onItemChildClickListener(MemberInfo memberInfo, int position);
    }

    private ClickListener clickCancelListener;
    private List<MemberInfo> list;

    /**
     * initData must run before getShareView, which reads list and queueNum, and mContext must be
     * set before getShareView, which inflates through it; isadmin only reaches getShareView as the
     * adapter's show type.
     */
    public PopupQueue(Activity context, View parentView, RoomBean roomBean, int isadmin, int type) {
        this.type = type;
        initData(roomBean);
        mContext = context;
        View shareView = getShareView(isadmin);
        showPopSort(shareView, parentView, true, context);
    }

    private void initData(RoomBean roomBean) {
        list = new ArrayList<>();
        if (type == 1) {
            // Each queue entry is a key into member_list; keys with no member are skipped, so list
            // can be shorter than the queue.
            for (int i = 0; i < roomBean.diandan_member.size(); i++) {
                MemberInfo m = roomBean.member_list.get(roomBean.diandan_member.get(i));
                if (m != null) {
                    list.add(m);
                    // queueNum takes the queue index i, not the index in list, so a skipped entry
                    // before the user still counts toward the position.
                    if (m.uid.equals(LoginUtils.getUid())) {
                        queueNum = i;
                    }
                }
            }
        } else {
            for (int i = 0; i < roomBean.shiyin_member.size(); i++) {
                MemberInfo m = roomBean.member_list.get(roomBean.shiyin_member.get(i));
                if (m != null) {
                    list.add(m);
                    if (m.uid.equals(LoginUtils.getUid())) {
                        queueNum = i;
                    }
                }
            }
        }


    }


    public void showPopSort(final View shareView, final View parentView, boolean isFillet, final Activity mContext) {

        if (isFillet) {
            // The content fills the screen, so a tap on it that no child handles closes the popup
            // and drops the reference.
            shareView.setOnClickListener(view -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });

        }
        pop = new PopupWindow(mContext);
        pop.setContentView(shareView);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);

        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {
        });

        // Showing a window over a finishing Activity fails, so in that case the popup is built but
        // not shown.
        if (!mContext.isFinishing()) {
            pop.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }


    }

    public boolean isPopShowing() {
        if (pop != null) {
            return pop.isShowing();
        }
        return false;
    }


    /**
     * Inflates the queue layout and fills its RecyclerView from list through a QueuAdapter made
     * with showType. The click lambdas read clickCancelListener when tapped, so a listener set
     * after construction still receives them.
     */
    public View getShareView(int showType) {
        View ll = LayoutInflater.from(mContext).inflate(R.layout.popu_queue, null);
        RecyclerView recy = ll.findViewById(R.id.recycle);
        TextView cancel = ll.findViewById(R.id.tv_cancle);
        TextView queu_num = ll.findViewById(R.id.queu_num);
        // The placeholder gets the one-based position: a user at queue index 2 sees 3.
        queu_num.setText(mContext.getString(R.string.current_position_on_queue_format, String.valueOf(queueNum + 1)));
        adapter = new QueuAdapter(list, showType);


        recy.setLayoutManager(new LinearLayoutManager(mContext));
        // This second call replaces the manager from the line above, leaving a vertical,
        // non-reversed list.
        recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recy.addItemDecoration(new Divider(dimen(R.dimen.dp_1), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0),
                0, 0, 0));

        recy.setAdapter(adapter);

        // Show type 3 hides both the cancel button and the position header; every other value
        // shows them.
        if (showType == 3) {
            cancel.setVisibility(View.GONE);
            queu_num.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            queu_num.setVisibility(View.VISIBLE);
        }
        cancel.setOnClickListener(v -> {
            // Without a listener the tap does nothing, not even close the popup; the listener runs
            // before the dismissal.
            if (clickCancelListener != null) {
                clickCancelListener.cancelClick();
                pop.dismiss();
            }
        });
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (clickCancelListener != null) {
                // i indexes list, which notifyData keeps as the adapter's own list, so the member
                // handed over matches the row tapped.
                clickCancelListener.onItemChildClickListener(list.get(i), i);
                pop.dismiss();
            }

        });

        return ll;
    }

    public void notifyData(RoomBean roomBean) {

        // initData creates a new list, and the adapter keeps the list it got at construction, so
        // the rebuilt entries are copied into that list.
        List<MemberInfo> shown = list;
        initData(roomBean);
        shown.clear();
        shown.addAll(list);
        list = shown;
        adapter.notifyDataSetChanged();
        // A rebuild that leaves no members closes an open popup instead of showing an empty list.
        if (list.size() == 0 && pop.isShowing()) {
            pop.dismiss();
        }

    }

    public Boolean isShowing() {
        return pop != null && pop.isShowing();
    }

    public void setClickListener(ClickListener clickListener) {
        clickCancelListener = clickListener;
    }

    private int dimen(@DimenRes int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }

}
