/*
 * Links SearchActivity's annotated fields and click method to views in its layout, and unlinks
 * them again. The constructor finds each view by id under the source view, failing with the named
 * field if a view is missing or of the wrong type. It also gives the button a debouncing click
 * listener that forwards to onViewClicked. unbind clears those fields and the listener, and may be
 * called only once.
 */
package com.callenix.peiwan.mvp.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.PowerfulEditText;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Kept so that unbind can remove the click listener after the target's fields are cleared.
     */
    private View tvButtonView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // With no source view given, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", PowerfulEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
        tvButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A null target means unbind already ran, so calling it a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvButton = null;
        target.recyclerView = null;

        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
    }
}
