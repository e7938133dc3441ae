/*
 * Wraps PWDialog so that a single ChangeEvaluationListener hears both the change-evaluation entry
 * and the right button; the left button is given no action.
 */
package com.callenix.peiwan.util.dialog;

import android.content.Context;

/**
 * The order evaluation dialog (PWDialog's evaluation form and preview): both its confirm button
 * and its "change evaluation" entry report to one ChangeEvaluationListener.
 */
public class EvaluateDialog extends PWDialog {

    public interface ChangeEvaluationListener {
        void onChange();
    }

    public EvaluateDialog(Context context) {
        super(context);
    }

    public void setChangeEvaluateListener(final ChangeEvaluationListener listener) {
        // The cast selects the inherited overload taking an OnChangeEvaluateListener, so the
        // method reference is not matched to this method itself.
        setChangeEvaluateListener((OnChangeEvaluateListener) listener::onChange);
        setListener(new OnClickListener() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
                listener.onChange();
            }
        });
    }
}
