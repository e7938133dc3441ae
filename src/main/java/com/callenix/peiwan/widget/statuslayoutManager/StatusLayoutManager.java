/*
 * Swaps one of four views into the slot the content view holds in its parent: a lazily built
 * loading, empty or error view, or the content itself. Each status view comes from the Builder's
 * view, else from its layout resource, else from a plain default, and is built once and then
 * reused. replaceLayout removes whichever view is current, inserts the new one at the same index
 * with the content's LayoutParams, and records it. The content must therefore already be attached
 * to a parent before any show call. Clicks on the empty and error views go to the Builder's
 * listener.
 */
package com.callenix.peiwan.widget.statuslayoutManager;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * 在内容布局的位置上切换加载中、空数据、出错与内容（成功）四种状态。
 * 状态布局替换内容布局在父布局中的位置并沿用其 LayoutParams；showSuccessLayout 换回内容布局。
 */
public class StatusLayoutManager {
    /**
     * Kept even while detached, because showSuccessLayout puts it back and its LayoutParams size
     * every status view.
     */
    private final View contentLayout;
    private final Builder builder;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;
    /**
     * The view now filling the parent's slot; it starts as the content and changes only when a
     * swap succeeds.
     */
    private View currentLayout;

    private StatusLayoutManager(Builder builder) {
        this.builder = builder;
        this.contentLayout = builder.contentLayout;
        this.currentLayout = contentLayout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            // defaultLoading() is evaluated here even when a custom view or layout id wins, and
            // its result is then dropped.
            loadingLayout = inflate(builder.loadingLayoutID, builder.loadingLayout, defaultLoading());
        }
        replaceLayout(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = inflate(builder.emptyLayoutID, builder.emptyLayout, defaultText("暂无数据"));
            // Wired only once, when the view is created; true routes clicks to onEmptyChildClick.
            setClick(emptyLayout, builder.emptyClickViewId, true);
        }
        replaceLayout(emptyLayout);
    }

    public void showErrorLayout() {
        replaceLayout(getErrorLayout());
    }

    /**
     * Public so callers can reach the error view before showing it, or without showing it;
     * whichever method asks first builds and wires it.
     */
    public View getErrorLayout() {
        if (errorLayout == null) {
            errorLayout = inflate(builder.errorLayoutID, builder.errorLayout, defaultText("加载失败，点击重试"));
            setClick(errorLayout, builder.errorClickViewId, false);
        }
        return errorLayout;
    }

    public void showSuccessLayout() {
        replaceLayout(contentLayout);
    }

    private void replaceLayout(View layout) {
        // Showing the view that is already current does nothing.
        if (layout == currentLayout) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        // With no parent there is no slot to fill, so the call is dropped and currentLayout stays
        // as it was.
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        // Always the content's params, never the outgoing view's, so every state is sized like the
        // content.
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        // The old view is removed before the new one is added, so the index still names the same
        // slot; a view at index 2 is replaced at index 2.
        parent.removeViewAt(index);
        // A view can have only one parent, and addView throws if it still has one.
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parent.addView(layout, index, params);
        currentLayout = layout;
    }

    /**
     * A custom view is used first, then a layout id (0 means unset), then the fallback; inflating
     * with a null root means the params are supplied later by replaceLayout.
     */
    private View inflate(@LayoutRes int layoutId, View layout, View fallback) {
        if (layout != null) {
            return layout;
        }
        if (layoutId != 0) {
            return LayoutInflater.from(contentLayout.getContext()).inflate(layoutId, null);
        }
        return fallback;
    }

    private void setClick(View layout, @IdRes int clickViewId, boolean empty) {
        // An id of 0 makes the whole status view clickable; an id that is not found in it leaves
        // nothing clickable.
        View clickView = clickViewId != 0 ? layout.findViewById(clickViewId) : layout;
        if (clickView == null) {
            return;
        }
        clickView.setOnClickListener(view -> {
            // The listener is read at click time, so one set on the same Builder after build still
            // takes effect; with none set the click is ignored.
            OnStatusChildClickListener listener = builder.onStatusChildClickListener;
            if (listener == null) {
                return;
            }
            if (empty) {
                listener.onEmptyChildClick(view);
            } else {
                listener.onErrorChildClick(view);
            }
        });
    }

    private View defaultLoading() {
        FrameLayout layout = new FrameLayout(contentLayout.getContext());
        layout.addView(new ProgressBar(contentLayout.getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    private View defaultText(String text) {
        Context context = contentLayout.getContext();
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    /**
     * Holds the settings until build; the manager keeps a reference to it and reads the click
     * listener from it on every click.
     */
    public static class Builder {
        private final View contentLayout;
        private int loadingLayoutID;
        private View loadingLayout;
        private int emptyLayoutID;
        private View emptyLayout;
        private int errorLayoutID;
        private View errorLayout;
        private int emptyClickViewId;
        private int errorClickViewId;
        private OnStatusChildClickListener onStatusChildClickListener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        /**
         * Setting an id clears an earlier view, but setting a view keeps the id; inflate prefers
         * the view either way.
         */
        public Builder setLoadingLayout(@LayoutRes int loadingLayoutID) {
            this.loadingLayoutID = loadingLayoutID;
            this.loadingLayout = null;
            return this;
        }

        public Builder setLoadingLayout(View loadingLayout) {
            this.loadingLayout = loadingLayout;
            return this;
        }

        public Builder setEmptyLayout(@LayoutRes int emptyLayoutID) {
            this.emptyLayoutID = emptyLayoutID;
            this.emptyLayout = null;
            return this;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        public Builder setErrorLayout(@LayoutRes int errorLayoutID) {
            this.errorLayoutID = errorLayoutID;
            this.errorLayout = null;
            return this;
        }

        public Builder setErrorLayout(View errorLayout) {
            this.errorLayout = errorLayout;
            return this;
        }

        public Builder setEmptyClickViewID(@IdRes int emptyClickViewId) {
            this.emptyClickViewId = emptyClickViewId;
            return this;
        }

        public Builder setErrorClickViewID(@IdRes int errorClickViewId) {
            this.errorClickViewId = errorClickViewId;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.onStatusChildClickListener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
