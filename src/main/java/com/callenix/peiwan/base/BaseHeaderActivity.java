/*
 * Activity base that places a shared header bar above each subclass layout. setContentView()
 * clears the window content and puts a vertical LinearLayout in it. It then inflates the header
 * into that layout and inflates getLayoutId() beneath it. Every setContentView overload is
 * redirected into the same LinearLayout. After the parent onCreate returns, the title from
 * setTitle() is shown, and the setter methods let subclasses show the back, right-text and
 * right-image controls.
 */
package com.callenix.peiwan.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.peiwan.R;

/**
 * 有Title的Activity基类
 */
public abstract class BaseHeaderActivity extends com.callenix.baselibrary.base.BaseActivity {
    private LinearLayout parentLinearLayout;
    public TextView tv_title;
    public ImageView iv_back, iv_right;
    public TextView tv_right;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tv_title is assigned only by initContentView, so setContentView() must have run during
        // super.onCreate or this line throws NullPointerException.
        tv_title.setText(setTitle());
    }

    @Override
    public void setContentView() {
        int layoutResID = R.layout.layout_baseheader;
        initContentView(layoutResID);
        // Resolves to the overridden setContentView(int), so the subclass layout goes into
        // parentLinearLayout under the header rather than replacing it.
        setContentView(getLayoutId());
    }

    @Override
    public abstract int getLayoutId();

    private void initContentView(int layoutResID) {
        ViewGroup contentParent = (ViewGroup) findViewById(android.R.id.content);
        // Clearing first means a repeated call starts over instead of stacking a second header.
        contentParent.removeAllViews();
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        contentParent.addView(parentLinearLayout);
        // With attachToRoot true, the returned view is parentLinearLayout itself, so the lookups
        // below search the header inside it.
        View view = LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
        iv_back = view.findViewById(R.id.iv_back);
        iv_right = view.findViewById(R.id.iv_right);
        tv_title = view.findViewById(R.id.tv_title);
        tv_right = view.findViewById(R.id.tv_right);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取title
     */
    public abstract String setTitle();

    @Override
    public void setContentView(int layoutResID) {
        // parentLinearLayout is null until initContentView has run, so these overloads throw if
        // called earlier.
        LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
    }

    @Override
    public void setContentView(View view) {
        parentLinearLayout.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        parentLinearLayout.addView(view, params);
    }

    public void setBack(Boolean isShow) {
        // A null Boolean throws NullPointerException when unboxed here.
        if (isShow) {
            iv_back.setVisibility(View.VISIBLE);
        } else {
            iv_back.setVisibility(View.GONE);
        }
    }

    public void setRight(String text, View.OnClickListener listener) {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(text);
        tv_right.setOnClickListener(listener);
    }

    /**
     * Shows the right image with whatever drawable the header layout gives it; the overload below
     * sets the drawable first.
     */
    public void setRightImage(View.OnClickListener listener) {
        //右边的图片
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(listener);
    }

    public void setRightImage(int iconId, View.OnClickListener listener) {
        iv_right.setImageResource(iconId);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(listener);
    }

    /**
     * color1 is applied as a colour value for the text, while color2 is used as a resource id for
     * the background.
     */
    public void setRightColor( int color1, int color2) {
        tv_right.setTextColor(color1);
        tv_right.setBackgroundResource(color2);
    }
}
