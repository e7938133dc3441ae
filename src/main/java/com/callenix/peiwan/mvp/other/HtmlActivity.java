/*
 * Shows a web page on its own screen. initData reads the "url" and "title" intent extras and sets
 * the title bar, initListener loads the stored url, and the back key steps through the page's
 * history before it closes the screen.
 */
package com.callenix.peiwan.mvp.other;

import butterknife.BindView;

import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.MWebView;

public class HtmlActivity extends BaseActivity {
    @BindView(R.id.web_view)
    MWebView webView;
    private String url;

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        mTitleBar.setTitle(title);
    }

    @Override
    public void initListener() {
        // Loads the url that initData stored; an absent "url" extra leaves it null.
        webView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
