/*
 * Gives activities a fixed startup order: status bar, content with an optional title bar above it,
 * ButterKnife binding, optional EventBus registration, then initData and initListener. With a
 * header, a vertical LinearLayout holding the TitleBar becomes the real content view, and
 * contentParent points at it. The overridden setContentView(int) then inflates page layouts into
 * it, below the bar. IBaseView's loading and toast calls share one reused LoadingProgressBar, and
 * onDestroy undoes the dialog and the bus registration.
 */
package com.callenix.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DimenRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.baselibrary.util.statusbar.StatusBarCompat;
import com.callenix.baselibrary.witget.LoadingProgressBar;
import com.callenix.baselibrary.witget.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 基类：getLayoutId 给布局，isHeader 为 true 时上方加标题栏 mTitleBar；
 * 之后依次 ButterKnife 绑定、initData、initListener。
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    protected Context mContext;
    protected Activity mActivity;
    protected TitleBar mTitleBar;
    private ViewGroup contentParent;
    private LoadingProgressBar loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so subclasses can use them in setStatusBar and getLayoutId.
        mContext = this;
        mActivity = this;
        setStatusBar();
        setContentView();
        // Comes after setContentView, since binding looks up views that must already be inflated.
        ButterKnife.bind(this);
        if (isEventBus()) {
            // Any sticky events are delivered here, before initData runs.
            EventBus.getDefault().register(this);
        }
        initData();
        initListener();
    }

    /**
     * 设置布局；有标题栏时标题栏在上，页面布局（以及之后 setContentView(int) 的布局）在下。
     */
    public void setContentView() {
        if (isHeader()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            mTitleBar = new TitleBar(this);
            // The title bar's left button runs onBackPressed, like the system back key.
            mTitleBar.setOnLeftClickListener(v -> onBackPressed());
            root.addView(mTitleBar);
            super.setContentView(root);
            contentParent = root;
        }
        // Goes through the override below, which inflates into root when the header exists.
        setContentView(getLayoutId());
    }

    @Override
    public void setContentView(int layoutResID) {
        if (contentParent == null) {
            super.setContentView(layoutResID);
        } else {
            // With attachToRoot true, the layout goes after the title bar; a second call adds
            // another layout below instead of replacing the first.
            LayoutInflater.from(this).inflate(layoutResID, contentParent, true);
        }
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initListener();

    /**
     * 是否显示标题栏
     */
    protected Boolean isHeader() {
        // Read only in setContentView; a different answer later does not change the layout already
        // built.
        return true;
    }

    /**
     * 是否注册 EventBus
     */
    protected Boolean isEventBus() {
        // Read in onCreate and again in onDestroy, so it must give the same answer both times.
        return false;
    }

    /**
     * 默认白色状态栏、深色图标
     */
    protected void setStatusBar() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, true);
    }

    protected void setTransparentStatusBar() {
        StatusBarCompat.setTranslucent(getWindow(), true);
    }

    /**
     * 透明状态栏下，给顶部的标题布局加上状态栏高度的上边距（padding）。
     */
    protected void initTitleLayout(View titleLayout) {
        if (titleLayout == null) return;
        // Adds to the padding already there, so each call adds the status bar height again.
        titleLayout.setPadding(titleLayout.getPaddingLeft(), titleLayout.getPaddingTop() + BarUtils.getStatusBarHeight(),
                titleLayout.getPaddingRight(), titleLayout.getPaddingBottom());
    }

    /**
     * 同上，用 margin。
     */
    protected void initTitleLayoutMargin(View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Adds to the current margin, and setLayoutParams makes the change take effect.
        lp.topMargin += BarUtils.getStatusBarHeight();
        view.setLayoutParams(lp);
    }

    protected int dimen(@DimenRes int dimen) {
        // Returns whole pixels, as getDimensionPixelSize does.
        return getResources().getDimensionPixelSize(dimen);
    }

    protected void visible(View... views) {
        setViewsVisibility(View.VISIBLE, views);
    }

    protected void invisible(View... views) {
        setViewsVisibility(View.INVISIBLE, views);
    }

    protected void gone(View... views) {
        setViewsVisibility(View.GONE, views);
    }

    private static void setViewsVisibility(int visibility, View... views) {
        for (View view : views) {
            // Null entries are skipped, so views a layout lacks can still be passed.
            if (view != null) view.setVisibility(visibility);
        }
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void showLoading(String msg) {
        // A dialog can't be shown on the window of a finishing or destroyed activity, so the call
        // is dropped then.
        if (isFinishing() || isDestroyed()) return;
        if (loadingDialog == null) {
            // One dialog per activity, made on first use and reused.
            loadingDialog = new LoadingProgressBar(this);
        }
        // The message is updated even when the dialog is already showing.
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void msgToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog's window does not outlive the activity.
        hideLoading();
        if (isEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
