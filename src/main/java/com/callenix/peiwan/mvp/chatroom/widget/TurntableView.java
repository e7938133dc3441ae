/*
 * Shows a ten-slot prize wheel as a ConstraintLayout and spins the whole view to land on a won
 * gift. onFinishInflate binds slots 1 to 10 by resource name, showPrizeList fills them,
 * getStartIndex maps a won gift to a slot index, and beginRotate turns that index into a target
 * angle. lotteryStatus makes beginRotate ignore new spins until one second after the animation
 * ends, when the end listener runs. cancelRotate resets the angle and the lock at once.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TurntableView extends ConstraintLayout {
    public static final int LOTTERY_IDLE = 0;
    public static final int LOTTERY_RUNNING = 1;

    private Runnable endListener;
    private List<ViewHolder> viewHolderList = new ArrayList<>();

    private ObjectAnimator animator;

    private List<GiftListBean.GiftEntity> prizeList;

    /**
     * LOTTERY_RUNNING from the start of a spin until one second after it ends, or until
     * cancelRotate runs.
     */
    public int lotteryStatus = LOTTERY_IDLE;

    public TurntableView(Context context) {
        this(context, null);
    }

    public TurntableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurntableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_turntable, this);
        // Animates this view's own rotation; beginRotate sets the start and end values for each
        // spin.
        animator = ObjectAnimator.ofFloat(this, "rotation", 0F);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looks up iv_prize_1 to iv_prize_10 and tv_prize_1 to tv_prize_10 by name, so list
        // position i holds slot i + 1.
        for (int i = 1; i < 11; i++) {
            ViewHolder holder = new ViewHolder();
            holder.ivPrize = findViewById(getId("iv_prize_" + i));
            holder.tvPrize = findViewById(getId("tv_prize_" + i));
            viewHolderList.add(holder);
        }
    }

    /**
     * A null list is ignored; only the first ten entries are shown, and when the list is shorter
     * the remaining slots keep what they showed before.
     */
    public void showPrizeList(List<GiftListBean.GiftEntity> prizeList) {
        if (prizeList == null) {
            return;
        }
        this.prizeList = prizeList;
        for (int i = 0; i < 10; i++) {
            if (prizeList.size() > i) {
                GiftListBean.GiftEntity entity = prizeList.get(i);
                viewHolderList.get(i).setData(entity);
            }
        }
    }

    public void setEndListener(Runnable endListener) {
        this.endListener = endListener;
    }

    public void beginRotate(int startIndex) {
        if (startIndex == -1) {
            ToastUtil.showErrorToast(getContext(), "服务器内部错误！");
            return;
        }

        //转盘转到中奖位置的动画，持续五秒，共转3圈
        if (lotteryStatus == LOTTERY_RUNNING) {//正在进行抽奖，不再接受后续开奖指令
            return;
        }
        lotteryStatus = LOTTERY_RUNNING;

        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.cancel();
        }

        // Each slot spans 36 degrees, 1080 adds three full turns and 18 centres on the slot, e.g.
        // index 3 gives 3 * 36 + 1080 + 18 = 1206; every spin starts again from 0.
        animator.setFloatValues(0, startIndex * 36 + 1080 + 18);
        animator.setDuration(5000);
        // Clearing the listeners keeps end callbacks from earlier spins from piling up.
        animator.removeAllListeners();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Waits one second after the wheel stops, then on the main thread unlocks the
                // wheel and runs endListener.
                Flowable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                    lotteryStatus = LOTTERY_IDLE;
                    if (endListener != null) {
                        endListener.run();
                    }
                });
            }
        });
        animator.start();
    }

    /**
     * 根据中奖礼物计算转盘的起始索引
     * @param lotteryBean lotteryBean
     * @return startIndex，找不到时为-1
     */
    public int getStartIndex(LotteryBean lotteryBean) {
        // If a gift id appears more than once, the last matching entry wins. The index is mirrored
        // because the wheel turns clockwise, e.g. a match at list index 2 returns 7.
        if (prizeList == null) {
            return -1;
        }
        int startIndex = -1;
        for (int i = 0; i < prizeList.size(); i++) {
            GiftListBean.GiftEntity entity = prizeList.get(i);
            if (lotteryBean.getGift_id() == entity.getId()) {
                startIndex = i;
            }
        }
        if (startIndex == -1) {
            return -1;
        }
        //转盘顺时针旋转，索引取反
        startIndex = 9 - startIndex;
        return startIndex;
    }

    public void changeMode(int mode) {
        ImageView bgView = findViewById(R.id.iv_bg);
        // Mode 2 uses turntable_bg and any other value uses the normal background.
        if (mode == 2) {
            bgView.setImageResource(R.mipmap.turntable_bg);
        } else {
            bgView.setImageResource(R.mipmap.turntable_normal_bg);
        }
    }

    public void cancelRotate() {
        // Resets the angle and the lock immediately; an animator that is still running is
        // stopped here without running its end callback.
        animator.removeAllListeners();
        animator.cancel();
        lotteryStatus = LOTTERY_IDLE;
        setRotation(0);
    }

    /**
     * Resolves an id by name in this app's package; a missing name gives 0.
     */
    private int getId(String idName) {
        return getResources().getIdentifier(idName, "id", getContext().getPackageName());
    }

    class ViewHolder {
        ImageView ivPrize;
        TextView tvPrize;

        /**
         * Loads the icon through DFImage and shows the name with the count below it, e.g. a count
         * of 5 adds the line X5.
         */
        void setData(GiftListBean.GiftEntity entity) {
            DFImage.getInstance().display(ivPrize, entity.getIconPath());
            tvPrize.setText(entity.getName() + "\nX" + entity.gift_num);
        }
    }
}
