// Stand-in for SmartRefreshLayout 1.x: the classic text header ("pull down" / "refreshing" / "done"), the layout's
// own header where a screen sets none.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics implements RefreshHeader {
    protected String mTextPulling = "下拉可以刷新";
    protected String mTextRelease = "释放立即刷新";
    protected String mTextRefreshing = "正在刷新...";
    protected String mTextFinish = "刷新完成";

    public ClassicsHeader(Context context) {
        super(context, null);
        mTitleText.setText(mTextPulling);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The success flag is ignored in this stub, so a failed refresh also shows the finish
        // text; the library's header shows a failure text then.
        mTitleText.setText(mTextFinish);
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(mTextPulling);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(mTextRelease);
                break;
            case Refreshing:
                mTitleText.setText(mTextRefreshing);
                break;
            default:
                break;
        }
    }
}
