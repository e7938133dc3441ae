/*
 * Forwards data binding's after-text-changed callback to one shared Listener. Each event carries
 * the source id fixed at construction, so a single listener can tell which bound field produced
 * the edited text.
 */
package com.callenix.app.hy.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {

    final Listener mListener;

    final int mSourceId;
    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.mListener._internalCallbackAfterTextChanged(this.mSourceId , editable);
    }
    public interface Listener {

        void _internalCallbackAfterTextChanged(int sourceId, Editable editable);
    }
}
