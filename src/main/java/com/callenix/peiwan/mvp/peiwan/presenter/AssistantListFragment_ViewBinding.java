/*
 * Assigns AssistantListFragment's refreshLayout and recyclerView from the inflated layout,
 * throwing when either id is missing, and sets them back to null in unbind. No click handlers are
 * bound, so no views are kept here and unbind only clears the fragment's fields.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class AssistantListFragment_ViewBinding implements Unbinder {
    private AssistantListFragment target;

    public AssistantListFragment_ViewBinding(final AssistantListFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AssistantListFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

    }
}
