// Stand-in for ViewPagerIndicator: tabs laid out in a row, each wrapped in a LinearLayout tagged with its position.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    public static final int SPLITMETHOD_EQUAL = 0;
    public static final int SPLITMETHOD_WRAP = 2;

    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnIndicatorItemClickListener onIndicatorItemClickListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int splitMethod = SPLITMETHOD_EQUAL;
    private boolean itemClickable = true;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;
    private final Runnable dataObserver = this::buildTabs;

    private View.OnClickListener onClickListener = view -> {
        if (!itemClickable) return;
        int position = (Integer) view.getTag();
        View itemView = ((ViewGroup) view).getChildAt(0);
        if (onIndicatorItemClickListener != null && onIndicatorItemClickListener.onItemClick(itemView, position)) return;
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(itemView, position, currentItem);
        setCurrentItem(position);
    };

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterObserver(dataObserver);
        this.adapter = adapter;
        adapter.registerObserver(dataObserver);
        buildTabs();
    }

    private void buildTabs() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            LinearLayout wrapper;
            View old = null;
            if (i < getChildCount()) {
                wrapper = (LinearLayout) getChildAt(i);
                old = wrapper.getChildAt(0);
            } else {
                wrapper = new LinearLayout(getContext());
                wrapper.setGravity(Gravity.CENTER);
                addView(wrapper);
            }
            View item = adapter.getView(i, old, wrapper);
            if (item != old) {
                wrapper.removeAllViews();
                wrapper.addView(item);
            }
            wrapper.setTag(i);
            wrapper.setOnClickListener(onClickListener);
        }
        if (getChildCount() > count) removeViews(count, getChildCount() - count);
        applySplit();
        if (currentItem >= count) currentItem = Math.max(count - 1, 0);
        setCurrentItem(currentItem, false);
    }

    public void setSplitMethod(int splitMethod) {
        if (this.splitMethod == splitMethod) return;
        this.splitMethod = splitMethod;
        applySplit();
    }

    private void applySplit() {
        for (int i = 0; i < getChildCount(); i++) {
            // Any split method but SPLITMETHOD_EQUAL wraps here; the library also has a weight
            // method, which sizes tabs by their weight.
            getChildAt(i).setLayoutParams(splitMethod == SPLITMETHOD_EQUAL
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setItemClickable(boolean clickable) {
        this.itemClickable = clickable;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public OnItemSelectedListener getOnItemSelectListener() {
        return onItemSelectedListener;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.onIndicatorItemClickListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.onTransitionListener = listener;
        onPageScrolled(currentItem, 0, 0);
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        // The anim flag is ignored in this stub, so the bar jumps to the new tab; the library's
        // view can slide it there.
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == item);
        onPageScrolled(item, 0, 0);
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public View getItemView(int position) {
        if (position < 0 || position >= getChildCount()) return null;
        return ((ViewGroup) getChildAt(position)).getChildAt(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (onTransitionListener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                float percent = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
                onTransitionListener.onTransition(getItemView(i), i, percent);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        boolean behind = scrollBar != null && scrollBar.getGravity() == ScrollBar.Gravity.CENTENT_BACKGROUND;
        if (behind) drawBar(canvas);
        super.dispatchDraw(canvas);
        if (!behind) drawBar(canvas);
    }

    private void drawBar(Canvas canvas) {
        if (scrollBar == null || scrollPosition < 0 || scrollPosition >= getChildCount()) return;
        View tab = getChildAt(scrollPosition);
        float left = tab.getLeft();
        float width = tab.getWidth();
        if (scrollPosition + 1 < getChildCount()) {
            View next = getChildAt(scrollPosition + 1);
            left += (next.getLeft() - tab.getLeft()) * scrollOffset;
            width += (next.getWidth() - tab.getWidth()) * scrollOffset;
        }
        int w = scrollBar.getWidth((int) width);
        int h = scrollBar.getHeight(tab.getHeight());
        View bar = scrollBar.getSlideView();
        bar.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        bar.layout(0, 0, w, h);
        float top;
        switch (scrollBar.getGravity()) {
            case TOP:
            case TOP_FLOAT:
                top = 0;
                break;
            case BOTTOM:
            case BOTTOM_FLOAT:
                top = getHeight() - h;
                break;
            default:
                top = (getHeight() - h) / 2f;
                break;
        }
        canvas.save();
        canvas.translate(left + (width - w) / 2f, top);
        bar.draw(canvas);
        canvas.restore();
    }
}
