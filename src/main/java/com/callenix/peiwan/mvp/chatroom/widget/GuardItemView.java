/*
 * A vertical, centered item showing a guard icon, a name and an optional state line, built from
 * item_radio_guard. The icon and name come from android:src and android:text in XML and are
 * applied once the children exist in onFinishInflate; the setters change them afterwards.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.peiwan.R;

public class GuardItemView extends LinearLayout {

    private ImageView ivGuard;
    private TextView tvGuard;
    private TextView tvState;
    private int imgGuard;
    private String guardName;

    public GuardItemView(Context context) {
        this(context, null);
    }

    public GuardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Attaches the layout's children to this view, so the later findViewById calls find them
        // here.
        inflate(context, R.layout.item_radio_guard, this);

        TypedArray aType = context.obtainStyledAttributes(attrs, R.styleable.GuardItemView);
        // Without android:src the icon falls back to preload_default; without android:text the
        // name is null.
        imgGuard = aType.getResourceId(R.styleable.GuardItemView_android_src, R.drawable.preload_default);
        guardName = aType.getString(R.styleable.GuardItemView_android_text);
        aType.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child references are set only here, which Android calls after inflating this view from
        // XML; all three setters below rely on them.
        ivGuard = findViewById(R.id.iv_guard);
        tvGuard = findViewById(R.id.tv_guard);
        tvState = findViewById(R.id.tv_state);
        ivGuard.setImageResource(imgGuard);
        tvGuard.setText(guardName);
    }


    public void setGuardState(String state) {
        // Shows the state line on every call, so any text, even an empty one, makes it visible.
        tvState.setVisibility(View.VISIBLE);
        tvState.setText(state);
    }

    public void setGuardImg(int imgRid) {
        ivGuard.setImageResource(imgRid);
    }

    public void setGuardName(String name) {
        tvGuard.setText(name);
    }

}
