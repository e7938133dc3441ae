/*
 * Connects a LotteryGrid holder to its cell view: the constructor looks up four child views by id
 * and stores them in the holder's fields, and unbind clears them again. It is the binding used
 * when ButterKnife.bind is called on a LotteryGrid.
 */
package com.callenix.peiwan.widget.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class SweetheartCatLotteryView$LotteryGrid_ViewBinding implements Unbinder {
    private SweetheartCatLotteryView.LotteryGrid target;

    public SweetheartCatLotteryView$LotteryGrid_ViewBinding(SweetheartCatLotteryView.LotteryGrid target, View source) {
        this.target = target;

        // Throws if a view is missing or not of the given type; the quoted text names the field in
        // that error.
        target.ivGridBg = Utils.findRequiredViewAsType(source, R.id.iv_grid_bg, "field 'ivGridBg'", ImageView.class);
        target.ivLotteryBg = Utils.findRequiredViewAsType(source, R.id.iv_lottery_bg, "field 'ivLotteryBg'", ImageView.class);
        target.sweetheartGoldLL = Utils.findRequiredViewAsType(source, R.id.sweetheart_gold_ll, "field 'sweetheartGoldLL'", LinearLayout.class);
        target.sweetheartGoldNumber = Utils.findRequiredViewAsType(source, R.id.sweetheart_gold_number, "field 'sweetheartGoldNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        SweetheartCatLotteryView.LotteryGrid target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of silently repeating.
        this.target = null;

        target.ivGridBg = null;
        target.ivLotteryBg = null;
        target.sweetheartGoldLL = null;
        target.sweetheartGoldNumber = null;
    }
}
