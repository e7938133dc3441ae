/*
 * Wires FightRuleActivity's title text view and back icon. The constructor finds both under the
 * given root, stores the title in the activity, and routes back-icon clicks through a debouncing
 * listener to onViewClicked. unbind clears the field and the listener, and it throws if called
 * again.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class FightRuleActivity_ViewBinding implements Unbinder {
    private FightRuleActivity target;
    /**
     * Held so unbind can remove the listener it set.
     */
    private View viewIvBack;

    public FightRuleActivity_ViewBinding(FightRuleActivity fightRuleActivity) {
        this(fightRuleActivity, fightRuleActivity.getWindow().getDecorView());
    }

    public FightRuleActivity_ViewBinding(final FightRuleActivity fightRuleActivity, View root) {
        this.target = fightRuleActivity;
        // Throws if the view is missing or is not a TextView, so a layout without tv_title fails
        // at bind time rather than on first use.
        fightRuleActivity.tvTitle = Utils.findRequiredViewAsType(root, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(root, R.id.iv_back, "method 'onViewClicked'");
        this.viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fightRuleActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FightRuleActivity fightRuleActivity = this.target;
        if (fightRuleActivity != null) {
            this.target = null;
            fightRuleActivity.tvTitle = null;
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
