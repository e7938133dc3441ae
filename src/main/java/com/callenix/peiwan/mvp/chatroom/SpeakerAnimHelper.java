/*
 * Plays frame-by-frame speaking animations over a target view. createAnim picks a frame set from
 * the type string, loads each frame into a Drawable array and passes it with a frame rate to
 * beginAnim. beginAnim adds an ImageView to root at the target's screen position and drives it
 * with SeatAnimation. The default branch does the same work inline, with its own scaled size and
 * offset. A static map keyed by the target view holds the overlay while it plays. Because all
 * state is static, it is shared by every caller.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.SeatAnimation;

import java.util.HashMap;
import java.util.Map;

/**
 * 发言动画
 */

public class SpeakerAnimHelper {

    /**
     * 默认发言动画资源图片
     */
    private static int[] dras = {
            R.mipmap.gx_1, R.mipmap.gx_2, R.mipmap.gx_3, R.mipmap.gx_4, R.mipmap.gx_5, R.mipmap.gx_6,
            R.mipmap.gx_7, R.mipmap.gx_8, R.mipmap.gx_9, R.mipmap.gx_10, R.mipmap.gx_11, R.mipmap.gx_12,
            R.mipmap.gx_13, R.mipmap.gx_14, R.mipmap.gx_15, R.mipmap.gx_16, R.mipmap.gx_17, R.mipmap.gx_18,
            R.mipmap.gx_19, R.mipmap.gx_20, R.mipmap.gx_21, R.mipmap.gx_22, R.mipmap.gx_23, R.mipmap.gx_24,
            R.mipmap.gx_25, R.mipmap.gx_26, R.mipmap.gx_27, R.mipmap.gx_28, R.mipmap.gx_29, R.mipmap.gx_30,
            R.mipmap.gx_31, R.mipmap.gx_32, R.mipmap.gx_33, R.mipmap.gx_34, R.mipmap.gx_35, R.mipmap.gx_36,
            R.mipmap.gx_37, R.mipmap.gx_38, R.mipmap.gx_39, R.mipmap.gx_40, R.mipmap.gx_41, R.mipmap.gx_42,
            R.mipmap.gx_43, R.mipmap.gx_44, R.mipmap.gx_45, R.mipmap.gx_46, R.mipmap.gx_47, R.mipmap.gx_48,
            R.mipmap.gx_49, R.mipmap.gx_50, R.mipmap.gx_51, R.mipmap.gx_52, R.mipmap.gx_53, R.mipmap.gx_54,
            R.mipmap.gx_55, R.mipmap.gx_56, R.mipmap.gx_57, R.mipmap.gx_58, R.mipmap.gx_59, R.mipmap.gx_60
    };

