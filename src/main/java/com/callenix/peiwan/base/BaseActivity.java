/*
 * Base for full-screen activities that keeps one process-wide queue of live instances, finishing
 * the oldest once a cap is reached. It also fixes the start-up order for subclasses. onCreate
 * registers the activity and makes the status bar transparent. It then calls setContentView(),
 * binds views, and runs initData() and initListener() in that order. The overridden finish() hides
 * the soft keyboard and takes the activity out of the shared queue, so the queue and the cap
 * depend on every exit going through finish().
 */
package com.callenix.peiwan.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.DimenRes;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.util.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 基类
 */
public abstract class BaseActivity extends FragmentActivity {

    protected static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Cap on the shared queue: with 14 queued, a new instance is simply added; with 15 queued, the
     * oldest is forced out first.
     */
    protected static final int validActivityCount = 15;//根据设备内所有处于活跃状态的Activity数量来维持Activity
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Static and shared by every subclass, in insertion order, so poll() returns the oldest
     * activity; its iterators do not throw if the queue changes while the logging loops run.
     */
    protected static ConcurrentLinkedQueue<Activity> allActivity = new ConcurrentLinkedQueue<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;

        // Example: with 15 already queued, the oldest is polled and finished before this one is
        // added, leaving 15 again; because poll() already removed it, its own finish() no longer
        // finds it in the queue.
        if(allActivity.size() >= validActivityCount){
            allActivity.poll().finish();
        }
        allActivity.add(this);
        printAllActivityName();

        //特殊处理状态栏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the layout extends under the status bar, and the bar itself is made
            // transparent so content shows through it.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(getResources().getColor(R.color.TRANSPARENT));
        }

        // ButterKnife can only find views once the layout exists, and initData() and
        // initListener() may use bound fields, so these calls must stay in this order.
        setContentView();
        ButterKnife.bind(this);
        //bind需在setContentView后
        initData();
        initListener();
    }
    private static void printAllActivityName(){
        for(Activity activity : allActivity){
            LogUtil.d(TAG, activity.getClass().getName());
        }
    }
    /**
     * 设置布局
     */
    public abstract void setContentView();

    /**
     * 处理逻辑
     */
    public abstract void initData();

    /**
     * 控件的监听方法
     */
    public abstract void initListener();

    @Override
    public void finish() {
        try {
            // super.finish() runs first; keyboard hiding and queue removal follow, and any
            // exception they throw is only logged.
            super.finish();
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            // Removal keeps the count used by the cap in onCreate accurate; an activity destroyed
            // without passing through finish() stays counted in the queue.
            if ((BaseActivity.allActivity != null)
                    && (BaseActivity.allActivity.size() > 0)) {
                if (BaseActivity.allActivity.contains(BaseActivity.this)) {
                    BaseActivity.allActivity.remove(BaseActivity.this);
                }
            }
            for (Activity activity : BaseActivity.allActivity) {

                LogUtil.d("finish", activity.getClass().getName()
                );
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }

    protected int dimen(@DimenRes int dimen) {
        return this.getResources().getDimensionPixelSize(dimen);
    }

    /**
     * Returns a new mutable map on every call, preset with a fixed source entry, so callers can
     * add their own request parameters without affecting each other.
     */
    public Map<String, String> getParam() {
        Map<String, String> param = new HashMap<>();
        param.put("source", "3");
        return param;
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the self-references after destruction; code that reads mContext or mActivity later
        // gets null.
        mContext = null;
        mActivity = null;
    }
}
