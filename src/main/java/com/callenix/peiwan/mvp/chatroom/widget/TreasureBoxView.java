/*
 * Floats a treasure-box widget over the activity's content view and drives it from server box data
 * through a countdown to an open request. Construction inflates the box layout and an extra large
 * image into android.R.id.content, and setBoxBeanInfo feeds in box data. The first box plays a
 * fly-in of the large image toward the box, styles the views by box type and starts a countdown;
 * further boxes while one is active only update the count badge. At ten seconds or fewer the time
 * label becomes a tappable open button that posts a grab request, shows a win or lose panel and
 * broadcasts a win over the web socket. When the countdown completes the views are detached and
 * the view reference is nulled, so the next box inflates them again.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GrabBoxBean;
import com.callenix.peiwan.mvp.chatroom.bean.TreasureBoxBean;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.TreasureBoxResult;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.RxCountDown;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class TreasureBoxView implements View.OnClickListener {
    private View view;
    ImageView roomAcitivtyBoxBigPic;

    private Activity mContext;
    /**
     * Static, so it holds the content view of whichever activity constructed an instance last;
     * every instance adds to and removes from that same container.
     */
    private static ViewGroup rootView;
    Disposable timerDispos = null;
    private int viewHight;
    Observable<Integer> countDownObservable;
    RelativeLayout roomActivityBoxCloseRl;
    TextView roomActivityBoxCloseNumTv;
    TextView roomActivityBoxCloseTimeTv;
    TextView roomActivityBoxCloseLongTimeTv;
    LinearLayout roomActivityBoxWinLl;
    TextView roomActivityBoxNicknameTv;
    TextView roomActivityBoxGiftTv;
    TextView roomActivityBoxNumTv;
    TextView roomActivityBoxLoseTv;
    RelativeLayout roomActivityBoxOpenInfoRl;
    ImageView roomActivityBoxOpenIv;
    private TreasureBoxBean boxList;
    /**
     * Set when the first box arrives and cleared by onComplete or hidderView; while it is true,
     * new box data only updates the count badge.
     */
    private boolean isBoxConduct = false;//是否有宝箱 防重复设置宝箱
    /**
     * Type 1 selects the red style and any other value the violet style; the value is also sent in
     * the win broadcast.
     */
    private int boxType = 1;//宝箱类型
    /**
     * Copied from the current bean in ShowBoxInfo and posted with the grab request together with
     * room_id.
     */
    private int box_log_id;
    private int room_id;
    RelativeLayout roomActivityBoxContent;

    /**
     * viewHight is a vertical offset: init places the box 100 pixels below it, and secondAnim aims
     * the fly-in at the same spot.
     */
    public TreasureBoxView(Activity context, int viewHight) {
        mContext = context;
        this.viewHight = viewHight;
        rootView = context.findViewById(android.R.id.content);
        init();
    }

    /**
     * Returns early without an activity. For example, viewHight 300 puts the box content at the
     * right edge, 400 pixels from the top; the large image starts hidden.
     */
    public void init() {
        if (mContext == null) return;
        view = View.inflate(mContext, R.layout.include_room_activity_box, null);
        roomActivityBoxNicknameTv = view.findViewById(R.id.room_activity_box_nickname_tv);
        roomActivityBoxGiftTv = view.findViewById(R.id.room_activity_box_gift_tv);
        roomActivityBoxNumTv = view.findViewById(R.id.room_activity_box_num_tv);
        roomActivityBoxWinLl = view.findViewById(R.id.room_activity_box_win_ll);
        roomActivityBoxLoseTv = view.findViewById(R.id.room_activity_box_lose_tv);
        roomActivityBoxOpenIv = view.findViewById(R.id.room_activity_box_open_iv);
        roomActivityBoxOpenInfoRl = view.findViewById(R.id.room_activity_box_open_info_rl);
        roomActivityBoxCloseNumTv = view.findViewById(R.id.room_activity_box_close_num_tv);
        roomActivityBoxCloseTimeTv = view.findViewById(R.id.room_activity_box_close_time_tv);
        roomActivityBoxCloseLongTimeTv = view.findViewById(R.id.room_activity_box_close_long_time_tv);
        roomActivityBoxCloseRl = view.findViewById(R.id.room_activity_box_close_rl);
        roomActivityBoxContent = view.findViewById(R.id.room_activity_box_content);
        roomAcitivtyBoxBigPic = new ImageView(mContext);
        roomActivityBoxCloseTimeTv.setOnClickListener(this);
        roomAcitivtyBoxBigPic.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 equals RelativeLayout.TRUE, which turns the rule on.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.setMargins(0, viewHight + 100, 0, 0);
        roomActivityBoxContent.setLayoutParams(params);
        // Inserting at index 1 needs the content view to already hold at least one child; the box
        // sits above that child, and the large image added next goes on top of everything.
        rootView.addView(view, 1);
        rootView.addView(roomAcitivtyBoxBigPic);
    }

    /**
     * The Handler binds to the calling thread's Looper, so this must run on the main thread; after
     * one second secondAnim shrinks the centred image toward the box.
     */
    private void showJoinPic() {
        //只有不少于28s才显示加入图片
        if (boxList.getExpires_in() >= 28) {
            roomAcitivtyBoxBigPic.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            roomAcitivtyBoxBigPic.setLayoutParams(params);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    secondAnim(roomAcitivtyBoxBigPic, roomActivityBoxContent);
                }
            }, 1000);
        }

    }

    /**
     * A completed countdown nulls view, so this re-inflates the layout and the large image before
     * using the new bean.
     */
    public void setBoxBeanInfo(TreasureBoxBean treasureboxBean) {
        if (view == null) init();
        boxList = treasureboxBean;
        treasureBoxInit();
    }

    /**
     * 初始化宝箱，已有宝箱时只更新宝箱数量
     */
    private void treasureBoxInit() {
        if (!isBoxConduct) {//当前无宝箱
            isBoxConduct = true;
            if (boxList != null) {
                showJoinPic();//进入动画显示
                ShowBoxInfo(boxList);
            }
        } else {
            // The badge shows box_num plus one, e.g. box_num 2 displays x3, the same rule
            // commonOrSeniorShow uses.
            roomActivityBoxCloseNumTv.setText("x" + (boxList.getBox_num() + 1));//值显示宝箱数量
        }
    }

    //显示宝箱信息
    private void ShowBoxInfo(TreasureBoxBean bean) {
        // Hides every state panel first so a win or lose panel from an earlier box does not
        // remain, then records the ids used by opengrabBox and starts the countdown.
        clearView();
        roomActivityBoxContent.setVisibility(View.VISIBLE);
        roomActivityBoxCloseRl.setVisibility(View.VISIBLE);
        box_log_id = bean.getBox_log_id();
        room_id = bean.getRoom_id();
        boxType = bean.getType();
        commonOrSeniorShow(bean.getType());
        refreshFightTimer(bean.getExpires_in());
    }


    //普通或高级宝箱样式
    private void commonOrSeniorShow(int type) {
        if (type == 1) {//普通宝箱
            roomActivityBoxCloseRl.setBackgroundResource(R.mipmap.room_activity_box_red_close_bg);
            roomActivityBoxCloseNumTv.setBackgroundResource(R.mipmap.room_activity_box_red_num_bg);
            roomActivityBoxCloseTimeTv.setBackgroundResource(R.mipmap.room_activity_box_red_time_bg);
            roomActivityBoxCloseLongTimeTv.setBackgroundResource(R.mipmap.room_activity_box_red_long_time_bg);
            roomActivityBoxWinLl.setBackgroundResource(R.mipmap.room_activity_box_red_win_bg);
            roomActivityBoxLoseTv.setBackgroundResource(R.mipmap.room_activity_box_red_loser_bg);
            roomActivityBoxOpenIv.setImageResource(R.mipmap.room_activity_box_red_open_bg);
            roomAcitivtyBoxBigPic.setImageResource(R.mipmap.room_activity_box_red_big_bg);
        } else {//高级宝箱 紫色背景
            roomActivityBoxCloseRl.setBackgroundResource(R.mipmap.room_activity_box_violet_close_bg);
            roomActivityBoxCloseNumTv.setBackgroundResource(R.mipmap.room_activity_box_violet_num_bg);
            roomActivityBoxCloseTimeTv.setBackgroundResource(R.mipmap.room_activity_box_violet_time_bg);
            roomActivityBoxCloseLongTimeTv.setBackgroundResource(R.mipmap.room_activity_box_violet_long_time_bg);
            roomActivityBoxWinLl.setBackgroundResource(R.mipmap.room_activity_box_violet_win_bg);
            roomActivityBoxLoseTv.setBackgroundResource(R.mipmap.room_activity_box_violet_lose_bg);
            roomActivityBoxOpenIv.setImageResource(R.mipmap.room_activity_box_violet_open_bg);
            roomAcitivtyBoxBigPic.setImageResource(R.mipmap.room_activity_box_violet_big_bg);
        }
        // The button is enabled again only by the countdown once ten or fewer seconds remain.
        roomActivityBoxCloseTimeTv.setEnabled(false);//宝箱开启按钮不可操作
        if (boxList.getBox_num() == 0) {//当前宝箱数量为0,值显示单个宝箱
            roomActivityBoxCloseNumTv.setText("x1");
        } else {
            roomActivityBoxCloseNumTv.setText("x" + (boxList.getBox_num() + 1));//值显示宝箱数量
        }
    }

    /**
     * RxJava实现定时器
     */
    private void refreshFightTimer(int expiresIn) {
        // Disposing the previous subscription keeps a single countdown writing to the labels.
        if (timerDispos != null && !timerDispos.isDisposed()) {
            timerDispos.dispose();
        }
        countDownObservable = RxCountDown.countdown(expiresIn);
        countDownObservable.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                timerDispos = d;
            }

            @Override
            public void onNext(Integer integer) {
                // Each emitted value is treated as seconds remaining; above ten it is shown as
                // mm:ss, e.g. 75 becomes 01:15.
                if (integer > 10)
                    roomActivityBoxCloseTimeTv.setText(format(integer));
                if (integer <= 10) {//宝箱等领取时间小于等于十秒
                    // The text check makes the switch to the open button happen only on the first
                    // value of ten or less; later values only refresh the disappearing-time label.
                    if (!roomActivityBoxCloseTimeTv.getText().toString().equals("开启")) {//宝箱开启按钮反亮 可点击状态
                        roomActivityBoxCloseTimeTv.setEnabled(true);
                        roomActivityBoxCloseTimeTv.setText("开启");
                        roomActivityBoxCloseLongTimeTv.setVisibility(View.VISIBLE);
                    }
                    roomActivityBoxCloseLongTimeTv.setText(integer + "秒后宝箱消失");
                }

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {//宝箱倒计时结束 移除宝箱布局  设置宝箱取消 防止重复设置
                LogUtils.iTag("宝箱倒计时--", "onComplete");
                timerDispos.dispose();
                timerDispos = null;
                countDownObservable = null;
                isBoxConduct = false;
                roomActivityBoxContent.setVisibility(View.GONE);
                rootView.removeView(view);
                // With view null, the next setBoxBeanInfo call runs init again and rebuilds both
                // views.
                view = null;
                rootView.removeView(roomAcitivtyBoxBigPic);
                roomAcitivtyBoxBigPic = null;
            }
        });
    }

    /**
     * 格式化倒计时时间
     *
     * @param time 秒数
     */
    private String format(int time) {
        // Minutes and seconds are each padded to two digits, e.g. 125 gives 02:05; there is no
        // hour field, so 3600 gives 60:00.
        DecimalFormat df = new DecimalFormat("00");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(df.format(time / 60));
        stringBuilder.append(":");
        stringBuilder.append(df.format(time % 60));
        return stringBuilder.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.room_activity_box_close_time_tv://开启宝箱
                // Only the open button is registered with this listener, so this is the only
                // handled id.
                opengrabBox();
                break;
        }
    }


    //抢宝箱
    private void opengrabBox() {
        // The request runs on the io scheduler and its callbacks on the main thread. Success shows
        // the open panel with winner, gift and count; a code error shows the lose text; an HTTP
        // error only shows a toast and leaves the closed box as it is.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("box_log_id", box_log_id + "");
        map.put("room_id", room_id + "");
        ModelSubscriber<GrabBoxBean> subscriber = new ModelSubscriber<GrabBoxBean>() {
            @Override
            public void onSuccess(GrabBoxBean bean) {
                roomActivityBoxOpenInfoRl.setVisibility(View.VISIBLE);
                roomActivityBoxCloseRl.setVisibility(View.GONE);
                roomActivityBoxWinLl.setVisibility(View.VISIBLE);
                // 开宝箱成功 并中奖显示的数据处理
                roomActivityBoxNicknameTv.setText(bean.getNickname());
                roomActivityBoxGiftTv.setText(bean.getRelate_name());
                roomActivityBoxNumTv.setText("x" + bean.getNum());
                // Carries the room, box type, the current user's id and name, and the won gift and
                // count, and is sent as a user_defined socket message.
                TreasureBoxResult treasureBoxResult = new TreasureBoxResult("treasure_box", room_id + "", boxType + "", LoginUtils.getUid(), LoginUtils.getName(), bean.getRelate_name(), String.valueOf(bean.getNum()));
                WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("user_defined", treasureBoxResult));
            }

            @Override
            public void onCodeError(int code, String msg) {
                roomActivityBoxOpenInfoRl.setVisibility(View.VISIBLE);
                roomActivityBoxCloseRl.setVisibility(View.GONE);
                roomActivityBoxWinLl.setVisibility(View.GONE);
                roomActivityBoxLoseTv.setVisibility(View.VISIBLE);

            }

            @Override
            public void onHttpError(ApiException e) {

                ToastUtil.showErrorToast(mContext, e.getMessage());
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        };
        RetrofitEngine.getInstence().API().getGrabBox(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * After two seconds it performs the same teardown as onComplete; disposing the timer first
     * stops the countdown, so onComplete does not run afterwards.
     */
    private void hidderView() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timerDispos != null) {
                    timerDispos.dispose();
                    timerDispos = null;
                }
                isBoxConduct = false;
                rootView.removeView(view);
                view = null;
                rootView.removeView(roomAcitivtyBoxBigPic);
                roomAcitivtyBoxBigPic = null;
            }
        }, 2000);
    }

    /**
     * 隐藏宝箱布局中的各状态视图
     */
    private void clearView() {
        // Hides all five state views; each caller then shows only the views its state needs.
        roomActivityBoxOpenInfoRl.setVisibility(View.GONE);//领取信息的布局影藏
        roomActivityBoxCloseRl.setVisibility(View.GONE);//宝箱的布局影藏
        roomActivityBoxWinLl.setVisibility(View.GONE);//中奖后显示的静布局影藏
        roomActivityBoxLoseTv.setVisibility(View.GONE);//未中奖布局影藏
        roomActivityBoxCloseLongTimeTv.setVisibility(View.GONE);//开始时间倒计时影藏

    }

    /**
     * Moves the image from its place to the box over one second while shrinking it to 20%. The Y
     * target is viewHight + 100 minus the box's screen y minus half its height, e.g. 300 + 100 -
     * 420 - 40 = -60; the X target is the box's screen x minus half the image width.
     */
    private void secondAnim(View view, View endView) {
        if (endView == null) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] location1 = new int[2];
        view.getHeight();
        int Width1 = view.getWidth();
        endView.getLocationOnScreen(location1);

        int measuredHeight = endView.getMeasuredHeight();
        int measuredWidth = endView.getMeasuredWidth();
        // 1. 第一个动画 左移、下移
        ObjectAnimator translation1 = ObjectAnimator.ofFloat(view, "translationY", view.getTop(), viewHight + 100 - location1[1] - measuredHeight / 2);

        ObjectAnimator translation2 = ObjectAnimator.ofFloat(view, "translationX", view.getLeft() - Width1, location1[0] - Width1 / 2);

        ObjectAnimator animSX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.2f);//缩放x
        ObjectAnimator animSY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.2f);//缩放y

        // Started only when the movement set ends; its end listener hides and detaches the large
        // image and clears the field.
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画

        animatorSet.setDuration(1000);  //设置动画时间
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                roomAcitivtyBoxBigPic.setVisibility(View.GONE);
                rootView.removeView(roomAcitivtyBoxBigPic);
                roomAcitivtyBoxBigPic = null;
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.playTogether(translation1, translation2, animSX, animSY);//组合动画
        set.setDuration(1000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.start();


            }
        });
        set.start();

    }


}
