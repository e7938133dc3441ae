/*
 * Draws a rounded two-colour bar whose split point sits at firstValue/(firstValue+secondValue) of
 * the width, with the boundary leaning by inclination degrees instead of standing vertical.
 * setProgress stores the values and recomputes progress, then computeRect moves the rectangles,
 * finds where the slanted boundary crosses the bar outline and builds leftPath from those points.
 * onDraw fills the whole rounded shape with the right gradient and paints leftPath over it with
 * the left gradient. With hasFlame set, it also draws a flame centred on the boundary, both
 * values, and a short-lived "+diff" label under the flame, which a Handler hides one second later
 * by running this view as a Runnable. Geometry is only built once the view has a size, so nothing
 * is drawn before layout.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.callenix.peiwan.R;

import java.math.BigDecimal;

public class PKProgressBar extends View implements Runnable {
    /**
     * Shapes of leftPath that checkInState picks from where the boundary line meets the bar; only
     * their distinctness matters.
     */
    private static final int IN_TOP_LEFT = 3;
    private static final int IN_RIGHT_BOTTOM = 4;
    private static final int IN_TOP_BOTTOM = 5;
    private static final int IN_NONE = 6;

    private String tag = "PKProgressBar";
    private float width, height, radius;
    private float pgTopMargin, pgBottomMargin;
    private RectF firstRect, secondRect, middleRect;
    /**
     * Share of the width given to the left colour, from 0 to 1; it is 0.5 when both values are
     * zero.
     */
    private float progress = 0.5f;
    private int[] leftColorArray = {Color.parseColor("#0043A9"), Color.parseColor("#2FABF0")};
    private int[] rightColorArray = {Color.parseColor("#FF015D"), Color.parseColor("#FF5882")};
    private Shader leftShader, rightShader;
    private Drawable flame;
    private PointF leftTopP, rightTopP, leftBottomP, rightBottomP, inTopP, inBottomP;
    private Path leftPath, sumPath;
    private int indicatorTextColor = Color.parseColor("#FFD971");
    /**
     * These initialisers can call dimen because Java runs field initialisers after the View super
     * constructor has set up resources. maxHeight starts equal to middleHeight and is enlarged in
     * onMeasure when hasFlame is set.
     */
    private int middleHeight = dimen(R.dimen.dp_38), maxHeight = middleHeight, middleWidth = dimen(R.dimen.dp_33), textMargin = dimen(R.dimen.dp_20), progressTextSize = dimen(R.dimen.dp_12);
    /**
     * Degrees the boundary leans away from vertical.
     */
    private int inclination = 30;
    private long firstValue, secondValue;
    /**
     * Largest change seen in the last setProgress call, shown as "+diffValue" under the flame.
     */
    private long diffValue;
    private PointF firstText = new PointF(), secondText = new PointF(), indicatorText = new PointF();
    private Paint paint = new Paint();
    /**
     * drawIndicatorText stays true while a hide callback is pending on the handler.
     */
    private boolean hasFlame = false, drawIndicatorText;
    /**
     * SRC_ATOP keeps the destination alpha, so the left gradient only lands where the rounded bar
     * is already painted in the layer.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    /**
     * Guards the one-time growth of pgBottomMargin in onMeasure.
     */
    private boolean firstMeasure = true;
    private Handler handler = new Handler();

    public PKProgressBar(Context context) {
        this(context, null);
    }

    public PKProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PKProgressBar);
        hasFlame = ta.getBoolean(R.styleable.PKProgressBar_hasFlame, false);
        ta.recycle();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(progressTextSize);
        paint.setAntiAlias(true);
        flame = ContextCompat.getDrawable(context, R.mipmap.chatroom_pk_flame);
        // The flame sticks out above and below the bar, so margins reserve that room; onMeasure
        // later adds the indicator text height to the bottom margin.
        if (hasFlame) {
            pgTopMargin = dimen(R.dimen.dp_13);
            pgBottomMargin = dimen(R.dimen.dp_7);
        } else {
            pgTopMargin = 0;
            pgBottomMargin = 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (hasFlame) {
            int textHeight = measureIndicatorText();
            maxHeight = middleHeight + textHeight;
            // onMeasure can run many times, so the text height is added to the bottom margin only
            // once, while maxHeight is recomputed each time.
            if (firstMeasure) {
                pgBottomMargin += textHeight;
                firstMeasure = false;
            }
        }
        // Width comes from the spec; height asks for maxHeight within the parent's limits.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // radius is half the bar's own height, so the ends are full semicircles; e.g. h 40 with
        // both margins 10 gives a 20px bar and radius 10.
        radius = (height - pgBottomMargin - pgTopMargin) / 2;
        leftTopP = new PointF(radius, pgTopMargin);
        rightTopP = new PointF(width - radius, pgTopMargin);
        leftBottomP = new PointF(radius, height - pgBottomMargin);
        rightBottomP = new PointF(rightTopP.x, leftBottomP.y);
        sumPath = buildSumPath();
        // setProgress calls made before layout return early in computeRect, so the geometry for
        // the current progress is built here.
        computeRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No geometry exists until computeRect has run after sizing.
        if (firstRect == null) return;
        // At the extremes the whole bar is one gradient and leftPath is not used.
        if (progress == 0) {
            paint.setShader(rightShader);
            canvas.drawPath(sumPath, paint);
        } else if (progress == 1) {
            paint.setShader(leftShader);
            canvas.drawPath(sumPath, paint);
        } else {
            // An offscreen layer makes SRC_ATOP blend only against this bar, not against whatever
            // the parent drew underneath.
            int state = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
            paint.setShader(rightShader);
            canvas.drawPath(sumPath, paint);
            paint.setShader(leftShader);
            paint.setXfermode(xfermode);
            // leftPath starts at (0,0) and can extend outside the rounded shape; SRC_ATOP trims it
            // to the bar, including its rounded left end.
            canvas.drawPath(leftPath, paint);
            paint.setXfermode(null);
            canvas.restoreToCount(state);
        }
        if (hasFlame) {
            flame.draw(canvas);
            drawProgressText(canvas);
        }
    }

    /**
     * Draws both values with a negative skew so they lean, then the gold "+diff" label while
     * drawIndicatorText is set. The shader is cleared first because onDraw left a gradient on the
     * shared paint.
     */
    private void drawProgressText(Canvas canvas) {
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        paint.setTextSkewX(-0.3f);
        canvas.drawText(long2Str(firstValue), firstText.x, firstText.y, paint);
        canvas.drawText(long2Str(secondValue), secondText.x, secondText.y, paint);
        paint.setColor(indicatorTextColor);
        paint.setTextSkewX(0);
        if (diffValue > 0 && drawIndicatorText) {
            canvas.drawText("+" + diffValue, indicatorText.x, indicatorText.y, paint);
        }
    }

    /**
     * Rebuilds the geometry for the current progress and does nothing while width is still zero.
     * The first call creates the rects and gradients; later calls only move the horizontal edges,
     * so the gradients keep the endpoints from that first call and CLAMP repeats the end colours
     * beyond them.
     */
    private void computeRect() {
        if (width == 0) return;
        float wm = middleWidth / 2f;
        if (firstRect == null) {
            firstRect = new RectF(0, pgTopMargin, progress * width, height - pgBottomMargin);
            leftShader = new LinearGradient(firstRect.left, firstRect.top, firstRect.right, firstRect.top, leftColorArray[0], leftColorArray[1], Shader.TileMode.CLAMP);
            secondRect = new RectF(firstRect.right, pgTopMargin, width, height - pgBottomMargin);
            rightShader = new LinearGradient(secondRect.left, secondRect.top, secondRect.right, secondRect.top, rightColorArray[0], rightColorArray[1], Shader.TileMode.CLAMP);
            // Flame box: middleWidth wide, centred on the split, from the view top down to
            // middleHeight.
            middleRect = new RectF(firstRect.right - wm, 0, firstRect.right + wm, middleHeight);
        } else {
            firstRect.right = progress * width;
            secondRect.left = firstRect.right;
            middleRect.left = firstRect.right - wm;
            middleRect.right = firstRect.right + wm;
        }
        // Intersections must exist before leftPath is built. The flame box is clamped before
        // measureText, because the indicator text is centred under the clamped box.
        computeIntersection();
        buildLeftPath();
        if (hasFlame) {
            checkMiddleRectRange();
            measureText();
            Rect bounds = new Rect();
            middleRect.round(bounds);
            flame.setBounds(bounds);
        }
    }

    private Path buildSumPath() {
        Path path = new Path();
        path.addRoundRect(new RectF(0, leftTopP.y, width, leftBottomP.y), radius, radius, Path.Direction.CW);
        return path;
    }

    /**
     * Intersects the line through (progress*width, bar centre) with slope k against the four
     * straight bar edges. With inclination 30, k = tan 120° ≈ -1.732, so the line leans like '/'.
     * Example: width 300, bar 0..20, progress 0.5 gives x1 ≈ 155.8 on the top edge and x2 ≈ 144.2
     * on the bottom. The side candidates p3 ≈ 269.8 and p4 ≈ -249.8 fall outside 0..20 and are
     * dropped.
     */
    private void computeIntersection() {
        // Cleared so points from the previous progress do not survive.
        inTopP = inBottomP = null;
        double k = Math.tan(Math.toRadians(90 + inclination));
        double centerY = pgTopMargin + (double) (height - pgBottomMargin - pgTopMargin) / 2;
        double intersection = progress * width;
        double p1 = pgTopMargin;
        double x1 = (p1 - centerY) / k + intersection;
        PointF p1p = (x1 >= 0 && x1 <= width) ? new PointF((float) x1, pgTopMargin) : null;
        double x2 = (height - pgBottomMargin - centerY) / k + intersection;
        PointF p2p = (x2 >= 0 && x2 <= width) ? new PointF((float) x2, (float) (height - pgBottomMargin)) : null;
        double p3 = centerY - k * intersection;
        PointF p3p = (p3 >= leftTopP.y && p3 <= leftBottomP.y) ? new PointF(0, (float) p3) : null;
        double p4 = centerY + (width - intersection) * k;
        PointF p4p = (p4 >= leftTopP.y && p4 <= leftBottomP.y) ? new PointF(width, (float) p4) : null;
        filterIntersection(p1p, p2p, p3p, p4p);
    }

    /**
     * The first non-null point goes to inTopP and any later one to inBottomP, where a later point
     * replaces an earlier one. The pair is then ordered so that inTopP has the smaller y.
     */
    private void filterIntersection(PointF p1p, PointF p2p, PointF p3p, PointF p4p) {
        filePoint(p1p);
        filePoint(p2p);
        filePoint(p3p);
        filePoint(p4p);
        if (inTopP != null && inBottomP != null) {
            if (inBottomP.y < inTopP.y) {
                PointF temp = inBottomP;
                inBottomP = inTopP;
                inTopP = temp;
            }
        } else if (inTopP == null && inBottomP != null) {
            inTopP = inBottomP;
            inBottomP = null;
        }
    }

    private void filePoint(PointF point) {
        if (point == null) return;
        if (inTopP == null) {
            inTopP = point;
        } else {
            inBottomP = point;
        }
    }

    /**
     * Builds the polygon for the left colour, always starting at the view's top-left corner.
     * IN_TOP_LEFT gives a triangle when the line cuts off only the left end, IN_TOP_BOTTOM gives a
     * quadrilateral with the left side, and IN_RIGHT_BOTTOM gives everything except the corner
     * right of the line. IN_NONE leaves an empty path, so only the right colour shows.
     */
    private void buildLeftPath() {
        leftPath = new Path();
        leftPath.moveTo(0, 0);
        switch (checkInState()) {
            case IN_TOP_LEFT:
                leftPath.lineTo(inTopP.x, inTopP.y);
                leftPath.lineTo(inBottomP.x, inBottomP.y);
                break;
            case IN_RIGHT_BOTTOM:
                leftPath.lineTo(width, 0);
                leftPath.lineTo(inTopP.x, inTopP.y);
                leftPath.lineTo(inBottomP.x, inBottomP.y);
                leftPath.lineTo(0, rightBottomP.y);
                break;
            case IN_TOP_BOTTOM:
                leftPath.lineTo(inTopP.x, inTopP.y);
                leftPath.lineTo(inBottomP.x, inBottomP.y);
                leftPath.lineTo(0, leftBottomP.y);
                break;
            case IN_NONE:
                break;
        }
        leftPath.close();
    }

    private int checkInState() {
        // deviation is how far the line drifts sideways across the bar height; with radius 10 it
        // is 20·tan30° ≈ 11.5px. When both points lie within that band at one end, the line meets
        // a rounded end there.
        double deviation = (radius * 2) * Math.tan(Math.toRadians(inclination));
        double threshold = width - deviation;
        if (inTopP != null && inBottomP != null) {
            if (inTopP.x < deviation && inBottomP.x < deviation) return IN_TOP_LEFT;
            if (inBottomP.x > threshold && inTopP.x > threshold) return IN_RIGHT_BOTTOM;
            return IN_TOP_BOTTOM;
        }
        return IN_NONE;
    }

    /**
     * Places the first value textMargin from the left and the second textMargin from the right.
     * Each baseline sits at the bar centre plus half the text height, so the glyphs look
     * vertically centred. It then re-places the indicator label.
     */
    private void measureText() {
        String text = long2Str(firstValue);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        int h1 = rect.height();
        firstText.x = textMargin;
        firstText.y = firstRect.centerY() + (float) h1 / 2;

        text = long2Str(secondValue);
        paint.getTextBounds(text, 0, text.length(), rect);
        int w2 = rect.width();
        secondText.x = width - w2 - textMargin;
        h1 = rect.height();
        secondText.y = firstRect.centerY() + (float) h1 / 2;
        measureIndicatorText();
    }

    /**
     * Returns the height of the "+diffValue" text. Once middleRect exists, it also centres that
     * text under the flame box, with its baseline one text height below the box; onMeasure calls
     * it earlier only for the height.
     */
    private int measureIndicatorText() {
        String text = "+" + diffValue;
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int width = bounds.width();
        int height = bounds.height();
        if (middleRect == null) return height;
        indicatorText.x = middleRect.centerX() - (float) width / 2;
        indicatorText.y = (float) middleRect.bottom + height;
        return height;
    }

    /**
     * Keeps the flame box at least 0.3·textMargin from each side without changing its width. E.g.
     * with textMargin 60px the minimum gap is 18px, so at progress 0 the box is moved from
     * -middleWidth/2 to start at 18.
     */
    private void checkMiddleRectRange() {
        float minOffset = textMargin * 0.3f;
        if (middleRect.left < minOffset) {
            middleRect.left = minOffset;
            middleRect.right = middleRect.left + middleWidth;
        }
        if (middleRect.right > width - minOffset) {
            middleRect.right = width - minOffset;
            middleRect.left = middleRect.right - middleWidth;
        }
    }

    /**
     * Passing -1 for either argument keeps that side's current value. The diff is computed before
     * the fields change because it compares the new values with the old ones.
     */
    public void setProgress(long first, long second) {
        computeDiffValue(first, second);
        if (first != -1) firstValue = first;
        if (second != -1) secondValue = second;
        computeProgress();
        computeRect();
        invalidate();
    }

    /**
     * Takes the largest absolute change of either side. E.g. with old values 100 and 50,
     * setProgress(130, -1) gives diff1 30 and diff2 0, so "+30" shows for a second. Two zero
     * arguments reset diffValue to 0. A change of zero keeps the previous diffValue and does not
     * restart the timer.
     */
    private void computeDiffValue(long first, long second) {
        if (first == 0 && second == 0) {
            diffValue = 0;
            return;
        }
        long diff1 = 0, diff2 = 0;
        if (first != -1) {
            diff1 = Math.abs(first - firstValue);
        }
        if (second != -1) {
            diff2 = Math.abs(second - secondValue);
        }
        long diff = Math.max(diff1, diff2);
        if (diff > 0) {
            diffValue = diff;
            scheduleDismissIndicatorText();
        }
    }

    /**
     * Computes the ratio in float, e.g. 30 and 90 give 0.25. A zero sum gives an even split and a
     * negative sum gives 0. Results above 1, which occur when secondValue is negative, are clamped
     * to 1.
     */
    private void computeProgress() {
        float sum = firstValue + secondValue;
        if (sum == 0) progress = 0.5f;
        else if (sum < 0) {
            progress = 0f;
        } else {
            progress = firstValue / sum;
        }
        if (progress > 1f) progress = 1f;
        Log.v(tag, String.format("progress=%f", progress));
    }

    /**
     * Values below 1000 print as they are. Larger ones are divided by 1000, rounded half-up to two
     * places and printed through double, so trailing zeros drop: 1500 gives "1.5k" and 2000 gives
     * "2.0k".
     */
    public static String long2Str(long number) {
        if (number < 1000) return String.valueOf(number);
        BigDecimal b = new BigDecimal(number / 1000f);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "k";
    }

    /**
     * Posted by scheduleDismissIndicatorText; hides the "+diff" label one second after the last
     * change.
     */
    @Override
    public void run() {
        drawIndicatorText = false;
        invalidate();
    }

    /**
     * If a hide is already pending, it is removed first, so every new change restarts the
     * one-second timer instead of the label hiding early.
     */
    private void scheduleDismissIndicatorText() {
        if (drawIndicatorText) {
            handler.removeCallbacksAndMessages(null);
        }
        handler.postDelayed(this, 1000);
        drawIndicatorText = true;
    }

    /**
     * Drops any pending hide so it cannot run after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Resolves a dimension resource to whole pixels.
     */
    protected int dimen(int dpId) {
        return getResources().getDimensionPixelSize(dpId);
    }
}
