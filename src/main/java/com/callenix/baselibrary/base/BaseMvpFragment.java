/*
 * Creates the presenter in onCreate, after the framework call and before onCreateView, so initData
 * and initListener can use it. onDestroy, which follows onDestroyView, then forwards to the
 * presenter's onDestroy.
 */
package com.callenix.baselibrary.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.callenix.baselibrary.base.ibase.IBasePresenter;

/**
 * MVP Fragment 基类：onCreate 时由 createPresenter 生成 mPresenter，销毁时通知它。
 */
public abstract class BaseMvpFragment<P extends IBasePresenter> extends BaseFragment {
    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
