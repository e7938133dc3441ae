/*
 * Builds the presenter through createPresenter before the inherited onCreate runs, so anything
 * BaseActivity starts during creation already sees mPresenter. The presenter's onDestroy is called
 * after the activity's own teardown.
 */
package com.callenix.baselibrary.base;

import android.os.Bundle;

import com.callenix.baselibrary.base.ibase.IBasePresenter;

/**
 * MVP Activity 基类：页面创建前由 createPresenter 生成 mPresenter，销毁时通知它。
 */
public abstract class BaseMvpActivity<P extends IBasePresenter> extends BaseActivity {
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