    /**发言飞舞标签
     * 臻尊飞舞
     *
     */
    private static int[] fy_2 = {
            R.mipmap.lzfy_1, R.mipmap.lzfy_2, R.mipmap.lzfy_3, R.mipmap.lzfy_4, R.mipmap.lzfy_5, R.mipmap.lzfy_6,
            R.mipmap.lzfy_7, R.mipmap.lzfy_8, R.mipmap.lzfy_9, R.mipmap.lzfy_10, R.mipmap.lzfy_11, R.mipmap.lzfy_12,
            R.mipmap.lzfy_13, R.mipmap.lzfy_14, R.mipmap.lzfy_15, R.mipmap.lzfy_16, R.mipmap.lzfy_17, R.mipmap.lzfy_18,
            R.mipmap.lzfy_19, R.mipmap.lzfy_20, R.mipmap.lzfy_21, R.mipmap.lzfy_22, R.mipmap.lzfy_23, R.mipmap.lzfy_24,
            R.mipmap.lzfy_25, R.mipmap.lzfy_26, R.mipmap.lzfy_27, R.mipmap.lzfy_28, R.mipmap.lzfy_29, R.mipmap.lzfy_30,
            R.mipmap.lzfy_31, R.mipmap.lzfy_32, R.mipmap.lzfy_33, R.mipmap.lzfy_34, R.mipmap.lzfy_35, R.mipmap.lzfy_36,
            R.mipmap.lzfy_37, R.mipmap.lzfy_38, R.mipmap.lzfy_39, R.mipmap.lzfy_40, R.mipmap.lzfy_41, R.mipmap.lzfy_42,
            R.mipmap.lzfy_43, R.mipmap.lzfy_44, R.mipmap.lzfy_45, R.mipmap.lzfy_46, R.mipmap.lzfy_47, R.mipmap.lzfy_48,
            R.mipmap.lzfy_49, R.mipmap.lzfy_50, R.mipmap.lzfy_51, R.mipmap.lzfy_52, R.mipmap.lzfy_53, R.mipmap.lzfy_54,
            R.mipmap.lzfy_55, R.mipmap.lzfy_56, R.mipmap.lzfy_57, R.mipmap.lzfy_58, R.mipmap.lzfy_59, R.mipmap.lzfy_60,
            R.mipmap.lzfy_61, R.mipmap.lzfy_62, R.mipmap.lzfy_63, R.mipmap.lzfy_64, R.mipmap.lzfy_65, R.mipmap.lzfy_66,
            R.mipmap.lzfy_67, R.mipmap.lzfy_68, R.mipmap.lzfy_69, R.mipmap.lzfy_70, R.mipmap.lzfy_71, R.mipmap.lzfy_72,
            R.mipmap.lzfy_73, R.mipmap.lzfy_74, R.mipmap.lzfy_75,

    };
    /**
     * Holds the 50 frame ids ypfy_1..ypfy_50 in play order. The chat_room branch reads indices
     * 0..49 by position, so this array must hold at least 50 entries.
     */
    private static int[] chat_room = {
            R.mipmap.ypfy_1, R.mipmap.ypfy_2, R.mipmap.ypfy_3, R.mipmap.ypfy_4, R.mipmap.ypfy_5, R.mipmap.ypfy_6,
            R.mipmap.ypfy_7, R.mipmap.ypfy_8, R.mipmap.ypfy_9, R.mipmap.ypfy_10, R.mipmap.ypfy_11, R.mipmap.ypfy_12,
            R.mipmap.ypfy_13, R.mipmap.ypfy_14, R.mipmap.ypfy_15, R.mipmap.ypfy_16, R.mipmap.ypfy_17, R.mipmap.ypfy_18,
            R.mipmap.ypfy_19, R.mipmap.ypfy_20, R.mipmap.ypfy_21, R.mipmap.ypfy_22, R.mipmap.ypfy_23, R.mipmap.ypfy_24,
            R.mipmap.ypfy_25, R.mipmap.ypfy_26, R.mipmap.ypfy_27, R.mipmap.ypfy_28, R.mipmap.ypfy_29, R.mipmap.ypfy_30,
            R.mipmap.ypfy_31, R.mipmap.ypfy_32, R.mipmap.ypfy_33, R.mipmap.ypfy_34, R.mipmap.ypfy_35, R.mipmap.ypfy_36,
            R.mipmap.ypfy_37, R.mipmap.ypfy_38, R.mipmap.ypfy_39, R.mipmap.ypfy_40, R.mipmap.ypfy_41, R.mipmap.ypfy_42,
            R.mipmap.ypfy_43, R.mipmap.ypfy_44, R.mipmap.ypfy_45, R.mipmap.ypfy_46, R.mipmap.ypfy_47, R.mipmap.ypfy_48,
            R.mipmap.ypfy_49, R.mipmap.ypfy_50

    };
    /**
     * Holds the 49 frames for the zaodian type. createAnim reads exactly 49 entries by index.
     */
    private static int[] zaodian = {
            R.mipmap.zaodian_1, R.mipmap.zaodian_2, R.mipmap.zaodian_3, R.mipmap.zaodian_4, R.mipmap.zaodian_5, R.mipmap.zaodian_6,
            R.mipmap.zaodian_7, R.mipmap.zaodian_8, R.mipmap.zaodian_9, R.mipmap.zaodian_10, R.mipmap.zaodian_11, R.mipmap.zaodian_12,
            R.mipmap.zaodian_13, R.mipmap.zaodian_14, R.mipmap.zaodian_15, R.mipmap.zaodian_16, R.mipmap.zaodian_17, R.mipmap.zaodian_18,
            R.mipmap.zaodian_19, R.mipmap.zaodian_20, R.mipmap.zaodian_21, R.mipmap.zaodian_22, R.mipmap.zaodian_23, R.mipmap.zaodian_24,
            R.mipmap.zaodian_25, R.mipmap.zaodian_26, R.mipmap.zaodian_27, R.mipmap.zaodian_28, R.mipmap.zaodian_29, R.mipmap.zaodian_30,
            R.mipmap.zaodian_31, R.mipmap.zaodian_32, R.mipmap.zaodian_33, R.mipmap.zaodian_34, R.mipmap.zaodian_35, R.mipmap.zaodian_36,
            R.mipmap.zaodian_37, R.mipmap.zaodian_38, R.mipmap.zaodian_39, R.mipmap.zaodian_40, R.mipmap.zaodian_41, R.mipmap.zaodian_42,
            R.mipmap.zaodian_43, R.mipmap.zaodian_44, R.mipmap.zaodian_45, R.mipmap.zaodian_46, R.mipmap.zaodian_47, R.mipmap.zaodian_48,
            R.mipmap.zaodian_49


    };
    /**
     * Holds the 45 frames for the particle type. createAnim copies all 45 and plays them at a rate
     * value of 50.
     */
    private static int[] particle = {R.mipmap.particle_1, R.mipmap.particle_2, R.mipmap.particle_3, R.mipmap.particle_4, R.mipmap.particle_5, R.mipmap.particle_6, R.mipmap.particle_7, R.mipmap.particle_8, R.mipmap.particle_9, R.mipmap.particle_10, R.mipmap.particle_11, R.mipmap.particle_12, R.mipmap.particle_13, R.mipmap.particle_14, R.mipmap.particle_15, R.mipmap.particle_16, R.mipmap.particle_17, R.mipmap.particle_18, R.mipmap.particle_19, R.mipmap.particle_20, R.mipmap.particle_21, R.mipmap.particle_22, R.mipmap.particle_23, R.mipmap.particle_24, R.mipmap.particle_25, R.mipmap.particle_26, R.mipmap.particle_27, R.mipmap.particle_28, R.mipmap.particle_29, R.mipmap.particle_30, R.mipmap.particle_31, R.mipmap.particle_32, R.mipmap.particle_33, R.mipmap.particle_34, R.mipmap.particle_35, R.mipmap.particle_36, R.mipmap.particle_37, R.mipmap.particle_38, R.mipmap.particle_39, R.mipmap.particle_40, R.mipmap.particle_41, R.mipmap.particle_42, R.mipmap.particle_43, R.mipmap.particle_44, R.mipmap.particle_45};
 /**
  * Holds the 50 drawable ids lovestory_1..lovestory_50 in play order.
  */
 private static int[] loveStory={R.drawable.lovestory_1,R.drawable.lovestory_2,R.drawable.lovestory_3,R.drawable.lovestory_4,R.drawable.lovestory_5,R.drawable.lovestory_6,R.drawable.lovestory_7,R.drawable.lovestory_8,R.drawable.lovestory_9,R.drawable.lovestory_10,R.drawable.lovestory_11,R.drawable.lovestory_12,R.drawable.lovestory_13,R.drawable.lovestory_14,R.drawable.lovestory_15,R.drawable.lovestory_16,R.drawable.lovestory_17,R.drawable.lovestory_18,R.drawable.lovestory_19,R.drawable.lovestory_20,R.drawable.lovestory_21,R.drawable.lovestory_22,R.drawable.lovestory_23,R.drawable.lovestory_24,R.drawable.lovestory_25,R.drawable.lovestory_26,R.drawable.lovestory_27,R.drawable.lovestory_28,R.drawable.lovestory_29,R.drawable.lovestory_30,R.drawable.lovestory_31,R.drawable.lovestory_32,R.drawable.lovestory_33,R.drawable.lovestory_34,R.drawable.lovestory_35,R.drawable.lovestory_36,R.drawable.lovestory_37,R.drawable.lovestory_38,R.drawable.lovestory_39,R.drawable.lovestory_40,R.drawable.lovestory_41,R.drawable.lovestory_42,R.drawable.lovestory_43,R.drawable.lovestory_44,R.drawable.lovestory_45,R.drawable.lovestory_46,R.drawable.lovestory_47,R.drawable.lovestory_48,R.drawable.lovestory_49,R.drawable.lovestory_50};

