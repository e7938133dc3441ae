// Stand-in for SmartRefreshLayout 1.x: a pull-to-refresh / pull-up-to-load layout, only what this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lays out one content view with a header above it and a footer below it, all shifted by a single
 * spinner offset. Vertical drags caught in the touch handlers set that offset and a pull or
 * release state. On release the offset animates either to the header or footer height, where the
 * listeners fire, or back to zero. The finishRefresh and finishLoadMore methods wait for the
 * part's onFinish delay and then animate back to the None state.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiListener;
    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private final RefreshKernel mKernel = () -> SmartRefreshLayout.this;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) setRefreshHeader(new ClassicsHeader(getContext()));
    }

    private void ensureFooter() {
        if (mFooter == null && mEnableLoadMore) {
            mFooter = new ClassicsFooter(getContext());
            addView(mFooter.getView());
        }
    }

    // ---- layout ----

    private int heightOf(RefreshInternal part) {
        return part == null ? 0 : part.getView().getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int cw = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            if (child == mContent) {
                child.measure(cw, getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
                contentHeight = child.getMeasuredHeight();
            } else {
                int ch = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(cw, ch);
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mContent != null) {
            mContent.layout(left, top + mSpinner, left + mContent.getMeasuredWidth(), top + mSpinner + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            int h = v.getMeasuredHeight();
            v.layout(left, top + mSpinner - h, left + v.getMeasuredWidth(), top + mSpinner);
            if (changed) mHeader.onInitialized(mKernel, h, (int) (h * MAX_DRAG_RATE));
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            int h = v.getMeasuredHeight();
            v.layout(left, bottom + mSpinner, left + v.getMeasuredWidth(), bottom + mSpinner + h);
            if (changed) mFooter.onInitialized(mKernel, h, (int) (h * MAX_DRAG_RATE));
        }
    }

    // ---- touch ----

    /**
     * Not while the content can scroll up, nor while an enclosing CoordinatorLayout can (its app bar not fully open):
     * that drag opens the header first, as the library's nested scrolling does.
     */
    private boolean canPullDown() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof CoordinatorLayout)) parent = parent.getParent();
        return mEnableRefresh && (mContent == null || !canScroll(mContent, -1)) && (parent == null || !canScroll((View) parent, -1));
    }

    /**
     * A CoordinatorLayout content scrolls up while an app bar in it is not fully open, down while one is not fully
     * collapsed, or while a scrolling child can.
     */
    private static boolean canScroll(View content, int direction) {
        if (content.canScrollVertically(direction)) return true;
        if (!(content instanceof CoordinatorLayout)) return false;
        ViewGroup group = (ViewGroup) content;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AppBarLayout ? (direction < 0 ? child.getTop() < 0 : child.getTop() > -((AppBarLayout) child).getTotalScrollRange())
                    : child.canScrollVertically(direction)) return true;
        }
        return false;
    }

    private boolean canPullUp() {
        return mEnableLoadMore && mFooter != null && (mContent == null || !canScroll(mContent, 1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != RefreshState.None) return mState != RefreshState.Refreshing && mState != RefreshState.Loading;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && canPullDown()) || (-dy > mTouchSlop && canPullUp())) {
                    mDragging = true;
                    mDownY = ev.getY() - (dy > 0 ? mTouchSlop : -mTouchSlop);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) return onInterceptTouchEvent(ev);
                // The offset here is a plain half of the finger distance at any depth, unlike the
                // library, which damps the drag more and more once it passes the header or footer
                // height.
                int offset = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                if (offset > 0 && !canPullDown()) offset = 0;
                if (offset < 0 && !canPullUp()) offset = 0;
                moveSpinner(offset, true);
                if (offset > 0) {
                    setState(offset >= heightOf(mHeader) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (offset < 0) {
                    setState(-offset >= heightOf(mFooter) ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return mDragging;
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            int h = heightOf(mHeader);
            setState(RefreshState.Refreshing);
            mHeader.onReleased(this, h, (int) (h * MAX_DRAG_RATE));
            animateSpinner(h, () -> {
                mHeader.onStartAnimator(this, h, (int) (h * MAX_DRAG_RATE));
                if (mRefreshListener != null) mRefreshListener.onRefresh(this);
                else finishRefresh();  // nothing reloads, so the header closes by itself
                if (mMultiListener != null) mMultiListener.onRefresh(this);
            });
        } else if (mState == RefreshState.ReleaseToLoad) {
            int h = heightOf(mFooter);
            setState(RefreshState.Loading);
            mFooter.onReleased(this, h, (int) (h * MAX_DRAG_RATE));
            animateSpinner(-h, () -> {
                mFooter.onStartAnimator(this, h, (int) (h * MAX_DRAG_RATE));
                if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
                if (mMultiListener != null) mMultiListener.onLoadMore(this);
            });
        } else {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    // ---- spinner ----

    private void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        requestLayout();
        int offset = Math.max(spinner, 0);
        if (mHeader != null) {
            int h = Math.max(heightOf(mHeader), 1);
            mHeader.onMoving(isDragging, offset / (float) h, offset, h, (int) (h * MAX_DRAG_RATE));
            if (mMultiListener != null) mMultiListener.onHeaderMoving(mHeader, isDragging, offset / (float) h, offset, h, (int) (h * MAX_DRAG_RATE));
        }
        if (mFooter != null) {
            int h = Math.max(heightOf(mFooter), 1);
            int up = Math.max(-spinner, 0);
            mFooter.onMoving(isDragging, up / (float) h, up, h, (int) (h * MAX_DRAG_RATE));
            if (mMultiListener != null) mMultiListener.onFooterMoving(mFooter, isDragging, up / (float) h, up, h, (int) (h * MAX_DRAG_RATE));
        }
    }

    private void animateSpinner(int target, Runnable end) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        // This stub always uses a fixed 250 ms rebound, unlike the library, whose rebound duration
        // defaults to 300 ms and can be set.
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                if (!cancelled && end != null) end.run();
            }
        });
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
        if (mMultiListener != null) mMultiListener.onStateChanged(this, old, state);
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing && mHeader != null) {
            int delay = mHeader.onFinish(this, true);
            setState(RefreshState.RefreshFinish);
            mHandler.postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), delay);
        } else if (mState == RefreshState.Refreshing) {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading && mFooter != null) {
            int delay = mFooter.onFinish(this, true);
            setState(RefreshState.LoadFinish);
            mHandler.postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), delay);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        ensureFooter();
        if (mFooter != null) mFooter.getView().setVisibility(enabled ? VISIBLE : GONE);
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) removeView(mHeader.getView());
        mHeader = header;
        View v = header.getView();
        if (v.getLayoutParams() == null) v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(v);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
            ensureFooter();
        }
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children get plain MarginLayoutParams here, unlike the library, whose own LayoutParams
        // also read a background color and a spinner style from XML.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
