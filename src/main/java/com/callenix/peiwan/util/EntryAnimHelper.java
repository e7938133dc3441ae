/*
 * Shows a room-entry banner for a member over the current activity. A member with a mount alias,
 * or with no noble badge, is handed to MountsAnim. A noble member has drawables and a label type
 * chosen by noble level and stored in static fields, which start reads to inflate and fill the
 * banner. firstAnim then chains three AnimatorSets: the text slides in from the right, the streak
 * image sweeps across, and both slide off to the left. When the last set ends, the banner is
 * removed and clear resets the shared statics.
 */
package com.callenix.peiwan.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.MountsAnim;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;

public class EntryAnimHelper {
    /**
     * All fields are static and shared across calls, and clear runs only when the final animation
     * set ends.
     */
    private static ViewGroup rootView;
    private static ImageView imgliug;
    private static TextView textView;
    private static String nickname;
    private static Drawable drawablebg;//背景
    private static Drawable drawablejue;//贵族等级
    private static Drawable drawableliug;//流光
    private static int leveType;//1欢迎 2进入房间 3、4驾到
    private static long duration = 1000;//流光滚动时间
    private static Activity mActivity;
    private static int viewHight;


    /**
     * viewhight is stored and later used as the banner's top margin in pixels.
     */
    public static void startEntryAnms(Activity mActivity,int viewhight,  MemberInfo memberInfo) {
        EntryAnimHelper.viewHight=viewhight;
        EntryAnimHelper.mActivity = mActivity;
        Resources mResources;
        try {
            // Returns before touching any other state when no activity is given.
            if (null == EntryAnimHelper.mActivity) {
                return;
            }
            mResources = EntryAnimHelper.mActivity.getResources();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // A null alias also takes this branch, because "".equals(null) is false.
        if(!"".equals(memberInfo.mounts_alias)) {
            MountsAnim.MountsationAnim(EntryAnimHelper.mActivity, memberInfo.mounts_alias,memberInfo.nickname);
            return;
        }
        // A badge id of 0 means no noble badge. Such members get the plain entry queued through
        // MountsAnim.addAnim instead of this banner.
        if (LevelUtils.getJueDrawable(memberInfo.noble_id) == 0) {
            MountsAnim.addAnim(new MountsAnim.AnimBuilder(EntryAnimHelper.mActivity, memberInfo.nickname,viewHight));
            EntryAnimHelper.drawablejue = null;
            return;
        } else {

            EntryAnimHelper.drawablejue = mResources.getDrawable(LevelUtils.getJueDrawable(memberInfo.noble_id));
        }

        EntryAnimHelper.drawableliug = mResources.getDrawable(R.mipmap.liuguang);
        EntryAnimHelper.nickname = memberInfo.nickname;
        // noble_id must parse as an integer, or parseInt throws NumberFormatException. Ids 2 to 4
        // give label type 2, 5 to 7 give type 3, and 8 or more give type 4. For example, "6"
        // selects texiao_yiban and type 3, so the label reads "驾到". An id of 1 or below keeps the
        // previous background and type, which clear resets to null and 0, and type 0 adds no
        // label.
        if (Integer.parseInt(memberInfo.noble_id) > 1 && Integer.parseInt(memberInfo.noble_id) < 5) {
            EntryAnimHelper.drawablebg = mResources.getDrawable(R.mipmap.texiao_di);
            EntryAnimHelper.leveType = 2;
        } else if (Integer.parseInt(memberInfo.noble_id) >= 5 && Integer.parseInt(memberInfo.noble_id) < 8) {
            EntryAnimHelper.drawablebg = mResources.getDrawable(R.mipmap.texiao_yiban);
            EntryAnimHelper.leveType = 3;
        } else if (Integer.parseInt(memberInfo.noble_id) >= 8) {
            EntryAnimHelper.drawablebg = mResources.getDrawable(R.mipmap.texiao_gao);
            EntryAnimHelper.leveType = 4;
        }

        EntryAnimHelper.start();
    }

    private static void start() {
        // Cached until clear, so later calls reuse the same content view.
        if (EntryAnimHelper.rootView == null) {
            EntryAnimHelper.rootView = (ViewGroup) EntryAnimHelper.mActivity.findViewById(android.R.id.content);
        }
        final View mAnimView = LayoutInflater.from(EntryAnimHelper.mActivity).inflate(R.layout.view_entry_anim, null);
        EntryAnimHelper.textView = (TextView) mAnimView.findViewById(R.id.tv_entry);
        EntryAnimHelper.imgliug = (ImageView) mAnimView.findViewById(R.id.img_liug);
        RelativeLayout entryanim=(RelativeLayout) mAnimView.findViewById(R.id.rel_entryanim);
        RelativeLayout.LayoutParams  layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the banner 20 pixels below the height passed to startEntryAnms.
        layoutParams.setMargins(0, viewHight +20, 0, 0);
        entryanim.setLayoutParams(layoutParams);
        String content = EntryAnimHelper.nickname;
        // Names longer than 8 characters are cut. For example, "ABCDEFGHIJ" becomes "ABCDEFGH...".
        if (content.length() > 8) {
            content = content.substring(0, 8) + "...";
        }
        // The label is wrapped in an orange font tag, which Html.fromHtml turns into colored text.
        // Type 1 puts "欢迎" before the name, type 2 appends "进入房间", and types 3 and 4 append "驾到".
        switch (EntryAnimHelper.leveType) {
            case 1:
                content = "<font color='#FFA500'>" + "欢迎" + "</font>" + " " + content;
                break;
            case 2:
                content = content + " <font color='#FFA500'>" + "进入房间" + "</font>";
                break;
            case 3:
                content = content + " <font color='#FFA500'>" + "驾到" + "</font>";
                break;
            case 4:
                content = content + " <font color='#FFA500'>" + "驾到" + "</font>";
                break;

        }
        EntryAnimHelper.textView.setBackground(EntryAnimHelper.drawablebg);
        if (null != EntryAnimHelper.drawablejue) {
            EntryAnimHelper.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(EntryAnimHelper.drawablejue, null, null, null);
        }

        // These padding values are raw pixels, not dp.
        EntryAnimHelper.textView.setCompoundDrawablePadding(50);
        EntryAnimHelper.textView.setPadding(15, 0, 0, 0);
        EntryAnimHelper.textView.setText(Html.fromHtml(content));
        EntryAnimHelper.textView.setGravity(Gravity.CENTER_VERTICAL);
        EntryAnimHelper.textView.setTextColor(Color.rgb(255, 255, 255));
        EntryAnimHelper.imgliug.setImageDrawable(EntryAnimHelper.drawableliug);
        // Kept hidden until the streak set starts, where onAnimationStart makes it visible.
        EntryAnimHelper.imgliug.setVisibility(View.INVISIBLE);

        mAnimView.setTag("entry");
        EntryAnimHelper.rootView.addView(mAnimView);
        EntryAnimHelper.firstAnim(mAnimView);
    }

    private static void firstAnim(final View mAnimView) {

        // Start and end values are fixed here, from the widths the views report at this moment.
        // For example, with a root width of 1080, the text moves from 1080 to 0, and the streak
        // moves from 0 to 540 plus the text width.
        ObjectAnimator oajMoveLeft = ObjectAnimator.ofFloat(EntryAnimHelper.textView, "translationX", EntryAnimHelper.rootView.getWidth(), 0f);
        ObjectAnimator oajMoveLeftImg = ObjectAnimator.ofFloat(EntryAnimHelper.imgliug, "translationX", 0f, EntryAnimHelper.rootView.getWidth() / 2 + EntryAnimHelper.textView.getWidth());
        ObjectAnimator oajLeft = ObjectAnimator.ofFloat(EntryAnimHelper.textView, "translationX", 0f, -EntryAnimHelper.rootView.getWidth());
        ObjectAnimator oajLeftImg = ObjectAnimator.ofFloat(EntryAnimHelper.imgliug, "translationX", EntryAnimHelper.textView.getWidth(), -EntryAnimHelper.rootView.getWidth());
        // The exit set uses a fixed 1000 ms rather than the duration field.
        final AnimatorSet set2 = new AnimatorSet();
        set2.playTogether(oajLeft, oajLeftImg);
        set2.setDuration(1000);
        set2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the banner only if it is still attached.
                if (null != mAnimView.getParent()) {
                    ((ViewGroup) mAnimView.getParent()).removeView(mAnimView);
                }
                EntryAnimHelper.clear();
            }

        });
        // Starts only from set1's end listener, and its own end starts set2. With the default
        // duration, the whole chain runs about 3000 ms.
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(oajMoveLeftImg);
        set.setDuration(EntryAnimHelper.duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (EntryAnimHelper.imgliug != null) {
                    EntryAnimHelper.imgliug.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                set2.start();
            }
        });
        final AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(oajMoveLeft);
        set1.setDuration(EntryAnimHelper.duration);
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                set.start();
            }
        });
        // Only the first set is started directly; each listener starts the next set.
        set1.start();
    }

    /**
     * Resets the shared fields so the next noble entry looks up the root view and drawables again.
     * nickname is reset to an empty string rather than null.
     */
    private static void clear() {
        EntryAnimHelper.imgliug = null;
        EntryAnimHelper.rootView = null;
        EntryAnimHelper.mActivity = null;
        EntryAnimHelper.drawablebg = null;
        EntryAnimHelper.drawableliug = null;
        EntryAnimHelper.drawablejue = null;
        EntryAnimHelper.leveType = 0;
        EntryAnimHelper.viewHight=0;
        EntryAnimHelper.nickname = "";
    }

}
