// Stand-in for badgeview (q.rorbin): draws a red badge at a corner of its target, which it wraps in a frame.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String badgeText;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private float padding;

    public QBadgeView(Context context) {
        super(context);
        bgPaint.setColor(0xffe84e40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
        offsetX = offsetY = dp(1);
        padding = dp(5);
    }

    @Override
    public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (parent instanceof Container) {
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof QBadgeView) parent.removeViewAt(i);
            }
            parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            Container container = new Container(getContext());
            parent.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    /** 0 hides the badge, above 99 shows "99+". */
    @Override
    public Badge setBadgeNumber(int badgeNum) {
        // A negative number shows its digits here, where the library draws a dot instead.
        return setBadgeText(badgeNum == 0 ? null : badgeNum > 99 ? "99+" : String.valueOf(badgeNum));
    }

    /** Null hides the badge, blank text draws a dot. */
    @Override
    public Badge setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored; the library's hide plays an explosion animation when it is
        // true.
        setBadgeText(null);
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? size * getResources().getDisplayMetrics().scaledDensity : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    /** Takes no room of its own: its frame sizes it to the target it marks. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : 0,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null) return;
        boolean dot = badgeText.trim().isEmpty();
        float textHeight = textPaint.descent() - textPaint.ascent();
        float h = dot ? dp(8) : textHeight + padding;
        float w = dot ? h : Math.max(h, textPaint.measureText(badgeText) + padding * 2);
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float cx = horizontal == Gravity.LEFT ? offsetX + w / 2
                : horizontal == Gravity.RIGHT ? getWidth() - offsetX - w / 2 : getWidth() / 2f;
        float cy = vertical == Gravity.TOP ? offsetY + h / 2
                : vertical == Gravity.BOTTOM ? getHeight() - offsetY - h / 2 : getHeight() / 2f;
        canvas.drawRoundRect(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2, h / 2, h / 2, bgPaint);
        if (!dot) canvas.drawText(badgeText, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Holds the target and its badge on top of it. */
    private static class Container extends FrameLayout {
        Container(Context context) {
            super(context);
            setClipChildren(false);
        }
    }
}
