package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class GiftFragment_ViewBinding implements Unbinder {
    private GiftFragment target;

    public GiftFragment_ViewBinding(GiftFragment giftFragment, View root) {
        this.target = giftFragment;
        giftFragment.recycleView = Utils.findRequiredViewAsType(root, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GiftFragment giftFragment = this.target;
        if (giftFragment != null) {
            this.target = null;
            giftFragment.recycleView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
