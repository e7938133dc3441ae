/*
 * Binds and clears the three view fields of LotteryResultDialog: the constructor looks each one up
 * by id in the inflated layout, and unbind sets them to null.
 */
package com.callenix.peiwan.mvp.chatroom.gift.lottery;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class LotteryResultDialog_ViewBinding implements Unbinder {
	private LotteryResultDialog target;

	public LotteryResultDialog_ViewBinding(LotteryResultDialog target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type, and the message
		// names the field.
		target.rvLottery = Utils.findRequiredViewAsType(source, R.id.rv_lottery, "field 'rvLottery'", RecyclerView.class);
		target.ibRepeat = Utils.findRequiredViewAsType(source, R.id.ib_repeat, "field 'ibRepeat'", Button.class);
		target.ibOk = Utils.findRequiredViewAsType(source, R.id.ib_ok, "field 'ibOk'", Button.class);
	}

	@Override
	public void unbind() {
		LotteryResultDialog target = this.target;
		// A second unbind throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvLottery = null;
		target.ibRepeat = null;
		target.ibOk = null;
	}
}
