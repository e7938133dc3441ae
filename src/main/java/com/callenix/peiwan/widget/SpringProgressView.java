/*
 * Draws a horizontal rounded progress bar: a translucent rounded background that grows to the
 * view's measured size, and a foreground whose filled width is currentCount / maxCount of the view
 * width. setTargetCount resets the state and starts a ValueAnimator for the count. Once a height
 * is known, it also starts two animators for the background width and height. Each animator update
 * stores its value in a field and posts a delayed message, so the main-thread handler passes it
 * through a clamping setter and redraws. If no height has been measured yet, the background
 * animation waits until onMeasure. setMaxCount must be called before setTargetCount, because the
 * target is capped at the maximum.
 */
package com.callenix.peiwan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class SpringProgressView extends View {
    private float currentCount = 0F;
    /**
     * Count the foreground animates toward; it is set only by setTargetCount, which raises nonzero
     * values below 10 to 10 and caps them at maxCount.
     */
    private float targetCount;
    private float maxCount;
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private Paint mBgPaint;
    private int mBackGroundColor = Color.parseColor("#26000000");
    /**
     * Animated background size in pixels; onDraw uses this height for both the background and the
     * foreground rectangles, so nothing shows until the height animation starts.
     */
    private float mCurrentBgWidth = 0F;
    private float mCurrentBgHeight = 0F;
    private boolean needShowBgAnimDelay;//需要显示背景动画的标记
    private long DURATION;
    private ValueAnimator mAnim;
    private ValueAnimator mAnimBgWidth;
    private ValueAnimator mAnimBgHeight;
    //渐变色颜色
    private static final int[] SECTION_COLORS = new int[]{
            Color.parseColor("#FF62EBEE"),
            Color.parseColor("#FF50E2FB"),
            Color.parseColor("#FF4CE1FD"),
    };
    //动画时长系数：前景每单位进度的毫秒数，背景每像素的毫秒数
    float speed = 20;
    float bgSpeed = 2;

    /**
     * Zero-length array used only as the monitor for the three clamping setters.
     */
    private Object[] mLock = new Object[0];

    /**
     * Runs on the main thread; message codes 1, 2 and 3 re-apply the latest animated count,
     * background width and background height through their setters, which clamp and invalidate.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://刷新前景进度
                    setCurrentCount(currentCount);
                    break;
                case 2:
                    setCurrentBgWidth(mCurrentBgWidth);
                    break;
                case 3:
                    setCurrentBgHeight(mCurrentBgHeight);
                    break;
            }
        }
    };


    private void initView(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.rgb(71, 76, 80));

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(mBackGroundColor);
    }

    /**
     * 圆角矩形
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float currentBgHeightTemp = mCurrentBgHeight;
        RectF bgRect = new RectF(0, 0, mCurrentBgWidth, currentBgHeightTemp);
        // Corner radius is half the current height, so the ends stay semicircular while the height
        // grows.
        int bgRadius = (int) (currentBgHeightTemp / 2);
        canvas.drawRoundRect(bgRect, bgRadius, bgRadius, mBgPaint);//先画bg

        // Fraction of maxCount reached; for example, currentCount 50 of maxCount 100 gives 0.5, so
        // the foreground is half the view width.
        float currentProgerss = currentCount / maxCount;
        float currentBgHeightFgTemp = mCurrentBgHeight;
        RectF rect = new RectF(0, 0, mWidth * currentProgerss, currentBgHeightFgTemp);//再画前景
        int radius = (int) (currentBgHeightFgTemp / 2);

        if (currentProgerss <= 1F / 3F) {//阶段一
            // At exactly zero progress the color is 0, which is fully transparent.
            if (currentProgerss != 0) {
                mPaint.setColor(SECTION_COLORS[0]);
            } else {
                mPaint.setColor(0);
            }
        } else {//阶段2、3
            int endSectionIndex;//结束前景色index
            if (currentProgerss <= 1F / 3F * 2F) {//阶段二
                endSectionIndex = 2;
            } else {//阶段三
                endSectionIndex = 3;
            }
            // The gradient takes the first two colors in phase two and all three in phase three;
            // for example, progress 0.5 yields two colors and 0.8 yields three.
            int[] colors = new int[endSectionIndex];
            System.arraycopy(SECTION_COLORS, 0, colors, 0, endSectionIndex);//拷贝颜色值到集合中
            float[] stops = new float[endSectionIndex];
            if (endSectionIndex == 2) {
                stops[0] = 0F;
                stops[1] = 1F - stops[0];
            } else {//endSectionIndex == 3
                stops[0] = 0F;//第一段权重
                stops[1] = ((maxCount / 3F) / currentCount);//第二段权重
                stops[2] = 1F - stops[0] * 2F;//第三段权重
            }
            stops[stops.length - 1] = 1f;
            //从左到右绘制渐变色
            LinearGradient linearGradient =
                    new LinearGradient(0, 0, mWidth * currentProgerss, mCurrentBgHeight, colors, null, Shader.TileMode.MIRROR);
            // The gradient runs from x 0 to the filled width, so the whole color range is
            // stretched across the drawn part of the bar.
            mPaint.setShader(linearGradient);
        }


        canvas.drawRoundRect(rect, radius, radius, mPaint);
    }


    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    private int dipToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero; for example, 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
        return (int) (dp * density + 0.5f * (dp >= 0 ? 1 : -1));
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    private void setCurrentCount(float currentCount) {
        synchronized (mLock) {
            // The displayed count never exceeds targetCount, even when the animator's end value is
            // larger.
            this.currentCount = currentCount > targetCount ? targetCount : currentCount;
            invalidate();
        }
    }

    private void setCurrentBgWidth(float currentBgWidth) {
        synchronized (mLock) {
            // Width and height are capped at the size measured in onMeasure.
            this.mCurrentBgWidth = currentBgWidth > mWidth ? mWidth : currentBgWidth;
            invalidate();
        }
    }

    private void setCurrentBgHeight(float currentBgHeight) {
        synchronized (mLock) {
            this.mCurrentBgHeight = currentBgHeight > mHeight ? mHeight : currentBgHeight;
            invalidate();
        }
    }

    public float getTargetCount() {
        return targetCount;
    }

    public float getMaxCount() {
        return maxCount;
    }

    public float getCurrentCount() {
        return currentCount;
    }

    public void setTargetCount(float targetCount) {
        // Nonzero targets below 10 are raised to 10, so 4 becomes 10; zero stays zero.
        if (targetCount != 0 && targetCount < 10) {
            targetCount = 10;
        }
        // Only the field is capped at maxCount; the local value still sets the animator's end and
        // duration, and setCurrentCount caps the displayed count when the animator runs past
        // maxCount.
        this.targetCount = targetCount > maxCount ? maxCount : targetCount;
        // Cancels running animators and zeroes all values first, so the new animation starts from
        // 0 rather than the previous count.
        reset();
        final ValueAnimator anim = ValueAnimator.ofFloat(currentCount, targetCount);
        mAnim = anim;
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        //动画时长
        DURATION = (long) (targetCount * speed);
        anim.setDuration(DURATION);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentCount = (float) animation.getAnimatedValue();
                // The value is stored at once but applied and redrawn through the handler 100 ms
                // later, on the main thread.
                mHandler.sendEmptyMessageDelayed(1, 100);
            }
        });
        anim.start();

        // mHeight stays 0 until the first onMeasure; until then the background animation is only
        // flagged and starts there.
        if (mHeight != 0) {
            startBgAnim();
        } else {
            needShowBgAnimDelay = true;
        }
    }

    private void startBgAnim() {
        needShowBgAnimDelay = false;
        //从左到右填充
        ValueAnimator animBgWith = ValueAnimator.ofFloat(mCurrentBgWidth, mWidth);
        animBgWith.setInterpolator(new AccelerateDecelerateInterpolator());
        // Both background animations last mWidth * 2 ms, for example 600 ms for a 300 px wide
        // view, so width and height finish together.
        animBgWith.setDuration((long) (mWidth * bgSpeed));
        animBgWith.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentBgWidth = (float) animation.getAnimatedValue();
                mHandler.sendEmptyMessageDelayed(2, 100);
            }
        });
        mAnimBgWidth = animBgWith;
        animBgWith.start();

        //背景盒子从上到下出现
        ValueAnimator animBgHeight = ValueAnimator.ofFloat(mCurrentBgHeight, mHeight);
        animBgHeight.setInterpolator(new AccelerateDecelerateInterpolator());
        animBgHeight.setDuration((long) (mWidth * bgSpeed));
        animBgHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentBgHeight = (float) animation.getAnimatedValue();
                mHandler.sendEmptyMessageDelayed(3, 100);
            }
        });
        mAnimBgHeight = animBgHeight;
        animBgHeight.start();
    }

    private void reset() {
        if (mAnim != null) {
            mAnim.cancel();
        }
        if (mAnimBgWidth != null) {
            mAnimBgWidth.cancel();
        }
        if (mAnimBgHeight != null) {
            mAnimBgHeight.cancel();
        }
        currentCount = 0;
        mCurrentBgWidth = 0;
        mCurrentBgHeight = 0;
        invalidate();
    }

    public SpringProgressView(Context context) {
        super(context);
        initView(context);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpringProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 测量控件的宽高
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // A width of 0 under UNSPECIFIED leaves the bar and its background with no width.
        if (widthSpecMode == MeasureSpec.EXACTLY || widthSpecMode == MeasureSpec.AT_MOST) {
            //EXACTLY或AT_MOST时使用给定的宽度
            mWidth = widthSpecSize;
        } else {
            //UNSPECIFIED时宽度取0
            mWidth = 0;
        }

        // Height defaults to 15 dp unless the parent sets an exact height.
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            //使用默认高度15dp
            mHeight = dipToPx(15);
        } else {
            //EXACTLY
            mHeight = heightSpecSize;
        }
        setMeasuredDimension(mWidth, mHeight);

        // Starts the background animation that setTargetCount deferred, now that mHeight is known.
        if (needShowBgAnimDelay) {
            startBgAnim();
        }

    }
}
