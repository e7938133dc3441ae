/*
 * Draws a luck meter: a fill bar over a background strip, four milestone icons at thresholds 1000,
 * 3000, 8000 and 15000 with their numbers beneath, and a caption at the left. Positions use a
 * piecewise scale in which each gap between milestones takes a quarter of the inner width,
 * recomputed in onSizeChanged once the width is known. setProgress re-derives which milestones are
 * reached and, when any is, starts a wobble that the view drives itself as a Runnable reposted
 * every 16 ms. setUsedMarkNum marks leading milestones as spent, and getAvailableMark reports the
 * lowest reached one.
 */
package com.callenix.peiwan.mvp.chatroom.gift.breakegg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.callenix.peiwan.R;

import java.util.ArrayList;
import java.util.List;

public class LuckyProgressBar extends View implements Runnable {

    public static final int STATE_DISABLE = 0;
    public static final int STATE_ENABLE = 1;
    public static final int STATE_USED = 2;

    /*小图标*/
    private List<Rect> markRectList = new ArrayList<>();
    private List<RectF> markTextRectList = new ArrayList<>();
    private Rect progressRect = new Rect();
    private Paint paint;
    /**
     * Current wobble angle in degrees. -6 is the stopped value that flickerEgg checks, and any
     * value from -5 up means the animation is running.
     */
    private float degree = -6f;
    private boolean forward = true;
    /**
     * Bound to the constructing thread's Looper; stopping the wobble clears all of its messages.
     */
    private Handler handler = new Handler();

    /*小图标数组值*/
    private int[] markArray = new int[]{1000, 3000, 8000, 15000};
    /*小图标状态*/
    private int[] markStateArray = new int[]{STATE_DISABLE, STATE_DISABLE, STATE_DISABLE, STATE_DISABLE};

    private Drawable markDrawable;
    private Drawable markEnableDrawable;
    private Drawable markUsedDrawable;
    private Drawable progressDrawable;
    private Drawable backgroundDrawable;

    private int width;
    private int height;
    private int markSize = dimen(R.dimen.dp_18);
    private int usedMarkTop = dimen(R.dimen.dp_7);
    private int markTop = dimen(R.dimen.dp_3);
    private int padding = dimen(R.dimen.dp_13);
    private int progressHeight = dimen(R.dimen.dp_29);
    private int textMargin = dimen(R.dimen.dp_0);

    private int progress;

    public LuckyProgressBar(Context context) {
        this(context, null);
    }

