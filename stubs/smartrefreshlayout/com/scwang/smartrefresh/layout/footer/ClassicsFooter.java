// Stand-in for SmartRefreshLayout 1.x: the classic text footer ("pull up" / "loading" / "done").
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics implements RefreshFooter {
    protected String mTextPulling = "上拉加载更多";
    protected String mTextRelease = "释放立即加载";
    protected String mTextLoading = "正在加载...";
    protected String mTextFinish = "加载完成";
    protected String mTextFailed = "加载失败";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(mTextPulling);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        // Fixed 500 ms here; the library returns its settable finish duration.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only text changes here; the library also shows its arrow and progress image.
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText(mTextPulling);
                break;
            case ReleaseToLoad:
                mTitleText.setText(mTextRelease);
                break;
            case Loading:
                mTitleText.setText(mTextLoading);
                break;
            default:
                break;
        }
    }
}
