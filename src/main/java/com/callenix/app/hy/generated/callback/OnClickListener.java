/*
 * Forwards view clicks to one shared Listener together with the source id fixed at construction,
 * so a single listener can route clicks from several bound views.
 */
package com.callenix.app.hy.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;

    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId , view);
    }
    public interface Listener {

        void _internalCallbackOnClick(int sourceId, View view);
    }
}
