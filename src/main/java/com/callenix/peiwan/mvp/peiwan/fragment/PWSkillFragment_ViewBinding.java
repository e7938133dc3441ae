/*
 * Connects PWSkillFragment's annotated fields and click handler to the views of its inflated
 * layout, and undoes that in unbind. The constructor looks up each view by id in source and
 * assigns it to the fragment, failing with an exception that quotes the description string when a
 * required view is missing. The two clickable views are also kept here so unbind can remove their
 * listeners after the fragment's fields are cleared.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class PWSkillFragment_ViewBinding implements Unbinder {
    private PWSkillFragment target;

    private View viewIvPeifujieshi;
    private View viewIvPeifu;

    public PWSkillFragment_ViewBinding(final PWSkillFragment target, View source) {
        this.target = target;

        View view;
        target.pwhomeServiceTv = Utils.findRequiredViewAsType(source, R.id.pwhome_service_tv, "field 'pwhomeServiceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_peifujieshi, "field 'ivPeifujieshi' and method 'onViewClicked'");
        target.ivPeifujieshi = Utils.castView(view, R.id.iv_peifujieshi, "field 'ivPeifujieshi'", TextView.class);
        viewIvPeifujieshi = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, then forwards
        // to onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_peifu, "field 'ivPeifu' and method 'onViewClicked'");
        target.ivPeifu = Utils.castView(view, R.id.iv_peifu, "field 'ivPeifu'", TextView.class);
        viewIvPeifu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerService = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'recyclerService'", RecyclerView.class);
        target.layoutService = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'layoutService'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PWSkillFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pwhomeServiceTv = null;
        target.ivPeifujieshi = null;
        target.ivPeifu = null;
        target.recyclerService = null;
        target.layoutService = null;

        // Removing the listeners stops these views from holding a reference back to the fragment
        // through the click callbacks.
        viewIvPeifujieshi.setOnClickListener(null);
        viewIvPeifujieshi = null;
        viewIvPeifu.setOnClickListener(null);
        viewIvPeifu = null;
    }
}
