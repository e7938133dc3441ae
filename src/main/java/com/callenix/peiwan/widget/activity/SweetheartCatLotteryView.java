/*
 * Runs a 12-cell prize wheel laid out as a grid: after inflation each cell view is wrapped in a
 * LotteryGrid holder, setLotteryData fills the cells with awards, and startLottery animates a
 * highlight around the cells. A ValueAnimator steps an integer whose value modulo 12 selects the
 * lit cell, unlighting the previous one each step. When it ends, the view waits one second,
 * reports the final cell to OnLotteryListener and resets lotteryStatus. Cell taps go to
 * OnLotteryclickListener.
 */
package com.callenix.peiwan.widget.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.bean.AwardsBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SweetheartCatLotteryView extends GridLayout {


    private List<LotteryGrid> lotteryGridList = new ArrayList<>();

    /**
     * Three full laps of the 12 cells before the spin reaches its target.
     */
    private static final int ENDPOSITION = 36;

    private ValueAnimator valueAnimator;

    public static final int LOTTERY_IDLE = 0;


    /**
     * Set back to LOTTERY_IDLE one second after each spin ends.
     */
    public int lotteryStatus = LOTTERY_IDLE;

    /**
     * Index of the cell lit last, reported when the spin ends.
     */
    private int lotteryCount = 0;

    private OnLotteryListener onLotteryListener;

    /**
     * The cell currently lit, so the next step can unlight it.
     */
    private LotteryGrid preLotteryGrid;


    private OnLotteryclickListener onLotteryclickListener;

    public SweetheartCatLotteryView(Context context) {
        this(context, null);
    }

    public SweetheartCatLotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SweetheartCatLotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_sweetheatcat_lottery, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initLotteryGridList();
        initListener();
        initAnimator();
    }

    private void initAnimator() {
        valueAnimator = ValueAnimator.ofInt(0, ENDPOSITION);
        // The whole spin takes 5000 ms; the default interpolator eases in and out, so stepping
        // slows near the end.
        valueAnimator.setDuration(5000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (preLotteryGrid != null) {
                    preLotteryGrid.showLotteryGridBg(false);
                }
                int animatedValue = (int) animation.getAnimatedValue();
                // Wraps the running value onto a cell, e.g. value 41 lights cell 41 % 12 = 5.
                int currentPos = animatedValue % 12;
                LotteryGrid lotteryGrid = lotteryGridList.get(currentPos);
                lotteryGrid.showLotteryGridBg(true);
                preLotteryGrid = lotteryGrid;
                lotteryCount = currentPos;

            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The one-second pause keeps the final cell lit before the result is reported.
                Flowable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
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


    // Maps a lottery position to a child index; currently one to one.
    private int convertPosition(int pos) {
        return pos;
    }


    private void initLotteryGridList() {
        // Only FrameLayout children count as cells; other children are skipped.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof FrameLayout) {
                LotteryGrid lotteryGrid = new LotteryGrid();
                ButterKnife.bind(lotteryGrid, v);
                lotteryGridList.add(lotteryGrid);
            }
        }
        // Rebuilds the list in convertPosition order; fewer than 12 FrameLayout cells make get
        // throw.
        List<LotteryGrid> lotteryGrids = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            lotteryGrids.add(lotteryGridList.get(convertPosition(i)));
        }
        lotteryGridList.clear();
        lotteryGridList.addAll(lotteryGrids);
        ButterKnife.bind(this);
    }

    private void initListener() {
    }

    public void startLottery(int serverPos) {
        // cancel also fires onAnimationEnd, so an interrupted spin still reports its last cell
        // after the delay.
        if (valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        // The spin ends on serverPos % 12; e.g. serverPos 7 gives end value 43 and stops on cell
        // 7.
        valueAnimator.setIntValues(0, ENDPOSITION + serverPos);
        valueAnimator.start();
    }

    public void setOnLotteryClickListener(OnLotteryclickListener onLotteryclickListener) {
        this.onLotteryclickListener = onLotteryclickListener;
    }

    public void setOnLotteryListener(OnLotteryListener onLotteryListener) {
        this.onLotteryListener = onLotteryListener;
    }

    public void setLotteryData(List<AwardsBean> awardsBeans) {
        // awardsBeans needs at least one entry per cell, in cell order; extra entries are ignored.
        for (int i = 0; i < lotteryGridList.size(); i++) {
            lotteryGridList.get(i).setData(awardsBeans.get(i), i);
        }
    }

    /**
     * Holds the bound views of one cell; its fields are filled by the generated binding when
     * ButterKnife.bind is called with it.
     */
    class LotteryGrid {
        @BindView(R.id.iv_grid_bg)
        ImageView ivGridBg;
        @BindView(R.id.iv_lottery_bg)
        ImageView ivLotteryBg;
        @BindView(R.id.sweetheart_gold_number)
        TextView sweetheartGoldNumber;
        @BindView(R.id.sweetheart_gold_ll)
        LinearLayout sweetheartGoldLL;


        void showLotteryGridBg(boolean show) {
            if (show) {
                ivLotteryBg.setVisibility(VISIBLE);
            } else {
                ivLotteryBg.setVisibility(GONE);
            }
        }

        void setData(final AwardsBean lotteryBean, final int position) {
            // Clears any highlight, then hides the gold row when the award's gold is 0.
            showLotteryGridBg(false);
            if (0 == lotteryBean.getGoldBean()) {
                sweetheartGoldLL.setVisibility(GONE);
            } else {
                sweetheartGoldLL.setVisibility(VISIBLE);
                sweetheartGoldNumber.setText(lotteryBean.getGoldBean() + "");
            }
            ivGridBg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No null check here, so setOnLotteryClickListener must be called before a
                    // cell is tapped.
                    onLotteryclickListener.onOnclick(lotteryBean, position);

                }
            });

        }
    }


    public interface OnLotteryListener {
        void onLotteryRequest(int pos);

        void onLotteryEnd(int pos);
    }

    public interface OnLotteryclickListener {
        void onOnclick(AwardsBean lotteryData, int postion);
    }


}