    //播放过的布局View,防止多次点击的时候多次播放动画
    private static Map<View, View> map = new HashMap<>();

    /**
     * Set to true on every createAnim call and read only in the end listeners. When it is false at
     * the end, the map entry is still cleared, but the ImageView stays attached to root.
     */
    public static Boolean activityIsRunning = false;

    /**
     * Type must be non-null, because each branch calls type.equals. A known type selects its frame
     * count and rate. Example: "cat" loads 81 frames and plays them at 50. Any unmatched string,
     * including an empty one, falls to the final branch, which uses dras at rate 33.
     */
    public static void createAnim(final Context context, final View view, final ViewGroup root, String  type) {
        activityIsRunning = true;
        Drawable dra[];
        // The count 75 matches the length of fy_2. The frames are indexed directly from the array
        // and passed to beginAnim with a rate of 35.
        if (type.equals("fy_2")) {
            dra = new Drawable[75];
            for (int k = 0; k < dra.length; k++) {
                Drawable d = context.getResources().getDrawable(fy_2[k]);
                dra[k] = d;
            }
            beginAnim(context,view,root,dra,35);
        } else if (type.equals("chat_room")) {
            // The count 50 equals the length of chat_room; a larger count would throw
            // ArrayIndexOutOfBoundsException on the copy loop.
            dra = new Drawable[50];
            for (int k = 0; k < dra.length; k++) {
                Drawable d = context.getResources().getDrawable(chat_room[k]);
                dra[k] = d;
            }
            beginAnim(context,view,root,dra,40);
        } else if (type.equals("zaodian")) {
            dra = new Drawable[49];
            for (int k = 0; k < dra.length; k++) {
                Drawable d = context.getResources().getDrawable(zaodian[k]);
                dra[k] = d;
            }
            beginAnim(context,view,root,dra,45);
        }else if (type.equals("particle")) {
            dra = new Drawable[45];
            for (int k = 0; k < dra.length; k++) {
                Drawable d = context.getResources().getDrawable(particle[k]);
                dra[k] = d;
            }
            beginAnim(context,view,root,dra,50);
        }else if (type.equals("xzfy")) {//星座飞舞
            dra = new Drawable[40];
            // k runs from 1 to 40, so the names built are xzfy_1..xzfy_40 and each frame lands at
            // index k-1. getIdentifier returns 0 for a missing name, and getDrawable(0) then
            // throws Resources.NotFoundException.
            for (int k = 1; k < dra.length+1; k++) {
                int imageId = context.getResources().getIdentifier("xzfy_" + k, "mipmap", context.getPackageName());
                Drawable d = context.getResources().getDrawable(imageId);
                dra[k-1] = d;
            }
            beginAnim(context,view,root,dra,50);
        }else if (type.equals("cat")) {//猫
            // Loads cat_1..cat_81 by name from the mipmap folder. All 81 must exist for the loop
            // to finish.
            dra = new Drawable[81];
            for (int k = 1; k < dra.length+1; k++) {
                int imageId = context.getResources().getIdentifier("cat_" + k, "mipmap", context.getPackageName());
                Drawable d = context.getResources().getDrawable(imageId);
                dra[k-1] = d;
            }
            beginAnim(context,view,root,dra,50);
        }else if (type.equals("line")) {
            // Loads line_1..line_71 by name, using the same 1-based naming as the branches above.
            dra = new Drawable[71];
            for (int k = 1; k < dra.length+1; k++) {
                int imageId = context.getResources().getIdentifier("line_" + k, "mipmap", context.getPackageName());
                Drawable d = context.getResources().getDrawable(imageId);
                dra[k-1] = d;
            }
            beginAnim(context,view,root,dra,50);
        }else if (type.equals("fyyp")) {
            // Loads fyyp_1..fyyp_60 by name from the mipmap folder and plays them at rate 50.
            dra = new Drawable[60];
            for (int k = 1; k < dra.length+1; k++) {
                int imageId = context.getResources().getIdentifier("fyyp_" + k, "mipmap", context.getPackageName());
                Drawable d = context.getResources().getDrawable(imageId);
                dra[k-1] = d;
            }
            beginAnim(context,view,root,dra,50);
        }
         else if (type.equals("lovestory")) {
            dra = new Drawable[50];
            for (int k = 1; k < dra.length+1; k++) {
                // Unlike the other name lookups, this one searches the drawable resource type
                // rather than mipmap. The frames must therefore live under drawable for the ids to
                // resolve.
                int imageId = context.getResources().getIdentifier("lovestory_" + k, "drawable", context.getPackageName());
                Drawable d = context.getResources().getDrawable(imageId);
                dra[k-1] = d;
            }
            beginAnim(context,view,root,dra,50);
        }

        else {
            // Covers every type not matched above. It copies all 60 dras frames, then builds its
            // own overlay instead of calling beginAnim.
            dra = new Drawable[60];
            for (int k = 0; k < dra.length; k++) {
                Drawable d = context.getResources().getDrawable(dras[k]);
                dra[k] = d;
            }

            // Only one overlay per target view may exist at a time. A repeat call for the same
            // view while it plays still decodes the 60 frames, but then adds nothing.
            if (map.get(view) == null) {
                ImageView mImageView = new ImageView(context);
                int loc[] = new int[2];
                // These are absolute screen coordinates, later used as margins inside root. The
                // overlay lines up with the view only when root's origin sits at the screen's
                // top-left.
                view.getLocationOnScreen(loc);
                int height = view.getMeasuredHeight();
                int width = view.getMeasuredWidth();
                // Worked example for a 100 by 150 view: width becomes 68 and height 102. The
                // params are then 81 by 122, since 81.6 and 122.4 are truncated. Both margins gain
                // 10 (68 × 0.16 = 10.88), and the vertical offset is derived from width, not
                // height.
                width = (int) (width * 0.68);//缩小0.68倍
                height = (int) (height * 0.68);
                //id位置增加额外的动画宽度与高度
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (width * 1.2), (int) (height * 1.2));
                //根据标签的位置设置
                params.setMargins(loc[0] + (int) (width * 0.08 * 2), loc[1] + (int) (width * 0.08 * 2), 0, 0);
                // The params are FrameLayout.LayoutParams, so root is expected to honour
                // FrameLayout margins for the position to apply.
                mImageView.setLayoutParams(params);

                // This branch hard-codes a rate of 33 and reuses the frames loaded above.
                final SeatAnimation mAnim = new SeatAnimation(mImageView, dra, 33, false);
                // The view is registered before the listener is attached and before addView. From
                // this point, later calls for the same view are rejected by the null check.
                map.put(view, mImageView);
                mAnim.setAnimationListener(new SeatAnimation.AnimationListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationRepeat() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        LogUtils.iTag("动画", "发言动画onFrameEnd" + activityIsRunning);
                        //播放完毕,移除播放多的buffer
                        map.remove(view);
                        // The map entry is removed unconditionally in the line above, so the view
                        // can animate again. The overlay is detached only while the flag is true.
                        if (activityIsRunning) {
                            root.removeView(mImageView);
                        }
                    }
                });
                // The overlay is attached last, after its params and animation are set up.
                root.addView(mImageView);
            }
        }
    }

    /**
     * Creates an overlay exactly the target's measured size at its screen position, without the
     * scaling used in the default branch. If the view has not been measured yet, width and height
     * are 0 and the overlay has zero size.
     */
    private static void beginAnim( Context context,final View view,final ViewGroup root, Drawable[] dra,int fps) {
        if (map.get(view) == null) {
            ImageView mImageView = new ImageView(context);

            int loc[] = new int[2];
            view.getLocationOnScreen(loc);
            int height = view.getMeasuredHeight();
            int width = view.getMeasuredWidth();
            // Example: a 120 by 80 view at screen (300, 500) gets a 120 by 80 overlay with left
            // margin 300 and top margin 500.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            //根据标签的位置设置
            params.setMargins(loc[0], loc[1], 0, 0);
            mImageView.setLayoutParams(params);
            // fps is whatever createAnim chose for the type, for example 35 for fy_2 and 45 for
            // zaodian.
            final SeatAnimation mAnim = new SeatAnimation(mImageView, dra, fps, false);
            // As in the default branch, the view is registered before addView. This blocks a
            // second overlay for the same view until onAnimationEnd clears the entry.
            map.put(view, mImageView);
            mAnim.setAnimationListener(new SeatAnimation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationRepeat() {

                }

                @Override
                public void onAnimationEnd() {
                    LogUtils.iTag("动画", "发言动画onFrameEnd" + activityIsRunning);
                    //播放完毕,移除播放多的buffer
                    map.remove(view);
                    // The flag is read at end time, not captured at start. A change made while
                    // frames are playing therefore decides whether this overlay is removed.
                    if (activityIsRunning) {
                        root.removeView(mImageView);
                    }
                }
            });
            // Attaching the view last means root shows the overlay only after its listener is in
            // place, so the end callback can always find the ImageView to remove.
            root.addView(mImageView);
        }
    }
}
