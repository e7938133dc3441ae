/*
 * A ten-cell prize board on a GridLayout, where a highlight walks around the cells and stops on a
 * chosen index. A start tap or startLotteryByCount marks the view running and asks the
 * OnLotteryListener for a result. The caller passes the winning index to startLottery, whose
 * ValueAnimator steps the highlight from cell to cell. One second after the animation ends,
 * onLotteryEnd fires and the view goes back to idle. lotteryStatus is the shared flag that blocks
 * new requests while a draw is in progress.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.util.NoDoubleClickListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LotteryView extends GridLayout {

    public static final int LOTTERY_IDLE = 0;
    public static final int LOTTERY_RUNNING = 1;

    /**
     * Becomes running when a draw is requested and returns to idle only in the end callback, one
     * second after the animation.
     */
    public int lotteryStatus = LOTTERY_IDLE;
    private int lotteryCount = 1;

    @BindView(R.id.ib_start)
    ImageButton ibStart;

    private OnLotteryListener onLotteryListener;
    private ValueAnimator valueAnimator;
    private LotteryGrid preLotteryGrid;
    private List<LotteryGrid> lotteryGridList = new ArrayList<>();

    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Adds layout_lottery's children straight into this GridLayout, so the cells are this
        // view's own children.
        inflate(context, R.layout.layout_lottery, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setBackgroundResource(R.drawable.img_lottery_frame);
        // Order matters: initLotteryGridList also binds ibStart, which initListener then uses.
        initLotteryGridList();
        initListener();
        initAnimator();
    }

    private void initAnimator() {
        // 30 steps make three full laps of the ten cells; startLottery adds the final offset.
        valueAnimator = ValueAnimator.ofInt(0, 30);
        valueAnimator.setDuration(5000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int pos = (int) animation.getAnimatedValue();
                if (preLotteryGrid != null) {
                    preLotteryGrid.showLotteryGridBg(false);
                }
                // pos % 10 maps the running count onto a cell; for example, value 23 lights cell
                // 3.
                LotteryGrid lotteryGrid = lotteryGridList.get(pos % 10);
                lotteryGrid.showLotteryGridBg(true);
                preLotteryGrid = lotteryGrid;
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Holds the final highlight for one second on the main thread before reporting and
                // unlocking.
                Flowable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (onLotteryListener != null) {
                                    onLotteryListener.onLotteryEnd(lotteryCount);
                                }
                                lotteryStatus = LOTTERY_IDLE;
                            }
                        });
            }
        });
    }

    private void initListener() {
        ibStart.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (lotteryStatus != LOTTERY_RUNNING) {
                    lotteryStatus = LOTTERY_RUNNING;
                    // Unlike startLotteryByCount, this keeps the current lotteryCount; it needs a
                    // listener to be set.
                    onLotteryListener.onLotteryRequest(lotteryCount);
                }
            }
        });
    }

    private void initLotteryGridList() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FrameLayout) {
                LotteryGrid lotteryGrid = new LotteryGrid();
                ButterKnife.bind(lotteryGrid, child);
                lotteryGridList.add(lotteryGrid);
            }
        }
        List<LotteryGrid> sortList = new ArrayList<>();
        // Reorders the cells into walking order: children 0 to 3 stay, then children 5, 9, 8, 7, 6
        // and 4 follow via convertPosition. At least ten FrameLayout children are needed, or get()
        // throws.
        for (int i = 0; i < 10; i++) {
            sortList.add(lotteryGridList.get(convertPosition(i)));
        }
        lotteryGridList.clear();
        lotteryGridList.addAll(sortList);
        // Binds ibStart from this view's own tree after the cells are collected.
        ButterKnife.bind(this);
    }

    public void startLottery(int luckPosition) {
        if (valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        // Ending at 30 + luckPosition makes the last frame land on that cell: luckPosition 4 stops
        // at 34, and 34 % 10 = 4. Values 0 to 9 give exactly three laps plus the offset.
        valueAnimator.setIntValues(0, 30 + luckPosition);
        valueAnimator.start();
    }

    public OnLotteryListener getOnLotteryListener() {
        return onLotteryListener;
    }

    public void setOnLotteryListener(OnLotteryListener onLotteryListener) {
        this.onLotteryListener = onLotteryListener;
    }

    public void setLotteryData(List<GiftListBean.GiftEntity> data) {
        for (int i = 0; i < lotteryGridList.size(); i++) {
            LotteryGrid lotteryGrid = lotteryGridList.get(i);
            // data needs at least as many entries as there are cells; entry i goes to the i-th
            // cell in walking order.
            lotteryGrid.setData(data.get(i));
        }
    }

    public void startLotteryByCount(int count) {
        if (lotteryStatus == LOTTERY_RUNNING) {
            return;
        }
        // Running is set before the listener is asked, so a second call during the request returns
        // early.
        lotteryStatus = LOTTERY_RUNNING;
        setLotteryCount(count);
        onLotteryListener.onLotteryRequest(count);
    }

    public void setLotteryCount(int count) {
        this.lotteryCount = count;
        int resId;
        switch (count) {
            case 1:
                resId = R.mipmap.img_lottery_start_one;
                break;
            case 10:
                resId = R.mipmap.img_lottery_start_ten;
                break;
            case 30:
                resId = R.mipmap.img_lottery_start_thirty;
                break;
            // Counts other than 1, 10 and 30 are still stored in lotteryCount but show the
            // single-draw image.
            default:
                resId = R.mipmap.img_lottery_start_one;
        }
        ibStart.setImageResource(resId);
    }

    public int getLotteryCount() {
        return lotteryCount;
    }

    /**
     * Maps a walking index to a child index: 0 to 3 are unchanged, 5 to 8 become 14 minus the
     * index (9, 8, 7, 6), 4 becomes 5 and 9 becomes 4.
     */
    private int convertPosition(int position) {
        switch (position) {
            case 5:
            case 6:
            case 7:
            case 8:
                position = 14 - position;
                break;
            case 4:
                position = 5;
                break;
            case 9:
                position = 4;
                break;
        }
        return position;
    }

    static class LotteryGrid {
        @BindView(R.id.iv_lottery_bg)
        ImageView ivLotteryBg;
        @BindView(R.id.iv_lottery)
        ImageView ivLottery;
        @BindView(R.id.tv_lottery)
        TextView tvLottery;
        @BindView(R.id.iv_grid_bg)
        ImageView ivGridBg;

        void showLotteryGridBg(boolean show) {
            if (show) {
                ivLotteryBg.setVisibility(VISIBLE);
            } else {
                ivLotteryBg.setVisibility(GONE);
            }
        }

        void setData(GiftListBean.GiftEntity data) {
            DFImage.getInstance().display(ivLottery, data.getIconPath());
            // Every cell labels its prize as a single unit: the name followed by "x 1".
            tvLottery.setText(data.getName() + "x 1");
        }
    }

    public interface OnLotteryListener {
        void onLotteryRequest(int count);

        void onLotteryEnd(int count);
    }

}
