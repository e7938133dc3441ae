/*
 * Turns the two ways a fragment becomes visible, a pager's user-visible hint and show or hide
 * transactions, into one pair of callbacks. All three entry points go through dispatchUserVisible,
 * which owns the isFirstVisible flag. The first visible moment calls onFirstUserVisible and every
 * later one calls onUserVisible.
 */
package com.callenix.peiwan.base;

import android.os.Bundle;
import android.view.View;

/**
 * 懒加载 Fragment：第一次对用户可见时 onFirstUserVisible，之后每次再可见时 onUserVisible。
 */
public abstract class LazyFragment extends BaseFragment {
    /**
     * Flips to false on the first dispatch and never back, so onFirstUserVisible runs at most once
     * per instance.
     */
    private boolean isFirstVisible = true;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed; in that case onResume dispatches
        // later instead.
        if (isVisibleToUser && isResumed()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            dispatchUserVisible();
        }
    }

    private void dispatchUserVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();
}
