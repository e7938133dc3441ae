/*
 * Shows a circular avatar image with a frame image stacked over it, both sized from this view's
 * measured box. onMeasure gives the frame the whole box and the avatar 68% of it. onLayout insets
 * the avatar by 16% on each side so it sits centred. The setters load URLs or resources through
 * Glide and skip a repeated non-empty URL. Avatar loads are posted 100ms later through a Handler,
 * while frame loads start at once.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.rclayout.RCImageView;

/**
 * Desc: 用户头像框
 */
public class AvatarFrameView extends ViewGroup {
    //头像框
    private ImageView ivFrame;
    private RCImageView ivAvatar;
    private String avatarUrl="";
    private String frameUrl="";

    public AvatarFrameView(Context context) {
        this(context, null);
    }

    public AvatarFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ivFrame = new ImageView(context);
        ivAvatar = new RCImageView(context);
        ivAvatar.setRoundAsCircle(true);
        // The avatar is added first so the frame, added second, is drawn over it.
        addView(ivAvatar);
        addView(ivFrame);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize treats 80dp as the preferred size: an EXACTLY spec wins outright, AT_MOST
        // takes the smaller of the two, and UNSPECIFIED gets 80dp.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        int measuredWidth = resolveSize(size, widthMeasureSpec);
        int measuredHeight = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        //头像框:全屏显示
        int ivFrameWidthMeasureSpec= MeasureSpec.makeMeasureSpec(measuredWidth,MeasureSpec.EXACTLY);
        int ivFrameHeightMeasureSpec= MeasureSpec.makeMeasureSpec(measuredHeight,MeasureSpec.EXACTLY);
        ivFrame.measure(ivFrameWidthMeasureSpec,ivFrameHeightMeasureSpec);
        //头像：宽高为头像框的0.68
        int ivAvatarWidthMeasureSpec= MeasureSpec.makeMeasureSpec((int)((double)measuredWidth * 0.68),MeasureSpec.EXACTLY);
        int ivAvatarHeightMeasureSpec= MeasureSpec.makeMeasureSpec((int)((double)measuredHeight * 0.68),MeasureSpec.EXACTLY);
        ivAvatar.measure(ivAvatarWidthMeasureSpec,ivAvatarHeightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        ivFrame.layout(0, 0, measuredWidth, measuredHeight);
        int ivAvatarRight = ivAvatar.getMeasuredWidth();
        int ivAvatarBottom = ivAvatar.getMeasuredHeight();
        // 16% + 68% + 16% = 100%, so the avatar is centred; in a 200px box it spans 32 to 168.
        int ivAvatarLeft = (int) ((double)measuredWidth * 0.16);
        int ivAvatarTop = (int) ((double)measuredHeight * 0.16);
        ivAvatar.layout(ivAvatarLeft, ivAvatarTop, ivAvatarLeft + ivAvatarRight, ivAvatarTop + ivAvatarBottom);
    }

    /**
     * 设置头像框
     *
     * @param url 头像框地址
     */
    public void setFrame(final String url) {
        // Only a non-empty repeat is skipped, so null or "" always goes through and clears the
        // frame again.
        if(!TextUtils.isEmpty(url) && url.equals(frameUrl)) return;
        frameUrl=url;
        try {
            if (url == null || "".equals(url)) {
                Glide.with(getContext()).clear(ivFrame);
                ivFrame.setImageResource(0);
            } else {
                Glide.with(getContext()).load(url).dontAnimate()
                        .dontTransform()
                        .into(ivFrame);
            }
        } catch (Exception e) {
            // Load failures are only printed; the stored frameUrl keeps the new value anyway.
            e.printStackTrace();
        }
    }

    public void setFrame(int drawableRes){
        // Resetting frameUrl means a later setFrame with the old URL reloads it instead of being
        // skipped.
        frameUrl="";
        // Clearing the Glide request first stops an earlier URL load from landing on top of this
        // resource.
        Glide.with(getContext()).clear(ivFrame);
        ivFrame.setImageResource(drawableRes);
    }

    /**
     * 头像
     * @param url 头像地址
     */
    public void setAvatar(final String url) {
        // avatarUrl is updated right away, but the image changes only when the delayed runnable
        // runs.
        if(!TextUtils.isEmpty(url) && url.equals(avatarUrl)) return;
        avatarUrl=url;
        ivAvatar.setStrokeWidth(0);
        //延时加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (url != null && !url.equals("")) {
                        Glide.with(getContext()).load(url).placeholder(R.drawable.preload_default)
                                .error(R.drawable.preload_default)
                                .dontAnimate()
                                .dontTransform().into(ivAvatar);
                    } else {
                        Glide.with(getContext()).clear(ivAvatar);
                        // An empty or null URL shows the built-in default avatar instead of a
                        // placeholder.
                        ivAvatar.setImageResource(R.mipmap.mrtx);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    /**
     * 头像
     * @param url 头像地址
     * @param role 头像描边颜色
     */
    public void setAvatar(final String url, int role) {
        if(!TextUtils.isEmpty(url) && url.equals(avatarUrl)) return;
        avatarUrl=url;
        // role is used directly as the stroke colour int.
        ivAvatar.setStrokeColor(role);
        // A 2dp ring is drawn here; the other avatar setters set the stroke width back to 0.
        ivAvatar.setStrokeWidth(dimen(R.dimen.dp_2));
        //延时加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (url != null && !url.equals("")) {
                        Glide.with(getContext()).load(url).placeholder(R.drawable.preload_default)
                                .error(R.drawable.preload_default)
                                .dontAnimate()
                                .dontTransform().into(ivAvatar);
                    } else {
                        Glide.with(getContext()).clear(ivAvatar);
                        ivAvatar.setImageResource(R.mipmap.mrtx);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    public void setAvatar(final int drawableRes) {
        // Clearing avatarUrl lets a later setAvatar with the previous URL load again.
        avatarUrl="";
        ivAvatar.setStrokeWidth(0);
        //延时加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.with(getContext()).clear(ivAvatar);
                    ivAvatar.setImageResource(drawableRes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    public String getAvatarUrl(){
        // avatarUrl can hold null after setAvatar(null), so callers get "" instead.
        return avatarUrl==null?"":avatarUrl;
    }
    public String getFrameUrl(){
        return frameUrl==null?"":frameUrl;
    }

    protected int dimen(int resId) {
        // getDimensionPixelSize rounds the dimension to a whole pixel count.
        return getResources().getDimensionPixelSize(resId);
    }

}
