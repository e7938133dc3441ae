/*
 * Binds the gift dialog activity's views. The constructor looks up twenty-five views under a root
 * and assigns each to a field of the activity. It also attaches debounced click listeners to the
 * three tab containers for gift, bag and tequan, and all three call onIndicatorClicked with the
 * tapped view. The three tab views are also kept here so unbind can detach their listeners after
 * clearing every activity field; a second unbind throws.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.rclayout.RCImageView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

/**
 * Holds the activity until unbind, and a non-null target is the sign that the bindings are still
 * live.
 */
public class GiftDialogActivity_ViewBinding implements Unbinder {
    /**
     * The three clickable tab containers are stored apart from the activity's fields because
     * unbind still needs them after those fields are nulled.
     */
    private GiftDialogActivity target;
    private View viewLayoutBag;
    private View viewLayoutGift;
    private View viewLayoutTequan;

    public GiftDialogActivity_ViewBinding(GiftDialogActivity giftDialogActivity) {
        // With no explicit root, the decor view is searched, which covers the whole window
        // content.
        this(giftDialogActivity, giftDialogActivity.getWindow().getDecorView());
    }

    public GiftDialogActivity_ViewBinding(final GiftDialogActivity giftDialogActivity, View root) {
        // Assignments run in the order below, so a missing view stops binding at that point and
        // leaves every later field null.
        this.target = giftDialogActivity;
        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type, so a layout change surfaces at bind time.
        giftDialogActivity.llOther = Utils.findRequiredViewAsType(root, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        giftDialogActivity.recycleMai = Utils.findRequiredViewAsType(root, R.id.recycle_mai, "field 'recycleMai'", RecyclerView.class);
        giftDialogActivity.sviewpage = Utils.findRequiredViewAsType(root, R.id.sviewpage, "field 'sviewpage'", SViewPager.class);
        giftDialogActivity.indicator = Utils.findRequiredViewAsType(root, R.id.indicator, "field 'indicator'", FixedIndicatorView.class);
        giftDialogActivity.tvZsamount = Utils.findRequiredViewAsType(root, R.id.tv_zsamount, "field 'tvZsamount'", TextView.class);
        giftDialogActivity.tvGotocz = Utils.findRequiredViewAsType(root, R.id.tv_gotocz, "field 'tvGotocz'", TextView.class);
        // Despite its prefix, tvAddnum is bound as an EditText, so the layout must hold an
        // editable view under this id.
        giftDialogActivity.tvAddnum = Utils.findRequiredViewAsType(root, R.id.tv_addnum, "field 'tvAddnum'", EditText.class);
        giftDialogActivity.tvDs = Utils.findRequiredViewAsType(root, R.id.tv_ds, "field 'tvDs'", TextView.class);
        giftDialogActivity.llAddnum = Utils.findRequiredViewAsType(root, R.id.ll_addnum, "field 'llAddnum'", LinearLayout.class);
        giftDialogActivity.allMaiLayout = Utils.findRequiredViewAsType(root, R.id.layout_allmai, "field 'allMaiLayout'", FrameLayout.class);
        giftDialogActivity.tvSingletxt = Utils.findRequiredViewAsType(root, R.id.tv_singletxt, "field 'tvSingletxt'", TextView.class);
        giftDialogActivity.imgSinglehead = Utils.findRequiredViewAsType(root, R.id.img_singlehead, "field 'imgSinglehead'", RCImageView.class);
        giftDialogActivity.tvSingletvname = Utils.findRequiredViewAsType(root, R.id.tv_singletvname, "field 'tvSingletvname'", TextView.class);
        giftDialogActivity.iconGift = Utils.findRequiredViewAsType(root, R.id.icon_gift, "field 'iconGift'", ImageView.class);
        giftDialogActivity.tagGift = Utils.findRequiredViewAsType(root, R.id.tag_gift, "field 'tagGift'", TextView.class);
        // Fetched untyped first because the same view serves both a field and a click method;
        // castView then checks that it is a LinearLayout before it is stored.
        View view = Utils.findRequiredView(root, R.id.layout_gift, "field 'layoutGift' and method 'onIndicatorClicked'");
        giftDialogActivity.layoutGift = Utils.castView(view, R.id.layout_gift, "field 'layoutGift'", LinearLayout.class);
        this.viewLayoutGift = view;
        // All three tab listeners pass the clicked view on, so onIndicatorClicked must tell the
        // tabs apart from the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                giftDialogActivity.onIndicatorClicked(p0);
            }
        });
        giftDialogActivity.iconBag = Utils.findRequiredViewAsType(root, R.id.icon_bag, "field 'iconBag'", ImageView.class);
        giftDialogActivity.tagBag = Utils.findRequiredViewAsType(root, R.id.tag_bag, "field 'tagBag'", TextView.class);
        // Same pattern as the gift tab: one lookup feeds both the layoutBag field and the
        // listener.
        View view2 = Utils.findRequiredView(root, R.id.layout_bag, "field 'layoutBag' and method 'onIndicatorClicked'");
        giftDialogActivity.layoutBag = Utils.castView(view2, R.id.layout_bag, "field 'layoutBag'", LinearLayout.class);
        this.viewLayoutBag = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                giftDialogActivity.onIndicatorClicked(p0);
            }
        });
        giftDialogActivity.iconTequan = Utils.findRequiredViewAsType(root, R.id.icon_tequan, "field 'iconTequan'", ImageView.class);
        giftDialogActivity.tagTequan = Utils.findRequiredViewAsType(root, R.id.tag_tequan, "field 'tagTequan'", TextView.class);
        View view3 = Utils.findRequiredView(root, R.id.layout_tequan, "field 'layoutTequan' and method 'onIndicatorClicked'");
        giftDialogActivity.layoutTequan = Utils.castView(view3, R.id.layout_tequan, "field 'layoutTequan'", LinearLayout.class);
        this.viewLayoutTequan = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                giftDialogActivity.onIndicatorClicked(p0);
            }
        });
        // The remaining three views are plain fields with no listener.
        giftDialogActivity.layoutIndicator = Utils.findRequiredViewAsType(root, R.id.layout_indicator, "field 'layoutIndicator'", LinearLayout.class);
        giftDialogActivity.tvAllmai = Utils.findRequiredViewAsType(root, R.id.tv_allmai, "field 'tvAllmai'", TextView.class);
        giftDialogActivity.layoutGiftDialog = Utils.findRequiredViewAsType(root, R.id.layout_gift_dialog, "field 'layoutGiftDialog'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GiftDialogActivity giftDialogActivity = this.target;
        if (giftDialogActivity != null) {
            // Cleared before the fields so a repeated unbind reaches the exception.
            this.target = null;
            giftDialogActivity.llOther = null;
            giftDialogActivity.recycleMai = null;
            giftDialogActivity.sviewpage = null;
            giftDialogActivity.indicator = null;
            giftDialogActivity.tvZsamount = null;
            giftDialogActivity.tvGotocz = null;
            giftDialogActivity.tvAddnum = null;
            giftDialogActivity.tvDs = null;
            giftDialogActivity.llAddnum = null;
            giftDialogActivity.allMaiLayout = null;
            giftDialogActivity.tvSingletxt = null;
            giftDialogActivity.imgSinglehead = null;
            giftDialogActivity.tvSingletvname = null;
            giftDialogActivity.iconGift = null;
            giftDialogActivity.tagGift = null;
            giftDialogActivity.layoutGift = null;
            giftDialogActivity.iconBag = null;
            giftDialogActivity.tagBag = null;
            giftDialogActivity.layoutBag = null;
            giftDialogActivity.iconTequan = null;
            giftDialogActivity.tagTequan = null;
            giftDialogActivity.layoutTequan = null;
            giftDialogActivity.layoutIndicator = null;
            giftDialogActivity.tvAllmai = null;
            giftDialogActivity.layoutGiftDialog = null;
            // Listeners are removed after the activity fields are nulled, which still works
            // because the views are reached through this class's own references.
            this.viewLayoutGift.setOnClickListener(null);
            this.viewLayoutGift = null;
            this.viewLayoutBag.setOnClickListener(null);
            this.viewLayoutBag = null;
            this.viewLayoutTequan.setOnClickListener(null);
            this.viewLayoutTequan = null;
            return;
        }
        // Reached only when unbind runs on a binding that was already unbound.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
