/*
 * Gives every fragment one setup path: onAttach keeps the host Context and Activity, onCreateView
 * inflates getLayoutId and binds ButterKnife views to the fragment, and onViewCreated can register
 * with the default EventBus before it calls initData and then initListener, so both hooks can use
 * bound views. One LoadingProgressBar is created lazily on the host Activity and reused by the
 * IBaseView loading calls. onDestroyView undoes these steps: it dismisses the dialog, unregisters
 * from EventBus and unbinds the views before the framework releases the view.
 */
package com.callenix.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.baselibrary.witget.LoadingProgressBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：getLayoutId 给布局，视图建好后 ButterKnife 绑定、initData、initListener。
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    /**
     * Root view inflated in onCreateView; the findViewById helper below searches under it.
     */
    protected View contentView;
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;
    private LoadingProgressBar loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check keeps register from running twice on the same instance, which
        // EventBus rejects with an exception.
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Subclasses return true to be registered in onViewCreated; the Boolean is unboxed in that
     * check.
     */
    protected Boolean isEventBus() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Returns null until onCreateView has set contentView; the unchecked cast lets callers
        // assign the result to any View subtype, and a wrong type fails at that assignment.
        return contentView != null ? (T) contentView.findViewById(id) : null;
    }

    protected int dimen(@DimenRes int dimen) {
        return getResources().getDimensionPixelSize(dimen);
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void showLoading(String msg) {
        // Skips the dialog when there is no host or it is finishing, so no dialog window is added
        // to an activity that is closing; a null message only hides the text line.
        if (mActivity == null || mActivity.isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressBar(mActivity);
        }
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
    public void onDestroyView() {
        hideLoading();
        // Unregisters whenever the fragment is registered, not only when isEventBus is true, so a
        // subclass that registered itself is removed too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