    public LuckyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        markEnableDrawable = ContextCompat.getDrawable(context, R.mipmap.chatroom_break_egg_lucky_mark_enable);
        markUsedDrawable = ContextCompat.getDrawable(context, R.mipmap.chatroom_break_egg_lucky_mark_used);
        markDrawable = ContextCompat.getDrawable(context, R.mipmap.chatroom_break_egg_lucky_mark_disable);
        progressDrawable = ContextCompat.getDrawable(context, R.mipmap.chatroom_break_egg_lucky_progress);
        backgroundDrawable = ContextCompat.getDrawable(context, R.mipmap.chatroom_break_egg_lucky_progress_bg);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dimen(R.dimen.dp_11));
        paint.setColor(ContextCompat.getColor(context, R.color.colorWindowBackground));
    }

    /**
     * Width follows the parent's spec; height asks for the dp_36 dimension but yields to an exact
     * or smaller at-most limit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = resolveSize(dimen(R.dimen.dp_36), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The background spans the full width but only the bar's height, leaving the lower part of
        // the view for text.
        backgroundDrawable.setBounds(0, 0, w, progressHeight);
        measureMark();
        measureProgress();
    }

    private void measureMark() {
        markRectList.clear();
        markTextRectList.clear();
        for (int i = 0; i < 4; i++) {
            Rect markRect = computeMarkRect(i);
            markRectList.add(markRect);
            markTextRectList.add(computeMarkTextRect(i, markRect));
        }
    }

    private Rect computeMarkRect(int i) {
        float x = computeX(markArray[i]);
        RectF rectF;
        if (markStateArray[i] == STATE_USED) {
            int size = dimen(R.dimen.dp_22);
            rectF = new RectF(x - size / 2f, usedMarkTop, x + size / 2f, usedMarkTop + dimen(R.dimen.dp_15));
        } else {
            rectF = new RectF(x - markSize / 2f, markTop, x + markSize / 2f, markTop + markSize);
        }
        Rect markRect = new Rect();
        rectF.round(markRect);
        return markRect;
    }

    private RectF computeMarkTextRect(int i, Rect markRect) {
        Rect r = new Rect();
        // The first three labels are centred under their mark. The last is right-aligned to its
        // mark's right edge, so it reaches no further right than the mark itself. Each rect's
        // bottom later serves as the text baseline in onDraw.
        float x = i < 3 ? markRect.centerX() : markRect.right;
        String text = String.valueOf(markArray[i]);
        paint.getTextBounds(text, 0, text.length(), r);
        RectF markTextRectF = new RectF();
        markTextRectF.bottom = height - textMargin;
        markTextRectF.top = markTextRectF.bottom - r.height();
        if (i < 3) {
            markTextRectF.left = x - r.width() / 2f;
            markTextRectF.right = x + r.width() / 2f;
        } else {
            markTextRectF.right = x;
            markTextRectF.left = x - r.width();
        }
        return markTextRectF;
    }

    /**
     * Maps a value to an x position. It finds the segment holding the value and takes a quarter
     * for each completed segment. It adds the fraction of the current segment times a quarter,
     * clamps at 1, and scales into the padded width. Take an inner width of 400 px and padding of
     * 20 px: value 2000 lies in segment 1 (1000 to 3000), so 0.25 + 1000/2000 * 0.25 = 0.375 and x
     * = 170. Value 15000 gives 1.0 and x = 420, and anything above is clamped to that same point.
     */
    private float computeX(int value) {
        float startX = 0;
        float distance = width - padding * 2;

        int markNear = getProgressNearMarkIndex(value);
        float scale = getMarkScale(markNear);
        float achieveDistance = getDifferentBetweenProgressAndMark(markNear, value);
        float totalDistance = getMarkRange(markNear);
        float diffScale = achieveDistance / totalDistance * getMarkScale(1);
        float finalScale = scale + diffScale;
        if (finalScale > 1) {
            finalScale = 1;
        }
        float x = startX + distance * finalScale + padding;
        return x;
    }

    /*相差的点数*/
    private float getDifferentBetweenProgressAndMark(int markNear, int value) {
        if (markNear == 0) {
            return value;
        } else {
            return value - markArray[markNear - 1];
        }
    }

    /*总计总数*/
    private float getMarkRange(int markNear) {
        if (markNear == 0) {
            return markArray[0];
        } else {
            return markArray[markNear] - markArray[markNear - 1];
        }
    }

    /**
     * Returns the index of the first threshold not below the value. Values past 15000 still map to
     * the last segment, where computeX's clamp caps them.
     */
    private int getProgressNearMarkIndex(int value) {
        for (int i = 0; i < 4; i++) {
            if (value <= markArray[i]) {
                return i;
            }
        }
        return 3;
    }

    private void measureProgress() {
        progressRect.left = 0;
        progressRect.top = 0;
        float progressRight = computeX(progress);
        // The fill ends padding past the value's x, so at 15000 it reaches the full width. With
        // progress 0 it would still be 2 * padding wide, which is why onDraw skips it.
        progressRect.right = (int) (progressRight + padding);
        progressRect.bottom = progressHeight;
        progressDrawable.setBounds(progressRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        backgroundDrawable.draw(canvas);
        if (progress > 0) {
            progressDrawable.draw(canvas);
        }
        canvas.drawText("幸运值", padding, (height - textMargin), paint);
        for (int i = 0; i < markRectList.size(); i++) {
            Rect markRect = markRectList.get(i);
            Drawable stateDrawable = getStateDrawable(i);
            stateDrawable.setBounds(markRect);
            if (markStateArray[i] == STATE_ENABLE) {
                canvas.save();
                // Only reached marks are rotated. They pivot on their bottom centre, so the icon
                // rocks on its base by the current wobble angle.
                canvas.rotate(degree, markRect.centerX(), markRect.bottom);
                stateDrawable.draw(canvas);
                canvas.restore();
            } else {
                stateDrawable.draw(canvas);
            }
            String text = String.valueOf(markArray[i]);
            RectF markTextRectF = markTextRectList.get(i);
            canvas.drawText(text, markTextRectF.left, markTextRectF.bottom, paint);
        }
    }

    private Drawable getStateDrawable(int i) {
        switch (markStateArray[i]) {
            case STATE_ENABLE:
                return markEnableDrawable;
            case STATE_USED:
                return markUsedDrawable;
            default:
                return markDrawable;
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // States are recomputed before the fill. Before layout (width 0) only the states change,
        // and onSizeChanged sizes the fill later.
        computeMarkState();
        if (width > 0) {
            measureProgress();
        }
        invalidate();
    }

    private void computeMarkState() {
        boolean enable = false;
        for (int i = 0; i < 4; i++) {
            // Every mark is set to reached or not from progress alone, so this overwrites any
            // spent state set earlier by setUsedMarkNum.
            if (progress >= markArray[i]) {
                markStateArray[i] = STATE_ENABLE;
                enable = true;
            } else {
                markStateArray[i] = STATE_DISABLE;
            }
        }
        flickerEgg(enable);
    }

    /**
     * Marks the first number milestones as spent; number must be at most 4, the length of the
     * arrays. Spent marks get new rects only after layout, because computeMarkRect needs the
     * width.
     */
    public void setUsedMarkNum(int number) {
        for (int i = 0; i < number; i++) {
            markStateArray[i] = STATE_USED;
            if (width > 0) {
                Rect markRect = computeMarkRect(i);
                markRectList.set(i, markRect);
            }
        }
        invalidate();
    }

    /**
     * Returns the threshold of the lowest reached, unspent milestone, or 0 when none qualifies.
     * For example, progress 9000 followed by setUsedMarkNum(1) returns 3000.
     */
    public int getAvailableMark() {
        for (int i = 0; i < 4; i++) {
            if (markStateArray[i] == STATE_ENABLE) {
                return markArray[i];
            }
        }
        return 0;
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void run() {
        // Each tick moves the angle 5 degrees and reverses past ±5. From -5 the sequence is 0, 5,
        // 5, 0, -5, -5, 0, holding for two frames at each end.
        float rotation = 5;
        if (forward) {
            degree += rotation;
            if (degree > rotation) {
                forward = false;
                degree = rotation;
            }
        } else {
            degree -= rotation;
            if (degree < -rotation) {
                forward = true;
                degree = -rotation;
            }
        }
        invalidate();
        handler.postDelayed(this, 16);
    }

    /**
     * Starts the wobble only when it is stopped and stops it only when it is running. Repeated
     * setProgress calls therefore never stack extra posts of this Runnable.
     */
    private void flickerEgg(boolean scale) {
        if (scale) {
            if (degree >= -5) {
                return;
            }
            degree = -5;
            handler.postDelayed(this, 16);
        } else {
            if (degree == -6) {
                return;
            }
            degree = -6;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the reposting loop so the handler stops invalidating a detached view.
        flickerEgg(false);
    }

    protected int dimen(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    private float getMarkScale(int i) {
        return i * 0.25f;
    }
}
