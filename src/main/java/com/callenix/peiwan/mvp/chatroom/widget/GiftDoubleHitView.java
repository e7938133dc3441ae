/*
 * Draws a round combo button: one of four images inside a ring whose arc grows clockwise from the
 * top while a three-second countdown runs. ComboTimer ticks every 16 ms, advancing degree and
 * choosing the image by the time left; when it finishes it resets both and hides the view.
 * performClick restarts the countdown with a small pop, and the start and cancel methods also show
 * or hide the view. The timer and the view share degree and drawable, which onDraw reads.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.callenix.peiwan.R;

import java.util.Arrays;
import java.util.List;

/**
 * Describe: 礼物连击倒计时View
 */

public class GiftDoubleHitView extends View {
    private Rect rectInner = new Rect();
    private RectF rectRing;

    private int ringColor = Color.parseColor("#ff9c00");
    private int ringWidth = dimen(R.dimen.dp_10);

    private Paint paint;

    //环转过的角度
    private int degree = 0;

    private ComboTimer timer = new ComboTimer();
    /**
     * Index 0 is the image shown at rest and until 2500 ms remain; later indices follow as the
     * countdown nears its end.
     */
    private List<Drawable> drawables;
    private Drawable drawable;

    public GiftDoubleHitView(Context context) {
        this(context, null, 0);
    }

    public GiftDoubleHitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftDoubleHitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();

        Resources resources = getResources();
        drawables = Arrays.asList(resources.getDrawable(R.mipmap.gift_combo)
                , resources.getDrawable(R.mipmap.gift_combo_3)
                , resources.getDrawable(R.mipmap.gift_combo_2)
                , resources.getDrawable(R.mipmap.gift_combo_1));
        drawable = drawables.get(0);


        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ringColor);
        paint.setStrokeWidth(ringWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dimen(R.dimen.dp_70);
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: at 140 by 140 px, with a ring width of 20 px and a 4 px allowance, the image
        // box is inset 16 px to (16, 16, 124, 124). The ring path is inset 10 px, half the stroke,
        // so the stroke stays inside the view.
        Rect rect = new Rect(0, 0, w, h);
        rectInner = new Rect(rect);
        int ringWidth = dimen(R.dimen.dp_10);
        int drawableWidth = dimen(R.dimen.dp_2);
        rectInner.inset(ringWidth - drawableWidth, ringWidth - drawableWidth);
        rectRing = new RectF();
        rectRing.set(rect);
        rectRing.inset((int) (ringWidth / 2f), (int) (ringWidth / 2f));
        drawable.setBounds(rectInner);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawable.draw(canvas);
        // Starts at -90 degrees, the top, and sweeps degree clockwise.
        canvas.drawArc(rectRing, -90, degree, false, paint);
    }

    public void startComboTimer() {
        setVisibility(VISIBLE);
        timer.startCombo();
    }

    public void cancelComboTimer() {
        timer.cancelCombo();
        setVisibility(GONE);
    }

    @Override
    public boolean performClick() {
        // Cancelling first resets degree and the image, so every tap begins a full countdown from
        // an empty ring.
        if (timer.isRunning) {
            timer.cancelCombo();
        }
        timer.startCombo();
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f,1,0.5f,1, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(70);
        startAnimation(scaleAnimation);
        return super.performClick();
    }


    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so its ticks no longer update a view that has left the window.
        if (timer.isRunning) {
            timer.cancelCombo();
        }
        super.onDetachedFromWindow();
    }

    protected int dimen(int res) {
        return this.getResources().getDimensionPixelSize(res);
    }

    class ComboTimer extends CountDownTimer {

        ComboTimer() {
            // Three seconds in total, with a tick every 16 ms.
            super(3000, 16);
        }

        /**
         * Set by startCombo and cleared by cancelCombo and onFinish; performClick and
         * onDetachedFromWindow read it.
         */
        boolean isRunning;

        void startCombo() {
            this.start();
            isRunning = true;
        }

        void cancelCombo() {
            this.cancel();
            isRunning = false;
            degree = 0;
            drawable = drawables.get(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick adds 3 degrees, so 120 ticks make a full turn.
            degree = degree + 3;
            drawable = drawables.get(computeIndex((int) millisUntilFinished));
            // onSizeChanged only sets bounds on the image current at that time, so each newly
            // picked image gets the inner box here.
            drawable.setBounds(rectInner);
            invalidate();
        }

        @Override
        public void onFinish() {
            isRunning = false;
            //结束
            degree = 0;
            drawable = drawables.get(0);
            setVisibility(GONE);
        }

        private int computeIndex(int millisUntilFinished) {
            // Example: 2000 ms left is not over 2500 but is over 1700, so the index is 1.
            return millisUntilFinished > 2500 ? 0 : millisUntilFinished > 1700 ? 1 : millisUntilFinished > 800 ? 2 : 3;
        }
    }

}
