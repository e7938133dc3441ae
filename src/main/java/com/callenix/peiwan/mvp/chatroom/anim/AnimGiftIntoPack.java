/*
 * Flies a copy of a gift image from a source view to a target view. createInstance stores the
 * views, and start places a new ImageView over the source's visible screen area inside the root
 * layout. startAnim then moves the copy over 1.5 seconds until its centre sits on the target's
 * centre, shrinking it to half size on the way. When the move ends, clear removes the copy and
 * drops the root, context, target and drawable, so each instance serves one run.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AnimGiftIntoPack {

    private Context context;
    private Drawable drawable;
    private View    fromView;//来源View
    private View    targetView;//目标View
    private ImageView    giftView;//礼物View
    private ViewGroup rootView;//放置可移动View的根布局

    /**
     * The arguments take root before target here, while the private constructor takes target
     * before root; the call swaps them back into place.
     */
    public static AnimGiftIntoPack createInstance(Context context,Drawable drawable,View fromView,ViewGroup rootView,View targetView){
        return new AnimGiftIntoPack(context, drawable, fromView, targetView,rootView);
    }

    private AnimGiftIntoPack(Context context, Drawable drawable,View fromView,View targetView,ViewGroup rootView) {
        this.context=context;
        this.drawable=drawable;
        this.fromView=fromView;
        this.targetView=targetView;
        this.rootView=rootView;
    }

    public void start(){
        // A copy left from an earlier start is removed first, so only one copy is on screen.
        if (giftView!=null){
            rootView.removeView(giftView);
            giftView=null;
        }
        Rect rect=new Rect();
        // Global visible coordinates give the on-screen area of the source, which the copy takes
        // as its starting bounds and size.
        fromView.getGlobalVisibleRect(rect);//获取来源View在全局坐标中的可见区域
        giftView=new ImageView(context);
        giftView.setImageDrawable(drawable);//显示图片
        giftView.setBackgroundColor(0);//去掉背景（透明）
        // Laying out by hand gives the copy its bounds at once, so startAnim can read its size,
        // left and top before the parent's own layout pass runs.
        giftView.layout(rect.left,rect.top,rect.right,rect.bottom);//设置布局
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(rect.width(),rect.height());//设置layoutParams
        rootView.addView(giftView,params);
        startAnim();
    }

    private void startAnim(){
        int[] location=new int[2];
        giftView.getLocationOnScreen(location);//获取礼物view在屏幕上的x，y坐标
        int sx=giftView.getWidth();//当前view的宽
        int sy=giftView.getHeight();//当前view的高
        int[] target=new int[2];
        targetView.getLocationOnScreen(target);//获取目标view的x，y坐标
        int tw=targetView.getMeasuredWidth();//目标view的宽度
        int th=targetView.getMeasuredHeight();//目标view的高度
        // The end X puts the copy's centre over the target's centre: target left + half the target
        // width − own screen left − half own width + own left (the start translation).
        ObjectAnimator lr=ObjectAnimator.ofFloat(giftView,"translationX",
                giftView.getLeft(),
                target[0]+tw/2-location[0]-sx/2+giftView.getLeft());//设置横向移动坐标

        // The vertical end uses the same centring rule; with target top 800, target height 100,
        // own screen top 200, own height 60 and own top 150, it is 800+50-200-30+150 = 770.
        ObjectAnimator td=ObjectAnimator.ofFloat(giftView,"translationY",giftView.getTop(),
                target[1]+th/2-location[1]-sy/2+giftView.getTop());

        // Scaling uses the default centre pivot, so the half-size copy stays centred over the
        // target point.
        ObjectAnimator sxAnim=ObjectAnimator.ofFloat(giftView,"scaleX",1.0f,
                0.5f);

        ObjectAnimator syAnim=ObjectAnimator.ofFloat(giftView,"scaleY",1.0f,
                0.5f);

        ObjectAnimator sx2Anim=ObjectAnimator.ofFloat(giftView,"scaleX",
                0.4f,0.5f,0.4f,0.5f);

        ObjectAnimator sy2Anim=ObjectAnimator.ofFloat(giftView,"scaleY",
                0.4f,0.5f,0.4f,0.5f);
        AnimatorSet set2=new AnimatorSet();
        set2.setDuration(1000);
        set2.playTogether(sx2Anim,sy2Anim);
        set2.addListener(new AnimatorListenerAdapter() {//监听动画接口
            @Override
            public void onAnimationEnd(Animator animation) {
                clear();
            }
        });

        AnimatorSet set=new AnimatorSet();
        set.playTogether(lr,td,sxAnim,syAnim);
        set.setDuration(1500);
        // The end of the move is the point where the copy is removed and the references are
        // dropped.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                clear();
            }
        });
        set.start();

    }

    /**
     * rootView is checked for null, so a second call, made after the fields are cleared, leaves
     * the views alone.
     */
    public void clear() {
        if (rootView!=null) rootView.removeView(giftView);
        giftView = null;
        if (targetView != null) targetView = null;
        rootView = null;
        context = null;
        drawable = null;
    }

}
